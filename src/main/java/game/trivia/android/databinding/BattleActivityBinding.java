/*
 * Abstract binding for the battle screen that exposes the included toolbar binding and holds a
 * BattleViewModel for subclasses; setContainedBinding registers the toolbar as a child of this
 * binding.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import game.trivia.android.ui.battle.battleactivity.BattleViewModel;

public abstract class BattleActivityBinding extends ViewDataBinding {
  public final BattleActivityBinding2 toolbar;

  protected BattleViewModel mViewModel;

  protected BattleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BattleActivityBinding2 toolbar) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

}
