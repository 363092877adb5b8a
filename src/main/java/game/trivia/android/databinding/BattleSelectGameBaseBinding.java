package game.trivia.android.databinding;

/**
 * Holds the select-game layout's views and its view model. The subclass supplies the views and
 * does the binding.
 */
public abstract class BattleSelectGameBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.ImageView backgroundImage;
    public final android.support.v7.widget.RecyclerView recyclerFirst;
    public final android.support.v7.widget.RecyclerView recyclerSecond;
    public final android.support.v7.widget.RecyclerView recyclerThird;
    public final android.view.View divider;
    // variables
    protected game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel viewModel;

    /**
     * Each view is stored once here in a final field. _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    protected BattleSelectGameBaseBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage, android.support.v7.widget.RecyclerView recyclerFirst, android.support.v7.widget.RecyclerView recyclerSecond
        , android.support.v7.widget.RecyclerView recyclerThird, android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.divider = divider;
    }
}
