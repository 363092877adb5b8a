/*
 * Abstract binding for the empty round item layout. It holds three image views and four text
 * views, set once by a subclass constructor, plus a RoundItemViewModel supplied through setItem.
 * The static inflate methods inflate layout_item_battle_detail_empty through DataBindingUtil and
 * cast the result to this type.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundItemViewModel;

public abstract class BattleDetailEmptyBinding extends ViewDataBinding {

    protected RoundItemViewModel item;
    public final ImageView imageAvatarOpponent;
    public final ImageView imageAvatarSelf;
    public final ImageView imageGameIcon;
    public final TextView textOpponentScore;
    public final TextView textOpponentUsername;
    public final TextView textSelfScore;
    public final TextView textSelfUsername;

    protected BattleDetailEmptyBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageAvatarOpponent, ImageView imageAvatarSelf, ImageView imageGameIcon
        , TextView textOpponentScore, TextView textOpponentUsername, TextView textSelfScore
        , TextView textSelfUsername
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.imageAvatarOpponent = imageAvatarOpponent;
        this.imageAvatarSelf = imageAvatarSelf;
        this.imageGameIcon = imageGameIcon;
        this.textOpponentScore = textOpponentScore;
        this.textOpponentUsername = textOpponentUsername;
        this.textSelfScore = textSelfScore;
        this.textSelfUsername = textSelfUsername;
    }
    /**
     * Implementations decide whether storing the item also schedules a rebind.
     */
    public abstract void setItem(RoundItemViewModel item);


    public static BattleDetailEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BattleDetailEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another class
        // for this layout. With attachToRoot false, the parent only supplies layout params.
        return (BattleDetailEmptyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_battle_detail_empty, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
}
