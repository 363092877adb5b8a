/*
 * Abstract data binding base for a battle screen layout. It holds a toolbar and two text views in
 * public final fields, plus a protected BattleViewModel slot. A subclass constructor finds the
 * views and passes them in, along with the binding component cast for the ViewDataBinding
 * superclass.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import game.trivia.android.ui.battle.battleactivity.BattleViewModel;

public abstract class BattleActivityBinding2 extends ViewDataBinding {

    protected BattleViewModel viewModel;
    public final Toolbar toolbar;
    public final TextView textFaq;
    public final TextView textPageTitle;

    protected BattleActivityBinding2(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar, TextView textFaq, TextView textPageTitle
    ) {
        super((android.databinding.DataBindingComponent) bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.textFaq = textFaq;
        this.textPageTitle = textPageTitle;
    }

}
