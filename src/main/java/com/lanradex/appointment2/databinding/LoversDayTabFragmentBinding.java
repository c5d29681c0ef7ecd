/*
 * Binds the lovers_day_tab_fragment layout to a LoversDayTabViewModel. It keeps references to the
 * day list and the action button, holds the current model, and offers static factories that either
 * inflate the layout or wrap a view that is already inflated. LoversDayTabFragmentBindingImpl
 * supplies setViewModel and the logic that updates the views; this abstract type fixes the fields
 * those updates write to.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.day.LoversDayTabViewModel;

/**
 * Callers work with this abstract type, while the subclass that evaluates the layout's expressions
 * implements setViewModel.
 */
public abstract class LoversDayTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView dayList;

  @NonNull
  public final AppCompatTextView actionButton;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected LoversDayTabViewModel mViewModel;

  protected LoversDayTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView dayList, AppCompatTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayList = dayList;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable LoversDayTabViewModel viewModel);

  @Nullable
  public LoversDayTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoversDayTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, so the layout is inflated with no parent and
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoversDayTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, but it picks up the default component instead of taking one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoversDayTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null and attachToRoot is false, the layout is inflated as a detached view tree.
    return ViewDataBinding.<LoversDayTabFragmentBinding>inflateInternal(inflater, R.layout.lovers_day_tab_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoversDayTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoversDayTabFragmentBinding>inflateInternal(inflater, R.layout.lovers_day_tab_fragment, null, false, component);
  }

  public static LoversDayTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoversDayTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a lovers_day_tab_fragment layout; the cast depends on the
    // binding found for that layout id being of this type.
    return (LoversDayTabFragmentBinding)bind(component, view, R.layout.lovers_day_tab_fragment);
  }
}
