/*
 * Abstract base of the data binding class for location_tab_fragment, exposing only mapView as a
 * view field and holding the LocationTabViewModel variable for the subclass to bind. Each static
 * factory resolves to inflateInternal or bind with R.layout.location_tab_fragment.
 */
package com.lanradex.appointment2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps.MapView;
import com.lanradex.appointment2.R;
import com.lanradex.appointment2.ui.location.LocationTabViewModel;

/**
 * Binding for location_tab_fragment: the map, the own/partner location toggles and the bind prompt,
 * bound to LocationTabViewModel.
 */
public abstract class LocationTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  /**
   * Assigned by the subclass setter and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected LocationTabViewModel mViewModel;

  /**
   * The subclass passes its observable slot count and the mapped MapView; nothing else is stored
   * here.
   */
  protected LocationTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
  }

  /**
   * The subclass records the variable and schedules a rebind, and views follow on the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable LocationTabViewModel viewModel);

  @Nullable
  public LocationTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocationTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot with a non-null root adds the inflated view to that parent.
    return ViewDataBinding.<LocationTabFragmentBinding>inflateInternal(inflater, R.layout.location_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocationTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller must attach the returned root.
    return ViewDataBinding.<LocationTabFragmentBinding>inflateInternal(inflater, R.layout.location_tab_fragment, null, false, component);
  }

  public static LocationTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated location_tab_fragment layout.
    return (LocationTabFragmentBinding)bind(component, view, R.layout.location_tab_fragment);
  }
}
