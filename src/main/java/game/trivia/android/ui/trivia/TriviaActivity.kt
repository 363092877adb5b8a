/*
 * Runs the trivia game screen: it injects a presenter, wires the question, winners and chat views,
 * and optionally starts a stream player fed by the presenter's session. The presenter drives the
 * screen through the view callbacks, which show questions, guess results, answers and winners.
 * Most follow-up steps are scheduled with postDelayed on a view and handled by small runnable and
 * listener classes that hold this activity. User actions such as choice clicks, chat input and
 * dialog answers are passed back to the presenter.
 */
package game.trivia.android.ui.trivia

import android.animation.ValueAnimator
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.oblaza.trivia.R
import game.trivia.android.TriviaApplication
import game.trivia.android.i.analytics.BaseGameActivity
import game.trivia.android.i.chat.ChatAdapter
import game.trivia.android.ui.dialog.EarnedCoinDialog.OnEarnedCoinDialogActionListener
import game.trivia.android.utils.AppUtils
import game.trivia.android.utils.KeyboardVisibilityDetector
import game.trivia.android.view.ChoiceView
import game.trivia.android.view.QuestionView
import javax.inject.Inject
import i.a.a.a.d_2 as Logger

/**
 * Main trivia game class.
 */
class TriviaActivity : BaseGameActivity(), TriviaView, QuestionView.TimesUpListener,
    OnEarnedCoinDialogActionListener {

    @Inject
    lateinit var presenter: TriviaPresenter

    lateinit var adapterGameWinners: WinnersAdapter

    lateinit var questionView: QuestionView

    /**
     * Milliseconds passed to questionView.showResult as the result display time.
     */
    private val timerDuration = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs after super.onCreate because TriviaModule is built from gameConfig.
        super.onCreate(savedInstanceState)

        (application as TriviaApplication)
            .appComponent
            .plus(TriviaModule(gameConfig))
            .injectInto(this)

        // questionView is lateinit, so it must be assigned before presenter.attachView, whose
        // callbacks use it.
        questionView = findViewById(R.id.view_question)

        recyclerGameWinners.layoutManager = LinearLayoutManager(this)
        adapterGameWinners = WinnersAdapter()
        recyclerGameWinners.adapter = adapterGameWinners

        adapterChat = ChatAdapter()
        recyclerChat.adapter = adapterChat

        buttonScrollDownChat.setOnClickListener(PreviousClickListener(this))
        // Chat is hidden entirely when gameConfig.enableChat is false; the start-chat button
        // follows the same flag.
        recyclerChat.visibility = if (gameConfig.enableChat) View.VISIBLE else View.GONE
        recyclerChat.addOnScrollListener(ScrollVisibilityListener(this))

        buttonStartChat.visibility = if (gameConfig.enableChat) View.VISIBLE else View.GONE
        buttonStartChat.setOnClickListener(FocusInputClickListener(this))
        editTextChat.setOnEditorActionListener(SubmitOnEditorActionListener(this))
        buttonSendChat.setOnClickListener(SubmitAnswerClickListener(this))
        softInputNotifier = KeyboardVisibilityDetector(this, this)

        questionView.setTimesUpListener(this)

        // The presenter is attached only after every view and listener is set up, so its calls
        // into this view find them ready.
        presenter.attachView(this)

        // The player is configured and started only when streaming is enabled; it takes its
        // synchronization queue and listener from the presenter.
        if (gameConfig.enableStream) {
            xlspPlayer.setSynchronizationQueue(presenter.xlspSession)
            xlspPlayer.setListener(presenter.playerListener())
            xlspPlayer.setStreamUrl(gameConfig.streamUrl)
            xlspPlayer.setProtocol(gameConfig.streamProtocol)
            xlspPlayer.start()
        }
    }

    override fun onDestroy() {
        // The presenter is injected in onCreate, so if onCreate failed before that point there is
        // nothing to release.
        if (::presenter.isInitialized) {
            presenter.release()
        }
        super.onDestroy()
    }

    override fun onGuessFailed(index: Int) {
        // After a failed guess all choices become clickable again and the spinner on the guessed
        // choice stops.
        questionView.setChoiceEnabled(true)
        (questionView.getChoiceView(index) as ChoiceView).setIndeterminateProgress(false)
    }

    override fun onCoinsConfirmed(coins: Int) {
        onShare()
    }

    override fun onExtraLifeUsed(value: Int) {
        // Using an extra life tells the presenter with true, then redraws the elimination state as
        // not eliminated with the user's current coin amount.
        presenter.onLifeRejectedOrLost(true)
        onEliminationChanged(false, userSessionConfig.coinAmount)
    }

    override fun onExtraLifeDismissed(value: Int) {
        presenter.proceed()
    }

    override fun showLoading() {
        xlspPlayer.stop()
        reporter.beginRequest()
    }

    override fun onRoundStart() {
        reporter.beginSecondaryRequest()
    }

    override fun onTimesUp() {
        // Waits one second after the timer ends before posting RefreshRunnable on questionView's
        // handler.
        questionView.postDelayed(RefreshRunnable(this), 1000)
    }

    /**
     * Show a question.
     *
     * @param uiModel question to be shown
     */
    override fun showQuestion(uiModel: QuestionUIModel) {
        // Skips showing a question once the activity is closing.
        if (isFinishing) {
            Logger.getInstance().warn("Activity is finishing! Not showing question.")
            return
        }

        AppUtils.hideSystemKeyboard(this)

        questionView.showQuestion(uiModel)
        // The presenter is told only after questionView has drawn the question.
        presenter.onWordDisplayed()

        viewPlayerMask.toggleFadeView(true)

        // The click listener is bound again for each question so that a selection carries this
        // uiModel.
        questionView.setChoiceClickListener(ChoiceSelectedListener(this, uiModel))
    }

    override fun showGuessResult(guessResultUIModel: GuessResultUIModel) {
        (questionView.getChoiceView(guessResultUIModel.choiceNumber) as ChoiceView).setSelected(true)
        (questionView.getChoiceView(guessResultUIModel.choiceNumber) as ChoiceView).setIndeterminateProgress(false)
    }

    /**
     * Show question's answer.
     *
     * @param uiModel the round UI model that contains the answer
     */
    override fun showAnswer(uiModel: QuestionStatsUIModel) {

        // The animator's start value is the number now shown in textVirtualCurrency. Its end value
        // is the balance of the first reward with type 1, or the same shown number if there is no
        // such reward. With "120" shown and a balance of 150, the count runs from 120 to 150 over
        // 2300 ms.
        viewPlayerMask.toggleFadeView(true)
        questionView.toggleFadeView(true)

        // show question result
        questionView.showResult(uiModel, timerDuration)

        // update coin balance
        val animator = ValueAnimator.ofInt(
            textVirtualCurrency.text.toString().toInt(),
            uiModel.reward.firstOrNull { it.type == 1 }?.balance?.toInt()
                ?: textVirtualCurrency.text.toString().toInt()
        )
        animator.duration = 2300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
        animator.addUpdateListener(CounterAnimatorListener(this))

        animateCollectCoin()

        // Only the last question with a positive type 1 reward total and event 60 gets
        // ShowCorrectAnswerRunnable. Otherwise events 40, 50 and 30 each schedule their own
        // runnable, and any other event schedules nothing. Every delay is statsDuration × 500 ms,
        // so a statsDuration of 4 waits 2000 ms.
        if (uiModel.index == gameConfig.totalQuestion &&
            uiModel.reward.firstOrNull { it.type == 1 }?.let { it.totalAmount > 0 } == true &&
            uiModel.event == 60
        ) {
            viewPlayerMask.postDelayed(
                ShowCorrectAnswerRunnable(this, uiModel),
                gameConfig.statsDuration * 500L
            )
        } else {
            if (uiModel.event == 40) {
                viewPlayerMask.postDelayed(ProceedRunnable(this), gameConfig.statsDuration * 500L)
            } else if (uiModel.event == 50) {
                viewPlayerMask.postDelayed(
                    ResolveAnswerRunnable(this, uiModel),
                    gameConfig.statsDuration * 500L
                )
            } else if (uiModel.event == 30) {
                viewPlayerMask.postDelayed(LoadQuestionRunnable(this), gameConfig.statsDuration * 500L)
            }
        }
    }

    override fun showWinners(uiModel: WinnersUIModel) {

        Logger.getInstance().info("winners received")

        adapterGameWinners.setWinners(uiModel.winners, uiModel.self, uiModel.totalWinners)

        // Fades out the player mask and question, then fades in the winners list with affectPlayer
        // set.
        viewPlayerMask.toggleFadeView(false)
        questionView.toggleFadeView(false)
        recyclerGameWinners.toggleFadeView(true, affectPlayer = true)

        // RefreshDataRunnable runs once the model's durationMillis have passed.
        recyclerGameWinners.postDelayed(RefreshDataRunnable(this), uiModel.durationMillis.toLong())
    }

    override val layoutResId: Int
        get() = R.layout.activity_game
}
