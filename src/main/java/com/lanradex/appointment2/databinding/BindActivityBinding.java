/*
 * Abstract base of the data binding class for bind_activity. It exposes the views that have ids as
 * public fields and holds the BindViewModel variable, while BindActivityBindingImpl does the
 * wiring and observing. Every static factory ends in inflateInternal or bind with
 * R.layout.bind_activity, and the data binding mapper supplies the concrete binding for that
 * layout.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.bind.BindViewModel;

/**
 * Binding for bind_activity: the partner's phone box, the contact picker and send buttons, and the
 * WeChat invitation hint, bound to BindViewModel.
 */
public abstract class BindActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvLocate;

  @Bindable
  protected BindViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views come from
   * its mapped bindings array.
   */
  protected BindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPhone, AppCompatImageView ivBack, AppCompatTextView tvContact, AppCompatTextView tvHint, AppCompatTextView tvLocate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvContact = tvContact;
    this.tvHint = tvHint;
    this.tvLocate = tvLocate;
  }

  /**
   * The implementation marks the binding dirty and schedules a rebind, so views update on the next
   * frame or on executePendingBindings, not at once.
   */
  public abstract void setViewModel(@Nullable BindViewModel viewModel);

  @Nullable
  public BindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindActivityBinding>inflateInternal(inflater, R.layout.bind_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is inflated unattached.
    return ViewDataBinding.<BindActivityBinding>inflateInternal(inflater, R.layout.bind_activity, null, false, component);
  }

  public static BindActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bind_activity layout.
    return (BindActivityBinding)bind(component, view, R.layout.bind_activity);
  }
}
