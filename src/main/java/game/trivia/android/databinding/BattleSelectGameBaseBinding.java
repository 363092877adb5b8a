/*
 * Holds typed references to the select-game screen's background image, its three slot
 * RecyclerViews and a touch-interceptor view, plus the BattleSelectGameViewModel variable, for a
 * subclass to fill. Its constructor stores each view it is given and passes the root and the
 * observable-field count up to ViewDataBinding.
 */
package game.trivia.android.databinding;

public abstract class BattleSelectGameBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView backgroundImage;
    public final android.support.v7.widget.RecyclerView rvSlot1;
    public final android.support.v7.widget.RecyclerView rvSlot2;
    public final android.support.v7.widget.RecyclerView rvSlot3;
    public final android.view.View viewTouchInterceptor;
    // variables
    protected game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel viewModel;

    /**
     * Views are stored exactly as given, with no null check.
     */
    protected BattleSelectGameBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage, android.support.v7.widget.RecyclerView rvSlot1, android.support.v7.widget.RecyclerView rvSlot2
        , android.support.v7.widget.RecyclerView rvSlot3, android.view.View viewTouchInterceptor
    ) {
        // _bindingComponent is typed Object and cast here, so any non-null value of another type
        // throws ClassCastException.
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.rvSlot1 = rvSlot1;
        this.rvSlot2 = rvSlot2;
        this.rvSlot3 = rvSlot3;
        this.viewTouchInterceptor = viewTouchInterceptor;
    }
}
