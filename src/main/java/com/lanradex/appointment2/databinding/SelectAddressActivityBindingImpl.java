/*
 * Binds an address-selection view model to its layout: the result list, the city label and a
 * two-way search box. setViewModel sets bit 0x8, and three LiveData observers set 0x1, 0x2 and
 * 0x4, each under the object lock before a rebind is requested. executeBindings takes and clears
 * the bits, then re-reads and re-registers only the affected LiveData before writing the views.
 * Typing flows the other way: textWatcherListener writes the box's text into the keyword LiveData,
 * whose own observer then marks 0x4 for the next pass.
 */
package com.lanradex.appointment2.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanradex.appointment2.R;

public class SelectAddressActivityBindingImpl extends SelectAddressActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 go to views that are only handed to the superclass. Slots 0 to 3 are the
        // root, the city text, the search box and the list.
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.bg1, 6);
        sViewsWithIds.put(R.id.ivDrop, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText searchEditText;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textWatcherListener = new androidx.databinding.InverseBindingListener() {
        // Runs after the search box text changes. It reads the current text and stores it in the
        // view model's keyword LiveData. If there is no view model, or no keyword LiveData, the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel
            com.lanradex.appointment2.ui.appointment.SelectAddressViewModel viewModel = SelectAddressActivityBindingImpl.this.viewModel;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;



            // Both null checks are needed because the watcher is attached only on invalidate-all
            // passes, so it stays in place after setViewModel(null).
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();
                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {


                    // setValue rather than postValue, so the keyword updates at once; the watcher
                    // fires on the main thread, where setValue is allowed. Keyword is also
                    // observed in slot 2, so this write sets 0x4 and the next pass writes the same
                    // text back. TextViewBindingAdapter.setText returns early when the contents
                    // match, which stops the loop there.
                    viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public SelectAddressActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots: 0 root, 1 city text, 2 search box, 3 list, and 4 to 7 the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectAddressActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Three LiveData slots: 0 for getPoiResults, 1 for getCity, 2 for getKeyword. The casts
        // follow the superclass parameter order, so bg1 from slot 6 lands in backgroundView and
        // slot 4 in topView.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ListView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that let mapBindings find the four bound views.
        this.addressList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.searchEditText.setTag(null);
        this.cityText.setTag(null);
        setRootTag(root);
        // Field initializers, including textWatcherListener, have already run at this point, so
        // the first pass can attach the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the only bit that attaches the text watcher, so every invalidateAll
                // re-attaches it along with refreshing all values.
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
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.appointment.SelectAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.appointment.SelectAddressViewModel ViewModel) {
        // Bit 0x8 makes all three LiveData be re-read and re-registered against the new model. The
        // watcher is not re-attached, because it reads this.viewModel fresh on each keystroke.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 for the poi results, 1 for the city,
        // 2 for the keyword. A true result schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressList((androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.core.PoiItem>>) object, fieldId);
            case 1 :
                return onChangeCityName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddressList(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.core.PoiItem>> data, int fieldId) {
        // Only fieldId 0, which LiveData observers send, marks the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCityName(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> data, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means a keystroke arriving mid-pass sets a new bit for
            // another pass rather than being erased.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetSearchText = null;
        androidx.lifecycle.LiveData<java.util.List<com.amap.api.services.core.PoiItem>> viewModelGetAddressList = null;
        java.lang.String viewModelGetSearchTextGetValue = null;
        java.lang.String viewModelGetCityNameGetValue = null;
        com.lanradex.appointment2.ui.appointment.SelectAddressViewModel viewModel = this.viewModel;
        java.util.List<com.amap.api.services.core.PoiItem> viewModelGetAddressListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetCityName = null;

        // Masks: 0x1c is keyword, 0x19 is results and 0x1a is city, each joined with 0x8 and 0x10.
        // Example: a keystroke gives dirtyFlags 0x4. Only 0x4 & 0x1c is nonzero, so only the
        // search box text is re-set, and since 0x4 & 0x10 is zero the watcher is not re-attached.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getKeyword()
                        viewModelGetSearchText = viewModel.getKeyword();
                    }
                    // Points slot 2 at the current keyword LiveData, so writes from
                    // textWatcherListener come back through onChangeSearchText. Null unregisters
                    // the slot.
                    updateLiveDataRegistration(2, viewModelGetSearchText);


                    if (viewModelGetSearchText != null) {
                        // read viewModel.getKeyword().getValue()
                        viewModelGetSearchTextGetValue = viewModelGetSearchText.getValue();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPoiResults()
                        viewModelGetAddressList = viewModel.getPoiResults();
                    }
                    updateLiveDataRegistration(0, viewModelGetAddressList);


                    if (viewModelGetAddressList != null) {
                        // read viewModel.getPoiResults().getValue()
                        viewModelGetAddressListGetValue = viewModelGetAddressList.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCity()
                        viewModelGetCityName = viewModel.getCity();
                    }
                    updateLiveDataRegistration(1, viewModelGetCityName);


                    if (viewModelGetCityName != null) {
                        // read viewModel.getCity().getValue()
                        viewModelGetCityNameGetValue = viewModelGetCityName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // A static method on the activity fills the list. It receives null when there is no
            // view model or no results have been set yet.
            com.lanradex.appointment2.ui.appointment.SelectAddressActivity.setAddresses(this.addressList, viewModelGetAddressListGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, viewModelGetSearchTextGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, so the watcher is attached on full rebinds and not on
            // every change. The three null callbacks add no before, on or after hooks; each change
            // reaches textWatcherListener only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcherListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The city label gets the current city value, or null when there is no view model or
            // no city has been set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelGetCityNameGetValue);
        }
    }
    // dirty flag
    /*  flag mapping
        flag 0 (0x1L): viewModel.getPoiResults()
        flag 1 (0x2L): viewModel.getCity()
        flag 2 (0x4L): viewModel.getKeyword()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
