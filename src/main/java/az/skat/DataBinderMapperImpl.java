/*
 * Links Android layout resources to the view-binding classes of the data binding library and
 * converts between three forms of layout identity: resource ids, small local ids, and the tag
 * strings stored on root views. getDataBinder turns a resource id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the same layout, and then builds the
 * matching binding. getLayoutId goes the other way, from a tag string back to a resource id, using
 * InnerLayoutIdLookup. convertBrIdToString and collectDependencies serve the two remaining mapper
 * queries from fixed tables. All lookup tables are static, filled once during class
 * initialization, and only read afterwards.
 */
package az.skat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import az.skat.databinding.ActivityAdsBindingImpl;
import az.skat.databinding.ActivityFavoriteAdsBindingImpl;
import az.skat.databinding.ActivityInfoBindingImpl;
import az.skat.databinding.ActivityMainBindingImpl;
import az.skat.databinding.ActivityPropertyOrderBindingImpl;
import az.skat.databinding.ActivityTransportOrderBindingImpl;
import az.skat.databinding.DialogTurnOffAdsBindingImpl;
import az.skat.databinding.EmptyAdViewBindingImpl;
import az.skat.databinding.FragmentBottomSheetDialogMainBindingImpl;
import az.skat.databinding.FragmentCarsBindingImpl;
import az.skat.databinding.FragmentTransportFormBindingImpl;
import az.skat.databinding.IntroBindingImpl;
import az.skat.databinding.ItemAdBindingImpl;
import az.skat.databinding.ItemBrandBindingImpl;
import az.skat.databinding.ItemModelBindingImpl;
import az.skat.databinding.ItemOldAdBindingImpl;
import az.skat.databinding.ItemOrderBindingImpl;
import az.skat.databinding.SectionAdDetailBindingImpl;
import az.skat.databinding.ViewgroupSpinnerBindingImpl;
import az.skat.databinding.YearPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the twenty layouts appears in four places that must stay in step: a LAYOUT_ constant, a
 * put in the static block, a case in the single-view getDataBinder, and a put in
 * InnerLayoutIdLookup. Adding or renaming a layout means editing all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and none is 0 because SparseIntArray.get returns 0 for a missing key, so
   * 0 is reserved to mean that a resource id belongs to no layout of this module.
   */
  private static final int LAYOUT_ACTIVITYADS = 1;

  private static final int LAYOUT_ACTIVITYFAVORITEADS = 2;

  private static final int LAYOUT_ACTIVITYINFO = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPROPERTYORDER = 5;

  private static final int LAYOUT_ACTIVITYTRANSPORTORDER = 6;

  private static final int LAYOUT_DIALOGTURNOFFADS = 7;

  private static final int LAYOUT_EMPTYADVIEW = 8;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOGMAIN = 9;

  private static final int LAYOUT_FRAGMENTCARS = 10;

  private static final int LAYOUT_FRAGMENTTRANSPORTFORM = 11;

  private static final int LAYOUT_INTRO = 12;

  private static final int LAYOUT_ITEMAD = 13;

  private static final int LAYOUT_ITEMBRAND = 14;

  private static final int LAYOUT_ITEMMODEL = 15;

  private static final int LAYOUT_ITEMOLDAD = 16;

  private static final int LAYOUT_ITEMORDER = 17;

  private static final int LAYOUT_SECTIONADDETAIL = 18;

  private static final int LAYOUT_VIEWGROUPSPINNER = 19;

  private static final int LAYOUT_YEARPICKER = 20;

  /**
   * The initial capacity of 20 equals the number of puts below, so the array does not grow during
   * class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are resource ids and values are the local ids above. Each resource id is put once, so
    // no later put overwrites an earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.activity_ads, LAYOUT_ACTIVITYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.activity_favorite_ads, LAYOUT_ACTIVITYFAVORITEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.activity_property_order, LAYOUT_ACTIVITYPROPERTYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.activity_transport_order, LAYOUT_ACTIVITYTRANSPORTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.dialog_turn_off_ads, LAYOUT_DIALOGTURNOFFADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.empty_ad_view, LAYOUT_EMPTYADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.fragment_bottom_sheet_dialog_main, LAYOUT_FRAGMENTBOTTOMSHEETDIALOGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.fragment_cars, LAYOUT_FRAGMENTCARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.fragment_transport_form, LAYOUT_FRAGMENTTRANSPORTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.intro, LAYOUT_INTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.item_brand, LAYOUT_ITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.item_model, LAYOUT_ITEMMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.item_old_ad, LAYOUT_ITEMOLDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.section_ad_detail, LAYOUT_SECTIONADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.viewgroup_spinner, LAYOUT_VIEWGROUPSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(az.skat.R.layout.year_picker, LAYOUT_YEARPICKER);
  }

  /**
   * Example: for layoutId R.layout.item_ad, the lookup gives 13, the view's tag must equal
   * "layout/item_ad_0", and an ItemAdBindingImpl wrapping the view is returned. A resource id
   * missing from the table gives 0 and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check on positive values lets unknown layouts skip the tag read and fall through to the
    // null return.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of this module's. A missing tag is
      // reported with a RuntimeException, separately from a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, but every value the lookup can yield (1 to 20) has a case, and
      // each case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADS: {
          // Calling equals on the literal means a tag of any other type, or a different string,
          // fails the comparison instead of raising ClassCastException, and the line after it
          // throws with the received tag in the message.
          if ("layout/activity_ads_0".equals(tag)) {
            return new ActivityAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEADS: {
          if ("layout/activity_favorite_ads_0".equals(tag)) {
            return new ActivityFavoriteAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYORDER: {
          if ("layout/activity_property_order_0".equals(tag)) {
            return new ActivityPropertyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPORTORDER: {
          if ("layout/activity_transport_order_0".equals(tag)) {
            return new ActivityTransportOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transport_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTURNOFFADS: {
          if ("layout/dialog_turn_off_ads_0".equals(tag)) {
            return new DialogTurnOffAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_turn_off_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYADVIEW: {
          if ("layout/empty_ad_view_0".equals(tag)) {
            return new EmptyAdViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_ad_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOGMAIN: {
          if ("layout/fragment_bottom_sheet_dialog_main_0".equals(tag)) {
            return new FragmentBottomSheetDialogMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARS: {
          if ("layout/fragment_cars_0".equals(tag)) {
            return new FragmentCarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cars is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTFORM: {
          if ("layout/fragment_transport_form_0".equals(tag)) {
            return new FragmentTransportFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_form is invalid. Received: " + tag);
        }
        case  LAYOUT_INTRO: {
          if ("layout/intro_0".equals(tag)) {
            return new IntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRAND: {
          if ("layout/item_brand_0".equals(tag)) {
            return new ItemBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEL: {
          if ("layout/item_model_0".equals(tag)) {
            return new ItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOLDAD: {
          if ("layout/item_old_ad_0".equals(tag)) {
            return new ItemOldAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_old_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONADDETAIL: {
          if ("layout/section_ad_detail_0".equals(tag)) {
            return new SectionAdDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_ad_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGROUPSPINNER: {
          if ("layout/viewgroup_spinner_0".equals(tag)) {
            return new ViewgroupSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewgroup_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_YEARPICKER: {
          if ("layout/year_picker_0".equals(tag)) {
            return new YearPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for year_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, which means the resource id is not one of the twenty
    // mapped layouts.
    return null;
  }

  /**
   * This array overload resolves the local id and rejects a first view without a tag, but it
   * constructs no binding. It returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also protects the views[0]
    // access below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, "layout/intro_0" gives R.layout.intro. A
   * null tag or a string not in the table gives 0, the same sentinel meaning "not this module's
   * layout" that the local-id lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the method returns 0 early rather than relying on a
    // null entry being absent.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before returning keeps the unboxing of a missing entry from throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a local id of 0, 1 or 2. Any other id returns null, because
   * SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper from the base adapters package, so layouts
   * and ids unknown here can be resolved by that mapper. The capacity of 1 matches the single
   * element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a nested holder class defers building it until convertBrIdToString first
   * touches sKeys, because Java initializes a nested class only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the "_all" entry, and ids 1 and 2 are the only named properties, so the table
      // holds three entries, matching its capacity.
      sKeys.put(0, "_all");
      sKeys.put(1, "maxSeek");
      sKeys.put(2, "minSeek");
    }
  }

  /**
   * Built lazily in the same way as InnerBrLookup, on the first call to getLayoutId. Its keys must
   * be character-for-character identical to the tag literals compared in getDataBinder; otherwise
   * getLayoutId returns 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each value here is the same resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. A
      // round trip from a tag to a resource id to a local id therefore lands on the case that
      // accepts that same tag.
      sKeys.put("layout/activity_ads_0", az.skat.R.layout.activity_ads);
      sKeys.put("layout/activity_favorite_ads_0", az.skat.R.layout.activity_favorite_ads);
      sKeys.put("layout/activity_info_0", az.skat.R.layout.activity_info);
      sKeys.put("layout/activity_main_0", az.skat.R.layout.activity_main);
      sKeys.put("layout/activity_property_order_0", az.skat.R.layout.activity_property_order);
      sKeys.put("layout/activity_transport_order_0", az.skat.R.layout.activity_transport_order);
      sKeys.put("layout/dialog_turn_off_ads_0", az.skat.R.layout.dialog_turn_off_ads);
      sKeys.put("layout/empty_ad_view_0", az.skat.R.layout.empty_ad_view);
      sKeys.put("layout/fragment_bottom_sheet_dialog_main_0", az.skat.R.layout.fragment_bottom_sheet_dialog_main);
      sKeys.put("layout/fragment_cars_0", az.skat.R.layout.fragment_cars);
      sKeys.put("layout/fragment_transport_form_0", az.skat.R.layout.fragment_transport_form);
      sKeys.put("layout/intro_0", az.skat.R.layout.intro);
      sKeys.put("layout/item_ad_0", az.skat.R.layout.item_ad);
      sKeys.put("layout/item_brand_0", az.skat.R.layout.item_brand);
      sKeys.put("layout/item_model_0", az.skat.R.layout.item_model);
      sKeys.put("layout/item_old_ad_0", az.skat.R.layout.item_old_ad);
      sKeys.put("layout/item_order_0", az.skat.R.layout.item_order);
      sKeys.put("layout/section_ad_detail_0", az.skat.R.layout.section_ad_detail);
      sKeys.put("layout/viewgroup_spinner_0", az.skat.R.layout.viewgroup_spinner);
      sKeys.put("layout/year_picker_0", az.skat.R.layout.year_picker);
    }
  }
}
