/*
 * Declares the typed view holder for the player-turn row, exposing the avatar, title and subtitle
 * views as public final fields and keeping the current BattleItemViewModel for subclasses. Static
 * inflate methods build it from layout_item_battle_home_player_turn through DataBindingUtil and
 * cast the result to this type.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleItemViewModel;

public abstract class BattleHomePlayerTurnBinding extends ViewDataBinding {
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final TextView titleView;
    public final TextView subtitleView;
    protected BattleItemViewModel viewModel;

    /**
     * Stores the three views found by the concrete subclass; localFieldCount sizes the base
     * class's observable-registration slots.
     */
    protected BattleHomePlayerTurnBinding(Object bindingComponent, View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar, TextView titleView, TextView subtitleView
        ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(BattleItemViewModel viewModel);

    public static BattleHomePlayerTurnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BattleHomePlayerTurnBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A bindingComponent that is not a DataBindingComponent or null fails the cast with a
        // ClassCastException.
        return (BattleHomePlayerTurnBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_battle_home_player_turn, root, attachToRoot, (android.databinding.DataBindingComponent) bindingComponent);
    }
}
