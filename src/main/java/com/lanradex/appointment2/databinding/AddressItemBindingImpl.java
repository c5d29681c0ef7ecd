/*
 * Implements the address_item binding. The constructor pulls the root, title and snippet views out
 * of the inflated tree, then marks everything dirty. setPoiItem records a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and writes the item's
 * title and snippet into the two text views. A null item writes null into both views.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddressItemBindingImpl extends AddressItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatTextView mSnippetView;

  // variable values
  private long mDirtyFlags = -1L;

  public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots are mapped: index 0 is the root layout, 1 the title view and 2 the snippet
      // view, matching the casts in the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3 /* numBindings */, sIncludes, sViewsWithIds));
  }
  private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags used to find bound views during mapping are cleared once the views are held in
    // fields.
    this.mboundView0.setTag(null);
    this.mSnippetView = (AppCompatTextView) bindings[2];
    this.mSnippetView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the 0x2 flag, so the first binding pass fills both text views even if no item has been
    // set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Plain assignment drops any pending 0x1 bit, but executeBindings tests the combined
            // mask 0x3, so the views are still refreshed.
            mDirtyFlags = 0x2L;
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
    // Variable id 6 is the only one this layout accepts. Any other id returns false so the caller
    // knows the value was not taken.
    if (6 == variableId) {
      setPoiItem((com.amap.api.services.core.PoiItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPoiItem(@Nullable com.amap.api.services.core.PoiItem PoiItem) {
    this.mPoiItem = PoiItem;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
      // change made during a binding pass is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen together, so bits set after this point lead to another pass
      // instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.amap.api.services.core.PoiItem poiItem = mPoiItem;
    java.lang.String poiItemTitle = null;
    java.lang.String poiItemSnippet = null;

    // The mask 0x3 covers an item change (0x1) and a full refresh (0x2). For example, setPoiItem
    // on a fresh binding leaves the flags at 0x3, and both texts are written once.
    if ((dirtyFlags & 0x3L) != 0) {



          if (poiItem != null) {
              // read poiItem.title
              poiItemTitle = poiItem.getTitle();
              // read poiItem.snippet
              poiItemSnippet = poiItem.getSnippet();
          }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The TextView adapter compares the new text with the current one before setting it, so an
      // unchanged value causes no redraw.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSnippetView, poiItemSnippet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, poiItemTitle);
    }
  }
  /* flag mapping
        flag 0 (0x1L): poiItem
        flag 1 (0x2L): null
    flag mapping end*/
}
