/*
 * Pushes a pay view model's LiveData values and click action into the pay layout, redrawing only
 * what changed. setViewModel and the LiveData callbacks routed through onFieldChange each OR one
 * bit into mDirtyFlags under the object lock and then ask for a rebind. executeBindings later
 * takes and clears all bits at once. It re-reads only the getters whose masks overlap those bits,
 * re-registers observers on the LiveData it read, and then writes the views. The constructor calls
 * invalidateAll last, so the first pass binds everything.
 */
package com.lanradex.appointment2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanradex.appointment2.R;

/**
 * Binds a PayViewModel to the pay layout: title and hint text, the goods list and a click handler
 * on the open-VIP button. Bits in mDirtyFlags say which values must be re-read. The flag mapping at
 * the end of the class lists them.
 */
public class PayActivityBindingImpl extends PayActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids get fixed slots 5 to 9 in the bindings array. None of these views is written
        // in executeBindings; they are only handed to the superclass. Slots 0 to 4 hold the root
        // and the views this class updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.tvAgree, 8);
        sViewsWithIds.put(R.id.tvPolicy, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView openVipView;
    // listeners
    private ClickHandler clickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public PayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree under root and fills an array of 10 views indexed by
        // slot, so every index cast in the private constructor must stay below 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of LiveData slots: 0 for getTip(), 1 for getPayHint(), 2 for
        // getGoodsList(). The cast order must match the superclass constructor's parameters.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Slots 0, 3 and 4 are kept in private fields. Slots 1 and 2 reach the superclass as tvPay
        // and rvGoods, which is why their tags are cleared through those names.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.openVipView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.openVipView.setTag(null);
        this.rvGoods.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it schedules reads those
        // fields. It also replaces the -1 start value with the single invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: every view-update mask further down (0x18,
                // 0x19, 0x1a, 0x1c) contains bit 0x10, so this one bit refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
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
        // 14 is the id under which the view model variable is known, the same id passed to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.pay.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.pay.PayViewModel ViewModel) {
        // The field is stored before the bit is set, so a pass that sees 0x8 also sees the new
        // view model. A null argument is accepted: the next pass drops all three LiveData
        // observers and passes null to every bound view and to the click listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind. A slot outside 0 to 2 returns
        // false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPayHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGoods((androidx.lifecycle.MutableLiveData<java.util.List<com.lanradex.appointment2.data.entity.Goods>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTip(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        // LiveData observers report fieldId 0, so only that id marks the bit. Any other id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayHint(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(androidx.lifecycle.MutableLiveData<java.util.List<com.lanradex.appointment2.data.entity.Goods>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that lands while the views
            // are being written sets a fresh bit and leads to another pass, instead of being wiped
            // out by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTip = null;
        androidx.lifecycle.LiveData<java.util.List<com.lanradex.appointment2.data.entity.Goods>> viewModelGetGoods = null;
        com.lanradex.appointment2.ui.pay.PayViewModel viewModel = this.viewModel;
        java.util.List<com.lanradex.appointment2.data.entity.Goods> viewModelGetGoodsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetPayHint = null;
        java.lang.String viewModelGetPayHintGetValue = null;
        ClickHandler openVipListener = null;
        java.lang.String viewModelTipGetValue = null;

        // 0x1f covers all five bits. Each inner mask joins one source bit with 0x8 and 0x10, so a
        // new view model or invalidateAll refreshes everything, while a single LiveData change
        // refreshes only its own view. Example: only the tip changed, so dirtyFlags is 0x1. 0x1 &
        // 0x19 is nonzero, but 0x1 & 0x18, 0x1a and 0x1c are all zero, so only titleView gets new
        // text.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTip()
                        viewModelTip = viewModel.getTip();
                    }
                    // Points slot 0 at the LiveData just read and replaces any earlier
                    // registration. With no view model this receives null, so the old observer is
                    // dropped and a discarded view model can no longer trigger rebinds.
                    updateLiveDataRegistration(0, viewModelTip);


                    // getValue returns null until the LiveData has been given a value, and that
                    // null is passed on to the title as it stands.
                    if (viewModelTip != null) {
                        // read viewModel.getTip().getValue()
                        viewModelTipGetValue = viewModelTip.getValue();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    // One ClickHandler is created lazily and reused on every pass; bindViewModel
                    // points it at the current view model. With no view model, openVipListener
                    // stays null, and setOnClickListener below removes the click listener.
                    if (viewModel != null) {
                        // read viewModel::openVip
                        openVipListener = ((this.clickListener == null) ? (this.clickListener = new ClickHandler()) : this.clickListener).bindViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPayHint()
                        viewModelGetPayHint = viewModel.getPayHint();
                    }
                    updateLiveDataRegistration(1, viewModelGetPayHint);


                    if (viewModelGetPayHint != null) {
                        // read viewModel.getPayHint().getValue()
                        viewModelGetPayHintGetValue = viewModelGetPayHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGoodsList()
                        viewModelGetGoods = viewModel.getGoodsList();
                    }
                    updateLiveDataRegistration(2, viewModelGetGoods);


                    if (viewModelGetGoods != null) {
                        // read viewModel.getGoodsList().getValue()
                        viewModelGetGoodsGetValue = viewModelGetGoods.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 has no LiveData bit, because the listener depends only on which view model
            // is set, not on any of its values.
            this.openVipView.setOnClickListener(openVipListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTipGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A static method on the activity binds the goods list. It receives the RecyclerView
            // and the current list, which is null when there is no view model or no value yet.
            com.lanradex.appointment2.ui.pay.PayActivity.bindGoods(this.rvGoods, viewModelGetGoodsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, viewModelGetPayHintGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.pay.PayViewModel viewModel;
        /**
         * Returns null for a null view model, so the caller can pass the result straight to
         * setOnClickListener to clear the listener.
         */
        public ClickHandler bindViewModel(com.lanradex.appointment2.ui.pay.PayViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Within this class the handler is attached only after bindViewModel received a
            // non-null view model, so this call has a target there.
            this.viewModel.openVip(v);
        }
    }
    // dirty flag
    /*  flag mapping
        flag 0 (0x1L): viewModel.getTip()
        flag 1 (0x2L): viewModel.getPayHint()
        flag 2 (0x4L): viewModel.getGoodsList()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
