/*
 * Binds the path_activivty layout to a PathViewModel. The static inflate and bind overloads build
 * or attach the binding for R.layout.path_activivty. The back icon, map view and top view are kept
 * as final fields for the screen code, and viewModel is the only bindable input. setViewModel is
 * abstract, so assigning a model goes through the subclass, which observes the model's data and
 * schedules a rebind.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.path.PathViewModel;

public abstract class PathActivivtyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View topView;

  /**
   * Null until a model is assigned; the subclass reads it on each rebind.
   */
  @Bindable
  protected PathViewModel viewModel;

  protected PathActivivtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, MapView mapView, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable PathViewModel viewModel);

  @Nullable
  public PathViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PathActivivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PathActivivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless overload below, and both pass the same
   * layout id.
   */
  @NonNull
  @Deprecated
  public static PathActivivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PathActivivtyBinding>inflateInternal(inflater, R.layout.path_activivty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PathActivivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PathActivivtyBinding>inflateInternal(inflater, R.layout.path_activivty, null, false, component);
  }

  public static PathActivivtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from path_activivty.
   */
  @Deprecated
  public static PathActivivtyBinding bind(@NonNull View view, @Nullable Object component) {
    return (PathActivivtyBinding)bind(component, view, R.layout.path_activivty);
  }
}
