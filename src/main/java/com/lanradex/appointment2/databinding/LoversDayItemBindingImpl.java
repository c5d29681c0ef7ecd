/*
 * Turns the five row inputs into view updates with a dirty-bit mask. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the mask under the object lock and rewrites only the views whose inputs changed. Bit 0x20 marks
 * a full refresh from invalidateAll and is part of every view test. Nothing is observed, so a
 * change made inside a LoversDay after it was set shows only after setLoversDay runs again or the
 * row is invalidated.
 */
package com.lanradex.appointment2.databinding;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Binds one anniversary row: the topic of loversDay, the day count, the source and date labels.
 * The delete button shows while deletable is true, which the list sets for the user's own entries.
 */
@SuppressWarnings("unchecked")
public class LoversDayItemBindingImpl extends LoversDayItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LoversDayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the tagged views: the root at 0, the four bound
        // text views at 1 to 4 and deleteButton at 5. sViewsWithIds is null because no view here
        // is found by its id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoversDayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The lookup tags are cleared once each view has been captured. setRootTag then ties the
        // root view back to this binding.
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the refresh-all bit. Every mask in executeBindings includes it, so after
                // this call all five views are rewritten on the next pass.
                mDirtyFlags = 0x20L;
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
        // Entry point for callers that set variables by BR id. A value of the wrong type throws
        // ClassCastException, and a null for the boolean or int cases throws NullPointerException
        // on unboxing. Returns false for an id this layout does not declare.
        if (BR.loversDay == variableId) {
            setLoversDay((com.lanradex.appointment2.data.entity.LoversDay) variable);
        }
        else if (BR.source == variableId) {
            setSource((java.lang.String) variable);
        }
        else if (BR.deletable == variableId) {
            setDeletable((boolean) variable);
        }
        else if (BR.days == variableId) {
            setDays((int) variable);
        }
        else if (BR.dateLabel == variableId) {
            setDateLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoversDay(@Nullable com.lanradex.appointment2.data.entity.LoversDay LoversDay) {
        this.mLoversDay = LoversDay;
        synchronized(this) {
            // Bit 0x1 feeds only the topic text. requestRebind schedules executeBindings instead
            // of running it at once, so several setters called in a row share one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loversDay);
        super.requestRebind();
    }
    public void setSource(@Nullable java.lang.String Source) {
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.source);
        super.requestRebind();
    }
    public void setDeletable(boolean Deletable) {
        this.mDeletable = Deletable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deletable);
        super.requestRebind();
    }
    public void setDays(int Days) {
        this.mDays = Days;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.days);
        super.requestRebind();
    }
    public void setDateLabel(@Nullable java.lang.String DateLabel) {
        this.mDateLabel = DateLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dateLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside one locked block. A bit set by a setter running at
        // the same time is either taken by this pass or left for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local. A computed local keeps its null or 0 default when
        // its bits are clear, which does no harm because the matching view is then skipped.
        com.lanradex.appointment2.data.entity.LoversDay loversDay = mLoversDay;
        java.lang.String loversDayTopic = null;
        java.lang.String source = mSource;
        boolean deletable = mDeletable;
        int deletableViewVISIBLEViewGONE = 0;
        int days = mDays;
        java.lang.String stringValueOfDays = null;
        java.lang.String dateLabel = mDateLabel;

        if ((dirtyFlags & 0x21L) != 0) {



                // A null loversDay leaves the topic null, so the topic view is cleared instead of
                // throwing.
                if (loversDay != null) {
                    // read loversDay.topic
                    loversDayTopic = loversDay.getTopic();
                }
        }
        // Example: after setDeletable(false) the mask is 0x4, 0x4 & 0x24 is nonzero, and the
        // button becomes GONE and takes no space. With true it becomes VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {

                // read deletable ? View.VISIBLE : View.GONE
                deletableViewVISIBLEViewGONE = ((deletable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The day count is turned into text first, so 12 is shown as "12".
        if ((dirtyFlags & 0x28L) != 0) {



                // read String.valueOf(days)
                stringValueOfDays = java.lang.String.valueOf(days);
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.deleteButton.setVisibility(deletableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loversDayTopic);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfDays);
        }
        // Example: if only setSource ran, the mask is 0x2. 0x2 & 0x22 is nonzero, while 0x2 &
        // 0x21, 0x24, 0x28 and 0x30 are all zero, so only the source view is rewritten.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, source);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dateLabel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loversDay
        flag 1 (0x2L): source
        flag 2 (0x4L): deletable
        flag 3 (0x8L): days
        flag 4 (0x10L): dateLabel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
