/*
 * Holds typed references to the 23 views of the battle home screen, which include three lists,
 * three constraint groups, a refresh layout, a set of texts, dividers and guidelines. It also
 * holds the BattleHomeViewModel that a subclass binds from. The views are found by that subclass
 * and handed in through the protected constructor.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import game.trivia.android.ui.battle.battlehomefragment.BattleHomeViewModel;

public abstract class BattleHomeBinding extends ViewDataBinding {

    public final View viewBackground;
    public final android.widget.Button buttonPlay;
    public final android.widget.Button buttonFindFriend;
    /**
     * Each constraint group lets one set of views be shown or hidden together, which suits the
     * empty, content and loading states these fields hold.
     */
    public final android.support.constraint.Group groupEmpty;
    public final android.support.constraint.Group groupContent;
    public final android.support.constraint.Group groupLoading;
    public final de.hdodenhof.circleimageview.CircleImageView imageAvatar;
    public final android.widget.ImageView imageIcon;
    public final android.support.v7.widget.RecyclerView recyclerBattles;
    public final android.support.v7.widget.RecyclerView recyclerFriends;
    public final android.support.v7.widget.RecyclerView recyclerHistory;
    /**
     * Pull-to-refresh container around the screen's content.
     */
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView textName;
    public final android.widget.TextView textRank;
    public final android.widget.TextView textScore;
    public final android.widget.TextView textStatus;
    public final android.widget.TextView textTitle;
    public final android.widget.TextView textSubtitle;
    public final android.support.constraint.Guideline guideTop;
    public final android.support.constraint.Guideline guideBottom;
    public final View viewDividerTop;
    public final View viewDividerBottom;
    public final View viewDivider;
    /**
     * Protected so a subclass can read it while binding; nothing in this class assigns it.
     */
    protected BattleHomeViewModel mViewModel;

    /**
     * Each view argument is stored in the field of the same name, so a caller must pass views in
     * exactly this order; swapping two arguments of the same type, such as the three lists, would
     * compile but bind the wrong views.
     */
    protected BattleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View viewBackground
        , android.widget.Button buttonPlay
        , android.widget.Button buttonFindFriend
        , android.support.constraint.Group groupEmpty
        , android.support.constraint.Group groupContent
        , android.support.constraint.Group groupLoading
        , de.hdodenhof.circleimageview.CircleImageView imageAvatar
        , android.widget.ImageView imageIcon
        , android.support.v7.widget.RecyclerView recyclerBattles
        , android.support.v7.widget.RecyclerView recyclerFriends
        , android.support.v7.widget.RecyclerView recyclerHistory
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
        , android.widget.TextView textName
        , android.widget.TextView textRank
        , android.widget.TextView textScore
        , android.widget.TextView textStatus
        , android.widget.TextView textTitle
        , android.widget.TextView textSubtitle
        , android.support.constraint.Guideline guideTop
        , android.support.constraint.Guideline guideBottom
        , android.view.View viewDividerTop
        , android.view.View viewDividerBottom
        , android.view.View viewDivider
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve; the untyped
        // component is cast to DataBindingComponent.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.viewBackground = viewBackground;
        this.buttonPlay = buttonPlay;
        this.buttonFindFriend = buttonFindFriend;
        this.groupEmpty = groupEmpty;
        this.groupContent = groupContent;
        this.groupLoading = groupLoading;
        this.imageAvatar = imageAvatar;
        this.imageIcon = imageIcon;
        this.recyclerBattles = recyclerBattles;
        this.recyclerFriends = recyclerFriends;
        this.recyclerHistory = recyclerHistory;
        this.refreshLayout = refreshLayout;
        this.textName = textName;
        this.textRank = textRank;
        this.textScore = textScore;
        this.textStatus = textStatus;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.viewDividerTop = viewDividerTop;
        this.viewDividerBottom = viewDividerBottom;
        this.viewDivider = viewDivider;
    }
}
