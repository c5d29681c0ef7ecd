/*
 * Concrete binding for bind_activity that keeps views in step with BindViewModel through a bit set
 * of dirty flags. Setters and LiveData observers set bits and request a rebind, and
 * executeBindings later takes the bits and touches only the views they cover. Typing in etPhone
 * flows back through an inverse listener into the phone LiveData, which in turn re-runs the text
 * binding.
 */
package com.lanradex.appointment2.databinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds BindViewModel: the phone box is two-way with getPhone(), the send button calls bind(View),
 * and the WeChat invitation hint shows only while getWxAppIdPresent() is true.
 */
@SuppressWarnings("unchecked")
public class BindActivityBindingImpl extends BindActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression get fixed slots here, ivBack at 4 and tvContact
     * at 5; the bound views get slots 0 to 3 from their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvContact, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelBindAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etPhone and copies the text into viewModel.getPhone(); a
        // null view model or a null LiveData drops the edit silently.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.lanradex.appointment2.ui.bind.BindViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // The value change marks slot 0 dirty, and the rebind writes the same text
                    // back, which TextViewBindingAdapter.setText skips when unchanged, so the two
                    // directions do not loop.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree into a 6-element array: the root at 0, the tagged views
     * at 1 to 3, and the id-only views at 4 and 5.
     */
    public BindActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1, 2 and 3 are etPhone, tvLocate and tvHint; their tags served only to find them and
     * are cleared below, and the root is tagged with this binding.
     */
    private BindActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 for getPhone(), 1 for getWxAppIdPresent().
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHint.setTag(null);
        this.tvLocate.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8 outright; since 0x8 lies in every mask that executeBindings tests, a
     * full invalidation redoes every step, including the one-time text watcher install.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains; executeBindings clears them all before it reads anything.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id; only BR.viewModel is known here, and any other id returns
     * false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lanradex.appointment2.ui.bind.BindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass re-read phone, wxAppIdPresent and the click listener. With null,
     * both LiveData slots are unregistered, the phone box is emptied, the hint goes GONE and
     * tvLocate loses its listener.
     */
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.bind.BindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the slot index passed to updateLiveDataRegistration, 0 for phone and 1 for
     * wxAppIdPresent; a true result makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWxAppIdPresent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report BR._all as the field id, so any new phone value sets bit 0x1.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for wxAppIdPresent, which sets bit 0x2.
     */
    private boolean onChangeViewModelWxAppIdPresent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWxAppIdPresent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, then re-reads only what they cover. Each
     * mask joins one value's bit with 0x4 and 0x8: phone uses 0xd, the listener 0xc and the hint
     * 0xe. Example: a lone wxAppIdPresent change gives 0x2, which meets only 0xf and 0xe, so just
     * tvHint's visibility is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWxAppIdPresent = null;
        java.lang.Boolean viewModelWxAppIdPresentGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWxAppIdPresentGetValue = false;
        int viewModelWxAppIdPresentViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelBindAndroidViewViewOnClickListener = null;
        com.lanradex.appointment2.ui.bind.BindViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Moves the slot 0 observer onto the current phone LiveData and drops any
                    // earlier one; a null LiveData only removes the observer.
                    updateLiveDataRegistration(0, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // One OnClickListenerImpl is kept and re-pointed at the current view model, so
                    // a rebind does not create a new listener.
                    if (viewModel != null) {
                        // read viewModel::bind
                        viewModelBindAndroidViewViewOnClickListener = (((mViewModelBindAndroidViewViewOnClickListener == null) ? (mViewModelBindAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBindAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wxAppIdPresent
                        viewModelWxAppIdPresent = viewModel.getWxAppIdPresent();
                    }
                    // Slot 1 follows the current wxAppIdPresent LiveData the same way slot 0
                    // follows phone.
                    updateLiveDataRegistration(1, viewModelWxAppIdPresent);


                    if (viewModelWxAppIdPresent != null) {
                        // read viewModel.wxAppIdPresent.getValue()
                        viewModelWxAppIdPresentGetValue = viewModelWxAppIdPresent.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wxAppIdPresent.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWxAppIdPresentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWxAppIdPresentGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wxAppIdPresent.getValue()) ? View.VISIBLE : View.GONE
                    viewModelWxAppIdPresentViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelWxAppIdPresentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        // Runs only on full invalidation, which first happens from the constructor, so the inverse
        // watcher is attached once and kept across later rebinds.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        // safeUnbox maps a null Boolean to false, so the hint stays GONE until wxAppIdPresent
        // holds true, and also when there is no view model at all.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.tvHint.setVisibility(viewModelWxAppIdPresentViewVISIBLEViewGONE);
        }
        // tvLocate's listener calls bind(View) on the view model; null here clears any listener
        // set before.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.tvLocate.setOnClickListener(viewModelBindAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.bind.BindViewModel value;
        /**
         * Returns null for a null view model, so the view is left with no listener rather than one
         * aimed at nothing.
         */
        public OnClickListenerImpl setValue(com.lanradex.appointment2.ui.bind.BindViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A view holds this listener only after setValue received a non-null view model.
            this.value.bind(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.wxAppIdPresent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
