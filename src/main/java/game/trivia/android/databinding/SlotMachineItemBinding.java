/*
 * Abstract binding for a slot-machine item that holds a protected BattleGameViewModel for the
 * subclass's setGame. Both inflate overloads inflate layout_item_slot_machine through
 * DataBindingUtil; the shorter one passes the default binding component.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battleselectgamefragment.adapter.BattleGameViewModel;

public abstract class SlotMachineItemBinding extends ViewDataBinding {

  protected BattleGameViewModel mGame;

  protected SlotMachineItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGame(BattleGameViewModel game);

  public static SlotMachineItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlotMachineItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The Object component is cast to DataBindingComponent, and the result is cast back to this
    // binding type.
    return (SlotMachineItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_item_slot_machine, root, attachToRoot, (android.databinding.DataBindingComponent) bindingComponent);
  }
}
