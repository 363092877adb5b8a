/*
 * Holds typed references to the views of the friend-invite screen, found by a subclass and handed
 * in through the protected constructor, along with the BattleFriendlyViewModel that the subclass
 * binds from.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel;

public abstract class BattleFriendlyBinding extends ViewDataBinding {

    public final android.widget.Button buttonInvite;
    public final android.support.v7.widget.CardView cardFindFriend;
    public final android.widget.ImageView imageEmpty;
    public final android.support.v7.widget.RecyclerView recyclerFriends;
    public final android.widget.TextView textDescription;
    public final android.widget.TextView textListTitle;
    public final android.widget.TextView textNoData;
    /**
     * Set by the subclass's setViewModel; FriendlyInputListener in the same package also reads it
     * to write typed text back.
     */
    protected BattleFriendlyViewModel mViewModel;
    public final android.support.v7.widget.AppCompatEditText editSearch;
    public final android.support.constraint.Guideline guideBegin;
    public final android.support.constraint.Guideline guideEnd;

    /**
     * Each view argument is stored in the field of the same name, so callers must pass them in
     * this parameter order; _localFieldCount is the number of observable slots the subclass
     * registers.
     */
    protected BattleFriendlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonInvite
        , android.support.v7.widget.CardView cardFindFriend
        , android.widget.ImageView imageEmpty
        , android.support.v7.widget.RecyclerView recyclerFriends
        , android.widget.TextView textDescription
        , android.widget.TextView textListTitle
        , android.widget.TextView textNoData
        , android.support.v7.widget.AppCompatEditText editSearch
        , android.support.constraint.Guideline guideBegin
        , android.support.constraint.Guideline guideEnd
    ) {
        // The untyped component is cast to DataBindingComponent for the base class.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.buttonInvite = buttonInvite;
        this.cardFindFriend = cardFindFriend;
        this.imageEmpty = imageEmpty;
        this.recyclerFriends = recyclerFriends;
        this.textDescription = textDescription;
        this.textListTitle = textListTitle;
        this.textNoData = textNoData;
        this.editSearch = editSearch;
        this.guideBegin = guideBegin;
        this.guideEnd = guideEnd;
    }
}
