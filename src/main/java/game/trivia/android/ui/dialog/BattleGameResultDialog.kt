/*
 * Shows the outcome of a battle in a dialog. newInstance packs a result code, a battle id and a
 * score string into the arguments, and onCreateView reads them back to choose the avatar, reward
 * text and colour and to fill in the score. Both buttons are wired to listener classes that close
 * the dialog, and the shared SoundPlayer plays sounds on entry and on stop.
 */
package game.trivia.android.ui.dialog

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.oblaza.trivia.R
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment

class BattleGameResultDialog : BaseDialogFragment() {

    companion object {
        /**
         * Build instances through this factory so the arguments exist, because onCreateView throws
         * without them; the keys written here must match the ones read back there.
         */
        fun newInstance(gameResult: Int, battleId: Long, score: String): BattleGameResultDialog {
            val gameResultDialog = BattleGameResultDialog()
            val args = Bundle()
            args.putInt("game_result", gameResult)
            args.putLong("battle_id", battleId)
            args.putString("score", score)
            gameResultDialog.arguments = args
            return gameResultDialog
        }
    }

    override fun getDialogName(): String = "DF.BT.GR"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because the style must be set before the dialog is created;
        // STYLE_NO_FRAME drops the platform frame and the theme supplies the look.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (arguments == null) {
            throw IllegalArgumentException("No Arguments!")
        }

        // getInt gives 0 for a missing key, and 0 matches no branch below, so the layout's default
        // avatar and reward text stay.
        val gameResult = arguments?.getInt("game_result")
        val battleId = arguments?.getLong("battle_id")
        val score = arguments?.getString("score")

        val rootView =
                inflater.inflate(R.layout.dialog_battle_game_result, container, false)
        val buttonRematch = rootView.findViewById<TextView>(R.id.button_rematch)
        val dialogDismiss = rootView.findViewById<ImageView>(R.id.dialog_button_dismiss)
        val cardAvatar = rootView.findViewById<ImageView>(R.id.card_avatar)
        val textCoinEarnAmount = rootView.findViewById<TextView>(R.id.text_coin_earn_amount)
        val textScore = rootView.findViewById<AppCompatTextView>(R.id.text_score)
        val textRankAmount = rootView.findViewById<TextView>(R.id.text_rank_amount)

        // A missing score leaves the layout's own text in place.
        if(score != null) {
            textScore.text = score
        }

        // result codes: 7, 8 won; 9, 10 lost; 11 draw
        when(gameResult){
            // Each branch sets the avatar, the reward string and its colour together, so a new
            // code needs all three.
            7, 8 -> {
                cardAvatar.setImageResource(R.drawable.svg_ic_battle_winner)
                textCoinEarnAmount.setText(R.string.battle_coin_win_reward)
                textCoinEarnAmount.setTextColor(ContextCompat.getColor(rootView.context, R.color.teal_300))
            }
            9, 10 -> {
                cardAvatar.setImageResource(R.drawable.svg_ic_battle_loser)
                textCoinEarnAmount.setText(R.string.battle_coin_loser_reward)
                textCoinEarnAmount.setTextColor(ContextCompat.getColor(rootView.context, R.color.pink_300))
            }
            11 -> {
                cardAvatar.setImageResource(R.drawable.svg_ic_battle_draw)
                textCoinEarnAmount.setText(R.string.battle_coin_draw_reward)
                textCoinEarnAmount.setTextColor(ContextCompat.getColor(rootView.context, R.color.avatar_color_1))
            }
        }

        SoundPlayer.SoundEffects.getInstance().playDialogEnter()
        dialogDismiss.setOnClickListener(BattleGameResultDismissListener(this))

        buttonRematch.setOnClickListener(BattleGameResultRematchListener(this))

        return rootView
    }

    /**
     * onStop also runs when the app goes to the background, so this sound does not play only on
     * dismissal.
     */
    override fun onStop() {
        super.onStop()
        SoundPlayer.SoundEffects.getInstance().playPageTransition()
    }

}
