/*
 * Abstract binding for a battle history list item. It holds a circular avatar image and three text
 * views, set once by a subclass constructor, plus a BattleItemViewModel supplied through setItem.
 * The static inflate methods inflate layout_item_battle_home_history through DataBindingUtil and
 * cast the result to this type.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblaza.trivia.R;

import de.hdodenhof.circleimageview.CircleImageView;
import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleItemViewModel;

public abstract class BattleHomeHistoryBinding extends ViewDataBinding {

    protected BattleItemViewModel item;
    public final CircleImageView imageAvatar;
    public final TextView textUsername;
    public final TextView textScore;
    public final TextView textTime;

    protected BattleHomeHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , CircleImageView imageAvatar, TextView textUsername, TextView textScore
        , TextView textTime
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.imageAvatar = imageAvatar;
        this.textUsername = textUsername;
        this.textScore = textScore;
        this.textTime = textTime;
    }
    /**
     * Implementations decide whether storing the item also schedules a rebind.
     */
    public abstract void setItem(BattleItemViewModel item);


    public static BattleHomeHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BattleHomeHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException if the layout maps to a different binding class.
        return (BattleHomeHistoryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_battle_home_history, root, attachToRoot, (android.databinding.DataBindingComponent) component);
    }
}
