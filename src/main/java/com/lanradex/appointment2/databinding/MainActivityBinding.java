/*
 * Binds the main_activity layout to a MainViewModel. It exposes the content container, the menu
 * button, five tab views and a top view as final fields, holds the current model, and provides
 * static factories that inflate the layout or wrap an existing root view. MainActivityBindingImpl
 * fills in setViewModel and the logic that updates the views.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.main.MainViewModel;

/**
 * Each field is set once by the constructor and never reassigned, so callers may keep the
 * references for the life of the binding.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatImageView menuButton;

  /**
   * firstTab through fifthTab are plain Views; their click listeners are attached during the
   * subclass's full binding pass.
   */
  @NonNull
  public final View firstTab;

  @NonNull
  public final View secondTab;

  @NonNull
  public final View thirdTab;

  @NonNull
  public final View fourthTab;

  @NonNull
  public final View fifthTab;

  /**
   * Exposed as a plain View; the subclass maps it by id and binds nothing to it.
   */
  @NonNull
  public final View topView;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, AppCompatImageView menuButton, View firstTab, View secondTab,
      View thirdTab, View fourthTab, View fifthTab, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.menuButton = menuButton;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity under root and attaches it only when attachToRoot is true; a null
    // root with attachToRoot false gives a detached view tree.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_activity layout; the cast depends on the binding found
    // for that layout id being of this type.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
