/*
 * Declares the view fields and the inflate and bind entry points for the address-selection layout,
 * and leaves setViewModel to a subclass. The non-deprecated inflate, inflateWithParent and bind
 * methods pass the default binding component to the overloads that take one. Those overloads
 * inflate or bind R.layout.select_address_activity. The constructor keeps the six views the
 * subclass takes from the layout, and getViewModel reads the same viewModel field the subclass
 * writes.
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
import com.lanradex.appointment2.ui.appointment.SelectAddressViewModel;

public abstract class SelectAddressActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView dropButton;
    @NonNull
    public final android.widget.ListView addressList;
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cityText;
    @NonNull
    public final android.view.View topView;

    @Bindable
    protected SelectAddressViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations, and the subclass casts its
     * bindings array to match them. Swapping backgroundView with topView, or backButton with
     * dropButton, would still compile because the types match, yet it would bind the wrong views.
     */
    protected SelectAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View backgroundView, androidx.appcompat.widget.AppCompatImageView backButton,
        androidx.appcompat.widget.AppCompatImageView dropButton, android.widget.ListView addressList,
        android.view.View topView, androidx.appcompat.widget.AppCompatTextView cityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.backButton = backButton;
        this.dropButton = dropButton;
        this.addressList = addressList;
        this.backgroundView = backgroundView;
        this.cityText = cityText;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind, so the views catch up
     * on the next pass.
     */
    public abstract void setViewModel(@Nullable SelectAddressViewModel viewModel);

    @Nullable
    public SelectAddressViewModel getViewModel() { return viewModel; }

    @NonNull
    public static SelectAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned binding's root is not added to any
        // container.
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectAddressActivityBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; the binding is returned either
        // way.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static SelectAddressActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SelectAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from select_address_activity. The layout id tells the
        // library which binding class to create for it.
        return (SelectAddressActivityBinding)bind(component, view, R.layout.select_address_activity);
    }
    @Deprecated
    @NonNull
    public static SelectAddressActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent,
                                                                    @Nullable Object component) {
        return (SelectAddressActivityBinding)
            ViewDataBinding.inflateInternal(inflater,
                                            R.layout.select_address_activity, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SelectAddressActivityBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SelectAddressActivityBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.select_address_activity, null, false, component);

    }
}
