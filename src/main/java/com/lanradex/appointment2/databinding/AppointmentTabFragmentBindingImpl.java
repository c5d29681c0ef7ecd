/*
 * Implements the tab binding. It maps five views, observes the view model's loading flag and plan
 * list as live data, and routes action-text clicks to the model's onAddClick. setViewModel sets
 * bit 0x4, and live-data changes reported through onFieldChange set 0x1 or 0x2. executeBindings
 * re-reads only what those bits touch, moves the observers to the current model's live data, and
 * updates the progress bar, list, empty icon and click listener. Bit 0x8 forces a full refresh.
 */
package com.lanradex.appointment2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lanradex.appointment2.data.entity.AppointmentPlan;
import com.lanradex.appointment2.ui.appointment.AppointmentTabFragment;
import com.lanradex.appointment2.ui.appointment.AppointmentTabViewModel;

import java.util.List;

public class AppointmentTabFragmentBindingImpl extends AppointmentTabFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final AppCompatImageView mIconView;
  @NonNull
  private final ProgressBar mProgressBar;

  // cached click listener for viewModel::onAddClick
  private AppointmentTabClickListener mViewModelOnAddClickListener;

  // variable values
  private long mDirtyFlags = -1L;

  public AppointmentTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: 0 is the root, 1 actionText, 2 the icon, 3 the list and 4 the progress bar.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5 /* numBindings */, sIncludes, sViewsWithIds));
  }
  private AppointmentTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots: slot 0 observes loadingData and slot 1 observes plansData. These
    // match the updateLiveDataRegistration indices and the onFieldChange cases.
    super(bindingComponent, root, 2
      , (android.widget.ListView) bindings[3]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.listView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mIconView = (AppCompatImageView) bindings[2];
    this.mIconView.setTag(null);
    this.mProgressBar = (ProgressBar) bindings[4];
    this.mProgressBar.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x8L;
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
    // localFieldId is the registration slot the change came from. Returning true asks the base
    // class to schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoadingData((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelPlansData((MutableLiveData<List<AppointmentPlan>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingData(MutableLiveData<Boolean> ViewModelLoadingData, int fieldId) {
    // Live data reports its changes with fieldId 0, which here sets the loading bit. Other ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelPlansData(MutableLiveData<List<AppointmentPlan>> ViewModelPlansData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 14 is the view model. Any other id returns false.
    if (14 == variableId) {
      setViewModel((com.lanradex.appointment2.ui.appointment.AppointmentTabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lanradex.appointment2.ui.appointment.AppointmentTabViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in every mask below, so swapping the model re-reads both live data and rebuilds
      // the click listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<AppointmentPlan> viewModelPlansDataGetValue = null;
    MutableLiveData<Boolean> viewModelLoadingData = null;
    int viewModelLoadingDataViewVISIBLEViewGONE = 0;
    int viewModelPlansDataIsEmptyViewVISIBLEViewGONE = 0;
    AppointmentTabViewModel viewModel = mViewModel;
    View.OnClickListener viewModelOnAddClickAndroidViewViewOnClickListener = null;
    MutableLiveData<List<AppointmentPlan>> viewModelPlansData = null;
    Boolean viewModelLoadingDataGetValue = null;
    boolean viewModelLoadingDataSafeUnbox = false;
    boolean viewModelPlansDataIsEmpty = false;

    // 0xf covers either live data, the model or a full refresh. Without one of them, nothing is
    // recomputed.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd means loadingData changed, the model changed or a full refresh is due.
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.loadingData
            viewModelLoadingData = viewModel.getLoadingData();
          }
          // This runs even when the model is null. Registering null in slot 0 detaches the
          // observer from the previous model's live data.
          updateLiveDataRegistration(0, viewModelLoadingData);


          if (viewModelLoadingData != null) {
            // read viewModel.loadingData.getValue()
            viewModelLoadingDataGetValue = viewModelLoadingData.getValue();
          }


          // read ViewDataBinding.safeUnbox(viewModel.loadingData.getValue())
          viewModelLoadingDataSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingDataGetValue);
              if((dirtyFlags & 0xdL) != 0) {
                  if(viewModelLoadingDataSafeUnbox) {
                      dirtyFlags |= 0x80L;
                  }
                  else {
                          dirtyFlags |= 0x40L;
                  }
              }
          // read ViewDataBinding.safeUnbox(viewModel.loadingData.getValue()) ? View.VISIBLE : View.GONE
          viewModelLoadingDataViewVISIBLEViewGONE = ((viewModelLoadingDataSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }

        // 0xe means plansData changed, the model changed or a full refresh is due.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
              // read viewModel.plansData
              viewModelPlansData = viewModel.getPlansData();
            }
            updateLiveDataRegistration(1, viewModelPlansData);


            if (viewModelPlansData != null) {
              // read viewModel.plansData.getValue()
              viewModelPlansDataGetValue = viewModelPlansData.getValue();
            }


            // Only a non-null empty list shows the icon. For example, an empty list gives VISIBLE,
            // while a null list leaves isEmpty false and gives GONE.
            if (viewModelPlansDataGetValue != null) {
              // read viewModel.plansData.getValue().isEmpty()
              viewModelPlansDataIsEmpty = viewModelPlansDataGetValue.isEmpty();
            }
                  if((dirtyFlags & 0xeL) != 0) {
                      if(viewModelPlansDataIsEmpty) {
                              dirtyFlags |= 0x20L;
                      }
                      else {
                              dirtyFlags |= 0x10L;
                      }
                  }


            // read viewModel.plansData.getValue().isEmpty() ? View.VISIBLE : View.GONE
            viewModelPlansDataIsEmptyViewVISIBLEViewGONE = ((viewModelPlansDataIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // 0xc means the model changed or a full refresh is due. The listener does not depend on
        // either live data.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::onAddClick
                    viewModelOnAddClickAndroidViewViewOnClickListener = (((mViewModelOnAddClickListener == null) ? (mViewModelOnAddClickListener = new AppointmentTabClickListener()) : mViewModelOnAddClickListener).setValue(viewModel));
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

        // The list and the empty icon update together because both come from the same plansData
        // value.
        AppointmentTabFragment.bindPlans(this.listView, viewModelPlansDataGetValue);
        this.mIconView.setVisibility(viewModelPlansDataIsEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.mProgressBar.setVisibility(viewModelLoadingDataViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.actionText.setOnClickListener(viewModelOnAddClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class AppointmentTabClickListener implements View.OnClickListener {
        /**
         * The model that clicks are sent to, replaced on every setValue call.
         */
        private AppointmentTabViewModel value;
        public AppointmentTabClickListener setValue(AppointmentTabViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener and onClick is
            // never reached with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onAddClick(view);
        }
    }
  /* flag mapping
        flag 0 (0x1L): viewModel.loadingData
        flag 1 (0x2L): viewModel.plansData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.plansData.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.plansData.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.loadingData.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.loadingData.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
