/*
 * Maps Android layout resource ids and root-view tags to concrete ViewDataBinding classes for the
 * androidx data binding library. A static table first turns a layout resource id into a small
 * local constant from 1 to 16. getDataBinder then switches on that constant and compares the
 * view's tag string to choose the binding class, with separate classes for the "layout-v21"
 * variants of three layouts. getLayoutId does the reverse lookup from tag string to layout
 * resource id, and convertBrIdToString turns BR numbers back into property names. All tables are
 * filled in static initializers and only read afterwards.
 */
package com.norvara.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvara.app.databinding.ActivityGameBindingImpl;
import com.norvara.app.databinding.ActivityTipBindingImpl;
import com.norvara.app.databinding.ListItemCategoryBindingImpl;
import com.norvara.app.databinding.ListItemDetailedItemBindingImpl;
import com.norvara.app.databinding.ListItemDetailedOfferBindingImpl;
import com.norvara.app.databinding.ListItemDetailedTipBindingImpl;
import com.norvara.app.databinding.ListItemGameBindingImpl;
import com.norvara.app.databinding.ListItemGameBindingV21Impl;
import com.norvara.app.databinding.ListItemGameOfferBindingImpl;
import com.norvara.app.databinding.ListItemGridGameBindingImpl;
import com.norvara.app.databinding.ListItemLinkBindingImpl;
import com.norvara.app.databinding.ListItemNewsBindingImpl;
import com.norvara.app.databinding.ListItemOfferBindingImpl;
import com.norvara.app.databinding.ListItemOfferBindingV21Impl;
import com.norvara.app.databinding.ListItemScreenshotBindingImpl;
import com.norvara.app.databinding.ListItemTipBindingImpl;
import com.norvara.app.databinding.ListItemTipBindingV21Impl;
import com.norvara.app.databinding.SharedRightArrowButtonBindingImpl;
import com.norvara.app.databinding.ShopListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "layout not handled here" in both getDataBinder methods.
   */
  private static final int LAYOUT_ACTIVITYGAME = 1;

  private static final int LAYOUT_ACTIVITYTIP = 2;

  private static final int LAYOUT_LISTITEMCATEGORY = 3;

  private static final int LAYOUT_LISTITEMDETAILEDITEM = 4;

  private static final int LAYOUT_LISTITEMDETAILEDOFFER = 5;

  private static final int LAYOUT_LISTITEMDETAILEDTIP = 6;

  private static final int LAYOUT_LISTITEMGAME = 7;

  private static final int LAYOUT_LISTITEMGAMEOFFER = 8;

  private static final int LAYOUT_LISTITEMGRIDGAME = 9;

  private static final int LAYOUT_LISTITEMLINK = 10;

  private static final int LAYOUT_LISTITEMNEWS = 11;

  private static final int LAYOUT_LISTITEMOFFER = 12;

  private static final int LAYOUT_LISTITEMSCREENSHOT = 13;

  private static final int LAYOUT_LISTITEMTIP = 14;

  private static final int LAYOUT_SHAREDRIGHTARROWBUTTON = 15;

  private static final int LAYOUT_SHOPLISTITEM = 16;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* constants above; the capacity of 16
   * matches the 16 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout registered here needs a matching case in the switch of getDataBinder and a tag
    // entry in InnerLayoutIdLookup; a registered layout without a case falls out of the switch and
    // gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip, LAYOUT_ACTIVITYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category, LAYOUT_LISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_detailed_item, LAYOUT_LISTITEMDETAILEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_detailed_offer, LAYOUT_LISTITEMDETAILEDOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_detailed_tip, LAYOUT_LISTITEMDETAILEDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_game, LAYOUT_LISTITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_game_offer, LAYOUT_LISTITEMGAMEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grid_game, LAYOUT_LISTITEMGRIDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_link, LAYOUT_LISTITEMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_news, LAYOUT_LISTITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer, LAYOUT_LISTITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_screenshot, LAYOUT_LISTITEMSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tip, LAYOUT_LISTITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_right_arrow_button, LAYOUT_SHAREDRIGHTARROWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_item, LAYOUT_SHOPLISTITEM);
  }

  /**
   * Example: layoutId R.layout.list_item_game with tag "layout-v21/list_item_game_0" looks up 7,
   * enters the LAYOUT_LISTITEMGAME case, fails the "layout/" test, matches the second and returns
   * a ListItemGameBindingV21Impl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids yield 0 here, which skips every check below and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so an untagged view of an unrelated layout
      // returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch; a constant with no case reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAME: {
          // The tag must equal the expected string exactly; any other value, including one for a
          // different layout, ends in the IllegalArgumentException below.
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIP: {
          if ("layout/activity_tip_0".equals(tag)) {
            return new ActivityTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCATEGORY: {
          if ("layout/list_item_category_0".equals(tag)) {
            return new ListItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDETAILEDITEM: {
          if ("layout/list_item_detailed_item_0".equals(tag)) {
            return new ListItemDetailedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_detailed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDETAILEDOFFER: {
          if ("layout/list_item_detailed_offer_0".equals(tag)) {
            return new ListItemDetailedOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_detailed_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDETAILEDTIP: {
          if ("layout/list_item_detailed_tip_0".equals(tag)) {
            return new ListItemDetailedTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_detailed_tip is invalid. Received: " + tag);
        }
        // This layout has two tags for one resource id; the tag's folder part, "layout" or
        // "layout-v21", picks which binding class is built.
        case  LAYOUT_LISTITEMGAME: {
          if ("layout/list_item_game_0".equals(tag)) {
            return new ListItemGameBindingImpl(component, view);
          }
          if ("layout-v21/list_item_game_0".equals(tag)) {
            return new ListItemGameBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGAMEOFFER: {
          if ("layout/list_item_game_offer_0".equals(tag)) {
            return new ListItemGameOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_game_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGRIDGAME: {
          if ("layout/list_item_grid_game_0".equals(tag)) {
            return new ListItemGridGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_grid_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLINK: {
          if ("layout/list_item_link_0".equals(tag)) {
            return new ListItemLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_link is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWS: {
          if ("layout/list_item_news_0".equals(tag)) {
            return new ListItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOFFER: {
          // Here the v21 tag is tested first; the order has no effect because a tag can equal only
          // one of the two strings.
          if ("layout-v21/list_item_offer_0".equals(tag)) {
            return new ListItemOfferBindingV21Impl(component, view);
          }
          if ("layout/list_item_offer_0".equals(tag)) {
            return new ListItemOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSCREENSHOT: {
          if ("layout/list_item_screenshot_0".equals(tag)) {
            return new ListItemScreenshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_screenshot is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTIP: {
          if ("layout/list_item_tip_0".equals(tag)) {
            return new ListItemTipBindingImpl(component, view);
          }
          if ("layout-v21/list_item_tip_0".equals(tag)) {
            return new ListItemTipBindingV21Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDRIGHTARROWBUTTON: {
          if ("layout/shared_right_arrow_button_0".equals(tag)) {
            return new SharedRightArrowButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shared_right_arrow_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLISTITEM: {
          if ("layout/shop_list_item_0".equals(tag)) {
            return new ShopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP and for a listed id whose
    // constant has no case.
    return null;
  }

  /**
   * Handles a layout bound to several root views; null or empty input returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for null; after that this method
    // returns null in every case, so it never builds a binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks: both "layout/list_item_offer_0" and "layout-v21/list_item_offer_0"
   * give R.layout.list_item_offer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than querying the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before unboxing keeps an unknown tag from throwing a NullPointerException
    // and returns 0 for it.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so ids outside 0 to 6 give null; for example 2
   * gives "priceLabel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper, from the androidx base-adapters package;
   * the capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the same id-to-name pairs as the BR constants; the two must change together or
   * convertBrIdToString returns stale or missing names.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven ids 0 through 6 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "priceLabel");
      sKeys.put(3, "publisherName");
      sKeys.put(4, "text");
      sKeys.put(5, "thumbURL");
      sKeys.put(6, "title");
    }
  }

  /**
   * Maps each accepted tag string to its layout resource id; there are 19 tags for 16 layouts,
   * since list_item_game, list_item_offer and list_item_tip each have a "layout" and a
   * "layout-v21" tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_game_0", com.norvara.app.R.layout.activity_game);
      sKeys.put("layout/activity_tip_0", com.norvara.app.R.layout.activity_tip);
      sKeys.put("layout/list_item_category_0", com.norvara.app.R.layout.list_item_category);
      sKeys.put("layout/list_item_detailed_item_0", com.norvara.app.R.layout.list_item_detailed_item);
      sKeys.put("layout/list_item_detailed_offer_0", com.norvara.app.R.layout.list_item_detailed_offer);
      sKeys.put("layout/list_item_detailed_tip_0", com.norvara.app.R.layout.list_item_detailed_tip);
      sKeys.put("layout-v21/list_item_game_0", com.norvara.app.R.layout.list_item_game);
      sKeys.put("layout/list_item_game_0", com.norvara.app.R.layout.list_item_game);
      sKeys.put("layout/list_item_game_offer_0", com.norvara.app.R.layout.list_item_game_offer);
      sKeys.put("layout/list_item_grid_game_0", com.norvara.app.R.layout.list_item_grid_game);
      sKeys.put("layout/list_item_link_0", com.norvara.app.R.layout.list_item_link);
      sKeys.put("layout/list_item_news_0", com.norvara.app.R.layout.list_item_news);
      sKeys.put("layout-v21/list_item_offer_0", com.norvara.app.R.layout.list_item_offer);
      sKeys.put("layout/list_item_offer_0", com.norvara.app.R.layout.list_item_offer);
      sKeys.put("layout/list_item_screenshot_0", com.norvara.app.R.layout.list_item_screenshot);
      sKeys.put("layout-v21/list_item_tip_0", com.norvara.app.R.layout.list_item_tip);
      sKeys.put("layout/list_item_tip_0", com.norvara.app.R.layout.list_item_tip);
      sKeys.put("layout/shared_right_arrow_button_0", com.norvara.app.R.layout.shared_right_arrow_button);
      sKeys.put("layout/shop_list_item_0", com.norvara.app.R.layout.shop_list_item);
    }
  }
}
