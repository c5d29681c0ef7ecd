/*
 * Creates the generated binding class for each data-bound layout of the app. getDataBinder turns
 * an R.layout id into a local number 1..22 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching BindingImpl.
 * getLayoutId goes the other way, from tag to R.layout id, and convertBrIdToString turns a BR
 * number into its variable name. Both reverse tables sit in nested classes that the JVM
 * initializes only on first access. Unknown layouts give null or 0, and collectDependencies adds
 * the base-adapters mapper.
 */
package com.lanradex.appointment2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanradex.appointment2.databinding.AddLoversDayActivityBindingImpl;
import com.lanradex.appointment2.databinding.AddPlanActivityBindingImpl;
import com.lanradex.appointment2.databinding.AddressItemBindingImpl;
import com.lanradex.appointment2.databinding.AppointmentPlanItemBindingImpl;
import com.lanradex.appointment2.databinding.AppointmentTabFragmentBindingImpl;
import com.lanradex.appointment2.databinding.BindActivityBindingImpl;
import com.lanradex.appointment2.databinding.FeedbackActivityBindingImpl;
import com.lanradex.appointment2.databinding.LocationTabFragmentBindingImpl;
import com.lanradex.appointment2.databinding.LoginActivityBindingImpl;
import com.lanradex.appointment2.databinding.LoversDayItemBindingImpl;
import com.lanradex.appointment2.databinding.LoversDayTabFragmentBindingImpl;
import com.lanradex.appointment2.databinding.MainActivityBindingImpl;
import com.lanradex.appointment2.databinding.MineTabFragmentBindingImpl;
import com.lanradex.appointment2.databinding.MsgActivityBindingImpl;
import com.lanradex.appointment2.databinding.MsgItemBindingImpl;
import com.lanradex.appointment2.databinding.PathActivivtyBindingImpl;
import com.lanradex.appointment2.databinding.PathTabFragmentBindingImpl;
import com.lanradex.appointment2.databinding.PayActivityBindingImpl;
import com.lanradex.appointment2.databinding.SelectAddressActivityBindingImpl;
import com.lanradex.appointment2.databinding.SelectCityActivityBindingImpl;
import com.lanradex.appointment2.databinding.UnbindActivityBindingImpl;
import com.lanradex.appointment2.databinding.VipGoodsItemBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves only this module's layouts; ids and tags outside its tables give null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as not one of these layouts.
   */
  private static final int LAYOUT_ADDLOVERSDAYACTIVITY = 1;

  private static final int LAYOUT_ADDPLANACTIVITY = 2;

  private static final int LAYOUT_ADDRESSITEM = 3;

  private static final int LAYOUT_APPOINTMENTPLANITEM = 4;

  private static final int LAYOUT_APPOINTMENTTABFRAGMENT = 5;

  private static final int LAYOUT_BINDACTIVITY = 6;

  private static final int LAYOUT_FEEDBACKACTIVITY = 7;

  private static final int LAYOUT_LOCATIONTABFRAGMENT = 8;

  private static final int LAYOUT_LOGINACTIVITY = 9;

  private static final int LAYOUT_LOVERSDAYITEM = 10;

  private static final int LAYOUT_LOVERSDAYTABFRAGMENT = 11;

  private static final int LAYOUT_MAINACTIVITY = 12;

  private static final int LAYOUT_MINETABFRAGMENT = 13;

  private static final int LAYOUT_MSGACTIVITY = 14;

  private static final int LAYOUT_MSGITEM = 15;

  private static final int LAYOUT_PATHACTIVIVTY = 16;

  private static final int LAYOUT_PATHTABFRAGMENT = 17;

  private static final int LAYOUT_PAYACTIVITY = 18;

  private static final int LAYOUT_SELECTADDRESSACTIVITY = 19;

  private static final int LAYOUT_SELECTCITYACTIVITY = 20;

  private static final int LAYOUT_UNBINDACTIVITY = 21;

  /**
   * The last local number, 22, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the
   * tag table below.
   */
  private static final int LAYOUT_VIPGOODSITEM = 22;

  /**
   * Keyed by R.layout id and holding the local number; filled once when the class is loaded.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each entry pairs with a case in getDataBinder and a tag in InnerLayoutIdLookup, so a layout
    // added here needs all three.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.add_lovers_day_activity, LAYOUT_ADDLOVERSDAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.add_plan_activity, LAYOUT_ADDPLANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.address_item, LAYOUT_ADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.appointment_plan_item, LAYOUT_APPOINTMENTPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.appointment_tab_fragment, LAYOUT_APPOINTMENTTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.bind_activity, LAYOUT_BINDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.location_tab_fragment, LAYOUT_LOCATIONTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.lovers_day_item, LAYOUT_LOVERSDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.lovers_day_tab_fragment, LAYOUT_LOVERSDAYTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.mine_tab_fragment, LAYOUT_MINETABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.msg_activity, LAYOUT_MSGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.msg_item, LAYOUT_MSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.path_activivty, LAYOUT_PATHACTIVIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.path_tab_fragment, LAYOUT_PATHTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.pay_activity, LAYOUT_PAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.select_address_activity, LAYOUT_SELECTADDRESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.select_city_activity, LAYOUT_SELECTCITYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.unbind_activity, LAYOUT_UNBINDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanradex.appointment2.R.layout.vip_goods_item, LAYOUT_VIPGOODSITEM);
  }

  /**
   * Example: layoutId R.layout.msg_item maps to 15, a root tag "layout/msg_item_0" returns a
   * MsgItemBindingImpl, and the tag "layout/msg_item_1" throws IllegalArgumentException. A
   * layoutId not in the table maps to 0 and returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Positive means one of the 22 layouts; 0 means the id belongs elsewhere.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of some other layout is not an
      // error here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be bound, so this fails at once instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The cases cover all 22 local numbers, and each one returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDLOVERSDAYACTIVITY: {
          // equals is called on the constant, so a tag that is not a String never matches and
          // falls to the exception below.
          if ("layout/add_lovers_day_activity_0".equals(tag)) {
            return new AddLoversDayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_lovers_day_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPLANACTIVITY: {
          if ("layout/add_plan_activity_0".equals(tag)) {
            return new AddPlanActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_plan_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSITEM: {
          if ("layout/address_item_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTPLANITEM: {
          if ("layout/appointment_plan_item_0".equals(tag)) {
            return new AppointmentPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appointment_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPOINTMENTTABFRAGMENT: {
          if ("layout/appointment_tab_fragment_0".equals(tag)) {
            return new AppointmentTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appointment_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDACTIVITY: {
          if ("layout/bind_activity_0".equals(tag)) {
            return new BindActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feedback_activity_0".equals(tag)) {
            return new FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONTABFRAGMENT: {
          if ("layout/location_tab_fragment_0".equals(tag)) {
            return new LocationTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOVERSDAYITEM: {
          if ("layout/lovers_day_item_0".equals(tag)) {
            return new LoversDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lovers_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOVERSDAYTABFRAGMENT: {
          if ("layout/lovers_day_tab_fragment_0".equals(tag)) {
            return new LoversDayTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lovers_day_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETABFRAGMENT: {
          if ("layout/mine_tab_fragment_0".equals(tag)) {
            return new MineTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGACTIVITY: {
          if ("layout/msg_activity_0".equals(tag)) {
            return new MsgActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MSGITEM: {
          if ("layout/msg_item_0".equals(tag)) {
            return new MsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for msg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PATHACTIVIVTY: {
          if ("layout/path_activivty_0".equals(tag)) {
            return new PathActivivtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for path_activivty is invalid. Received: " + tag);
        }
        case  LAYOUT_PATHTABFRAGMENT: {
          if ("layout/path_tab_fragment_0".equals(tag)) {
            return new PathTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for path_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITY: {
          if ("layout/pay_activity_0".equals(tag)) {
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTADDRESSACTIVITY: {
          if ("layout/select_address_activity_0".equals(tag)) {
            return new SelectAddressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_address_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTCITYACTIVITY: {
          if ("layout/select_city_activity_0".equals(tag)) {
            return new SelectCityActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_city_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_UNBINDACTIVITY: {
          if ("layout/unbind_activity_0".equals(tag)) {
            return new UnbindActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unbind_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPGOODSITEM: {
          if ("layout/vip_goods_item_0".equals(tag)) {
            return new VipGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_goods_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case returns
    // or throws.
    return null;
  }

  /**
   * Same lookup for an array of root views, reading the tag from views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Uses the same local-number test as the single-view form: 0 means an unknown layout and skips
    // the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout with an untagged first view throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still yields null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null tag gives 0, the same as a tag that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/pay_activity_0" returns R.layout.pay_activity, while "layout/pay_activity"
    // without the suffix finds nothing and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 9 gives "plan" and 0 gives "_all"; a number with no entry, such as 17, gives null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding only the base-adapters mapper from the androidx
   * library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR: each number 0..16 with the name of the BR field that holds it. Kept in a nested
   * class so the table is built only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 17 covers the ids 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Entries go by number, while BR declares the same fields by name, so both must change
      // together.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
      sKeys.put(2, "dateLabel");
      sKeys.put(3, "contact");
      sKeys.put(4, "days");
      sKeys.put(5, "collapsed");
      sKeys.put(6, "poiItem");
      sKeys.put(7, "deletable");
      sKeys.put(8, "msg");
      sKeys.put(9, "plan");
      sKeys.put(10, "goods");
      sKeys.put(11, "subtitle");
      sKeys.put(12, "loversDay");
      sKeys.put(13, "content");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "name");
      sKeys.put(16, "source");
    }
  }

  /**
   * Maps a tag string to its R.layout id, the reverse of the check in getDataBinder. It is built
   * on the first getLayoutId call with a non-null tag, since a null tag returns before this class
   * is touched.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Every key uses the "_0" suffix, the same string getDataBinder compares the root tag with.
      sKeys.put("layout/add_lovers_day_activity_0", com.lanradex.appointment2.R.layout.add_lovers_day_activity);
      sKeys.put("layout/add_plan_activity_0", com.lanradex.appointment2.R.layout.add_plan_activity);
      sKeys.put("layout/address_item_0", com.lanradex.appointment2.R.layout.address_item);
      sKeys.put("layout/appointment_plan_item_0", com.lanradex.appointment2.R.layout.appointment_plan_item);
      sKeys.put("layout/appointment_tab_fragment_0", com.lanradex.appointment2.R.layout.appointment_tab_fragment);
      sKeys.put("layout/bind_activity_0", com.lanradex.appointment2.R.layout.bind_activity);
      sKeys.put("layout/feedback_activity_0", com.lanradex.appointment2.R.layout.feedback_activity);
      sKeys.put("layout/location_tab_fragment_0", com.lanradex.appointment2.R.layout.location_tab_fragment);
      sKeys.put("layout/login_activity_0", com.lanradex.appointment2.R.layout.login_activity);
      sKeys.put("layout/lovers_day_item_0", com.lanradex.appointment2.R.layout.lovers_day_item);
      sKeys.put("layout/lovers_day_tab_fragment_0", com.lanradex.appointment2.R.layout.lovers_day_tab_fragment);
      sKeys.put("layout/main_activity_0", com.lanradex.appointment2.R.layout.main_activity);
      sKeys.put("layout/mine_tab_fragment_0", com.lanradex.appointment2.R.layout.mine_tab_fragment);
      sKeys.put("layout/msg_activity_0", com.lanradex.appointment2.R.layout.msg_activity);
      sKeys.put("layout/msg_item_0", com.lanradex.appointment2.R.layout.msg_item);
      sKeys.put("layout/path_activivty_0", com.lanradex.appointment2.R.layout.path_activivty);
      sKeys.put("layout/path_tab_fragment_0", com.lanradex.appointment2.R.layout.path_tab_fragment);
      sKeys.put("layout/pay_activity_0", com.lanradex.appointment2.R.layout.pay_activity);
      sKeys.put("layout/select_address_activity_0", com.lanradex.appointment2.R.layout.select_address_activity);
      sKeys.put("layout/select_city_activity_0", com.lanradex.appointment2.R.layout.select_city_activity);
      sKeys.put("layout/unbind_activity_0", com.lanradex.appointment2.R.layout.unbind_activity);
      sKeys.put("layout/vip_goods_item_0", com.lanradex.appointment2.R.layout.vip_goods_item);
    }
  }
}
