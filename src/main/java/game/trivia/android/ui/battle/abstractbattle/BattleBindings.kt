/*
 * Data-binding adapters for the battle screens. Two of them turn a score pair into a result,
 * waiting or blank icon, and two set compound drawables. Two more load images. The rest push lists
 * into a RecyclerView's existing adapter by clearing it and then filling it. Each list binder
 * casts the adapter to one specific type, so a RecyclerView bound this way must already have that
 * adapter set. A null list, or no adapter, leaves the view unchanged.
 */
package game.trivia.android.ui.battle.abstractbattle

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.oblaza.trivia.R

import de.hdodenhof.circleimageview.CircleImageView

import game.trivia.android.network.api.data.battle.BattleGameItem
import game.trivia.android.network.api.data.battle.BattleProfileItem
import game.trivia.android.network.api.data.battle.BattleRoundItem
import game.trivia.android.network.api.data.battle.BattleUser
import game.trivia.android.network.api.data.battle.BattleWinnerItem
import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundAdapter
import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleAdapter
import game.trivia.android.ui.battle.battleinvitefriend.adapter.BattleInviteFriendAdapter
import game.trivia.android.ui.battle.battleleaderboardfragment.adapter.BattleLeaderBoardAdapter
import game.trivia.android.ui.battle.battleselectgamefragment.adapter.BattleGamesAdapter
import game.trivia.android.utils.AppUtils

object BattleBindings {

    @JvmStatic
    @BindingAdapter("more_than_two","status")
    fun setBattleResultIcon(imageView: ImageView, opponentScore:Int?,playerScore:Int?)
    {
        // The when picks an icon only when both scores are zero or more. The two ifs after it run
        // in order and can override that result. Example: opponentScore 3, playerScore 5 picks the
        // lost icon here, because a lower playerScore maps to the won icon.
        imageView.apply {
            if(playerScore!=null && opponentScore!=null && playerScore>=0 && opponentScore>=0){
                when {
                    playerScore < opponentScore -> {
                        setImageResource(R.drawable.svg_ic_battle_result_won)
                        setPadding(0,0,0,0)
                    }
                    playerScore > opponentScore -> {
                        setImageResource(R.drawable.svg_ic_battle_result_lost)
                        setPadding(0,0,0,0)
                    }
                    playerScore == opponentScore -> {
                        setImageResource(R.drawable.svg_ic_battle_result_tie)
                        setPadding(0,0,0,0)
                    }
                }

            }
            // If opponentScore is null, the short-circuit skips the comparison. A known opponent
            // score with playerScore -1 gives a blank grey oval.
            if(opponentScore==null || ((opponentScore>=0) && (playerScore==-1))){
                setImageResource(0)
                setBackgroundResource(R.drawable.bg_oval_dark_grey)
            }
            // a score of -1 shows the rotating waiting icon
            if(opponentScore!=null && opponentScore==-1){
                setBackgroundResource(R.drawable.bg_oval_dark_grey)
                setImageResource(R.drawable.svg_ic_battle_waiting)
                // Five dp of padding on every side insets the waiting icon inside its grey oval.
                setPadding(AppUtils.dpToPx(5, context.resources), AppUtils.dpToPx(5, context.resources), AppUtils.dpToPx(5, context.resources), AppUtils.dpToPx(5, context.resources))
                val startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                // fillAfter keeps the view at the rotation's final state once the animation ends.
                startRotateAnimation.fillAfter = true
                startAnimation(startRotateAnimation)
            }
        }

    }

    @JvmStatic
    @BindingAdapter("bind_battle_details_list", "bind_battle_details_total_rounds" ,"bind_battle_player_name")
    fun bindBattleDetails(view: RecyclerView, rounds: List<BattleRoundItem>?, totalRounds: Int?,username:String?) {
        // username must be non-null whenever rounds or totalRounds is non-null, or the !! throws.
        // The adapter must be a RoundAdapter, or the cast throws.
        if (rounds != null) {
            view.adapter?.let {
                (it as RoundAdapter).username = username!!
                // The adapter is cleared before the new rounds go in, so the list always shows
                // only the latest binding's rounds.
                it.clearRounds()

                it.replaceRounds(rounds)
            }
        }
        if(totalRounds!=null){
            view.adapter?.let {
                (it as RoundAdapter).totalRounds = totalRounds
                it.username = username!!
            }
        }
    }

    @JvmStatic
    @BindingAdapter("left_drawable")
    fun setLeftDrawable(textView: TextView,drawable: Drawable)
    {
        // This sets all four compound drawables at once, so it removes any right drawable set by
        // setRightDrawable on the same TextView.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
    }

    @JvmStatic
    @BindingAdapter("right_drawable")
    fun setRightDrawable(textView: TextView,drawable: Drawable)
    {
        // As with setLeftDrawable, this clears the other three drawables. Only one of
        // left_drawable or right_drawable can survive on the same view.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
    }

    @JvmStatic
    @BindingAdapter("avatar")
    fun loadAvatar(imageView: CircleImageView, url: String?) {
        // A null url leaves the avatar as it was.
        url?.let {
            AppUtils.setDefaultAvatar(imageView, it)
        }
    }

    @JvmStatic
    @BindingAdapter("photo")
    fun loadBattlePhoto(imageView: ImageView, url: String?) {
        url?.let {
            // The placeholder shows while Glide loads. A null url shows the same empty rectangle
            // directly.
            Glide.with(imageView.context)
                    .load(it)
                    .placeholder(R.drawable.bg_battle_detail_rectangle_empty)
                    .into(imageView)
        } ?: imageView.setImageResource(R.drawable.bg_battle_detail_rectangle_empty)

    }

    @JvmStatic
    @BindingAdapter("more_than_two", "equal")
    fun setResultStatusIcon(imageView: ImageView, opponentScore:Int?,playerScore:Int?)
    {
        // Unlike setBattleResultIcon, a higher playerScore here picks the won icon. Example:
        // playerScore 5, opponentScore 3 gives won, and 3 against 3 gives tie.
        imageView.apply {
            if(playerScore!=null && opponentScore!=null && playerScore>=0 && opponentScore>=0){
                when {
                    playerScore > opponentScore -> {
                        setImageResource(R.drawable.svg_ic_battle_result_won)
                        setPadding(0,0,0,0)
                    }
                    playerScore < opponentScore -> {
                        setImageResource(R.drawable.svg_ic_battle_result_lost)
                        setPadding(0,0,0,0)
                    }
                    playerScore == opponentScore -> {
                        setImageResource(R.drawable.svg_ic_battle_result_tie)
                        setPadding(0,0,0,0)
                    }
                }
            }
            // A null or -2 playerScore, or a known playerScore against an opponentScore of -1,
            // clears the icon onto a grey oval. Example: playerScore 4 with opponentScore -1 shows
            // a blank grey oval.
            if((playerScore==null || playerScore==-2) || ((playerScore>=0) && (opponentScore==-1))){
                setImageResource(0)
                setBackgroundResource(R.drawable.bg_oval_dark_grey)
            }
            // a score of -1 shows the rotating waiting icon
            if(playerScore!=null && playerScore==-1){
                setBackgroundResource(R.drawable.bg_oval_dark_grey)
                setImageResource(R.drawable.svg_ic_battle_waiting)
                setPadding(AppUtils.dpToPx(5, context.resources), AppUtils.dpToPx(5, context.resources), AppUtils.dpToPx(5, context.resources), AppUtils.dpToPx(5, context.resources))
                val startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                startRotateAnimation.fillAfter = true
                startAnimation(startRotateAnimation)
            }
        }

    }

    @JvmStatic
    @BindingAdapter("bind_leader_board_list")
    fun bindLeaderboard(view: RecyclerView, winners: List<BattleWinnerItem>?) {
        // The leaderboard adapter is cleared and then refilled, so repeated bindings do not stack
        // winners.
        if (winners != null) {
            view.adapter?.let {
                (it as BattleLeaderBoardAdapter).clearWinners()
                it.updateWinners(winners)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bind_battle_select_game_item")
    fun bindSelectGameList(view: RecyclerView, battles: List<BattleGameItem>?) {
        // The adapter must be a BattleGamesAdapter. Its old items are cleared before the new games
        // are set.
        if (battles != null) {
            view.adapter?.let {
                (it as BattleGamesAdapter).clearBattles()
                it.updateBattles(battles)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bind_battle_select_friends")
    fun bindInviteFriends(view: RecyclerView, users: List<BattleUser>?) {
        // The adapter must be a BattleInviteFriendAdapter. A null list keeps the friends already
        // shown.
        if (users != null) {
            view.adapter?.let {
                (it as BattleInviteFriendAdapter).clearUsers()
                it.setUsers(users)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bind_battle_home_list", "bind_user_name")
    fun bindBattleHomeList(view: RecyclerView, battles: List<BattleProfileItem>?,username:String?) {
        if (battles != null) {
            view.adapter?.let {
                (it as BattleAdapter).username = username?:""
                it.clearBattles()
                it.replaceBattles(battles)
            }
        }

    }

}
