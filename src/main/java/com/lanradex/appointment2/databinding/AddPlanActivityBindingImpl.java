/*
 * Keeps the add-plan form in step with an AddPlanViewModel: four LiveData strings feed the topic
 * input, time text, address text and remark input, and a click on one view calls submit.
 * setViewModel, onFieldChange for observed LiveData, and invalidateAll each record changed inputs
 * as bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock, re-reads and re-registers only the LiveData whose masks match, then writes only the
 * matching views. Two text watchers carry edits in the topic and remark inputs back into their
 * LiveData.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;

public class AddPlanActivityBindingImpl extends AddPlanActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids of views without binding expressions, mapped to slots 6 to 15 of the mapped array;
        // slots 0 to 5 are the tagged views.
        sViewsWithIds.put(R.id.topView, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvTopic, 8);
        sViewsWithIds.put(R.id.tvTimeTip, 9);
        sViewsWithIds.put(R.id.ivTimeArrow, 10);
        sViewsWithIds.put(R.id.tvAddressTip, 11);
        sViewsWithIds.put(R.id.ivAddressArrow, 12);
        sViewsWithIds.put(R.id.addressView, 13);
        sViewsWithIds.put(R.id.timeView, 14);
        sViewsWithIds.put(R.id.bottom1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Time text, one-way from getTimeText().
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Address text, one-way from getAddressText().
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Remark input, kept two-way with getRemarkText() through its own watcher.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView4;
    /**
     * Its click listener calls submit, or is cleared when the view model is null.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // variables
    private AddPlanClickListener mViewModelSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener topicInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the topic field's text into getTopicText() only when the view model and that
        // LiveData are both non-null; otherwise the edit stays only in the view. It reads
        // this.viewModel at call time, so one watcher serves every view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.topicText.getValue()
            //         is viewModel.getTopicText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(topicInput);
            // localize variables for thread safety
            com.lanradex.appointment2.ui.appointment.AddPlanViewModel viewModel = AddPlanActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTopicText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTopicText = null;
            // viewModel.getTopicText() != null
            boolean viewModelTopicTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTopicText = viewModel.getTopicText();

                viewModelTopicTextJavaLangObjectNull = (viewModelTopicText) != (null);
                if (viewModelTopicTextJavaLangObjectNull) {




                    // If the binding observes this LiveData, the new value returns as bit 0x1 and
                    // is written to the same field, where setText skips identical text, so no loop
                    // forms.
                    viewModelTopicText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the topic watcher, from the remark field into getRemarkText(); the
        // change returns as bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.remarkText.getValue()
            //         is viewModel.getRemarkText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            com.lanradex.appointment2.ui.appointment.AddPlanViewModel viewModel = AddPlanActivityBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getRemarkText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarkText = null;
            // viewModel.getRemarkText() != null
            boolean viewModelRemarkTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemarkText = viewModel.getRemarkText();

                viewModelRemarkTextJavaLangObjectNull = (viewModelRemarkText) != (null);
                if (viewModelRemarkTextJavaLangObjectNull) {




                    viewModelRemarkText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Observed LiveData field ids
    private static final int REBIND_IDX_Topic = 0;
    private static final int REBIND_IDX_Time = 1;
    private static final int REBIND_IDX_Remark = 2;
    private static final int REBIND_IDX_Address = 3;
    /**
     * Four observed LiveData slots, 0 to 3; this is also the local field count given to the base
     * class, so no index may reach it.
     */
    private static final int REBIND_MAX_IDX_Num = 4;


    public AddPlanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the view array: slots 0 to 5 are tagged, and 6 to 15 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddPlanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots map onto the parent's parameters in order, for example 13 to the address view, 15
        // to the bottom view and 8 to the topic label; a wrong index casts the wrong view without
        // error when the types match.
        super(bindingComponent, root, REBIND_MAX_IDX_Num
            , (android.view.View) objects[13]
            , (android.view.View) objects[15]
            , (androidx.appcompat.widget.AppCompatEditText) objects[1]
            , (androidx.appcompat.widget.AppCompatImageView) objects[12]
            , (androidx.appcompat.widget.AppCompatImageView) objects[7]
            , (androidx.appcompat.widget.AppCompatImageView) objects[10]
            , (android.view.View) objects[14]
            , (android.view.View) objects[6]
            , (androidx.appcompat.widget.AppCompatTextView) objects[11]
            , (androidx.appcompat.widget.AppCompatTextView) objects[9]
            , (androidx.appcompat.widget.AppCompatTextView) objects[8]
            );
        // Clears the tags that located the bound views during mapping.
        this.topicInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) objects[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatEditText) objects[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) objects[5];
        this.mboundView5.setTag(null);
        // Lets a later bind on the root view find this binding.
        setRootTag(root);
        // Starts with the all bit so the first pass fills every bound view and installs both
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask in executeBindings includes 0x20, so this
                // bit alone refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set after executeBindings took its copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14, the same id setViewModel notifies, is accepted; other ids return false, and
        // a non-null object of the wrong type fails the cast.
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.appointment.AddPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.appointment.AddPlanViewModel ViewModel) {
        // Written before the bit is set, so a rebind already queued reads the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 re-reads all four LiveData and resets the submit listener; the watchers,
            // tied to 0x20, stay as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the REBIND_IDX slot the object was registered under; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case REBIND_IDX_Topic :
                return onChangeViewModelTopicText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case REBIND_IDX_Time :
                return onChangeViewModelTimeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case REBIND_IDX_Remark :
                return onChangeViewModelRemarkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case REBIND_IDX_Address :
                return onChangeViewModelAddressText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopicText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTopicText, int fieldId) {
        // Only field id 0, the id LiveData changes report, sets bit 0x1; true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeText, int fieldId) {
        // Same rule as the topic handler, for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarkText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemarkText, int fieldId) {
        // Same rule, for bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressText, int fieldId) {
        // Same rule, for bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the shared flags in one locked step lets a change that arrives
        // during this pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddressText = null;
        com.lanradex.appointment2.ui.appointment.AddPlanViewModel viewModel = this.viewModel;
        java.lang.String viewModelAddressTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTopicText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeText = null;
        java.lang.String viewModelRemarkTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRemarkText = null;
        java.lang.String viewModelTimeTextGetValue = null;
        java.lang.String viewModelTopicTextGetValue = null;
        AddPlanClickListener viewModelSubmitAndroidViewViewOnClickListener = null;

        // 0x3f covers every input bit; with none set, no LiveData is read.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x31 is topic, view model or all. Example: a remark edit sets only 0x4, and 0x4
                // & 0x31 is 0, so this pass neither re-reads nor re-registers the topic.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTopicText()
                            viewModelTopicText = viewModel.getTopicText();
                        }
                        // Registers what was just read under slot 0 so that, with a lifecycle
                        // owner on the binding, its changes reach onFieldChange; a null drops
                        // whatever the slot held.
                        updateLiveDataRegistration(REBIND_IDX_Topic, viewModelTopicText);


                        if (viewModelTopicText != null) {
                            // read viewModel.getTopicText().getValue()
                            viewModelTopicTextGetValue = viewModelTopicText.getValue();
                        }
                }
                // 0x32 is time, view model or all.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTimeText()
                            viewModelTimeText = viewModel.getTimeText();
                        }
                        updateLiveDataRegistration(REBIND_IDX_Time, viewModelTimeText);


                        if (viewModelTimeText != null) {
                            // read viewModel.getTimeText().getValue()
                            viewModelTimeTextGetValue = viewModelTimeText.getValue();
                        }
                }
                // 0x34 is remark, view model or all.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getRemarkText()
                            viewModelRemarkText = viewModel.getRemarkText();
                        }
                        updateLiveDataRegistration(REBIND_IDX_Remark, viewModelRemarkText);


                        if (viewModelRemarkText != null) {
                            // read viewModel.getRemarkText().getValue()
                            viewModelRemarkTextGetValue = viewModelRemarkText.getValue();
                        }
                }
                // 0x38 is address, view model or all.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAddressText()
                            viewModelAddressText = viewModel.getAddressText();
                        }
                        updateLiveDataRegistration(REBIND_IDX_Address, viewModelAddressText);


                        if (viewModelAddressText != null) {
                            // read viewModel.getAddressText().getValue()
                            viewModelAddressTextGetValue = viewModelAddressText.getValue();
                        }
                }
                // 0x30 is view model or all. With a null view model the local listener stays null,
                // so the click listener is removed below.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                        // read viewModel::submit
                        if (mViewModelSubmitAndroidViewViewOnClickListener == null) {
                            // One stub is reused across passes; setValue only swaps its target.
                            mViewModelSubmitAndroidViewViewOnClickListener = new AddPlanClickListener();
                        }
                        viewModelSubmitAndroidViewViewOnClickListener = mViewModelSubmitAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Views are written only when their masks match, using the locals read above; the rest
        // keep their content.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicInput, viewModelTopicTextGetValue);
        }
        // Both watchers are installed only under the all bit, at first bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.topicInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , topicInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAddressTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // An edit from the remark watcher comes back here as bit 0x4 and is written to the
            // same field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRemarkTextGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView5.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AddPlanClickListener implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.appointment.AddPlanViewModel value;
        public AddPlanClickListener setValue(com.lanradex.appointment2.ui.appointment.AddPlanViewModel value) {
            this.value = value;
            // Returns null for a null view model so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since the stub is only attached after setValue with a
            // non-null view model.
            this.value.submit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTopicText()
        flag 1 (0x2L): viewModel.getTimeText()
        flag 2 (0x4L): viewModel.getRemarkText()
        flag 3 (0x8L): viewModel.getAddressText()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
