/*
 * Declares the typed view fields and the view-model slot for the add_plan_activity layout, with
 * static entry points that inflate the layout or attach to a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the layout id on to ViewDataBinding. The protected constructor
 * takes eleven views in a fixed order that a subclass must match. The subclass implements
 * setViewModel, which stores the value that getViewModel returns.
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
import com.lanradex.appointment2.ui.appointment.AddPlanViewModel;

public abstract class AddPlanActivityBinding extends ViewDataBinding {

  @NonNull
  public final View addressView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatEditText topicInput;

  @NonNull
  public final AppCompatImageView addressArrow;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView timeArrow;

  @NonNull
  public final View timeView;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView addressTip;

  @NonNull
  public final AppCompatTextView timeTip;

  @NonNull
  public final AppCompatTextView topicLabel;

  /**
   * Null until setViewModel runs; getViewModel hands it back unchanged.
   */
  @Bindable
  protected AddPlanViewModel viewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. The eleven views must
   * arrive in exactly this order, because several share a type and a swapped pair of same-typed
   * views would go unnoticed until runtime.
   */
  protected AddPlanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressView, View bottomView, AppCompatEditText topicInput,
      AppCompatImageView addressArrow, AppCompatImageView backIcon, AppCompatImageView timeArrow,
      View timeView, View topView, AppCompatTextView addressTip, AppCompatTextView timeTip,
      AppCompatTextView topicLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.bottomView = bottomView;
    this.topicInput = topicInput;
    this.addressArrow = addressArrow;
    this.backIcon = backIcon;
    this.timeArrow = timeArrow;
    this.timeView = timeView;
    this.topView = topView;
    this.addressTip = addressTip;
    this.timeTip = timeTip;
    this.topicLabel = topicLabel;
  }

  public abstract void setViewModel(@Nullable AddPlanViewModel viewModel);

  @Nullable
  public AddPlanViewModel getViewModel() {
    return viewModel;
  }

  /**
   * When attachToRoot is true the inflated root is added to root; when it is false, root, if any,
   * is used only for layout parameters.
   */
  @NonNull
  public static AddPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPlanActivityBinding>inflateInternal(inflater, R.layout.add_plan_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddPlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPlanActivityBinding>inflateInternal(inflater, R.layout.add_plan_activity, null, false, component);
  }

  /**
   * The view must come from the add_plan_activity layout, normally its root.
   */
  public static AddPlanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddPlanActivityBinding)bind(component, view, R.layout.add_plan_activity);
  }
}
