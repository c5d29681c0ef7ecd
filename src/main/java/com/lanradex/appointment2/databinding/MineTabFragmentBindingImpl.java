/*
 * Connects a MineTabViewModel to the mine_tab_fragment views. Five LiveData values drive the
 * account text, the relationship label and the visibility of the VIP, info and email rows, and
 * nine click listeners forward taps to view-model methods. Each source of change sets its own bit
 * in mDirtyFlags: setViewModel, invalidateAll, or a LiveData change reported through
 * onFieldChange. requestRebind then leads to executeBindings, which reads and clears the bits and
 * refreshes only the views whose masks match. The registration slots 0 to 4 passed to
 * updateLiveDataRegistration are the same numbers that onFieldChange switches on, so the two must
 * stay in step.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.mine.MineTabViewModel;

public class MineTabFragmentBindingImpl extends MineTabFragmentBinding  {

    /**
     * There are no included layouts, so nothing is mapped from include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id; ivAvatar lands in slot 14
     * of the bindings array, after the tagged views in slots 0 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 14);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * The private views receive bound values or listeners but are not exposed on the public
     * binding; tvAccount shows accountText.
     */
    @NonNull
    private final AppCompatTextView tvAccount;
    @NonNull
    private final RelativeLayout layoutEmail;
    @NonNull
    private final AppCompatTextView tvServiceEmail;
    @NonNull
    private final AppCompatTextView tvRelationship;
    @NonNull
    private final RelativeLayout layoutVip;
    @NonNull
    private final RelativeLayout layoutInfo;
    // listeners
    private OpenBindOrUnbindListener openBindOrUnbindListener;
    /**
     * Each listener is created lazily in executeBindings and kept across passes; only the view
     * model it points to changes.
     */
    private ShareAppListener shareAppListener;
    private DeleteAccountListener deleteAccountListener;
    private OpenHelpListener openHelpListener;
    private ConfirmLogoutListener confirmLogoutListener;
    private CopyServiceEmailListener copyServiceEmailListener;
    private OpenFeedbackListener openFeedbackListener;
    private OpenPrivacyPolicyListener openPrivacyPolicyListener;
    private OpenUserAgreementListener openUserAgreementListener;

    /**
     * mapBindings walks the inflated tree once and fills a 15-slot array from the layout's binding
     * tags and from sViewsWithIds; the private constructor then casts each slot.
     */
    public MineTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData registration slots used in executeBindings, from slot 0
        // (vipVisible) to slot 4 (relationshipLabel); the slot order here must match the parameter
        // order of the parent constructor.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.lanradex.widget.textview.RoundTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Each setTag(null) clears the marker tag that the layout put on the view for mapBindings,
        // so the tag is free once binding is set up.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvAccount = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvAccount.setTag(null);
        this.layoutEmail = (android.widget.RelativeLayout) bindings[11];
        this.layoutEmail.setTag(null);
        this.tvServiceEmail = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.tvServiceEmail.setTag(null);
        this.tvRelationship = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvRelationship.setTag(null);
        this.layoutVip = (android.widget.RelativeLayout) bindings[4];
        this.layoutVip.setTag(null);
        this.layoutInfo = (android.widget.RelativeLayout) bindings[8];
        this.layoutInfo.setTag(null);
        this.tvDeleteAccount.setTag(null);
        this.tvUserProfile.setTag(null);
        this.tvAccountSecurity.setTag(null);
        this.rtvLogout.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvShareApp.setTag(null);
        this.tvUserAgreement.setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding for that view finds
        // this instance instead of building a new one.
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags, so the all-ones starting value is
        // replaced by 0x40 and the first pass still refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 is in every mask that executeBindings tests (0x7f, 0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70), so this one bit forces a full refresh; assigning instead of OR-ing
                // also drops pending bits, which the full pass covers anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen; the
        // result is true whenever any refresh is waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14 is recognised; any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.mine.MineTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.mine.MineTabViewModel ViewModel) {
        // The field is written before the locked flag update, so a pass that sees bit 0x20 also
        // sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 5 is part of every mask from 0x60 upward, so a new or null model re-reads all
            // five LiveData values and resets all nine listeners; with null, the registrations are
            // dropped and the clicks are cleared.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of property id 14, the @Bindable viewModel, that it changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; for example, slot 1 is
        // hasEmail and maps to dirty bit 0x2. A true result asks the base class to schedule a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasEmail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAccountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInfoVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRelationshipLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVipVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVipVisible, int fieldId) {
        // fieldId 0 is how a LiveData change arrives; any other id leaves the flags unchanged and
        // returns false. Bit 0x1 wakes only the 0x61 paths, which update layoutVip.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEmail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasEmail, int fieldId) {
        // Bit 0x2 wakes only the 0x62 paths, which update the email row's visibility, not the
        // listeners or other views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountText, int fieldId) {
        // Bit 0x4 wakes only the 0x64 paths, which re-read accountText into tvAccount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInfoVisible, int fieldId) {
        // Bit 0x8 wakes only the 0x68 paths, which update layoutInfo's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelationshipLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRelationshipLabel, int fieldId) {
        // Bit 0x10 wakes only the 0x70 paths, which update tvRelationship's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineTabViewModel viewModel = this.viewModel;
        // Each local is written to a view only under the same mask that computed it, so the
        // starting 0 visibility never reaches a view, while null text or null listeners do when
        // the model or a LiveData value is null.
        OpenBindOrUnbindListener viewModelOpenBindOrUnbind = null;
        ShareAppListener viewModelShareApp = null;
        DeleteAccountListener viewModelDeleteAccount = null;
        OpenHelpListener viewModelOpenHelp = null;
        ConfirmLogoutListener viewModelConfirmLogout = null;
        CopyServiceEmailListener viewModelCopyServiceEmail = null;
        OpenFeedbackListener viewModelOpenFeedback = null;
        OpenPrivacyPolicyListener viewModelOpenPrivacyPolicy = null;
        OpenUserAgreementListener viewModelOpenUserAgreement = null;
        int vipVisibility = 0;
        int hasEmailVisibility = 0;
        int infoVisibility = 0;
        java.lang.String viewModelAccountTextGetValue = null;
        java.lang.String viewModelRelationshipLabelGetValue = null;
        java.lang.Boolean viewModelVipVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccountText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVipVisible = null;
        java.lang.Boolean viewModelHasEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasEmail = null;
        java.lang.Boolean viewModelInfoVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRelationshipLabel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInfoVisible = null;

        // 0x7f covers bits 0 to 6, which are all the inputs; nothing below is read unless
        // something changed.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Listeners depend only on the model reference (bit 5) or a full refresh (bit 6), not
            // on LiveData bits; with a null model, these locals stay null and the clicks are
            // cleared further down.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // listeners are created once and rebound to the current view model
                if (openBindOrUnbindListener == null) {
                    openBindOrUnbindListener = new OpenBindOrUnbindListener();
                }
                // For a non-null model, setValue returns the listener itself, so the same object
                // is attached again with its target swapped.
                viewModelOpenBindOrUnbind = openBindOrUnbindListener.setValue(viewModel);
                if (shareAppListener == null) {
                    shareAppListener = new ShareAppListener();
                }
                viewModelShareApp = shareAppListener.setValue(viewModel);
                if (deleteAccountListener == null) {
                    deleteAccountListener = new DeleteAccountListener();
                }
                viewModelDeleteAccount = deleteAccountListener.setValue(viewModel);
                if (openHelpListener == null) {
                    openHelpListener = new OpenHelpListener();
                }
                viewModelOpenHelp = openHelpListener.setValue(viewModel);
                if (confirmLogoutListener == null) {
                    confirmLogoutListener = new ConfirmLogoutListener();
                }
                viewModelConfirmLogout = confirmLogoutListener.setValue(viewModel);
                if (copyServiceEmailListener == null) {
                    copyServiceEmailListener = new CopyServiceEmailListener();
                }
                viewModelCopyServiceEmail = copyServiceEmailListener.setValue(viewModel);
                if (openFeedbackListener == null) {
                    openFeedbackListener = new OpenFeedbackListener();
                }
                viewModelOpenFeedback = openFeedbackListener.setValue(viewModel);
                if (openPrivacyPolicyListener == null) {
                    openPrivacyPolicyListener = new OpenPrivacyPolicyListener();
                }
                viewModelOpenPrivacyPolicy = openPrivacyPolicyListener.setValue(viewModel);
                if (openUserAgreementListener == null) {
                    openUserAgreementListener = new OpenUserAgreementListener();
                }
                viewModelOpenUserAgreement = openUserAgreementListener.setValue(viewModel);
            }
            // 0x61 is set when vipVisible changed, the model changed or a full refresh is pending.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipVisible
                        viewModelVipVisible = viewModel.getVipVisible();
                    }
                    // Registering even a null LiveData drops any earlier observer in slot 0, so a
                    // replaced or removed model stops sending vipVisible changes here.
                    updateLiveDataRegistration(0, viewModelVipVisible);


                    if (viewModelVipVisible != null) {
                        // read viewModel.vipVisible.getValue()
                        viewModelVipVisibleGetValue = viewModelVipVisible.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // value hides the row: null becomes false, which becomes View.GONE.
                    boolean vipVisible = ViewDataBinding.safeUnbox(viewModelVipVisibleGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(vipVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // View.GONE, unlike INVISIBLE, also removes the row's space from the layout.
                vipVisibility = vipVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasEmail
                        viewModelHasEmail = viewModel.getHasEmail();
                    }
                    // Slot 1 holds hasEmail and must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelHasEmail);


                    if (viewModelHasEmail != null) {
                        // read viewModel.hasEmail.getValue()
                        viewModelHasEmailGetValue = viewModelHasEmail.getValue();
                    }

                    boolean hasEmail = ViewDataBinding.safeUnbox(viewModelHasEmailGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(hasEmail) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Example: when hasEmail posts true, only 0x2 is set; 0x2 & 0x62 is nonzero, so
                // this block runs, while 0x2 & 0x60 is zero, so the listeners are left alone and
                // the email row becomes VISIBLE.
                hasEmailVisibility = hasEmail ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountText
                        viewModelAccountText = viewModel.getAccountText();
                    }
                    // Slot 2 holds accountText, and its value is passed on as is, null included.
                    updateLiveDataRegistration(2, viewModelAccountText);


                    if (viewModelAccountText != null) {
                        // read viewModel.accountText.getValue()
                        viewModelAccountTextGetValue = viewModelAccountText.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoVisible
                        viewModelInfoVisible = viewModel.getInfoVisible();
                    }
                    // Slot 3 holds infoVisible and follows the same null-to-GONE rule as
                    // vipVisible.
                    updateLiveDataRegistration(3, viewModelInfoVisible);


                    if (viewModelInfoVisible != null) {
                        // read viewModel.infoVisible.getValue()
                        viewModelInfoVisibleGetValue = viewModelInfoVisible.getValue();
                    }

                    boolean infoVisible = ViewDataBinding.safeUnbox(viewModelInfoVisibleGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(infoVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                infoVisibility = infoVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relationshipLabel
                        viewModelRelationshipLabel = viewModel.getRelationshipLabel();
                    }
                    // Slot 4 holds relationshipLabel, which becomes tvRelationship's text.
                    updateLiveDataRegistration(4, viewModelRelationshipLabel);


                    if (viewModelRelationshipLabel != null) {
                        // read viewModel.relationshipLabel.getValue()
                        viewModelRelationshipLabelGetValue = viewModelRelationshipLabel.getValue();
                    }
            }
        }
        // Runs whenever the model changed or a full refresh is pending; null locals clear the
        // click handlers.
        if ((dirtyFlags & 0x60L) != 0) {

            // tvRelationship gets both the text binding below and the openBindOrUnbind click;
            // tvUserProfile calls openFeedback and tvAccountSecurity calls openHelp.
            this.tvServiceEmail.setOnClickListener(viewModelCopyServiceEmail);
            this.tvRelationship.setOnClickListener(viewModelOpenBindOrUnbind);
            this.rtvLogout.setOnClickListener(viewModelConfirmLogout);
            this.tvDeleteAccount.setOnClickListener(viewModelDeleteAccount);
            this.tvUserProfile.setOnClickListener(viewModelOpenFeedback);
            this.tvAccountSecurity.setOnClickListener(viewModelOpenHelp);
            this.tvPrivacyPolicy.setOnClickListener(viewModelOpenPrivacyPolicy);
            this.tvShareApp.setOnClickListener(viewModelShareApp);
            this.tvUserAgreement.setOnClickListener(viewModelOpenUserAgreement);
        }
        // Each view write uses the same mask as the block that computed its value, so the local is
        // always current when it is written.
        if ((dirtyFlags & 0x62L) != 0) {

            this.layoutEmail.setVisibility(hasEmailVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // accountText's value goes straight to tvAccount through the TextViewBindingAdapter
            // setText adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelAccountTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelationship, viewModelRelationshipLabelGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.layoutInfo.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.layoutVip.setVisibility(vipVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OpenBindOrUnbindListener implements android.view.View.OnClickListener{
        /**
         * The model that this listener forwards to; setValue in executeBindings replaces it
         * whenever the model changes.
         */
        private MineTabViewModel value;
        /**
         * Returning null for a null model lets the caller pass null to setOnClickListener, which
         * clears the click instead of attaching a listener with no target.
         */
        public OpenBindOrUnbindListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view unchanged to the view model.
            this.value.openBindOrUnbind(view); 
        }
    }
    public static class ShareAppListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        /**
         * Same contract as OpenBindOrUnbindListener: a null model yields no listener.
         */
        public ShareAppListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.shareApp(view); 
        }
    }
    public static class DeleteAccountListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        public DeleteAccountListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to tvDeleteAccount.
            this.value.deleteAccount(view); 
        }
    }
    public static class OpenHelpListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        public OpenHelpListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openHelp(view); 
        }
    }
    public static class ConfirmLogoutListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        public ConfirmLogoutListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to rtvLogout.
            this.value.confirmLogout(view); 
        }
    }
    public static class CopyServiceEmailListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        public CopyServiceEmailListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to tvServiceEmail.
            this.value.copyServiceEmail(view); 
        }
    }
    public static class OpenFeedbackListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        public OpenFeedbackListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to tvUserProfile.
            this.value.openFeedback(view); 
        }
    }
    public static class OpenPrivacyPolicyListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        public OpenPrivacyPolicyListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openPrivacyPolicy(view); 
        }
    }
    public static class OpenUserAgreementListener implements android.view.View.OnClickListener{
        private MineTabViewModel value;
        public OpenUserAgreementListener setValue(MineTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to tvUserAgreement.
            this.value.openUserAgreement(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vipVisible
        flag 1 (0x2L): viewModel.hasEmail
        flag 2 (0x4L): viewModel.accountText
        flag 3 (0x8L): viewModel.infoVisible
        flag 4 (0x10L): viewModel.relationshipLabel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.vipVisible.getValue()?android.view.View.VISIBLE:android.view.View.GONE
        flag 8 (0x100L): viewModel.vipVisible.getValue()?android.view.View.VISIBLE:android.view.View.GONE
        flag 9 (0x200L): viewModel.infoVisible.getValue()?android.view.View.VISIBLE:android.view.View.GONE
        flag 10 (0x400L): viewModel.infoVisible.getValue()?android.view.View.VISIBLE:android.view.View.GONE
        flag 11 (0x800L): viewModel.hasEmail.getValue()?android.view.View.VISIBLE:android.view.View.GONE
        flag 12 (0x1000L): viewModel.hasEmail.getValue()?android.view.View.VISIBLE:android.view.View.GONE
    flag mapping end*/
}
