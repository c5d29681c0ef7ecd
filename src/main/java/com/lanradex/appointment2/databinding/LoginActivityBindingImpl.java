/*
 * Connects the login screen's edit boxes, texts and clickable views to a LoginViewModel through a
 * bit set of dirty flags. setViewModel, LiveData change reports routed through onFieldChange, and
 * invalidateAll each OR a bit into mDirtyFlags and request a rebind. executeBindings takes the
 * flags, re-reads only the LiveData whose bits are set, moves observers to the current LiveData
 * objects and writes the views. The two inverse listeners carry edits in the phone and code boxes
 * back into the view model's LiveData. That LiveData then reports the change and the new value is
 * written back to the box on the next pass.
 */
package com.lanradex.appointment2.databinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds LoginViewModel: the slogan and the send-code text are one-way, the phone and code boxes are
 * two-way, the agreement check is selected by getAgreementChecked(), and the five clickable views
 * call login, sendVerificationCode, toggleAgreement, openUserAgreement and openPrivacyPolicy.
 * loginEnabled is not bound.
 */
@SuppressWarnings("unchecked")
public class LoginActivityBindingImpl extends LoginActivityBinding  {

    /**
     * Null because no other binding layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is found by its binding tag and none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSendVerificationCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelToggleAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOpenUserAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOpenPrivacyPolicyAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit in etCode through the watcher installed in executeBindings. It
        // copies the box text into getCode(). If either the view model or its LiveData is null,
        // nothing happens, and the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel
            com.lanradex.appointment2.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read into a local once, so the null check and the call below use the
            // same instance.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCode = viewModel.getCode();
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // Setting the value makes the slot 2 observer report a change. That sets bit
                    // 0x4, and the next pass writes this value back into etCode.
                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the code box, but it reads etPhone and writes getPhone(). The change then
        // comes back through slot 1 and bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            com.lanradex.appointment2.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // This write is picked up by the slot 1 observer, which schedules the phone
                    // text refresh.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots from the tags in the tree: 0 is the root layout, 1 the slogan
        // text, 2 the phone box, 3 the code box, and 4 to 8 the clickable views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 LiveData slots: 0 getSlogan(), 1 getPhone(), 2 getCode(), 3 getSendCodeButtonText(),
        // 4 getAgreementChecked().
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Each binding tag is cleared once its view is captured, and setRootTag then records this
        // binding on the root.
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x40 only. Every mask in executeBindings
                // contains 0x40, so a full invalidation rewrites everything. 0x40 is also the only
                // bit that installs the two text watchers, and the constructor's call here
                // installs them on the first pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the seven bits is set. Bits are only cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted. Other ids return false and leave the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.lanradex.appointment2.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lanradex.appointment2.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except the bare 0x40 test. A new view model therefore
            // re-registers all five LiveData slots, rewrites texts and selection and re-points the
            // listeners, but the text watchers stay in place. They still reach the new model
            // because they read mViewModel on every edit.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 slogan, 1 phone, 2 code,
        // 3 send-code text, 4 agreement. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSlogan((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendCodeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgreementChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSlogan(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSlogan, int fieldId) {
        // Each handler marks its own bit only for a whole-value change (BR._all), then returns
        // true so a rebind is scheduled. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSendCodeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreementChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgreementChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. Bits set by changes during this pass,
            // including the echo of a watcher edit, lead to a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSlogan = null;
        java.lang.String viewModelSloganGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSendCodeButtonText = null;
        java.lang.String viewModelSendCodeButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
        java.lang.Boolean viewModelAgreementCheckedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementCheckedGetValue = false;
        android.view.View.OnClickListener viewModelLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSendVerificationCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelToggleAgreementAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOpenUserAgreementAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOpenPrivacyPolicyAndroidViewViewOnClickListener = null;
        // The view model is read once so every section of this pass sees the same instance.
        com.lanradex.appointment2.ui.login.LoginViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits. Below it, each LiveData section tests its own bit together
        // with 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a slogan change sets 0x1. 0x1 & 0x61 is nonzero, but 0x1 & 0x62, 0x64,
            // 0x68, 0x70 and 0x60 are all zero. So only the slogan is re-read, and only
            // mboundView1's text is written below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slogan
                        viewModelSlogan = viewModel.getSlogan();
                    }
                    // Passing null here, when there is no view model, unregisters the observer on
                    // the previous slogan LiveData.
                    updateLiveDataRegistration(0, viewModelSlogan);


                    if (viewModelSlogan != null) {
                        // read viewModel.slogan.getValue()
                        viewModelSloganGetValue = viewModelSlogan.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Keeping slot 1 on the current phone LiveData is what lets the watcher's
                    // setValue come back as a change.
                    updateLiveDataRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    // Slot 2 has the same role for the code box.
                    updateLiveDataRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeButtonText
                        viewModelSendCodeButtonText = viewModel.getSendCodeButtonText();
                    }
                    // Slot 3 follows the send-code text. Its value is written into mboundView4,
                    // which is also the view that sends the code.
                    updateLiveDataRegistration(3, viewModelSendCodeButtonText);


                    if (viewModelSendCodeButtonText != null) {
                        // read viewModel.sendCodeButtonText.getValue()
                        viewModelSendCodeButtonTextGetValue = viewModelSendCodeButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementChecked
                        viewModelAgreementChecked = viewModel.getAgreementChecked();
                    }
                    updateLiveDataRegistration(4, viewModelAgreementChecked);


                    if (viewModelAgreementChecked != null) {
                        // read viewModel.agreementChecked.getValue()
                        viewModelAgreementCheckedGetValue = viewModelAgreementChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agreementChecked.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreementCheckedGetValue);
            }
            // The listeners depend only on the view model instance or on a full invalidation.
            // LiveData changes never rebuild them.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null view model all five listener locals stay null, so the views
                    // below lose their click handlers.
                    if (viewModel != null) {
                        // read viewModel::login
                        viewModelLoginAndroidViewViewOnClickListener = (((mViewModelLoginAndroidViewViewOnClickListener == null) ? (mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelLoginAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::sendVerificationCode
                        viewModelSendVerificationCodeAndroidViewViewOnClickListener = (((mViewModelSendVerificationCodeAndroidViewViewOnClickListener == null) ? (mViewModelSendVerificationCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSendVerificationCodeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::toggleAgreement
                        viewModelToggleAgreementAndroidViewViewOnClickListener = (((mViewModelToggleAgreementAndroidViewViewOnClickListener == null) ? (mViewModelToggleAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelToggleAgreementAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::openUserAgreement
                        viewModelOpenUserAgreementAndroidViewViewOnClickListener = (((mViewModelOpenUserAgreementAndroidViewViewOnClickListener == null) ? (mViewModelOpenUserAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOpenUserAgreementAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::openPrivacyPolicy
                        viewModelOpenPrivacyPolicyAndroidViewViewOnClickListener = (((mViewModelOpenPrivacyPolicyAndroidViewViewOnClickListener == null) ? (mViewModelOpenPrivacyPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOpenPrivacyPolicyAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue);
        }
        // This block runs only when 0x40 is set, that is after invalidateAll. The watchers are
        // installed once here and then report every edit to the inverse listeners.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        // The phone text is rewritten when the phone LiveData changes. After an edit, that
        // includes the value that came back from the box itself.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        // A null slogan value, for example with no view model, is passed to setText as is.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSloganGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSendCodeButtonTextGetValue);
        }
        // Each view is bound to its own action: mboundView4 sends the code, mboundView5 logs in,
        // mboundView6 toggles the agreement, mboundView7 opens the user agreement and mboundView8
        // opens the privacy policy.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(viewModelSendVerificationCodeAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelToggleAgreementAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOpenUserAgreementAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOpenPrivacyPolicyAndroidViewViewOnClickListener);
        }
        // mboundView6 both toggles the agreement on click and shows the agreement state through
        // its selected flag. A click therefore reaches the view only through the LiveData slot 4
        // change.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.mboundView6.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelAgreementCheckedGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.login.LoginViewModel value;
        /**
         * Returns null for a null view model, so no listener is attached. The cached instance is
         * re-pointed on the next non-null call.
         */
        public OnClickListenerImpl setValue(com.lanradex.appointment2.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to the view model.
            this.value.login(arg0);
        }
    }
    /**
     * Same caching pattern, forwarding clicks to sendVerificationCode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.login.LoginViewModel value;
        public OnClickListenerImpl1 setValue(com.lanradex.appointment2.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendVerificationCode(arg0);
        }
    }
    /**
     * Same caching pattern, forwarding clicks to toggleAgreement.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.login.LoginViewModel value;
        public OnClickListenerImpl2 setValue(com.lanradex.appointment2.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleAgreement(arg0);
        }
    }
    /**
     * Same caching pattern, forwarding clicks to openUserAgreement.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.login.LoginViewModel value;
        public OnClickListenerImpl3 setValue(com.lanradex.appointment2.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openUserAgreement(arg0);
        }
    }
    /**
     * Same caching pattern, forwarding clicks to openPrivacyPolicy.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.lanradex.appointment2.ui.login.LoginViewModel value;
        public OnClickListenerImpl4 setValue(com.lanradex.appointment2.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openPrivacyPolicy(arg0);
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.slogan
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel.sendCodeButtonText
        flag 4 (0x10L): viewModel.agreementChecked
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
