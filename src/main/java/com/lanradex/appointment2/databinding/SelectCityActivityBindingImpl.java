/*
 * Binds a city-selection view model to its layout: a city list and a two-way search box.
 * setViewModel sets bit 0x4, and two LiveData observers set 0x1 for the keyword and 0x2 for the
 * cities, each under the object lock before a rebind is requested. executeBindings takes and
 * clears the bits, then re-reads and re-registers only the affected LiveData before writing the
 * views. textWatcherListener writes typed text into the keyword LiveData, whose observer marks 0x1
 * so the next pass syncs the box.
 */
package com.lanradex.appointment2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanradex.appointment2.R;

public class SelectCityActivityBindingImpl extends SelectCityActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five slots: 0 root, 1 search box, 2 list, and 3 and 4 the ids here, which the views only
        // hand to the superclass.
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textWatcherListener = new androidx.databinding.InverseBindingListener() {
        // Runs after the search box text changes. It copies the box text into the keyword
        // LiveData, and drops the edit when the view model or its keyword is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lanradex.appointment2.ui.appointment.SelectCityViewModel viewModel = SelectCityActivityBindingImpl.this.viewModel;



            // The watcher is attached only on invalidate-all passes and outlives
            // setViewModel(null), so the model must be checked on every call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();
                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {


                    // This write is observed in slot 0 and sets 0x1, so the next pass calls
                    // setText with the same string. TextViewBindingAdapter.setText skips unchanged
                    // contents, which ends the round trip.
                    viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public SelectCityActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills five slots by index, so the casts in the private constructor use
        // indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectCityActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two LiveData slots: 0 for getKeyword, 1 for getCities.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ListView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.searchEditText.setTag(null);
        this.cityList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers, textWatcherListener among them, have run by now, so the first pass
        // can attach the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every view mask (0xd, 0xe) and alone attaches the watcher, so
                // this refreshes all views.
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
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.appointment.SelectCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.appointment.SelectCityViewModel ViewModel) {
        // Bit 0x4 re-reads both LiveData from the new model but does not re-attach the watcher,
        // which reads this.viewModel on each change.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls; a true result schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCityList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        // Only fieldId 0, sent by LiveData observers, marks the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCityList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> data, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step keeps a change that arrives during the pass for a
            // later pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetSearchText = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetCityList = null;
        java.lang.String viewModelGetSearchTextGetValue = null;
        com.lanradex.appointment2.ui.appointment.SelectCityViewModel viewModel = this.viewModel;
        java.util.List<java.lang.String> viewModelGetCityListGetValue = null;

        // Masks: 0xd is keyword with 0x4 and 0x8, and 0xe is cities with 0x4 and 0x8. Example: a
        // city list update gives 0x2. 0x2 & 0xd is zero and 0x2 & 0xe is nonzero, so only
        // setCities runs.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getKeyword()
                        viewModelGetSearchText = viewModel.getKeyword();
                    }
                    // Points slot 0 at the current keyword LiveData, or unregisters it when there
                    // is no view model.
                    updateLiveDataRegistration(0, viewModelGetSearchText);


                    if (viewModelGetSearchText != null) {
                        // read viewModel.getKeyword().getValue()
                        viewModelGetSearchTextGetValue = viewModelGetSearchText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCities()
                        viewModelGetCityList = viewModel.getCities();
                    }
                    updateLiveDataRegistration(1, viewModelGetCityList);


                    // The list value may be null when no cities have been set; that null goes on
                    // to setCities.
                    if (viewModelGetCityList != null) {
                        // read viewModel.getCities().getValue()
                        viewModelGetCityListGetValue = viewModelGetCityList.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelGetSearchTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set. The three null callbacks leave textWatcherListener as the
            // single receiver of text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcherListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A static method on the activity fills the city list from the current value, null
            // included.
            com.lanradex.appointment2.ui.appointment.SelectCityActivity.setCities(this.cityList, viewModelGetCityListGetValue);
        }
    }
    // dirty flag
    /*  flag mapping
        flag 0 (0x1L): viewModel.getKeyword()
        flag 1 (0x2L): viewModel.getCities()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
