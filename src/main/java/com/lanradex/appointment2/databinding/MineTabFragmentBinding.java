/*
 * Holds typed references to the views of the mine_tab_fragment layout and the MineTabViewModel
 * they show, and provides static ways to create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.mine_tab_fragment. When no component is given, the
 * default binding component is filled in. bind attaches to a view tree that already exists instead
 * of inflating a new one. The concrete subclass supplies setViewModel and all view wiring, and the
 * constructor is protected, so callers reach instances through these static methods.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.mine.MineTabViewModel;
import com.lanradex.widget.textview.RoundTextView;

public abstract class MineTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvUserProfile;

  @NonNull
  public final AppCompatTextView tvAccountSecurity;

  @NonNull
  public final RoundTextView rtvLogout;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvShareApp;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  @Bindable
  protected MineTabViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * each view argument is stored as given in the matching public field.
   */
  protected MineTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, AppCompatTextView tvDeleteAccount, AppCompatTextView tvUserProfile,
      AppCompatTextView tvAccountSecurity, RoundTextView rtvLogout, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvShareApp, AppCompatTextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvUserProfile = tvUserProfile;
    this.tvAccountSecurity = tvAccountSecurity;
    this.rtvLogout = rtvLogout;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvShareApp = tvShareApp;
    this.tvUserAgreement = tvUserAgreement;
  }

  public abstract void setViewModel(@Nullable MineTabViewModel viewModel);

  @Nullable
  public MineTabViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MineTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it, following LayoutInflater's usual rules.
    return ViewDataBinding.<MineTabFragmentBinding>inflateInternal(inflater, R.layout.mine_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineTabFragmentBinding>inflateInternal(inflater, R.layout.mine_tab_fragment, null, false, component);
  }

  public static MineTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mine_tab_fragment, because the base bind looks
    // up the binding for that layout id.
    return (MineTabFragmentBinding)bind(component, view, R.layout.mine_tab_fragment);
  }
}
