/*
 * Drives the path tab from a PathTabViewModel. setViewModel marks the model dirty, and
 * executeBindings reads the username LiveData and registers it in local slot 0, so value changes
 * come back through onFieldChange. The same pass switches between two groups of views depending on
 * whether a username is present. It also attaches a click listener to layoutDetail that forwards
 * to the model's onBindClick, reusing one ClickHandler instance across rebinds. Dirty bits are
 * read and cleared together under the binding's lock.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.path.PathTabViewModel;

public class PathTabFragmentBindingImpl extends PathTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views that no expression writes to; slots 1 to 5 are the views updated
        // in executeBindings.
        sViewsWithIds.put(R.id.calendarView, 6);
        sViewsWithIds.put(R.id.layoutAction, 7);
        sViewsWithIds.put(R.id.layoutMy, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    private final android.view.View viewEmpty;
    @NonNull
    private final android.widget.LinearLayout layoutDetail;
    @NonNull
    private final android.view.View viewDivider;
    // listeners
    private ClickHandler mViewModelOnBindClickHandler;

    public PathTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PathTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the username LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.CalendarView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.layoutTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvTitle.setTag(null);
        this.viewEmpty = (android.view.View) bindings[3];
        this.viewEmpty.setTag(null);
        this.layoutDetail = (android.widget.LinearLayout) bindings[4];
        this.layoutDetail.setTag(null);
        this.viewDivider = (android.view.View) bindings[5];
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside both the 0x7 and 0x6 masks, so the next pass redoes the
                // visibility, the text and the click listener.
                mDirtyFlags = 0x4L;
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
            setViewModel((PathTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PathTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot returns false.
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        boolean viewModelUsernameValueNull = false;
        com.lanradex.appointment2.ui.path.PathTabViewModel viewModel = this.viewModel;
        LiveData<String> viewModelUsername = null;
        ClickHandler viewModelOnBindClick = null;
        java.lang.String viewModelUsernameString = null;
        int viewModelUsernameValueNullViewGONEViewVISIBLE = 0;
        int viewModelUsernameValueNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listener work needs the model bit or the invalidate-all bit, so a username change
            // alone (0x1) keeps the current listener. With a null model, viewModelOnBindClick
            // stays null, and that null clears the listener at the end of the pass.
            if((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel::onBindClick, reusing the cached listener
                    if (mViewModelOnBindClickHandler == null) {
                        mViewModelOnBindClickHandler = new ClickHandler();
                    }
                    viewModelOnBindClick = mViewModelOnBindClickHandler.withViewModel(viewModel);
            }


                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsernameLiveData();
                    }
                    // Registration also runs with null, so a model that is replaced or removed
                    // stops being observed.
                    updateLiveDataRegistration(0, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameString = viewModelUsername.getValue();
                    }


                    // read viewModel.username.getValue() == null
                    viewModelUsernameValueNull = (viewModelUsernameString) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUsernameValueNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                    // read viewModel.username.getValue() == null ? View.GONE : View.VISIBLE
                    viewModelUsernameValueNullViewGONEViewVISIBLE = ((viewModelUsernameValueNull) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.username.getValue() == null ? View.VISIBLE : View.GONE
                    viewModelUsernameValueNullViewVISIBLEViewGONE = ((viewModelUsernameValueNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a username set to a name gives layoutTop and viewEmpty View.VISIBLE and gives
        // layoutDetail and viewDivider View.GONE; a null value, a null LiveData or a null model
        // reverses all four and writes null into tvTitle.
        if ((dirtyFlags & 0x7L) != 0) {

            this.layoutTop.setVisibility(viewModelUsernameValueNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelUsernameString);
            this.viewEmpty.setVisibility(viewModelUsernameValueNullViewGONEViewVISIBLE);
            this.layoutDetail.setVisibility(viewModelUsernameValueNullViewVISIBLEViewGONE);
            this.viewDivider.setVisibility(viewModelUsernameValueNullViewVISIBLEViewGONE);
        }
        // Mask 0x6 is viewModel or invalidate-all, the same condition as the branch that built
        // viewModelOnBindClick.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutDetail.setOnClickListener(viewModelOnBindClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.username
        0x2L: viewModel
        0x4L: invalidate all
        0x8L, 0x20L: viewModel.username.getValue() != null
        0x10L, 0x40L: viewModel.username.getValue() == null
    flag mapping end*/

    public static class ClickHandler implements View.OnClickListener {
        /**
         * The model the listener forwards to; each call to withViewModel replaces it.
         */
        private PathTabViewModel value;

        /**
         * Returns null for a null model, so the caller can pass the result straight to
         * setOnClickListener and remove the listener.
         */
        public ClickHandler withViewModel(PathTabViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on withViewModel having stored a non-null model; the binding ensures this by
            // calling it only when viewModel is not null.
            this.value.onBindClick(view);
        }
    }
}
