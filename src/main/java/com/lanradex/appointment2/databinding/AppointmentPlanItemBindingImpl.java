/*
 * Implements the plan-item binding over nine views: eight are found by binding tag and one by id.
 * Each setter stores its value, sets its own dirty bit, notifies property observers and requests a
 * rebind. executeBindings then updates only the views whose inputs changed. The plan drives the
 * content and both address texts, title, subtitle and contact each drive one text, and collapsed
 * sets detailText's visibility. The full-refresh bit 0x20 is part of every mask, so invalidateAll
 * updates every view.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanradex.appointment2.R;

public class AppointmentPlanItemBindingImpl extends AppointmentPlanItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id rather than by binding tag are listed here. layoutLocation lands in slot 8
    // of the bindings array, after tagged slots 0 to 7.
    sViewsWithIds.put(R.id.layoutLocation, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final AppCompatTextView mContentText;
  @NonNull
  private final AppCompatTextView mTitleText;
  @NonNull
  private final AppCompatTextView mSimpleAddressText;
  @NonNull
  private final AppCompatTextView mFullAddressText;
  @NonNull
  private final AppCompatTextView mSubtitleText;
  @NonNull
  private final AppCompatTextView mContactText;


  // variable values
  private long mDirtyFlags = -1L;

  public AppointmentPlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Nine slots, indices 0 through 8, to hold the eight tagged views plus the id-only layout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9 /* numBindings */, sIncludes, sViewsWithIds));
  }
  private AppointmentPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mContentText = (AppCompatTextView) bindings[1];
    this.mContentText.setTag(null);
    this.mTitleText = (AppCompatTextView) bindings[2];
    this.mTitleText.setTag(null);
    this.mSimpleAddressText = (AppCompatTextView) bindings[3];
    this.mSimpleAddressText.setTag(null);
    this.mFullAddressText = (AppCompatTextView) bindings[4];
    this.mFullAddressText.setTag(null);
    this.mSubtitleText = (AppCompatTextView) bindings[5];
    this.mSubtitleText.setTag(null);
    this.mContactText = (AppCompatTextView) bindings[6];
    this.mContactText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so all
            // views are rewritten on the next pass.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The accepted variable ids are 9 for plan, 5 for collapsed, 1 for title, 3 for contact and 11
    // for subtitle. Any other id returns false.
    if (9 == variableId) {
      setPlan((com.lanradex.appointment2.data.entity.AppointmentPlan) variable);
    }
    else if (5 == variableId) {
      setCollapsed((java.lang.Boolean) variable);
    }
    else if (1 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (3 == variableId) {
      setContact((java.lang.String) variable);
    }
    else if (11 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Each setter owns one bit: plan 0x1, collapsed 0x2, title 0x4, contact 0x8 and subtitle
      // 0x10. executeBindings can therefore tell exactly which inputs changed.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setContact(@Nullable java.lang.String Contact) {
    this.mContact = Contact;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setCollapsed(@Nullable java.lang.Boolean Collapsed) {
    this.mCollapsed = Collapsed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setPlan(@Nullable com.lanradex.appointment2.data.entity.AppointmentPlan Plan) {
    this.mPlan = Plan;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanradex.appointment2.data.entity.AppointmentPlan plan = mPlan;
    java.lang.Boolean collapsed = mCollapsed;
    java.lang.String planContent = null;
    java.lang.String title = mTitle;
    java.lang.String contact = mContact;
    int collapsedViewGONEViewVISIBLE = 0;
    java.lang.String subtitle = mSubtitle;
    java.lang.String planSimpleAddress = null;
    java.lang.String planFullAddress = null;
    boolean collapsedSafeUnbox = false;

    // 0x21 means the plan changed or a full refresh is due. A null plan leaves all three strings
    // null, which clears the content and address texts.
    if ((dirtyFlags & 0x21L) != 0) {



          if (plan != null) {
              // read plan.content
              planContent = plan.getContent();
              // read plan.simpleAddress
              planSimpleAddress = plan.getSimpleAddress();
              // read plan.fullAddress
              planFullAddress = plan.getFullAddress();
          }
    }
    // safeUnbox turns a null collapsed value into false, so an unset flag shows the details.
    if ((dirtyFlags & 0x22L) != 0) {

                  // read ViewDataBinding.safeUnbox(collapsed)
                  collapsedSafeUnbox = ViewDataBinding.safeUnbox(collapsed);
              if((dirtyFlags & 0x22L) != 0) {
                  if(collapsedSafeUnbox) {
                          dirtyFlags |= 0x80L;
                  }
                  else {
                          dirtyFlags |= 0x40L;
                  }
              }
                // read ViewDataBinding.safeUnbox(collapsed) ? View.GONE : View.VISIBLE
                collapsedViewGONEViewVISIBLE = ((collapsedSafeUnbox) ? (View.GONE) : (View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x21L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContentText, planContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSimpleAddressText, planSimpleAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFullAddressText, planFullAddress);
    }
    // The title, subtitle and contact masks are 0x24, 0x30 and 0x28. A lone setContact call leaves
    // the flags at 0x8, so only the contact text is rewritten.
    if ((dirtyFlags & 0x24L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, title);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, subtitle);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContactText, contact);
    }
    if ((dirtyFlags & 0x22L) != 0) {

      // Hides the detail text while the item is collapsed and shows it otherwise.
      this.detailText.setVisibility(collapsedViewGONEViewVISIBLE);
    }
  }
  /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): collapsed
        flag 2 (0x4L): title
        flag 3 (0x8L): contact
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
        flag 6 (0x40L): collapsed ? View.GONE : View.VISIBLE
        flag 7 (0x80L): collapsed ? View.GONE : View.VISIBLE
    flag mapping end*/
}
