/*
 * Declares the typed holder for the lovers_day_item layout: five bindable inputs (an entry, a
 * source string, a deletable flag, an integer day count and a date label) and deleteButton, the
 * one view exposed by field. A subclass turns these inputs into view updates through the abstract
 * setters. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.lovers_day_item, so callers get the concrete binding without naming it. The getters
 * only return the value last passed to the matching setter and never read back from the views.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.data.entity.LoversDay;

/**
 * Binding for one row of the anniversary list: topic, day count, source, start date and the delete
 * button.
 */
public abstract class LoversDayItemBinding extends ViewDataBinding {
  /**
   * Exposed as a field so callers can reach the button directly. The concrete subclass takes it
   * from slot 5 of the mapped views and passes it in through the constructor.
   */
  @NonNull
  public final AppCompatTextView deleteButton;

  @Bindable
  protected LoversDay mLoversDay;

  @Bindable
  protected String mSource;

  @Bindable
  protected boolean mDeletable;

  @Bindable
  protected int mDays;

  @Bindable
  protected String mDateLabel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. For this row the
   * subclass passes 0, so no value is observed and every change must arrive through a setter.
   */
  protected LoversDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
  }

  public abstract void setLoversDay(@Nullable LoversDay loversDay);

  @Nullable
  public LoversDay getLoversDay() {
    return mLoversDay;
  }

  public abstract void setSource(@Nullable String source);

  @Nullable
  public String getSource() {
    return mSource;
  }

  public abstract void setDeletable(boolean deletable);

  public boolean getDeletable() {
    return mDeletable;
  }

  public abstract void setDays(int days);

  public int getDays() {
    return mDays;
  }

  public abstract void setDateLabel(@Nullable String dateLabel);

  @Nullable
  public String getDateLabel() {
    return mDateLabel;
  }

  @NonNull
  public static LoversDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so any binding adapters registered there
    // apply to this row as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoversDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoversDayItemBinding>inflateInternal(inflater, R.layout.lovers_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static LoversDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoversDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoversDayItemBinding>inflateInternal(inflater, R.layout.lovers_day_item, null, false, component);
  }

  /**
   * Attaches to a row view that is already inflated instead of inflating a new one. The cast only
   * holds when the view came from lovers_day_item.
   */
  public static LoversDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoversDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoversDayItemBinding)bind(component, view, R.layout.lovers_day_item);
  }
}
