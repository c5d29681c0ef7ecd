/*
 * Renders a Msg row. setMsg and setContent store the value, set a dirty bit and request a rebind.
 * executeBindings later reads the bits once under the lock to decide which views to update. A msg
 * whose type is 1 shows tvTime and tvStatus, while any other type or a null msg hides both, and
 * content goes straight into tvContent. No observable fields are tracked, so only the setters or
 * invalidateAll start a pass.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;
import com.lanradex.appointment2.data.entity.Msg;

public class MsgItemBindingImpl extends MsgItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views that no expression writes to are looked up by id; slots 4 and 5 line
        // up with the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tvName, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MsgItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five child views, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTime.setTag(null);
        this.tvStatus.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Forces the first rebind to write every bound view even if no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by the single
                // invalidate-all bit; 0x4 falls inside both the 0x6 and 0x5 masks checked in
                // executeBindings.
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (13 == variableId) {
            setContent((String) variable);
        }
        else if (8 == variableId) {
            setMsg((Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable Msg Msg) {
        this.msg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // raises a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = this.content;
        com.lanradex.appointment2.data.entity.Msg msg = this.msg;
        boolean msgTypeEqualsOne = false;
        int msgTypeEqualsOneViewVISIBLEViewGONE = 0;
        int msgType = 0;

        // Mask 0x6 covers msg and invalidate-all, so setting only content (0x1) skips this block
        // and the visibility updates. Example: setMsg with type 2 sets 0x2, msgType becomes 2 and
        // both views get View.GONE; a null msg leaves msgType at 0 and also hides them.
        if ((dirtyFlags & 0x6L) != 0) {



                if (msg != null) {
                    // read msg.type
                    msgType = msg.type;
                }


                // read msg.type == 1
                msgTypeEqualsOne = (msgType) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(msgTypeEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read msg.type == 1 ? View.VISIBLE : View.GONE
                msgTypeEqualsOneViewVISIBLEViewGONE = ((msgTypeEqualsOne) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvTime.setVisibility(msgTypeEqualsOneViewVISIBLEViewGONE);
            this.tvStatus.setVisibility(msgTypeEqualsOneViewVISIBLEViewGONE);
        }
        // Mask 0x5 is content or invalidate-all, so after invalidateAll a null content is still
        // written once.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: content
        0x2L: msg
        0x4L: invalidate all
        0x8L: msg.type != 1
        0x10L: msg.type == 1
    flag mapping end*/
}
