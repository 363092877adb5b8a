package game.trivia.android.ui.words

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.oblaza.trivia.R
import game.trivia.KeyState
import game.trivia.LetterTile
import game.trivia.TileState
import game.trivia.android.i.base.Severity
import game.trivia.android.core.dialog.reward.RewardDialogListener
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.animateProgress
import game.trivia.android.utils.formatCompact
import java.util.concurrent.TimeUnit

/**
 * Words game screen. It renders round states, results and summaries from the presenter, and
 * handles the reward dialog callbacks.
 */
class WordsActivity : BaseWordsGameActivity(), RewardDialogListener {

    override val layoutResId: Int
        get() = R.layout.activity_words

    override fun showRoundEndResult(winners: WordStatsUIModel) {
        pregameDescriptionText.toggleFadeView(true, true)
        liveStatsView.setProgressMax(winners.durationMillis)
        liveStatsView.setProgress(false, 0L)
        liveStatsView.toggleText(true)
        losersCountText.toggleText(true)
        losersCountText.text = winners.failedUsers.formatCompact()
        winnersCountIcon.toggleText(true)
        losersCountIcon.toggleText(true)
        winnersCountText.toggleText(true)
        winnersCountText.text = winners.passedUsers.formatCompact()

        // The coin counter text must hold a plain integer, because toInt throws on anything else.
        val startValue = textVirtualCurrency.text.toString().toInt()
        // A reward of type 1 must be present, or the non-null assertion throws.
        val coins = winners.rewards.firstOrNull { it.type == 1 }?.amount?.toInt()!!
        val animator = ValueAnimator.ofInt(startValue, coins).apply {
            duration = 2300
            interpolator = DecelerateInterpolator()
        }
        animator.start()
        animator.addUpdateListener(CoinAnimationListener(this))

        hideKeyboardPanel()
        if (winners.correct) {
            SoundPlayer.instance.playSolvedCorrect()
            showGameToast(getString(R.string.words_game_toast_result_correct), severity = Severity.Success)
        } else {
            SoundPlayer.instance.playWrongAttempt()
            showGameToast(getString(R.string.words_game_toast_result_wrong), severity = Severity.Critical)
        }

        // Record time is shown in seconds. For example, 4250 ms shows as 4.25.
        if (winners.state == 20 || winners.state == 30) {
            userRecordIconImage.toggleText(true)
            userRecordSecondsText.text = getString(R.string.words_game_time_record_pattern, winners.recordMillis.toFloat() / TimeUnit.SECONDS.toMillis(1))
        }
        // The state-specific view is posted at half of totalWinners, before the winners list at
        // the full value. For example, 3000 gives 1500 then 3000. The bonus needs all three
        // conditions to hold.
        if (winners.bonusEnabled && winners.rewards.firstOrNull { it.type == 1 }?.bonusAmount!! > 0L && winners.state == 60) {
            resultsLayout.postDelayed(BonusRewardRunnable(this, winners), winners.totalWinners / 2)
        } else if (winners.state == 40) {
            resultsLayout.postDelayed(RoundFailedRunnable(this), winners.totalWinners / 2)
        } else if (winners.state == 50) {
            resultsLayout.postDelayed(RoundClosedRunnable(this, winners), winners.totalWinners / 2)
        } else if (winners.state == 30) {
            resultsLayout.postDelayed(RoundLostRunnable(this), winners.totalWinners / 2)
        }
        recyclerGameWinners.postDelayed(ShowWinnersRunnable(this), winners.totalWinners)
    }

    /**
     * State codes are 0 (reset and show a general error), 10 (correct letter), 20 (solved), 30
     * (wrong letter) and 40 (failed). Any other value changes nothing.
     */
    override fun showRoundEnd(winners: GuessResultUIModel) {
        when (winners.state) {
            0 -> {
                setupGameState()
                showGameToast(getString(R.string.error_general_toast), severity = Severity.Critical)
            }
            10 -> {
                updateKey(winners.character, KeyState.Correct)
                applyLetter(winners.indices, LetterTile(winners.character, TileState.Completed))
            }
            20 -> {
                questionTimeProgress.toggleText(false)
                questionTimeText.toggleText(false)
                showGameToast(getString(R.string.words_game_toast_solve_success), severity = Severity.Success, action = ProgressCheckAction(this))
                updateKey(winners.character, KeyState.Correct)
                showBoard(applyLetter(winners.indices, LetterTile(winners.character, TileState.Completed)))
                userStatsWordsTitleText.toggleText(false)
                userStatsView.toggleText(true)
            }
            30 -> {
                updateKey(winners.character, KeyState.Wrong)
                revealAnswer(winners.answer, winners.solved)
            }
            40 -> {
                setKeyboardVisible(false)
                revealAnswer(winners.answer, winners.solved, ResultViewsAction(this))
                questionTimeProgress.toggleText(false)
                questionTimeText.toggleText(false)
                showGameToast(getString(R.string.words_game_toast_solve_failed), severity = Severity.Critical, action = ProgressCheckFallbackAction(this))
            }
        }
    }

    /**
     * Solving takes the remainder, so the three bars sum to about 100. For example, 3, 1 and 6
     * give 30, 10 and 60. When all counts are zero, the divisions produce NaN, which toInt turns
     * into 0.
     */
    override fun showScoreBars(solved: Int, removed: Int, playing: Int) {
        val total = (solved + removed + playing).toFloat()
        val solvedPer = solved * 100.0f / total
        val removedPer = removed * 100.0f / total
        animateProgress(liveStatSolvedProgress, liveStatSolvedProgress.progress, solvedPer.toInt(), 0, 350)
        liveStatSolvedText.text = solved.formatCompact()
        animateProgress(liveStatEliminatedProgress, liveStatEliminatedProgress.progress, removedPer.toInt(), 0, 350)
        liveStatEliminatedText.text = removed.formatCompact()
        animateProgress(liveStatSolvingProgress, liveStatSolvingProgress.progress, (100 - (solvedPer + removedPer)).toInt(), 0, 350)
        liveStatSolvingText.text = playing.formatCompact()
    }

    /**
     * Returns the key to Idle so the letter can be tapped again after the failed request.
     */
    override fun showLetterResult(letter: Char) {
        updateKey(letter, KeyState.Idle)
        showGameToast(getString(R.string.error_general_toast), severity = Severity.Critical)
    }

    override fun showWheel(uiModel: WheelUIModel) {
        recyclerGameWinners.toggleText(true)
        fortuneWheel.toggleFadeView(true, true)
        spinTitleText.toggleText(true)
        fortuneWheel.postDelayed(WheelSpinRunnable(this, uiModel), uiModel.startDelayMillis)
    }

    override fun showRoundState(uiModel: WordUIModel) {
        wordsQuestionText.text = uiModel.title
        pregameTitleText.text = uiModel.description
        pregameDescriptionText.text = uiModel.description
        // Player state 1 gets white prize text. Every other state gets pink.
        if (uiModel.playerState == 1) {
            roundPrizeText.setTextColor(resources.getColor(R.color.white))
        } else {
            roundPrizeText.setTextColor(resources.getColor(R.color.pink_400))
        }
        roundPrizeText.text = uiModel.prize
        liveStatsView.setKeyState(uiModel.cells)
        usernameText.text = uiModel.title
        setupGameState()

        wordsQuestionText.toggleText(true)
        pregameTitleText.toggleFadeView(true, true)
        wordsQuestionText.postDelayed(ShowRoundStateRunnable(this, uiModel), uiModel.hintDurationMillis)
    }

    /**
     * The key listener is detached first, so no taps register once time is up.
     */
    override fun onTimeUp() {
        keyboardView.setOnKeyTappedListener(null)
        setKeyboardVisible(false)
        recyclerGameWinners.postDelayed(TimeUp(this), DELAY_TIME_UP)
        questionTimeProgress.toggleText(false)
        questionTimeText.toggleText(false)
        showGameToast(getString(R.string.question_toast_times_up))
    }

    override fun showGameSummary(uiModel: WinnersUIModel) {
        winnersAdapter.update(uiModel.durationMillis, uiModel.winners, uiModel.self)
        winnersIconImage.toggleFadeView(true, true)
        winnersIconImage.postDelayed(WordsSummaryRunnable(this), uiModel.totalWinners)
    }

    companion object {
        private const val DELAY_TIME_UP = 1500L
    }

    override fun onCoinsConfirmed(action: Int) {
        confirmCoins()
    }

    /**
     * Marks the extra life as used before starting the next round with no delay.
     */
    override fun onExtraLifeUsed(action: Int) {
        presenter.setExtraLifeUsed(true)
        startNextRound(false, 0L)
    }

    override fun onExtraLifeDismissed(action: Int) {
        presenter.startRound()
    }

}
