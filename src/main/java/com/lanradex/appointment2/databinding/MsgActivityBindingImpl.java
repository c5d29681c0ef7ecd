/*
 * Shows a MsgViewModel's message list in messageList and toggles ivEmpty as the empty-state image.
 * Changes reach executeBindings through three dirty bits: messages (0x1, from onFieldChange slot
 * 0), model (0x2, from setViewModel) and full refresh (0x4, from invalidateAll). Any of these bits
 * causes the list to be read again and both views to be rebound. The list is handed to
 * MsgActivity.bindMessages as is, null included.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.msg.MsgViewModel;

public class MsgActivityBindingImpl extends MsgActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // topView and ivBack have ids but no expressions, so they take slots 3 and 4 after the
        // tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
    }
    // views
    @NonNull
    private final AppCompatImageView ivEmpty;
    @NonNull
    private final ConstraintLayout rootLayout;

    public MsgActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one slot per tagged or id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MsgActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single LiveData slot, used for messages.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ListView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.ivEmpty = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivEmpty.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is part of mask 0x7, so this alone forces a full refresh; the assignment
                // replaces any bits already pending.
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
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((com.lanradex.appointment2.ui.msg.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanradex.appointment2.ui.msg.MsgViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new or null model sets bit 0x2, which re-reads messages and drops the old
            // registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessages((androidx.lifecycle.MutableLiveData<java.util.List<com.lanradex.appointment2.data.entity.Msg>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessages(androidx.lifecycle.MutableLiveData<java.util.List<com.lanradex.appointment2.data.entity.Msg>> ViewModelMessages, int fieldId) {
        // fieldId 0 marks a LiveData value change, which maps to bit 0x1; other ids are ignored.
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
        // Copying and clearing under the lock means a change during this pass triggers a later
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyViewVisibility = 0;
        MsgViewModel viewModel = this.viewModel;
        boolean viewModelMessagesGetValueIsEmpty = false;
        androidx.lifecycle.LiveData<java.util.List<com.lanradex.appointment2.data.entity.Msg>> viewModelMessages = null;
        java.util.List<com.lanradex.appointment2.data.entity.Msg> viewModelMessagesGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.getMessages();
                }
                // A null LiveData clears slot 0, so an old model stops reporting here.
                updateLiveDataRegistration(0, viewModelMessages);


                if (viewModelMessages != null) {
                    // read viewModel.messages.getValue()
                    viewModelMessagesGetValue = viewModelMessages.getValue();
                }


                if (viewModelMessagesGetValue != null) {
                    // read viewModel.messages.getValue().isEmpty()
                    viewModelMessagesGetValueIsEmpty = viewModelMessagesGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Only a non-null empty list shows the empty image: an empty list gives true,
                // which gives VISIBLE; a null list or model gives false, which gives GONE; three
                // messages also give GONE.
                if(viewModelMessagesGetValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.messages.getValue().isEmpty() ? View.VISIBLE : View.GONE
                emptyViewVisibility = ((viewModelMessagesGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // messageList and the empty image are always updated together from the same read of
            // the list.
            com.lanradex.appointment2.ui.msg.MsgActivity.bindMessages(this.messageList, viewModelMessagesGetValue);
            this.ivEmpty.setVisibility(emptyViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messages
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.messages.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.messages.getValue().isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
