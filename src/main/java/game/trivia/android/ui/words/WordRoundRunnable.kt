package game.trivia.android.ui.words

import android.view.View

import game.trivia.android.util.analytics.animateVisibility

internal class WordRoundRunnable constructor(
        val activity: WordsActivity,
        val word: WordUIModel
) : Runnable {
    override fun run() {
        activity.presenter.stopRound()
        activity.startGuessTimer(word.guessTotalTimeMillis, word.allowedToAnswer, word.guessRemainingTimeMillis)
        activity.animateVisibility(activity.pregameTitleText, false)
        activity.animateVisibility(
            activity.pregameDescriptionText, false
        )
        activity.toggleFadeView(activity.wordsQuestionText, true, true)
        activity.animateVisibility(activity.puzzleView, true)
        // Answering players get the attempts counter and no overlay; others see live stats and a
        // clickable overlay that explains why typing is disabled.
        if (word.allowedToAnswer) {
            activity.animateVisibility(
                activity.invalidAttemptsLayout, true
            )
            activity.contentView.visibility = View.GONE
        } else {
            activity.animateVisibility(activity.liveStatsView, true)
            activity.contentView.visibility = View.VISIBLE
            activity.contentView.setOnClickListener(ToastClickListener(this))
        }
        activity.setKeyboardVisible(visible = word.allowedToAnswer)

        // Installed in both branches; when answering is not allowed the keyboard is only hidden.
        activity.keyboardView.setOnKeyTappedListener(KeyTapHandler(this))
    }
}
