/*
 * Keeps the lovers-day form in step with an AddLoversDayViewModel by marking changed inputs as
 * bits in mDirtyFlags and redrawing only the affected views in executeBindings. Inputs change in
 * three ways: setViewModel sets the view-model bit, a change in one of the three observed LiveData
 * objects reaches onFieldChange and sets that object's bit, and invalidateAll sets the bit that
 * stands for everything. Each path then requests a rebind. executeBindings takes and clears the
 * flags under the lock, re-registers each LiveData it reads, and writes values and the click
 * listener into the views.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;

/**
 * Binds the lovers-day form. The title is two-way with getTopic(), the date text and type
 * label are one-way, and the save view's click calls saveLoversDay.
 */
public class AddLoversDayActivityBindingImpl extends AddLoversDayActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views without binding expressions, mapped to slots 5 to 10 of the array
        // mapBindings fills; slots 0 to 4 are the tagged views the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvDateTip, 7);
        sViewsWithIds.put(R.id.ivDateArrow, 8);
        sViewsWithIds.put(R.id.tvTypeTip, 9);
        sViewsWithIds.put(R.id.ivTypeArrow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Date text, filled one-way from getDateText().
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Shows one of two fixed labels chosen from the type value.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Its click listener is set or cleared whenever the view-model bit or the all bit is set.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    private LoversDayClickListener mViewModelSaveLoversDayAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener titleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each title text change once the watcher from an all-bit pass is installed. The
        // text reaches getTopic() only when the view model and that LiveData are both non-null;
        // otherwise the edit stays only in the view. It reads this.viewModel at call time, so it
        // follows a replaced view model without being reinstalled.
        @Override
        public void onChange() {
            // Inverse of viewModel.topic.getValue()
            //         is viewModel.getTopic().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            com.lanradex.appointment2.ui.day.AddLoversDayViewModel viewModel = AddLoversDayActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTopic()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTopicLiveData = null;
            // viewModel.getTopic() != null
            boolean viewModelTopicLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTopicLiveData = viewModel.getTopic();

                viewModelTopicLiveDataJavaLangObjectNull = (viewModelTopicLiveData) != (null);
                if (viewModelTopicLiveDataJavaLangObjectNull) {




                    // If the binding observes this LiveData, the new value comes back as bit 0x1
                    // and the same text is written into the field; TextViewBindingAdapter.setText
                    // skips unchanged text, so this does not loop.
                    viewModelTopicLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Observed LiveData field ids
    private static final int REBIND_IDX_Topic = 0;
    private static final int REBIND_IDX_DateText = 1;
    private static final int REBIND_IDX_Type = 2;
    /**
     * Count of observed LiveData slots, indices 0 to 2; it is also the local field count given to
     * the base class, so each index must stay below it.
     */
    private static final int REBIND_MAX_IDX_Num = 3;


    /**
     * 11 is the size of the view array: slots 0 to 4 for tagged views, and 5 to 10 from
     * sViewsWithIds.
     */
    public AddLoversDayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddLoversDayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Array slots go to the parent's fields in its parameter order: 1 is the title input, 6
        // the back icon, 8 and 10 the arrows, 5 the top view, and 7 and 9 the tips.
        super(bindingComponent, root, REBIND_MAX_IDX_Num
            , (androidx.appcompat.widget.AppCompatEditText) objects[1]
            , (androidx.appcompat.widget.AppCompatImageView) objects[6]
            , (androidx.appcompat.widget.AppCompatImageView) objects[8]
            , (androidx.appcompat.widget.AppCompatImageView) objects[10]
            , (android.view.View) objects[5]
            , (androidx.appcompat.widget.AppCompatTextView) objects[7]
            , (androidx.appcompat.widget.AppCompatTextView) objects[9]
            );
        // Clears the tags that located the bound views during mapping.
        this.titleInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) objects[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) objects[4];
        this.mboundView4.setTag(null);
        // Ties this binding to its root view so a later bind on that view finds it.
        setRootTag(root);
        // Starts with the all bit so the first pass fills every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Only id 14, the same id setViewModel notifies, is accepted; any other id returns false.
        // A non-null object of another type fails the cast.
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.day.AddLoversDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.day.AddLoversDayViewModel ViewModel) {
        // The field is written before the bit is set, so a rebind already queued reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads all three LiveData and resets the click listener, but leaves the
            // text watcher alone, because only 0x10 installs it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the REBIND_IDX slot the object was registered under; an unknown slot
        // returns false and triggers nothing.
        switch (localFieldId) {
            case REBIND_IDX_Topic :
                return onChangeViewModelTopicLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case REBIND_IDX_DateText :
                return onChangeViewModelDateTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case REBIND_IDX_Type :
                return onChangeViewModelTypeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopicLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTopicLiveData, int fieldId) {
        // Only field id 0, the id LiveData changes report, marks bit 0x1; returning true tells the
        // base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDateTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTypeLiveData, int fieldId) {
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
        // Copying and clearing the shared flags in one locked step means a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateTextLiveDataGetValue = null;
        java.lang.String viewModelTopicLiveDataGetValue = null;
        com.lanradex.appointment2.ui.day.AddLoversDayViewModel viewModel = this.viewModel;
        int safeUnboxViewModelTypeLiveDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTypeLiveData = null;
        LoversDayClickListener viewModelSaveLoversDayAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDateTextLiveData = null;
        java.lang.String viewModelTypeLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTopicLiveData = null;
        boolean safeUnboxViewModelTypeLiveDataGetValueInt0 = false;
        java.lang.Integer viewModelTypeLiveDataGetValue = null;

        // 0x1f covers every input bit; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 is topic, view model or all. Example: after setViewModel the copy holds
                // 0x8, and 0x8 & 0x19 is 0x8, so the topic is re-read even though its LiveData did
                // not change.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTopic()
                            viewModelTopicLiveData = viewModel.getTopic();
                        }
                        // Registers the LiveData just read under slot 0 so that, with a lifecycle
                        // owner on the binding, its changes come back through onFieldChange; a
                        // null here drops whatever that slot held before.
                        updateLiveDataRegistration(REBIND_IDX_Topic, viewModelTopicLiveData);


                        if (viewModelTopicLiveData != null) {
                            // read viewModel.getTopic().getValue()
                            viewModelTopicLiveDataGetValue = viewModelTopicLiveData.getValue();
                        }
                }
                // 0x1a is date text, view model or all.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDateText()
                            viewModelDateTextLiveData = viewModel.getDateText();
                        }
                        updateLiveDataRegistration(REBIND_IDX_DateText, viewModelDateTextLiveData);


                        if (viewModelDateTextLiveData != null) {
                            // read viewModel.getDateText().getValue()
                            viewModelDateTextLiveDataGetValue = viewModelDateTextLiveData.getValue();
                        }
                }
                // 0x18 is view model or all. With a null view model the local listener stays null,
                // so the save view's listener is removed below.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                        // read viewModel::saveLoversDay
                        if (mViewModelSaveLoversDayAndroidViewViewOnClickListener == null) {
                            // One stub is kept across passes; only its target view model changes.
                            mViewModelSaveLoversDayAndroidViewViewOnClickListener = new LoversDayClickListener();
                        }
                        viewModelSaveLoversDayAndroidViewViewOnClickListener = mViewModelSaveLoversDayAndroidViewViewOnClickListener.setValue(viewModel);
                }
                // 0x1c is type, view model or all.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getType()
                            viewModelTypeLiveData = viewModel.getType();
                        }
                        updateLiveDataRegistration(REBIND_IDX_Type, viewModelTypeLiveData);


                        // safeUnbox below turns a null Integer into 0, so a missing view model,
                        // type LiveData or value all pick the type-0 label.
                        if (viewModelTypeLiveData != null) {
                            // read viewModel.getType().getValue()
                            viewModelTypeLiveDataGetValue = viewModelTypeLiveData.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.getType().getValue())
                        safeUnboxViewModelTypeLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelTypeLiveDataGetValue);


                        // read ViewDataBinding.safeUnbox(viewModel.getType().getValue()) == 0
                        safeUnboxViewModelTypeLiveDataGetValueInt0 = (safeUnboxViewModelTypeLiveDataGetValue) == (0);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(safeUnboxViewModelTypeLiveDataGetValueInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // type 0 shows the accumulated-days label, any other type the countdown label
                        viewModelTypeLabel = ((safeUnboxViewModelTypeLiveDataGetValueInt0) ? ("\u7d2f\u8ba1\u65e5") : ("\u5012\u8ba1\u65e5"));
                }
        }
        // From here each view is written only when its mask matches, using the locals read above;
        // views whose bits are clear keep their current content.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelTopicLiveDataGetValue);
        }
        // Installed only under the all bit, at first bind or after invalidateAll; since the
        // listener reads this.viewModel each time, a new view model needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTypeLabel);
        }
        // A null listener here removes any earlier one.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setOnClickListener(viewModelSaveLoversDayAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoversDayClickListener implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.day.AddLoversDayViewModel value;
        public LoversDayClickListener setValue(com.lanradex.appointment2.ui.day.AddLoversDayViewModel value) {
            this.value = value;
            // Returns null for a null view model so the result can go straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only attaches this stub after
            // setValue with a non-null view model.
            this.value.saveLoversDay(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTopic()
        flag 1 (0x2L): viewModel.getDateText()
        flag 2 (0x4L): viewModel.getType()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(viewModel.getType().getValue()) == 0 is false
        flag 6 (0x40L): ViewDataBinding.safeUnbox(viewModel.getType().getValue()) == 0 is true
    flag mapping end*/
}
