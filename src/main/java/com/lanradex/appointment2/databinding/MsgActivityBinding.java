/*
 * Holds typed references to the back icon, message list and top view of the msg_activity layout,
 * together with the MsgViewModel they display. Every inflate overload passes R.layout.msg_activity
 * to ViewDataBinding.inflateInternal. When no component is supplied, the default one is used. bind
 * wraps a view tree that was already inflated. The subclass implements setViewModel and the actual
 * updates to the views.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.msg.MsgViewModel;

public abstract class MsgActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ListView messageList;

  @NonNull
  public final View topView;

  @Bindable
  protected MsgViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; the views
   * are stored as given.
   */
  protected MsgActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, ListView messageList, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.messageList = messageList;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable MsgViewModel viewModel);

  @Nullable
  public MsgViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MsgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<MsgActivityBinding>inflateInternal(inflater, R.layout.msg_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MsgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MsgActivityBinding>inflateInternal(inflater, R.layout.msg_activity, null, false, component);
  }

  public static MsgActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from msg_activity, the layout id that the base bind looks up.
    return (MsgActivityBinding)bind(component, view, R.layout.msg_activity);
  }
}
