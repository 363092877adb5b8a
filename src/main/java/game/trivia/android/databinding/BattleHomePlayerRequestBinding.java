/*
 * Declares the typed view holder for the player-request list row. It exposes the accept and
 * decline buttons, the round avatar and two text views as public final fields, and keeps the
 * current BattleItemViewModel for subclasses to bind. Its static inflate methods build the row
 * from layout_item_battle_home_player_request through DataBindingUtil and cast the result to this
 * type.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleItemViewModel;

public abstract class BattleHomePlayerRequestBinding extends ViewDataBinding {
    public final ImageButton acceptButton;
    public final ImageButton declineButton;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final TextView titleView;
    public final TextView subtitleView;
    protected BattleItemViewModel viewModel;

    /**
     * Receives views already located by the concrete subclass and stores each one once.
     * localFieldCount is passed through so the base class can size its slots for observable-field
     * registrations.
     */
    protected BattleHomePlayerRequestBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton acceptButton, ImageButton declineButton, de.hdodenhof.circleimageview.CircleImageView avatar
        , TextView titleView, TextView subtitleView
        ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.avatar = avatar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(BattleItemViewModel viewModel);

    public static BattleHomePlayerRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default binding component, so callers need only the inflater,
        // the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BattleHomePlayerRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // bindingComponent must be a DataBindingComponent or null; any other object fails the cast
        // with a ClassCastException.
        return (BattleHomePlayerRequestBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_battle_home_player_request, root, attachToRoot, (android.databinding.DataBindingComponent) bindingComponent);
    }
}
