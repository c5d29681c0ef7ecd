/*
 * Drives the main screen from a MainViewModel: the title text, five tab icons that switch to a
 * checked drawable for the selected tab, the message icon's unread drawable, and clicks on the
 * menu button, message icon and tab views. The observed LiveData fields title, currentTab and
 * hasUnread report changes through onFieldChange as dirty bits 0x1, 0x2 and 0x4. setViewModel adds
 * 0x8 and invalidateAll sets 0x10. executeBindings takes the bits, reads only the values they
 * touch and writes the matching views. Tab clicks go back through onTabClick, which maps each
 * source id to a setCurrentTab call on the current model.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.binding.callback.TabClickAdapter;

/**
 * Implements TabClickHandler so this binding can be handed to each TabClickAdapter as the target
 * for onTabClick.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements TabClickAdapter.TabClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are mapped by id: topView goes to slot 14 and
        // contentContainer to slot 15, after the tagged views in slots 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 14);
        sViewsWithIds.put(R.id.contentContainer, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 to mboundView13 receive the ic_tab_path, ic_tab_location, ic_tab_appointment
     * and ic_tab_calendar drawables, or their checked forms, for tab values 1 to 4.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;
    /**
     * Shows ic_msg_new or ic_msg depending on hasUnread, and forwards clicks to onMessageClick.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView messageIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * The icon for tab value 0, drawn as ic_tab_mine or ic_tab_mine_checked.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mineIcon;
    /**
     * The five mCallback listeners never depend on the model, because onTabClick reads mViewModel
     * at the moment of each click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private MainTabClickListener mViewModelOnBindClickAndroidViewViewOnClickListener;
    /**
     * Cached listener instances are created the first time a model is present and reused
     * afterwards, with only their model replaced.
     */
    private MainSecondTabClickListener mViewModelOnMessageClickAndroidViewViewOnClickListener;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: indices 0 to 13 come from tagged views, and 14 and 15 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: slot 0 is title, 1 is currentTab and 2 is hasUnread, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            );
        // The tags were only needed to locate the views in bindings; clearing them leaves each
        // view's tag free.
        this.menuButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.messageIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.messageIcon.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.mineIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mineIcon.setTag(null);
        this.firstTab.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        this.fourthTab.setTag(null);
        this.fifthTab.setTag(null);
        // Marks the root as belonging to this binding, so a later bind call on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback5 = new TabClickAdapter(this, 2);
        mCallback1 = new TabClickAdapter(this, 5);
        mCallback3 = new TabClickAdapter(this, 1);
        mCallback6 = new TabClickAdapter(this, 4);
        mCallback2 = new TabClickAdapter(this, 3);
        // The first full pass is what attaches the tab listeners, because only 0x10 does that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only place 0x10 is set. The title, tab, unread and listener masks
                // (0x19, 0x1a, 0x1c, 0x18) all include it, so a full refresh rewrites every bound
                // view, and it is the only bit that attaches the tab listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change sets a bit until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 14, the id also passed to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except the tab-listener check, which tests 0x10 alone. A new
            // model therefore rebinds everything except the tab listeners, which read the model
            // only when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        // Schedules executeBindings instead of running it here, so several changes can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration in executeBindings; a slot outside 0
        // to 2 returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentTab((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHasUnread((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // In each of the three handlers, only field id 0, the LiveData value itself, sets the bit;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTab(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasUnread(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasUnread, int fieldId) {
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
            // Copying and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0; each write below is guarded by the same mask that
        // filled its local, so no view receives a value this pass did not compute.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger1 = false;
        android.graphics.drawable.Drawable locationTabDrawable = null;
        android.graphics.drawable.Drawable appointmentTabDrawable = null;
        android.graphics.drawable.Drawable mineTabDrawable = null;
        android.graphics.drawable.Drawable calendarTabDrawable = null;
        android.graphics.drawable.Drawable pathTabDrawable = null;
        android.graphics.drawable.Drawable messageIconDrawable = null;
        java.lang.String viewModelTitleGetValue = null;
        android.view.View.OnClickListener viewModelOnBindClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnMessageClickAndroidViewViewOnClickListener = null;
        // The model is read once; a setViewModel call during the pass takes effect only in the
        // next pass.
        com.lanradex.appointment2.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasUnread = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasUnreadGetValue = false;
        java.lang.Boolean viewModelHasUnreadGetValue = null;
        java.lang.Integer viewModelCurrentTabGetValue = null;
        // safeUnbox turns a null model, LiveData or value into 0, so a missing tab value shows the
        // icon for tab 0 as checked.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentTab = null;

        // 0x1f covers all five input bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a title-only change leaves dirtyFlags at 0x1. Then 0x1 & 0x19 is nonzero
            // while 0x1 & 0x1a, 0x18 and 0x1c are zero, so only titleText is written.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Points slot 0 at the current model's title LiveData and drops any earlier
                    // registration; with a null model nothing stays registered.
                    updateLiveDataRegistration(0, viewModelTitle);


                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentTab
                        viewModelCurrentTab = viewModel.getCurrentTab();
                    }
                    // Slot 1 follows currentTab the same way; a tab change reaches this block as
                    // bit 0x2.
                    updateLiveDataRegistration(1, viewModelCurrentTab);


                    // read viewModel.currentTab.getValue()
                    viewModelCurrentTabGetValue = (viewModelCurrentTab != null) ? viewModelCurrentTab.getValue() : null;

                    // read ViewDataBinding.safeUnbox(viewModel.currentTab.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentTabGetValue);

                    // read ViewDataBinding.safeUnbox(viewModel.currentTab.getValue()) == 2
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger2 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValue) == (2);

                    // read ViewDataBinding.safeUnbox(viewModel.currentTab.getValue()) == 3
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger3 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValue) == (3);

                    // read ViewDataBinding.safeUnbox(viewModel.currentTab.getValue()) == 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValue) == (0);

                    // read ViewDataBinding.safeUnbox(viewModel.currentTab.getValue()) == 4
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger4 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValue) == (4);

                    // read ViewDataBinding.safeUnbox(viewModel.currentTab.getValue()) == 1
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValue) == (1);
                // At most one of the five comparisons is true. When currentTab is 2, for example,
                // only mboundView11 gets its checked drawable and the other four get their plain
                // ones; a value outside 0 to 4 leaves all five plain.
                if((dirtyFlags & 0x1aL) != 0) {
                    // The branch bits set here go only into the local copy; mDirtyFlags was
                    // already cleared, so they do not cause another pass.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger4) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.currentTab.getValue() == 2 ? @drawable/ic_tab_location_checked : @drawable/ic_tab_location
                    locationTabDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_location_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_location)));

                    // read viewModel.currentTab.getValue() == 3 ? @drawable/ic_tab_appointment_checked : @drawable/ic_tab_appointment
                    appointmentTabDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger3) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView12.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_appointment_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView12.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_appointment)));

                    // read viewModel.currentTab.getValue() == 0 ? @drawable/ic_tab_mine_checked : @drawable/ic_tab_mine
                    mineTabDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mineIcon.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_mine_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mineIcon.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_mine)));

                    // read viewModel.currentTab.getValue() == 4 ? @drawable/ic_tab_calendar_checked : @drawable/ic_tab_calendar
                    calendarTabDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger4) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView13.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_calendar_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView13.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_calendar)));

                    // read viewModel.currentTab.getValue() == 1 ? @drawable/ic_tab_path_checked : @drawable/ic_tab_path
                    pathTabDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentTabGetValueInteger1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView10.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_path_checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView10.getContext(), com.lanradex.appointment2.R.drawable.ic_tab_path)));
            }
            // Both listeners need a model. With a null one both locals stay null, and the menu
            // button and message icon lose their handlers below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {

                    // read viewModel::onBindClick
                    viewModelOnBindClickAndroidViewViewOnClickListener = ((this.mViewModelOnBindClickAndroidViewViewOnClickListener == null) ? (this.mViewModelOnBindClickAndroidViewViewOnClickListener = new MainTabClickListener()) : this.mViewModelOnBindClickAndroidViewViewOnClickListener).setValue(viewModel);

                    // read viewModel::onMessageClick
                    viewModelOnMessageClickAndroidViewViewOnClickListener = ((this.mViewModelOnMessageClickAndroidViewViewOnClickListener == null) ? (this.mViewModelOnMessageClickAndroidViewViewOnClickListener = new MainSecondTabClickListener()) : this.mViewModelOnMessageClickAndroidViewViewOnClickListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasUnread
                        viewModelHasUnread = viewModel.getHasUnread();
                    }
                    // Slot 2 follows hasUnread the same way slots 0 and 1 follow title and
                    // currentTab.
                    updateLiveDataRegistration(2, viewModelHasUnread);


                    // read viewModel.hasUnread.getValue()
                    viewModelHasUnreadGetValue = (viewModelHasUnread != null) ? viewModelHasUnread.getValue() : null;

                    // read ViewDataBinding.safeUnbox(viewModel.hasUnread.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasUnreadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUnreadGetValue);
                // A null hasUnread value unboxes to false, so the icon shows ic_msg.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasUnreadGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(viewModel.hasUnread.getValue()) ? @drawable/ic_msg_new : @drawable/ic_msg
                    messageIconDrawable = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasUnreadGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.messageIcon.getContext(), com.lanradex.appointment2.R.drawable.ic_msg_new)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.messageIcon.getContext(), com.lanradex.appointment2.R.drawable.ic_msg)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // menuButton calls onBindClick and messageIcon calls onMessageClick on the current
            // model.
            this.menuButton.setOnClickListener(viewModelOnBindClickAndroidViewViewOnClickListener);
            this.messageIcon.setOnClickListener(viewModelOnMessageClickAndroidViewViewOnClickListener);
        }
        // All five tab icons are written together, since one tab change affects both the tab that
        // loses the checked drawable and the tab that gains it.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Tab values 1, 2, 3, 4 and 0 correspond to mboundView10, mboundView11, mboundView12,
            // mboundView13 and mineIcon respectively.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, pathTabDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, locationTabDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, appointmentTabDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, calendarTabDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mineIcon, mineTabDrawable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Applies the unread or plain message drawable chosen above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.messageIcon, messageIconDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null title value is passed as is to TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        // Runs only on a full refresh, so a later setViewModel does not reattach these listeners;
        // they still reach the new model because onTabClick reads mViewModel on each click.
        if ((dirtyFlags & 0x10L) != 0) {
            // firstTab gets the adapter with source id 1 (mCallback3), secondTab id 2
            // (mCallback5), thirdTab id 3 (mCallback2), fourthTab id 4 (mCallback6) and fifthTab
            // id 5 (mCallback1). In onTabClick, id 1 selects tab 0, whose checked icon is
            // mineIcon.
            this.firstTab.setOnClickListener(mCallback3);
            this.secondTab.setOnClickListener(mCallback5);
            this.thirdTab.setOnClickListener(mCallback2);
            this.fourthTab.setOnClickListener(mCallback6);
            this.fifthTab.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public static class MainTabClickListener implements android.view.View.OnClickListener{
        /**
         * The model the menu-button click goes to; replaced on each setValue, so the single cached
         * instance follows the latest model.
         */
        private com.lanradex.appointment2.ui.main.MainViewModel value;
        public MainTabClickListener setValue(com.lanradex.appointment2.ui.main.MainViewModel value) {
            this.value = value;
            // Returning null lets the caller pass the result straight to setOnClickListener, which
            // clears the handler when there is no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null while attached, since setValue hands out this instance only for
            // a non-null model.
            this.value.onBindClick(arg0); 
        }
    }
    public static class MainSecondTabClickListener implements android.view.View.OnClickListener{
        /**
         * The model the message-icon click goes to, replaced on each pass that has a model.
         */
        private com.lanradex.appointment2.ui.main.MainViewModel value;
        public MainSecondTabClickListener setValue(com.lanradex.appointment2.ui.main.MainViewModel value) {
            this.value = value;
            // Returns null for a null model, so the message icon gets no listener that would call
            // onMessageClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onMessageClick.
            this.value.onMessageClick(arg0); 
        }
    }
    // tab source ids 1..5 select tabs 0..4
    @Override
    public final void onTabClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.lanradex.appointment2.ui.main.MainViewModel viewModel = mViewModel;
                // A click that arrives with no model set is dropped instead of failing; the same
                // check guards each case below.
                if (viewModel != null) {
                    viewModel.setCurrentTab(0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.lanradex.appointment2.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setCurrentTab(1);
                }
                break;
            }
            case 3: {
                // viewModel
                com.lanradex.appointment2.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setCurrentTab(2);
                }
                break;
            }
            case 4: {
                // viewModel
                com.lanradex.appointment2.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setCurrentTab(3);
                }
                break;
            }
            case 5: {
                // viewModel
                com.lanradex.appointment2.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setCurrentTab(4);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
