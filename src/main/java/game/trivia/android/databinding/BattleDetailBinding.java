/*
 * Abstract binding for the battle detail layout, keeping final references to its button, two
 * avatars, answer list, refresh layout, four player text views and two plain views. The
 * constructor only forwards the component, root and observable slot count to ViewDataBinding and
 * stores each view. The view model field is held for a subclass to set and read.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import game.trivia.android.ui.battle.battledetailfragment.BattleDetailViewModel;

public abstract class BattleDetailBinding extends ViewDataBinding {
  public final Button actionButton;
  public final CircleImageView player1Avatar;
  public final CircleImageView player2Avatar;
  public final RecyclerView answersList;
  public final SwipeRefreshLayout refreshLayout;
  public final TextView player1Name;
  public final TextView player2Name;
  public final TextView player1Score;
  public final TextView player2Score;
  public final View separatorView;
  public final View footerView;

  protected BattleDetailViewModel mViewModel;

  protected BattleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CircleImageView player1Avatar, CircleImageView player2Avatar,
      RecyclerView answersList, SwipeRefreshLayout refreshLayout, TextView player1Name,
      TextView player2Name, TextView player1Score, TextView player2Score, View separatorView,
      View footerView) {
    // The component arrives as Object and is cast here; localFieldCount tells the base class how
    // many observable slots a subclass will use.
    super((android.databinding.DataBindingComponent) _bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.player1Avatar = player1Avatar;
    this.player2Avatar = player2Avatar;
    this.answersList = answersList;
    this.refreshLayout = refreshLayout;
    this.player1Name = player1Name;
    this.player2Name = player2Name;
    this.player1Score = player1Score;
    this.player2Score = player2Score;
    this.separatorView = separatorView;
    this.footerView = footerView;
  }

}
