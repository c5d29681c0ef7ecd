/*
 * Declares the typed holder for the unbind_activity layout: one bindable UnbindViewModel and the
 * back image view, which is the only view exposed by field. The inflate and bind overloads all
 * delegate to ViewDataBinding with R.layout.unbind_activity. The concrete subclass fills the views
 * once setViewModel has been called, and getViewModel only returns the last value set.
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
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.bind.UnbindViewModel;

/**
 * Binding for unbind_activity: the partner's name, the relation label and the unbind button, bound to
 * UnbindViewModel.
 */
public abstract class UnbindActivityBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view. The subclass finds it by id and stores it at slot 4
   * of the mapped views, so any click handling on it must be attached by the caller.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @Bindable
  protected UnbindViewModel mViewModel;

  protected UnbindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  /**
   * Until this is called, the subclass leaves the name and label empty and sets no listener on the
   * unbind button. Later changes to the LiveData values show only when a lifecycle owner is also
   * set on the binding.
   */
  public abstract void setViewModel(@Nullable UnbindViewModel viewModel);

  @Nullable
  public UnbindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnbindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnbindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnbindActivityBinding>inflateInternal(inflater, R.layout.unbind_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UnbindActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnbindActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnbindActivityBinding>inflateInternal(inflater, R.layout.unbind_activity, null, false, component);
  }

  public static UnbindActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnbindActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnbindActivityBinding)bind(component, view, R.layout.unbind_activity);
  }
}
