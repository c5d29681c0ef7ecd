/*
 * Keeps the lovers-day tab in step with its view model: the day list, an empty-state image, a
 * progress bar and the action button's click handler. Changes are recorded as dirty bits: 0x1 for
 * the loading value, 0x2 for the day list, 0x4 for a new model and 0x8 for a full refresh.
 * setViewModel, onFieldChange (for the two observed LiveData fields) and invalidateAll set these
 * bits. executeBindings later reads the bits, re-reads only the affected model values and writes
 * only the views that depend on them. Every access to the shared bit field happens under the
 * instance lock.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoversDayTabFragmentBindingImpl extends LoversDayTabFragmentBinding  {

    /**
     * With no included layouts and no views mapped by id alone, the five slots are filled from the
     * layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    private LoversDayTabFragmentBindingImpl.ViewModelClickListener mViewModelOnAddClickAndroidViewViewOnClickListener;

    public LoversDayTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 the action button, 2 the empty-state image, 3 the
        // list and 4 the progress bar, as the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoversDayTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 holds loading and slot 1 the day list, matching the ids used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ListView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags were only needed to locate the views in bindings; clearing them leaves each
        // view's tag free.
        this.dayList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.actionButton.setTag(null);
        // Marks the root as belonging to this binding, so a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Queues a first full pass, so the views are filled even if no model is ever set; with a
        // null model, loading unboxes to false and the list is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x8 alone is enough: each mask tested in
                // executeBindings (0xd, 0xe, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change sets a bit until the next executeBindings clears the bits.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable id this layout accepts, and it is the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id changes nothing and returns false.
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.day.LoversDayTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.day.LoversDayTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in all three masks, so a new model refreshes the progress bar, the
            // list, the empty-state image and the click listener together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits; localFieldId is the slot given to
        // updateLiveDataRegistration. Returning true asks for a rebind, and a slot other than 0 or
        // 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoversDays((androidx.lifecycle.MutableLiveData<java.util.List<com.lanradex.appointment2.data.entity.LoversDay>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only field id 0, which stands for the LiveData value itself, sets the bit; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoversDays(androidx.lifecycle.MutableLiveData<java.util.List<com.lanradex.appointment2.data.entity.LoversDay>> ViewModelLoversDays, int fieldId) {
        if (fieldId == 0) {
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
        // Copying and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoversDaysEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        // The model is read once; a setViewModel call during the pass takes effect only in the
        // next pass.
        com.lanradex.appointment2.ui.day.LoversDayTabViewModel viewModel = mViewModel;
        java.util.List<com.lanradex.appointment2.data.entity.LoversDay> viewModelLoversDaysGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.lanradex.appointment2.data.entity.LoversDay>> viewModelLoversDays = null;
        LoversDayTabFragmentBindingImpl.ViewModelClickListener viewModelOnAddClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        boolean viewModelLoversDaysEmpty = false;

        // 0xf covers every input bit; if none is set, nothing is read and none of the guarded
        // writes below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a loading-only change leaves dirtyFlags at 0x1. Then 0x1 & 0xd is nonzero
            // while 0x1 & 0xe and 0x1 & 0xc are zero, so only the progress bar is touched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points slot 0 at the current model's loading LiveData and drops any earlier
                    // registration; with a null model nothing stays registered. safeUnbox then
                    // turns a null model, LiveData or value into false, which hides the progress
                    // bar.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = (viewModelLoading != null) ? viewModelLoading.getValue() : null;

                    // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // The branch bits 0x20 and 0x10 go only into the local copy; mDirtyFlags was
                // already cleared, so they do not cause another pass.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loversDays
                        viewModelLoversDays = viewModel.getLoversDays();
                    }
                    // Slot 1 follows the current model's day-list LiveData in the same way slot 0
                    // follows loading.
                    updateLiveDataRegistration(1, viewModelLoversDays);


                    // read viewModel.loversDays.getValue()
                    viewModelLoversDaysGetValue = (viewModelLoversDays != null) ? viewModelLoversDays.getValue() : null;

                // A null list counts as not empty, so the empty-state image stays GONE; only a
                // non-null empty list makes it VISIBLE.
                if((viewModelLoversDaysGetValue) != (null)) {
                    // read viewModel.loversDays.getValue().empty
                    viewModelLoversDaysEmpty = viewModelLoversDaysGetValue.isEmpty();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoversDaysEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.loversDays.getValue().empty ? View.VISIBLE : View.GONE
                    viewModelLoversDaysEmptyViewVISIBLEViewGONE = ((viewModelLoversDaysEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Needs both a model and bit 0x4 or 0x8. With a null model the listener local stays
            // null, so the button's click handler is removed below. The cached listener is reused,
            // and only its model is swapped.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel::onAddClick
                    viewModelOnAddClickAndroidViewViewOnClickListener = (((mViewModelOnAddClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAddClickAndroidViewViewOnClickListener = new LoversDayTabFragmentBindingImpl.ViewModelClickListener()) : mViewModelOnAddClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The list, which may be null, is handed to LoversDayTabFragment.setLoversDays
            // together with the list view.
            com.lanradex.appointment2.ui.day.LoversDayTabFragment.setLoversDays(this.dayList, viewModelLoversDaysGetValue);
            this.mboundView2.setVisibility(viewModelLoversDaysEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only for a new model or a full refresh; LiveData changes never touch the click
            // handler.
            this.actionButton.setOnClickListener(viewModelOnAddClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView4.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to; each setValue replaces it, so the single cached instance
         * always points at the latest model.
         */
        private com.lanradex.appointment2.ui.day.LoversDayTabViewModel value;
        public ViewModelClickListener setValue(com.lanradex.appointment2.ui.day.LoversDayTabViewModel value) {
            this.value = value;
            // Returning null lets the caller pass the result straight to setOnClickListener, which
            // clears the handler when there is no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onAddClick.
            this.value.onAddClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
