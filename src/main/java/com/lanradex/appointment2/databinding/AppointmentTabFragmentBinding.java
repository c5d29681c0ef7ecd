/*
 * Binds the appointment_tab_fragment layout to one AppointmentTabViewModel and exposes the list
 * view and the action text publicly. The concrete subclass reads the view model's live data to
 * fill the list, toggle the progress and empty states, and wire the action click. The inflate and
 * bind overloads pass the layout id to ViewDataBinding, falling back to the default binding
 * component.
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
import com.lanradex.appointment2.ui.appointment.AppointmentTabViewModel;

public abstract class AppointmentTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Must be set through setViewModel so that the concrete binding re-reads the model's live data
   * and reattaches the click listener.
   */
  @Bindable
  protected AppointmentTabViewModel mViewModel;

  /**
   * The concrete subclass passes 2 here, one slot for each observed live data.
   */
  protected AppointmentTabFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.actionText = actionText;
  }

  public abstract void setViewModel(@Nullable AppointmentTabViewModel viewModel);

  @Nullable
  public AppointmentTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppointmentTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout parameters for the inflated root, and attachToParent decides whether
   * that root is also added to parent.
   */
  @NonNull
  public static AppointmentTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AppointmentTabFragmentBinding>inflateInternal(inflater, R.layout.appointment_tab_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AppointmentTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointmentTabFragmentBinding>inflateInternal(inflater, R.layout.appointment_tab_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated appointment_tab_fragment layout for the cast below to
   * hold.
   */
  public static AppointmentTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppointmentTabFragmentBinding)bind(component, view, R.layout.appointment_tab_fragment);
  }
}
