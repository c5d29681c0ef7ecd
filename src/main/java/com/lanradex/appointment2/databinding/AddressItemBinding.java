/*
 * Binds the address_item layout to one PoiItem variable and exposes the title text view directly,
 * while the concrete subclass's setPoiItem pushes the item's texts into the views. Every inflate
 * and bind overload passes the address_item layout id to ViewDataBinding.inflateInternal or bind.
 * When no binding component is given, DataBindingUtil's default component is used.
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

import com.amap.api.services.core.PoiItem;
import com.lanradex.appointment2.R;

public abstract class AddressItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Holds the item last passed to setPoiItem, and getPoiItem only reads it back, so the views
   * refresh only when the value goes through the setter.
   */
  @Bindable
  protected PoiItem mPoiItem;

  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setPoiItem(@Nullable PoiItem poiItem);

  @Nullable
  public PoiItem getPoiItem() {
    return mPoiItem;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout parameters for the inflated root, and attachToParent decides whether
   * that root is also added to parent.
   */
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated address_item layout for the cast in the overload
   * below to hold.
   */
  public static AddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressItemBinding)bind(component, view, R.layout.address_item);
  }
}
