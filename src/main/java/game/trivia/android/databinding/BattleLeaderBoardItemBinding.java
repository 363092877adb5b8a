/*
 * Declares the typed view holder for a battle leaderboard row: avatar, name, title and subtitle
 * views as public final fields, plus the current BattleLeaderBoardItemViewModel for subclasses to
 * bind. Static inflate methods build the row from layout_item_battle_leader_board through
 * DataBindingUtil and cast it to this type.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battleleaderboardfragment.adapter.BattleLeaderBoardItemViewModel;

public abstract class BattleLeaderBoardItemBinding extends ViewDataBinding {
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final TextView nameView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected BattleLeaderBoardItemViewModel viewModel;

    /**
     * Stores the four views found by the concrete subclass; localFieldCount sizes the base class's
     * observable-registration slots.
     */
    protected BattleLeaderBoardItemBinding(Object bindingComponent, View root, int localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar, TextView nameView, TextView titleView
        , TextView subtitleView
        ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameView = nameView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setViewModel(BattleLeaderBoardItemViewModel viewModel);

    public static BattleLeaderBoardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BattleLeaderBoardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // A bindingComponent that is not a DataBindingComponent or null fails the cast with a
        // ClassCastException.
        return (BattleLeaderBoardItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_battle_leader_board, root, attachToRoot, (android.databinding.DataBindingComponent) bindingComponent);
    }
}
