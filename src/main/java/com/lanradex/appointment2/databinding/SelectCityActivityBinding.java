/*
 * Declares the four view fields and the inflate and bind entry points for the city-selection
 * layout; a subclass supplies setViewModel and the binding work. The non-deprecated inflate,
 * inflateWithParent and bind methods pass the default binding component to overloads that take
 * one. Those overloads inflate or bind R.layout.select_city_activity and cast the result to this
 * type.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.appointment.SelectCityViewModel;

public abstract class SelectCityActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEditText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final android.widget.ListView cityList;
    @NonNull
    public final android.view.View topView;

    @Bindable
    protected SelectCityViewModel viewModel;

    /**
     * The subclass supplies views cast from its bindings array in exactly this order: search box,
     * back button, list, top view.
     */
    protected SelectCityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatEditText searchEditText,
        androidx.appcompat.widget.AppCompatImageView backButton, android.widget.ListView cityList,
        android.view.View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.backButton = backButton;
        this.cityList = cityList;
        this.topView = topView;
    }

    /**
     * The shown subclass stores the model, sets its view-model dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SelectCityViewModel viewModel);

    @Nullable
    public SelectCityViewModel getViewModel() { return viewModel; }

    @NonNull
    public static SelectCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCityActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; the binding is returned in both
        // cases.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static SelectCityActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectCityActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from select_city_activity, using the layout id to pick the
        // binding class.
        return (SelectCityActivityBinding)bind(component, view, R.layout.select_city_activity);
    }
    @Deprecated
    @NonNull
    public static SelectCityActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent,
                                                                 @Nullable Object component) {
        return (SelectCityActivityBinding)
            ViewDataBinding.inflateInternal(inflater,
                                            R.layout.select_city_activity, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SelectCityActivityBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SelectCityActivityBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.select_city_activity, null, false, component);

    }
}
