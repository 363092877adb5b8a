/*
 * Maps an inflated layout's resource id to the generated binding class for that layout, for the
 * data binding runtime. A resource id is first turned into a small internal number through a
 * static lookup table. That number picks the case whose binding constructor is called with the
 * given component and view. Before a binding is built, the view's tag must be present and must
 * exactly equal the string expected for that layout, or an exception is thrown. Ids not in the
 * table yield null, and collectDependencies lists the base adapters mapper as a further mapper.
 */
package game.trivia.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaza.trivia.R;

import game.trivia.android.databinding.BattleActivityBindingImpl;
import game.trivia.android.databinding.BattleActivityBindingImpl2;
import game.trivia.android.databinding.BattleDetailBindingImpl;
import game.trivia.android.databinding.BattleDetailEmptyBindingImpl;
import game.trivia.android.databinding.BattleDetailFilledBindingImpl;
import game.trivia.android.databinding.BattleFriendlyBindingImpl;
import game.trivia.android.databinding.BattleHomeBinding2;
import game.trivia.android.databinding.BattleHomePlayerRequestBindingImpl;
import game.trivia.android.databinding.BattleHomePlayerTurnBindingImpl;
import game.trivia.android.databinding.BattleHomeRequestCardBindingImpl;
import game.trivia.android.databinding.BattleLeaderBoardBinding;
import game.trivia.android.databinding.BattleLeaderboardItemBindingImpl;
import game.trivia.android.databinding.BattleSearchUserBindingImpl;
import game.trivia.android.databinding.BattleSelectGameBindingImpl;
import game.trivia.android.databinding.SlotMachineItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers run from 1 to 15 and none is 0, because 0 is what the lookup returns for an
   * id it does not hold.
   */
  private static final int LAYOUT_ACTIVITYBATTLE = 1;

  private static final int LAYOUT_FRAGMENTBATTLEDETAIL = 2;

  private static final int LAYOUT_FRAGMENTBATTLEFRIENDLY = 3;

  private static final int LAYOUT_FRAGMENTBATTLEHOME = 4;

  private static final int LAYOUT_FRAGMENTBATTLELEADERBOARD = 5;

  private static final int LAYOUT_FRAGMENTBATTLESELECTGAME = 6;

  private static final int LAYOUT_LAYOUTBATTLETOOLBAR = 7;

  private static final int LAYOUT_LAYOUTITEMBATTLEDETAILEMPTY = 8;

  private static final int LAYOUT_LAYOUTITEMBATTLEDETAILFILLED = 9;

  private static final int LAYOUT_LAYOUTITEMBATTLEHOMEHISTORY = 10;

  private static final int LAYOUT_LAYOUTITEMBATTLEHOMEPLAYERREQUEST = 11;

  private static final int LAYOUT_LAYOUTITEMBATTLEHOMEPLAYERTURN = 12;

  private static final int LAYOUT_LAYOUTITEMBATTLELEADERBOARD = 13;

  private static final int LAYOUT_LAYOUTITEMBATTLESEARCHUSER = 14;

  private static final int LAYOUT_LAYOUTITEMSLOTMACHINE = 15;

  /**
   * Keyed by R.layout resource id, valued by internal number. The initial capacity of 15 matches
   * the fifteen entries put in the static block below, and the table is only read after class
   * initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battle, LAYOUT_ACTIVITYBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battle_detail, LAYOUT_FRAGMENTBATTLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battle_friendly, LAYOUT_FRAGMENTBATTLEFRIENDLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battle_home, LAYOUT_FRAGMENTBATTLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battle_leader_board, LAYOUT_FRAGMENTBATTLELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battle_select_game, LAYOUT_FRAGMENTBATTLESELECTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battle_toolbar, LAYOUT_LAYOUTBATTLETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_battle_detail_empty, LAYOUT_LAYOUTITEMBATTLEDETAILEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_battle_detail_filled, LAYOUT_LAYOUTITEMBATTLEDETAILFILLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_battle_home_history, LAYOUT_LAYOUTITEMBATTLEHOMEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_battle_home_player_request, LAYOUT_LAYOUTITEMBATTLEHOMEPLAYERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_battle_home_player_turn, LAYOUT_LAYOUTITEMBATTLEHOMEPLAYERTURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_battle_leader_board, LAYOUT_LAYOUTITEMBATTLELEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_battle_search_user, LAYOUT_LAYOUTITEMBATTLESEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_slot_machine, LAYOUT_LAYOUTITEMSLOTMACHINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. An id for a layout not listed above
    // therefore gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked before the switch, so a known layout with an untagged view
      // throws RuntimeException whichever layout it is.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, which works on a tag of any type and needs
      // an exact match. For example, for activity_battle the tag must be layout/activity_battle_0,
      // and any other value throws IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBATTLE: {
          if ("layout/activity_battle_0".equals(tag)) {
            return new BattleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLEDETAIL: {
          if ("layout/fragment_battle_detail_0".equals(tag)) {
            return new BattleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLEFRIENDLY: {
          if ("layout/fragment_battle_friendly_0".equals(tag)) {
            return new BattleFriendlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_friendly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLEHOME: {
          if ("layout/fragment_battle_home_0".equals(tag)) {
            return new BattleHomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLELEADERBOARD: {
          if ("layout/fragment_battle_leader_board_0".equals(tag)) {
            return new BattleLeaderBoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLESELECTGAME: {
          if ("layout/fragment_battle_select_game_0".equals(tag)) {
            return new BattleSelectGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_select_game is invalid. Received: " + tag);
        }
        // The toolbar layout is bound by BattleActivityBindingImpl2, a different class from the
        // one used for activity_battle.
        case  LAYOUT_LAYOUTBATTLETOOLBAR: {
          if ("layout/layout_battle_toolbar_0".equals(tag)) {
            return new BattleActivityBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_battle_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBATTLEDETAILEMPTY: {
          if ("layout/layout_item_battle_detail_empty_0".equals(tag)) {
            return new BattleDetailEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_battle_detail_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBATTLEDETAILFILLED: {
          if ("layout/layout_item_battle_detail_filled_0".equals(tag)) {
            return new BattleDetailFilledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_battle_detail_filled is invalid. Received: " + tag);
        }
        // The history item layout is bound by BattleHomeRequestCardBindingImpl.
        case  LAYOUT_LAYOUTITEMBATTLEHOMEHISTORY: {
          if ("layout/layout_item_battle_home_history_0".equals(tag)) {
            return new BattleHomeRequestCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_battle_home_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBATTLEHOMEPLAYERREQUEST: {
          if ("layout/layout_item_battle_home_player_request_0".equals(tag)) {
            return new BattleHomePlayerRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_battle_home_player_request is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBATTLEHOMEPLAYERTURN: {
          if ("layout/layout_item_battle_home_player_turn_0".equals(tag)) {
            return new BattleHomePlayerTurnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_battle_home_player_turn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBATTLELEADERBOARD: {
          if ("layout/layout_item_battle_leader_board_0".equals(tag)) {
            return new BattleLeaderboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_battle_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMBATTLESEARCHUSER: {
          if ("layout/layout_item_battle_search_user_0".equals(tag)) {
            return new BattleSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_battle_search_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSLOTMACHINE: {
          if ("layout/layout_item_slot_machine_0".equals(tag)) {
            return new SlotMachineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_slot_machine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, because every known id either returns a binding
    // or throws.
    return null;
  }

  /**
   * Overload for layouts inflated as several root views, where the tag is read from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so the array has a first slot when
    // views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id with a tagged first view still returns null here. A
      // null tag on a known id still throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependent mapper added on the next line, which is returned as a
    // further mapper this one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
