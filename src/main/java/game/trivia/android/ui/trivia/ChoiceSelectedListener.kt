/*
 * Reacts to a tap on an answer choice by either submitting the index to the activity's presenter
 * or showing why answering is blocked.
 */
package game.trivia.android.ui.trivia

import game.trivia.android.view.ChoiceView
import game.trivia.android.view.QuestionView

internal class ChoiceSelectedListener(private val activity: TriviaActivity, private val presenter: QuestionUIModel) : QuestionView.ChoiceClickListener {

    override fun onChoiceClick(choiceView: ChoiceView, selectedIndex: Int) {
        if (presenter.allowedToAnswer) {
            activity.presenter.selectChoice(selectedIndex)
            activity.questionView.setChoiceEnabled(false)
            choiceView.setIndeterminateProgress(true)
        } else {
            // A playerState of 0 gets the guest notice; any other value gets the eliminated
            // notice.
            if (presenter.playerState == 0) {
                activity.questionView.showGuest()
            } else {
                activity.questionView.showEliminated()
            }
        }
    }
}
