/*
 * Binds the appointment_plan_item layout to five variables: a plan, a title, a subtitle, a contact
 * string and a collapsed flag. Each has an abstract setter and a plain getter over a protected
 * field. locationLayout and detailText are exposed as public views, while the concrete subclass
 * decides how each value reaches the other views. The inflate and bind overloads pass the layout
 * id to ViewDataBinding and use the default binding component when none is given.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.data.entity.AppointmentPlan;

public abstract class AppointmentPlanItemBinding extends ViewDataBinding {
  /**
   * Found only by its id. No variable writes to it, so any caller configures it directly.
   */
  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Its visibility follows the collapsed variable in the concrete binding.
   */
  @NonNull
  public final AppCompatTextView detailText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContact;

  /**
   * A boxed value that may be null. The concrete binding treats null as false, so the detail view
   * stays visible.
   */
  @Bindable
  protected Boolean mCollapsed;

  /**
   * Supplies the content text and both the short and full address strings.
   */
  @Bindable
  protected AppointmentPlan mPlan;

  @Bindable
  protected String mSubtitle;

  protected AppointmentPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout locationLayout, AppCompatTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationLayout = locationLayout;
    this.detailText = detailText;
  }

  /**
   * The setters are abstract so that each can set its own dirty bit and request a rebind.
   * Assigning a protected field directly would update no view.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setContact(@Nullable String contact);

  public abstract void setCollapsed(@Nullable Boolean collapsed);

  public abstract void setPlan(@Nullable AppointmentPlan plan);

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getContact() {
    return mContact;
  }

  @Nullable
  public Boolean getCollapsed() {
    return mCollapsed;
  }

  @Nullable
  public AppointmentPlan getPlan() {
    return mPlan;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static AppointmentPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout parameters for the inflated root, and attachToParent decides whether
   * that root is also added to parent.
   */
  @NonNull
  public static AppointmentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppointmentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AppointmentPlanItemBinding>inflateInternal(inflater, R.layout.appointment_plan_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AppointmentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppointmentPlanItemBinding>inflateInternal(inflater, R.layout.appointment_plan_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated appointment_plan_item layout for the cast below to
   * hold.
   */
  public static AppointmentPlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppointmentPlanItemBinding)bind(component, view, R.layout.appointment_plan_item);
  }
}
