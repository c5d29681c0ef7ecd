/*
 * Ties the msg_item layout to a Msg and a content string. The static inflate and bind methods
 * build or attach a binding for R.layout.msg_item and keep its five views as final fields. The two
 * bindable values, msg and content, are what a subclass reads when it renders. The setters are
 * abstract, so writing msg or content goes through the subclass, which marks the value dirty and
 * schedules a rebind; the getters only read back the stored field.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.data.entity.Msg;

public abstract class MsgItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Read by the subclass during a rebind; it stays null until setMsg assigns it.
   */
  @Bindable
  protected Msg msg;

  @Bindable
  protected String content;

  protected MsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvTime, AppCompatTextView tvName,
      AppCompatTextView tvStatus, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvContent = tvContent;
  }

  public abstract void setMsg(@Nullable Msg msg);

  @Nullable
  public Msg getMsg() {
    return msg;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return content;
  }

  /**
   * Inflates with no parent and the default component by delegating to the two-argument overload.
   */
  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R.layout.msg_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MsgItemBinding>inflateInternal(inflater, R.layout.msg_item, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated; the cast relies on that view coming from
   * msg_item.
   */
  public static MsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MsgItemBinding)bind(component, view, R.layout.msg_item);
  }
}
