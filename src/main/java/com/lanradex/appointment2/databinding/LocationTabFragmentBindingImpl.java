/*
 * Keeps the location tab's three text views in step with a LocationTabViewModel by recording what
 * changed as bits in mDirtyFlags and replaying only the affected view updates. Changes arrive
 * three ways: setViewModel, LiveData change reports routed through onFieldChange, and
 * invalidateAll. Each of them ORs a bit into the flags and asks for a rebind. executeBindings then
 * takes and clears the flags under the lock, reads the view model's LiveData, moves the observers
 * to the current LiveData objects, and applies selection, visibility and click listeners. The
 * three click listener objects are cached per binding and re-pointed at the current view model
 * instead of being recreated.
 */
package com.lanradex.appointment2.databinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds LocationTabViewModel: the two toggles call showLocation/hideLocation and are selected by
 * getVisibleLiveData(); the bind prompt shows while getUsernameLiveData() holds no partner name and
 * calls onUpgradeClick(View).
 */
@SuppressWarnings("unchecked")
public class LocationTabFragmentBindingImpl extends LocationTabFragmentBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map view carries an id but no binding tag, so this table places it at slot 4 of the
        // bindings array; slots 0 to 3 are the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelShowLocationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelHideLocationAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnUpgradeClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public LocationTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 5 slots: 0 is the root
        // layout, 1 to 3 the text views, and 4 the map view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 for getVisibleLiveData(), 1 for getUsernameLiveData().
        super(bindingComponent, root, 2
            , (com.amap.api.maps.MapView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each binding tag once the view is captured keeps those tags out of the finished
        // views; setRootTag then marks the root as owned by this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single 0x8 bit. Every mask tested in
                // executeBindings (0xc, 0xd, 0xe, 0xf) contains 0x8, so a full invalidation
                // refreshes all listeners, selection and visibility. The constructor calls this,
                // so the first pass starts from 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. Bits are only cleared by the snapshot in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so a generic caller
        // can tell the value was not used.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanradex.appointment2.ui.location.LocationTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanradex.appointment2.ui.location.LocationTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks (0xc, 0xd, 0xe). A new view model therefore
            // re-registers both LiveData slots and rewrites listeners, selection and prompt
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for the
        // visibility LiveData and 1 for the username LiveData. Any other slot returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUsernameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibleLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the caller to
        // schedule a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsernameLiveData, int fieldId) {
        // Same rule as the visibility slot, but it sets bit 0x2, which only the 0xe mask tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibleLiveData = null;
        java.lang.Boolean viewModelVisibleLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleLiveDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsernameLiveData = null;
        java.lang.String viewModelUsernameLiveDataGetValue = null;
        int viewModelUsernameLiveDataJavaLangObjectNullViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelShowLocationAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelHideLocationAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUpgradeClickAndroidViewViewOnClickListener = null;
        // mViewModel is read once, so the whole pass works against a single instance even if
        // setViewModel runs during it.
        com.lanradex.appointment2.ui.location.LocationTabViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a visibility change sets only 0x1. Since 0x1 & 0xd is nonzero, this block
            // runs. Since 0x1 & 0xc and 0x1 & 0xe are both zero, the listeners and the prompt are
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleLiveData
                        viewModelVisibleLiveData = viewModel.getVisibleLiveData();
                    }
                    // This is called even with null, so clearing or swapping the view model drops
                    // the observer on the old LiveData and slot 0 always follows the current one.
                    updateLiveDataRegistration(0, viewModelVisibleLiveData);


                    if (viewModelVisibleLiveData != null) {
                        // read viewModel.visibleLiveData.getValue()
                        viewModelVisibleLiveDataGetValue = viewModelVisibleLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleLiveDataGetValue);
            }
            // The listeners depend only on the view model instance (0x4) or on a full invalidation
            // (0x8), never on a LiveData value.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model the three listener locals stay null, and the views
                    // below lose their click listeners.
                    if (viewModel != null) {
                        // read viewModel::showLocation
                        viewModelShowLocationAndroidViewViewOnClickListener = (((mViewModelShowLocationAndroidViewViewOnClickListener == null) ? (mViewModelShowLocationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelShowLocationAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::hideLocation
                        viewModelHideLocationAndroidViewViewOnClickListener = (((mViewModelHideLocationAndroidViewViewOnClickListener == null) ? (mViewModelHideLocationAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelHideLocationAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onUpgradeClick
                        viewModelOnUpgradeClickAndroidViewViewOnClickListener = (((mViewModelOnUpgradeClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUpgradeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnUpgradeClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usernameLiveData
                        viewModelUsernameLiveData = viewModel.getUsernameLiveData();
                    }
                    // As with slot 0, passing null unregisters the previous username LiveData.
                    updateLiveDataRegistration(1, viewModelUsernameLiveData);


                    if (viewModelUsernameLiveData != null) {
                        // read viewModel.usernameLiveData.getValue()
                        viewModelUsernameLiveDataGetValue = viewModelUsernameLiveData.getValue();
                    }


                    // read viewModel.usernameLiveData.getValue() == null ? View.VISIBLE : View.GONE
                    viewModelUsernameLiveDataJavaLangObjectNullViewVISIBLEViewGONE = (((viewModelUsernameLiveDataGetValue) == (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(viewModelShowLocationAndroidViewViewOnClickListener);
            // Each view is bound to its own handler: mboundView1 calls showLocation, mboundView2
            // calls hideLocation, and mboundView3 calls onUpgradeClick.
            this.mboundView2.setOnClickListener(viewModelHideLocationAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnUpgradeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView1.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleLiveDataGetValue);
            // The two toggles always take opposite selected states. safeUnbox turns a null Boolean
            // into false, so with no value the second toggle is the selected one.
            this.mboundView2.setSelected(!androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelUsernameLiveDataJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.location.LocationTabViewModel value;
        /**
         * Returns null for a null view model, so the view gets no listener. The cached instance
         * still keeps the null and is re-pointed on the next non-null call.
         */
        public OnClickListenerImpl setValue(com.lanradex.appointment2.ui.location.LocationTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model.
            this.value.showLocation(arg0);
        }
    }
    /**
     * Same caching pattern as OnClickListenerImpl, forwarding clicks to hideLocation.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.location.LocationTabViewModel value;
        public OnClickListenerImpl1 setValue(com.lanradex.appointment2.ui.location.LocationTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hideLocation(arg0);
        }
    }
    /**
     * Same caching pattern, forwarding clicks to onUpgradeClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.location.LocationTabViewModel value;
        public OnClickListenerImpl2 setValue(com.lanradex.appointment2.ui.location.LocationTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpgradeClick(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleLiveData
        flag 1 (0x2L): viewModel.usernameLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
