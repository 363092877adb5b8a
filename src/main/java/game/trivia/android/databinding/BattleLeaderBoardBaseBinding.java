/*
 * Holds typed references to the battle leaderboard layout's views and its view-model variable, for
 * a subclass to fill. The constructor takes views that the subclass has already looked up, stores
 * each one in a public final field, and passes the root view and the count of observed local
 * fields up to ViewDataBinding.
 */
package game.trivia.android.databinding;

/**
 * Subclasses own the binding logic; this type only fixes which views and variable exist.
 */
public abstract class BattleLeaderBoardBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.support.v7.widget.CardView cardSelfRank;
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final android.support.v7.widget.RecyclerView recyclerLeaderBoard;
    public final android.widget.TextView textRank;
    public final android.widget.TextView textName;
    public final android.widget.TextView textScore;
    public final android.widget.TextView textPoints;
    public final android.widget.TextView textCoins;
    public final android.widget.TextView textSubtitle;
    // variables
    protected game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardViewModel viewModel;

    /**
     * Each view is stored exactly as given, with no null check.
     */
    protected BattleLeaderBoardBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.CardView cardSelfRank, de.hdodenhof.circleimageview.CircleImageView avatar, android.support.v7.widget.RecyclerView recyclerLeaderBoard
        , android.widget.TextView textRank, android.widget.TextView textName, android.widget.TextView textScore
        , android.widget.TextView textPoints, android.widget.TextView textCoins, android.widget.TextView textSubtitle
    ) {
        // _bindingComponent is typed Object and cast here, so any non-null value of another type
        // throws ClassCastException.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.cardSelfRank = cardSelfRank;
        this.avatar = avatar;
        this.recyclerLeaderBoard = recyclerLeaderBoard;
        this.textRank = textRank;
        this.textName = textName;
        this.textScore = textScore;
        this.textPoints = textPoints;
        this.textCoins = textCoins;
        this.textSubtitle = textSubtitle;
    }
}
