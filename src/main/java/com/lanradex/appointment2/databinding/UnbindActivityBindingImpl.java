/*
 * Binds UnbindViewModel to the screen by observing two of its LiveData values and reusing one
 * click listener object. Setting the view model marks bit 0x4. executeBindings then reads
 * partnerName and relationLabel and registers each one in its LiveData slot. A later value change
 * calls onFieldChange, which marks bit 0x1 or 0x2 and causes another pass. Masks decide what each
 * pass rereads: 0xd for the name, 0xe for the label and 0xc for the listener, while bit 0x8 forces
 * all three.
 */
package com.lanradex.appointment2.databinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds UnbindViewModel: the partner's name and the relation label are one-way, and the unbind
 * button calls onUnbindClick(View).
 */
@SuppressWarnings("unchecked")
public class UnbindActivityBindingImpl extends UnbindActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The back button has an id but no binding, so mapBindings finds it by id and stores it at
        // slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 4);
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
    private OnClickListenerImpl mViewModelOnUnbindClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public UnbindActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three bound text views at 1 to 3, and the back button at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UnbindActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 for getPartnerName(), 1 for getRelationLabel().
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
                // 0x8 is part of every mask (0xf, 0xd, 0xe, 0xc), so the next pass rereads both
                // LiveData values and rebinds the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        if (BR.viewModel == variableId) {
            setViewModel((com.lanradex.appointment2.ui.bind.UnbindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanradex.appointment2.ui.bind.UnbindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of all three inner masks, so the next pass registers both LiveData
            // slots against the new model and retargets the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for partnerName and 1
        // for relationLabel. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPartnerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRelationLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPartnerName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPartnerName, int fieldId) {
        // Only a whole-value change (BR._all) marks the name as dirty. Any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelationLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRelationLabel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPartnerName = null;
        java.lang.String viewModelPartnerNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRelationLabel = null;
        java.lang.String viewModelRelationLabelGetValue = null;
        android.view.View.OnClickListener viewModelOnUnbindClickAndroidViewViewOnClickListener = null;
        com.lanradex.appointment2.ui.bind.UnbindViewModel viewModel = mViewModel;

        // 0xf covers every bit, so this block runs whenever anything changed. The inner masks then
        // choose what to reread.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null view model the LiveData stays null, the registration below
                    // clears slot 0, and the name view is cleared.
                    if (viewModel != null) {
                        // read viewModel.partnerName
                        viewModelPartnerName = viewModel.getPartnerName();
                    }
                    // Registering in slot 0 routes later value changes to
                    // onChangeViewModelPartnerName. It replaces whatever LiveData a previous view
                    // model had placed in that slot.
                    updateLiveDataRegistration(0, viewModelPartnerName);


                    if (viewModelPartnerName != null) {
                        // read viewModel.partnerName.getValue()
                        viewModelPartnerNameGetValue = viewModelPartnerName.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // One OnClickListenerImpl is created the first time it is needed and is only
                    // retargeted after that. When viewModel is null this step is skipped and the
                    // local stays null, which clears the button's listener below.
                    if (viewModel != null) {
                        // read viewModel::onUnbindClick
                        viewModelOnUnbindClickAndroidViewViewOnClickListener = (((mViewModelOnUnbindClickAndroidViewViewOnClickListener == null) ? (mViewModelOnUnbindClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnUnbindClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Example: a new relation label arrives, onFieldChange sets 0x2, and 0x2 & 0xd and 0x2
            // & 0xc are zero. Only the label is reread and set.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relationLabel
                        viewModelRelationLabel = viewModel.getRelationLabel();
                    }
                    updateLiveDataRegistration(1, viewModelRelationLabel);


                    if (viewModelRelationLabel != null) {
                        // read viewModel.relationLabel.getValue()
                        viewModelRelationLabelGetValue = viewModelRelationLabel.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPartnerNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRelationLabelGetValue);
        }
        // mboundView3 is the unbind button. Its listener changes only when bit 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(viewModelOnUnbindClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the view model each click is forwarded to. onClick expects it to be non-null,
         * and the only call site hands the listener out only for a non-null model.
         */
        private com.lanradex.appointment2.ui.bind.UnbindViewModel value;
        public OnClickListenerImpl setValue(com.lanradex.appointment2.ui.bind.UnbindViewModel value) {
            this.value = value;
            // Returning null for a null model lets a caller install no listener at all instead of
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUnbindClick(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.partnerName
        flag 1 (0x2L): viewModel.relationLabel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
