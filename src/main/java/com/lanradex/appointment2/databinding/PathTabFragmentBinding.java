/*
 * Binds the path_tab_fragment layout to a PathTabViewModel. The static inflate and bind overloads
 * build or attach the binding for R.layout.path_tab_fragment. The calendar and three linear
 * layouts are exposed as final fields, and viewModel is the only bindable input. A model is
 * assigned through the abstract setViewModel, which the subclass implements to observe the model's
 * data and schedule a rebind; getViewModel just returns the stored field.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.path.PathTabViewModel;

public abstract class PathTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutMy;

  /**
   * Null until setViewModel runs; the subclass reads it on each rebind.
   */
  @Bindable
  protected PathTabViewModel viewModel;

  protected PathTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, LinearLayout layoutAction, LinearLayout layoutTop,
      LinearLayout layoutMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.layoutAction = layoutAction;
    this.layoutTop = layoutTop;
    this.layoutMy = layoutMy;
  }

  public abstract void setViewModel(@Nullable PathTabViewModel viewModel);

  @Nullable
  public PathTabViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Short form with no parent: it falls through to the component overload with the default
   * component.
   */
  @NonNull
  public static PathTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PathTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PathTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PathTabFragmentBinding>inflateInternal(inflater, R.layout.path_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PathTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PathTabFragmentBinding>inflateInternal(inflater, R.layout.path_tab_fragment, null, false, component);
  }

  /**
   * Casts the generic result, so the view must come from path_tab_fragment.
   */
  public static PathTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PathTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PathTabFragmentBinding)bind(component, view, R.layout.path_tab_fragment);
  }
}
