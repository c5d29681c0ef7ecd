/*
 * Declares the typed holder for the vip_goods_item layout. The bindable inputs are a Goods value
 * and a separate name string, and tvName is the one view exposed by field. The inflate and bind
 * overloads all route to ViewDataBinding with R.layout.vip_goods_item, and the concrete subclass
 * applies the inputs to the views. The getters only return the value last set.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.data.entity.Goods;

/**
 * Binding for one membership goods cell: the goods name (set by PayActivity), the price text and the
 * selected state.
 */
public abstract class VipGoodsItemBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view. The subclass finds it by id and stores it at slot
   * 2, so its text has to be set by the caller.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @Bindable
  protected Goods mGoods;

  @Bindable
  protected String mName;

  protected VipGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  /**
   * The name is independent of the Goods value. The subclass shows it in the other text view, not
   * in tvName.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, root, attachToRoot, component);
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, null, false, component);
  }

  public static VipGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipGoodsItemBinding)bind(component, view, R.layout.vip_goods_item);
  }
}
