/*
 * Abstract binding for the filled round item layout. It holds two avatar images, a card for the
 * game icon and four text views, set once by a subclass constructor, plus a RoundItemViewModel
 * supplied through setItem. The static inflate methods inflate layout_item_battle_detail_filled
 * through DataBindingUtil and cast the result to this type.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundItemViewModel;

public abstract class BattleDetailFilledBinding extends ViewDataBinding {

    protected RoundItemViewModel item;
    public final ImageView imageAvatarOpponent;
    public final ImageView imageAvatarSelf;
    /**
     * Unlike the empty layout's binding, this exposes the card holding the game icon rather than
     * the icon image itself.
     */
    public final CardView cardGameIcon;
    public final TextView textOpponentScore;
    public final TextView textOpponentUsername;
    public final TextView textSelfScore;
    public final TextView textSelfUsername;

    protected BattleDetailFilledBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageAvatarOpponent, ImageView imageAvatarSelf, CardView cardGameIcon
        , TextView textOpponentScore, TextView textOpponentUsername, TextView textSelfScore
        , TextView textSelfUsername
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.imageAvatarOpponent = imageAvatarOpponent;
        this.imageAvatarSelf = imageAvatarSelf;
        this.cardGameIcon = cardGameIcon;
        this.textOpponentScore = textOpponentScore;
        this.textOpponentUsername = textOpponentUsername;
        this.textSelfScore = textSelfScore;
        this.textSelfUsername = textSelfUsername;
    }
    /**
     * Implementations may mark the binding dirty and request a rebind when the item changes.
     */
    public abstract void setItem(RoundItemViewModel item);


    public static BattleDetailFilledBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BattleDetailFilledBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout maps to a different binding class.
        return (BattleDetailFilledBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_battle_detail_filled, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
}
