/*
 * Declares the typed view fields and the view-model slot for the add_lovers_day_activity layout,
 * along with the static entry points that create a binding for it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to ViewDataBinding. bind works the same way on a view that is already inflated. A
 * subclass fills the final view fields through the protected constructor and implements
 * setViewModel, which writes the field that getViewModel returns.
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
import com.lanradex.appointment2.ui.day.AddLoversDayViewModel;

public abstract class AddLoversDayActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText titleInput;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView dateArrow;

  @NonNull
  public final AppCompatImageView typeArrow;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView dateTip;

  @NonNull
  public final AppCompatTextView typeTip;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected AddLoversDayViewModel viewModel;

  /**
   * _localFieldCount is how many observable slots the subclass watches; the views arrive already
   * cast, in the order of this parameter list.
   */
  protected AddLoversDayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText titleInput, AppCompatImageView backIcon, AppCompatImageView dateArrow,
      AppCompatImageView typeArrow, View topView, AppCompatTextView dateTip,
      AppCompatTextView typeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.backIcon = backIcon;
    this.dateArrow = dateArrow;
    this.typeArrow = typeArrow;
    this.topView = topView;
    this.dateTip = dateTip;
    this.typeTip = typeTip;
  }

  public abstract void setViewModel(@Nullable AddLoversDayViewModel viewModel);

  @Nullable
  public AddLoversDayViewModel getViewModel() {
    return viewModel;
  }

  /**
   * When attachToRoot is true the inflated root is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static AddLoversDayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddLoversDayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddLoversDayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddLoversDayActivityBinding>inflateInternal(inflater, R.layout.add_lovers_day_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddLoversDayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddLoversDayActivityBinding>inflateInternal(inflater, R.layout.add_lovers_day_activity, null, false, component);
  }

  /**
   * The view must come from the add_lovers_day_activity layout, normally its root.
   */
  public static AddLoversDayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLoversDayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddLoversDayActivityBinding)bind(component, view, R.layout.add_lovers_day_activity);
  }
}
