/*
 * Abstract binding for a search-user row, keeping its button, avatar and name views and a
 * protected BattleInviteFriendItemViewModel that the subclass's setUser fills in. Both inflate
 * overloads inflate layout_item_battle_search_user through DataBindingUtil; the shorter one
 * supplies the default binding component.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.oblaza.trivia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import game.trivia.android.ui.battle.battleinvitefriend.adapter.BattleInviteFriendItemViewModel;

public abstract class BattleSearchUserBinding extends ViewDataBinding {
  public final Button button;
  public final CircleImageView avatar;
  public final TextView name;

  /**
   * Read by the subclass when binding the name and when handling button clicks.
   */
  protected BattleInviteFriendItemViewModel mUser;

  protected BattleSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CircleImageView avatar, TextView name) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.avatar = avatar;
    this.name = name;
  }

  public abstract void setUser(BattleInviteFriendItemViewModel user);

  public static BattleSearchUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BattleSearchUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The Object component is cast to DataBindingComponent, and the inflated binding is cast to
    // this type.
    return (BattleSearchUserBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_battle_search_user, root, attachToRoot, (android.databinding.DataBindingComponent) bindingComponent);
  }
}
