/*
 * Drives the words game screen from presenter callbacks. A round is set up from its title, prize
 * and puzzle cells. Each guess result updates the keys, tiles and attempts according to a numeric
 * state. A round result shows winner and loser counts, animates the coin balance and schedules
 * follow-up runnables chosen by an event code. It also draws the live score bars, spins the
 * fortune wheel and handles time-up. Most follow-ups are posted with postDelayed on views, so they
 * run later on the main thread.
 */
package game.trivia.android.ui.words

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.oblaza.trivia.R
import game.trivia.KeyState
import game.trivia.CellInfo as LetterTile
import game.trivia.TileState
import game.trivia.android.i.base.Severity
import game.trivia.android.ui.dialog.EarnedCoinDialog.OnEarnedCoinDialogActionListener as RewardDialogListener
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AppUtils.animateProgress
import game.trivia.android.utils.formatCompact
import java.util.concurrent.TimeUnit

/**
 * Implements the reward dialog's listener, so the dialog's confirm, extra-life and dismiss actions
 * arrive here.
 */
class WordsActivity : BaseWordsGameActivity(), RewardDialogListener {

    override val layoutResId: Int
        get() = R.layout.activity_words

    /**
     * Resets the screen for a new round: every game view fades out and the timer stops.
     */
    override fun setupGameState() = animateViewsIn()

    /**
     * Shows a finished round's result: the counts, the coin animation, and a sound and toast
     * chosen by answered. It then schedules follow-ups by event code.
     */
    override fun showRoundEndResult(winners: WordStatsUIModel) {
        pregameDescriptionText.toggleFadeView(true, true)
        // The timer bar is rescaled to durationMillis and emptied, so it now spans the result
        // phase.
        questionTimeProgress.max = winners.durationMillis.toInt()
        questionTimeProgress.progress = 0
        view_live_stats.toggleFadeView(true)
        losersCountText.toggleFadeView(true)
        losersCountText.text = winners.failedUsers.toLong().formatCompact()
        winnersIconImage.toggleFadeView(true)
        losersIconImage.toggleFadeView(true)
        winnersCountText.toggleFadeView(true)
        winnersCountText.text = winners.passedUsers.toLong().formatCompact()

        // The balance label must hold a plain integer, since toInt throws on any other text.
        val startValue = textVirtualCurrency.text.toString().toInt()
        // The target is the balance of the first reward with type 1; !! throws when no such reward
        // exists or its balance is null.
        val coins = winners.reward.firstOrNull { it.type == 1 }?.balance?.toInt()!!
        // Counts from the shown balance to the target over 2300 ms, slowing toward the end;
        // CounterAnimatorListener gets each value.
        val animator = ValueAnimator.ofInt(startValue, coins).apply {
            duration = 2300
            interpolator = DecelerateInterpolator()
        }
        animator.start()
        animator.addUpdateListener(CounterAnimatorListener(this))

        setKeyboardVisible(false)
        if (winners.answered) {
            SoundPlayer.instance.playSolvedCorrect()
            showGameToast(getString(R.string.words_game_toast_result_correct), type = Severity.Success)
        } else {
            SoundPlayer.instance.playWrongAttempt()
            showGameToast(getString(R.string.words_game_toast_result_wrong), type = Severity.Critical)
        }

        // Events 20 and 30 show the record, which is in milliseconds and divided by 1000: 4250 is
        // passed as 4.25.
        if (winners.event == 20 || winners.event == 30) {
            userRecordIconImage.toggleFadeView(true)
            userRecordSecondsText.text = getString(R.string.words_game_time_record_pattern, winners.record.toFloat() / TimeUnit.SECONDS.toMillis(1))
        }
        // The state-specific view is posted at half of durationMillis, before the winners list at
        // the full value. For example, 3000 gives 1500 then 3000. The bonus needs all three
        // conditions to hold.
        if (winners.isLast && winners.reward.firstOrNull { it.type == 1 }?.totalAmount!! > 0L && winners.event == 60) {
            viewPlayerMask.postDelayed(RewardAwardRunnable(this, winners), winners.durationMillis / 2)
        } else if (winners.event == 40) {
            viewPlayerMask.postDelayed(ActivityCallRunnable(this), winners.durationMillis / 2)
        } else if (winners.event == 50) {
            viewPlayerMask.postDelayed(OutcomeRunnable(this, winners), winners.durationMillis / 2)
        } else if (winners.event == 30) {
            viewPlayerMask.postDelayed(TextLoadRunnable(this), winners.durationMillis / 2)
        }
        // Posted for every event, including one that matched no branch above.
        recyclerGameWinners.postDelayed(ActivityRefreshRunnableQ(this), winners.durationMillis)
    }

    /**
     * Applies a guess result by state. 0 resets the screen and shows an error toast. 10 marks the
     * key correct and reveals the tiles. 20 does the same, then shows the puzzle, the user stats
     * and a success toast. 30 marks the key wrong and updates the attempts. 40 hides the keyboard,
     * updates the attempts and shows a failure toast. Any other value does nothing.
     */
    override fun showRoundEnd(winners: GuessResultUIModel) {
        when (winners.state) {
            0 -> {
                setupGameState()
                showGameToast(getString(R.string.error_general_toast), type = Severity.Critical)
            }
            10 -> {
                setKeyState(winners.character, KeyState.Correct)
                revealLetters(winners.indices, LetterTile(winners.character, TileState.Completed))
            }
            20 -> {
                // The timer is hidden before the toast; ProgressCheckAction, run as its callback,
                // may show it again.
                questionTimeProgress.toggleFadeView(false)
                questionTimeText.toggleFadeView(false)
                showGameToast(getString(R.string.words_game_toast_solve_success), type = Severity.Success, callback = ProgressCheckAction(this))
                setKeyState(winners.character, KeyState.Correct)
                // The tiles returned by revealLetters are the ones handed to showPuzzle.
                showPuzzle(revealLetters(winners.indices, LetterTile(winners.character, TileState.Completed)))
                userStatsWordsTitleText.toggleFadeView(false)
                view_user_stats.toggleFadeView(true)
            }
            30 -> {
                setKeyState(winners.character, KeyState.Wrong)
                updateAttemptsView(winners.maxInvalidAttempts, winners.invalidAttempts)
            }
            40 -> {
                setKeyboardVisible(false)
                // Here the user stats swap in through ResultViewsAction as the attempts view's
                // callback, unlike state 20, which swaps them directly.
                updateAttemptsView(winners.maxInvalidAttempts, winners.invalidAttempts, ResultViewsAction(this))
                questionTimeProgress.toggleFadeView(false)
                questionTimeText.toggleFadeView(false)
                showGameToast(getString(R.string.words_game_toast_solve_failed), type = Severity.Critical, callback = ProgressCheckFallbackAction(this))
            }
        }
    }

    /**
     * Each bar shows its count's share of the sum as a truncated percentage. The solving bar takes
     * 100 minus the other two float shares, so 1, 1, 1 gives 33, 33, 33, and 30, 10, 60 gives 30,
     * 10, 60. A sum of 0 makes every share NaN, which toInt turns into 0.
     */
    override fun showScoreBars(solved: Int, removed: Int, playing: Int) {
        val total = (solved + removed + playing).toFloat()
        val solvedPer = solved * 100.0f / total
        val removedPer = removed * 100.0f / total
        animateProgress(liveStatSolvedProgress, liveStatSolvedProgress.progress, solvedPer.toInt(), 0, 350)
        liveStatSolvedText.text = solved.toLong().formatCompact()
        animateProgress(liveStatEliminatedProgress, liveStatEliminatedProgress.progress, removedPer.toInt(), 0, 350)
        liveStatEliminatedText.text = removed.toLong().formatCompact()
        animateProgress(liveStatSolvingProgress, liveStatSolvingProgress.progress, (100 - (solvedPer + removedPer)).toInt(), 0, 350)
        liveStatSolvingText.text = playing.toLong().formatCompact()
    }

    /**
     * Reached when a guess request fails: the letter's key returns to idle and the general error
     * toast is shown.
     */
    override fun showLetterResult(letter: Char) {
        setKeyState(letter, KeyState.Idle)
        showGameToast(getString(R.string.error_general_toast), type = Severity.Critical)
    }

    /**
     * The wheel and its title are shown first; the spin starts startDelayMillis later through
     * WheelSpinRunnable.
     */
    override fun showWheel(uiModel: WheelUIModel) {
        recyclerGameWinners.toggleFadeView(true)
        fortuneWheel.toggleFadeView(true, true)
        spinTitleText.toggleFadeView(true)
        fortuneWheel.postDelayed(WheelSpinRunnable(this, uiModel), uiModel.startDelayMillis)
    }

    /**
     * The title fills the question, pregame title and username texts. A playerState of 1 colours
     * the prize white, and any other value colours it pink.
     */
    override fun showRoundState(uiModel: WordUIModel) {
        wordsQuestionText.text = uiModel.title
        pregameTitleText.text = uiModel.title
        pregameDescriptionText.text = uiModel.description
        if (uiModel.playerState == 1) {
            vcRewardText.setTextColor(resources.getColor(R.color.white))
        } else {
            vcRewardText.setTextColor(resources.getColor(R.color.pink_400))
        }
        vcRewardText.text = uiModel.prize
        puzzleView.setCells(uiModel.cells)
        usernameText.text = uiModel.title
        // setupGameState runs after the texts and cells are set and before the question text fades
        // in.
        setupGameState()

        wordsQuestionText.toggleFadeView(true)
        pregameTitleText.toggleFadeView(true, true)
        // The round proper begins hintDurationMillis later, when WordRoundRunnable runs.
        wordsQuestionText.postDelayed(WordRoundRunnable(this, uiModel), uiModel.hintDurationMillis)
    }

    override fun onTimeUp() {
        // The key listener is cleared first, so no taps are handled after time is up.
        keyboardView.onKeyTappedListener = null
        setKeyboardVisible(false)
        // The refresh runs DELAY_TIME_UP, 1500 ms, after time-up.
        recyclerGameWinners.postDelayed(ActivityRefreshRunnable(this), DELAY_TIME_UP)
        questionTimeProgress.toggleFadeView(false)
        questionTimeText.toggleFadeView(false)
        showGameToast(getString(R.string.question_toast_times_up))
    }

    /**
     * Fills the winners list, then posts ActivityRefreshRunnableP after durationMillis.
     */
    override fun showGameSummary(uiModel: WinnersUIModel) {
        winnersAdapter.setResults(uiModel.winners, uiModel.self, uiModel.totalWinners)
        winnersIconImage.toggleFadeView(true, true)
        winnersIconImage.postDelayed(ActivityRefreshRunnableP(this), uiModel.durationMillis)
    }

    companion object {
        private const val DELAY_TIME_UP = 1500L
    }

    /**
     * Every confirm action leads to onShare; the action code is not read.
     */
    override fun onCoinsConfirmed(action: Int) {
        onShare()
    }

    /**
     * The extra life was turned down: the presenter logs it, and the player is shown eliminated.
     */
    override fun onExtraLifeUsed(action: Int) {
        presenter.setExtraLifeUsed(true)
        onEliminationChanged(false, 0L)
    }

    /**
     * Dismissing the offer calls presenter.startRound, whatever the action code.
     */
    override fun onExtraLifeDismissed(action: Int) {
        presenter.startRound()
    }

}
