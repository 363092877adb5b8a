/*
 * Runs the shared screen for a word-puzzle round: it binds the layout's views, wires chat input to
 * the injected WordsPresenter, and starts the stream player when the config enables it. The
 * presenter drives the screen through the WordsView methods, such as showLetters, showGuessOutcome
 * and showCoinsAnimation, and through the protected helpers that subclasses call. A single RxJava
 * container holds the question countdown, and animateViewsIn and onDestroy both clear it.
 * Subclasses supply setupGameState and onTimeUp.
 */
package game.trivia.android.ui.words

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.oblaza.trivia.R

import de.hdodenhof.circleimageview.CircleImageView

import game.trivia.CellInfo
import game.trivia.FortuneWheelView
import game.trivia.KeyState
import game.trivia.KeyboardProtocol
import game.trivia.PuzzleView
import game.trivia.WordsKeyboardView
import game.trivia.android.TriviaApplication
import game.trivia.android.i.analytics.BaseGameActivity
import game.trivia.android.i.chat.ChatAdapter
import game.trivia.android.utils.AppUtils
import game.trivia.android.utils.KeyboardVisibilityDetector

import java.util.concurrent.TimeUnit

import javax.inject.Inject

abstract class BaseWordsGameActivity : BaseGameActivity(), WordsView {

    /**
     * All of these lateinit views are assigned in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pregameTitleText: TextView
    lateinit var pregameDescriptionText: TextView
    lateinit var fortuneWheel: FortuneWheelView
    lateinit var spinTitleText: TextView
    lateinit var questionTimeProgress: ProgressBar
    lateinit var questionTimeText: TextView
    lateinit var wordsQuestionText: TextView
    lateinit var vcRewardText: TextView
    lateinit var puzzleView: PuzzleView
    lateinit var invalidAttemptsLayout: LinearLayout
    lateinit var keyboardView: WordsKeyboardView
    lateinit var view_keyboard_mask: View
    lateinit var losersCountText: TextView
    lateinit var losersIconImage: ImageView
    lateinit var winnersIconImage: ImageView
    lateinit var winnersCountText: TextView
    lateinit var view_live_stats: View
    lateinit var liveStatSolvedProgress: ProgressBar
    lateinit var liveStatSolvedText: TextView
    lateinit var liveStatEliminatedProgress: ProgressBar
    lateinit var liveStatEliminatedText: TextView
    lateinit var liveStatSolvingProgress: ProgressBar
    lateinit var liveStatSolvingText: TextView
    lateinit var view_user_stats: View
    lateinit var avatarImage: CircleImageView
    lateinit var usernameText: TextView
    lateinit var userStatsWordsTitleText: TextView
    lateinit var userRecordSecondsText: TextView
    lateinit var userRecordIconImage: ImageView

    /**
     * Set by the injectWords(...).bindActivity(this) call in onCreate, not by construction;
     * onDestroy checks isInitialized before using it.
     */
    @Inject
    lateinit var presenter: WordsPresenter
    protected lateinit var winnersAdapter: WinnersAdapter

    abstract fun setupGameState()
    abstract fun onTimeUp()

    /**
     * Holds only the question-timer subscription. clear() disposes what it holds but leaves the
     * container usable, so later startQuestionTimer calls can add again.
     */
    private val disposables2 = io.reactivex.disposables.CompositeDisposable()

    /**
     * Java callers see this as toggleViewFade; it only forwards to the View extension of the same
     * name.
     */
    @JvmName("toggleViewFade")
    fun toggleFadeView(view: View, toggleState: Boolean, affectPlayer: Boolean) = view.toggleFadeView(toggleState, affectPlayer)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: injection comes before view binding, the presenter is attached only after
        // every view is bound, and the stream player starts last, fed by the presenter's event
        // queue.
        super.onCreate(savedInstanceState)

        // Inject dependencies
        (application as TriviaApplication).appComponent
                .injectWords(GameModule(gameConfig))
                .bindActivity(this)

        // Bind views
        pregameTitleText = findViewById(R.id.text_words_pregame_title)
        pregameDescriptionText = findViewById(R.id.text_words_pregame_description)
        fortuneWheel = findViewById(R.id.fortune_wheel)
        spinTitleText = findViewById(R.id.text_spin_title)
        questionTimeProgress = findViewById(R.id.progress_question_time)
        questionTimeText = findViewById(R.id.text_question_time)
        wordsQuestionText = findViewById(R.id.text_words_question)
        vcRewardText = findViewById(R.id.text_vc_reward)
        puzzleView = findViewById(R.id.view_puzzle)
        invalidAttemptsLayout = findViewById(R.id.view_invalid_attempts)
        keyboardView = findViewById(R.id.view_keyboard)
        view_keyboard_mask = findViewById(R.id.view_keyboard_mask)
        losersCountText = findViewById(R.id.text_losers)
        losersIconImage = findViewById(R.id.image_losers_icon)
        winnersIconImage = findViewById(R.id.image_winners_icon)
        winnersCountText = findViewById(R.id.text_winners)
        viewMaskInActivePlayers = findViewById(R.id.mask_inactive_players)
        view_live_stats = findViewById(R.id.view_live_stats)
        liveStatSolvedProgress = findViewById(R.id.progress_live_stat_solved)
        liveStatSolvedText = findViewById(R.id.text_live_stat_solved)
        liveStatEliminatedProgress = findViewById(R.id.progress_live_stat_eliminated)
        liveStatEliminatedText = findViewById(R.id.text_live_stat_eliminated)
        liveStatSolvingProgress = findViewById(R.id.progress_live_stat_solving)
        liveStatSolvingText = findViewById(R.id.text_live_stat_solving)
        view_user_stats = findViewById(R.id.view_user_stats)
        avatarImage = findViewById(R.id.image_avatar)
        usernameText = findViewById(R.id.text_username)
        userStatsWordsTitleText = findViewById(R.id.text_userstats_words_title)
        userRecordSecondsText = findViewById(R.id.text_user_record_seconds)
        userRecordIconImage = findViewById(R.id.image_user_record_icon)

        // The !! throws NullPointerException if the session has no username.
        AppUtils.setDefaultAvatar(avatarImage, userSessionConfig.username!!)
        usernameText.text = userSessionConfig.username
        recyclerGameWinners.layoutManager = LinearLayoutManager(this)
        winnersAdapter = WinnersAdapter()
        recyclerGameWinners.adapter = winnersAdapter
        adapterChat = ChatAdapter()
        recyclerChat.adapter = adapterChat
        // canScrollVertically(1) is false once the list is at its bottom; the button is toggled in
        // that case and the list still scrolls toward the item count.
        buttonScrollDownChat.setOnClickListener {
            if (!recyclerChat.canScrollVertically(1)) {
                toggleFadeView(buttonScrollDownChat, true, false)
            }
            recyclerChat.smoothScrollToPosition(adapterChat.itemCount)
        }

        recyclerChat.visibility = if (gameConfig.enableChat) View.VISIBLE else View.GONE
        // Each scroll event re-checks the bottom edge: at the bottom the button is toggled with
        // (true, false), elsewhere with (false, true).
        recyclerChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerChat.canScrollVertically(1)) {
                    toggleFadeView(buttonScrollDownChat, true, false)
                    return
                }
                toggleFadeView(buttonScrollDownChat, false, true)
            }
        })

        buttonStartChat.visibility = if (gameConfig.enableChat) View.VISIBLE else View.GONE
        buttonStartChat.setOnClickListener(ShowInputClickListener(this))

        editTextChat.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, action: Int, keyEvent: KeyEvent?): Boolean {
                // The keyboard's send action reuses the send button's click handler, so both paths
                // submit the same way.
                if (action == EditorInfo.IME_ACTION_SEND) {
                    buttonSendChat.callOnClick()
                    return true
                }

                return false
            }
        })

        buttonSendChat.setOnClickListener {
            // Chat text goes to the presenter as a solution attempt, not as a chat message.
            presenter.submitSolution(editTextChat.text.toString())
        }

        softInputNotifier = KeyboardVisibilityDetector(this, this)

        presenter.attachView(this)

        // The synchronization queue and listener are set before start() so the player is wired to
        // the presenter from its first event.
        if (gameConfig.enableStream) {
            xlspPlayer.setSynchronizationQueue(presenter.getEvents())
            xlspPlayer.setListener(presenter.getPlayer())

            xlspPlayer.setStreamUrl(gameConfig.streamUrl)
            xlspPlayer.setProtocol(gameConfig.streamProtocol)
            xlspPlayer.start()
        }

    }

    override fun onDestroy() {
        // Guarded so that destroying an activity whose injection never happened does not throw.
        if (::presenter.isInitialized) presenter.release()
        disposables2.clear()
        super.onDestroy()
    }

    /**
     * Every view gets toggleState false, and only the pregame title passes affectPlayer true. Any
     * running countdown is then disposed.
     */
    fun animateViewsIn () {
        toggleFadeView(pregameTitleText, false, true)
        toggleFadeView(pregameDescriptionText, false, false)
        toggleFadeView(fortuneWheel, false, false)
        toggleFadeView(spinTitleText, false, false)
        toggleFadeView(questionTimeProgress, false, false)
        toggleFadeView(questionTimeText, false, false)
        toggleFadeView(wordsQuestionText, false, false)
        toggleFadeView(puzzleView, false, false)
        toggleFadeView(invalidAttemptsLayout, false, false)
        toggleFadeView(view_live_stats, false, false)
        toggleFadeView(view_user_stats, false, false)
        toggleFadeView(losersCountText, false, false)
        toggleFadeView(losersIconImage, false, false)
        toggleFadeView(winnersIconImage, false, false)
        toggleFadeView(winnersCountText, false, false)
        toggleFadeView(recyclerGameWinners, false, false)
        toggleFadeView(vcRewardText, false, false)

        disposables2.clear()

        // Posted to the keyboard view's message queue, not run at once, so it runs after the calls
        // already queued there.
        keyboardView.post(HideBottomViewRunnable(this))
    }

    fun setKeyboardVisible(visible: Boolean) {
        // Hiding moves the keyboard down by its own height over 350 ms. The mask uses the
        // keyboard's height too, so both move together, and chat is toggled the opposite way.
        keyboardView.animate().translationY(if (visible) 0f else keyboardView.height.toFloat()).setDuration(350).start()
        view_keyboard_mask.animate().translationY(if (visible) 0f else keyboardView.height.toFloat()).setDuration(350).start()
        toggleFadeView(recyclerChat, !visible, false)

        // The system keyboard is hidden only when the game keyboard is shown.
        if (visible) AppUtils.hideSystemKeyboard(this)
    }

    override fun showKeyboard() {
        // The player is stopped here, but hideKeyboard only re-registers the reporter and does not
        // restart the player.
        xlspPlayer.stop()
        reporter.unregister(this)
    }

    override fun hideKeyboard() {
        reporter.register(this)
    }

    override fun showLetters(wheelChars: CharArray) {
        // The bold font is set before the characters so the wheel draws them in that font.
        fortuneWheel.typeface = android.support.v4.content.res.ResourcesCompat.getFont(this, R.font.app_font_bold)
        fortuneWheel.chars = wheelChars
    }

    override fun showGuessOutcome(keys: String, breakDownDelimiter: Char, luckyChars: CharArray, hintChars: CharArray) {
        keyboardView.keyboardProtocol = KeyboardProtocol(keys, breakDownDelimiter, luckyChars, hintChars)
    }

    /**
     * Rebuilds the row from scratch. Bullets are tagged 1..maxAttempts, and the first `mistakes`
     * use the invalid icon. With maxAttempts 3 and mistakes 1, tag 1 is invalid and tags 2–3 are
     * empty. At density 2.0, 24dp is 48px, so empty bullets get 12px padding.
     */
    override fun showCoinsAnimation(mistakes: Int, maxAttempts: Int) {
        invalidAttemptsLayout.removeAllViews()
        val bulletSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, this.resources.displayMetrics).toInt()

        for (i in 0 until maxAttempts) {
            val bulletImage = AppCompatImageView(this)
            invalidAttemptsLayout.addView(bulletImage)
            bulletImage.adjustViewBounds = true
            bulletImage.tag = i+1
            val layoutParams = LinearLayout.LayoutParams(bulletSize, bulletSize)
            layoutParams.gravity = Gravity.CENTER
            bulletImage.layoutParams = layoutParams

            val resId: Int
            if (i < mistakes) {
                resId = R.drawable.svg_ic_invalid_attempt
                bulletImage.setPadding(0, 0, 0, 0)
            } else {
                resId = R.drawable.bullet_empty_attempt
                val padding = bulletSize / 4
                bulletImage.setPadding(padding, padding, padding, padding)
            }
            bulletImage.setImageResource(resId)
        }
    }

    /**
     * Example: windowMs 10000 and timerStartTimeMs 4000 give max 1000 and start 600. intervalRange
     * then emits 600..999, which is 400 ticks, the first one immediately and then every 10 ms. On
     * completion TimeUpAction runs. The text shows 4, the whole seconds of timerStartTimeMs. With
     * timerStartTimeMs 0 the count is 0, so the range completes at once.
     */
    fun startQuestionTimer(windowMs: Long, withVibrate: Boolean, timerStartTimeMs: Long) {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        val vibrate = withVibrate && vibrator != null

        if (vibrate) {
            // A 250 ms pulse marks the start of the question.
            vibrator?.vibrate(250)
        }

        // The progress bar counts in 10 ms ticks
        val maxTimerValue = windowMs.toInt() / 10
        val startValue = (windowMs - timerStartTimeMs).toInt() / 10
        questionTimeProgress.max = maxTimerValue
        questionTimeProgress.secondaryProgress = maxTimerValue
        questionTimeProgress.progress = startValue
        questionTimeText.text = AppUtils.formatLong(TimeUnit.MILLISECONDS.toSeconds(timerStartTimeMs))
        toggleFadeView(questionTimeText, true, false)
        toggleFadeView(vcRewardText, true, false)
        toggleFadeView(questionTimeProgress, true, false)
        // This subscription is added to disposables2, the same container that animateViewsIn and
        // onDestroy call clear() on. The vibrate flag is passed through, so the countdown consumer
        // never gets to vibrate when the service was absent.
        disposables2.add(io.reactivex.Flowable.intervalRange(startValue.toLong(), (maxTimerValue - startValue).toLong(), 0L, 10L, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(TimeUpAction(this))
                .doOnError(ErrorLogConsumer)
                .subscribe(CountdownConsumer(this, windowMs, vibrate, vibrator),
                        ErrorLogConsumerAlt)
        )
    }

    /**
     * Hides the game keyboard before showing the puzzle and question text, then completes the
     * puzzle with false and the window length.
     */
    protected fun showPuzzle(windowMs: Long) {
        setKeyboardVisible(false)
        toggleFadeView(puzzleView, true, true)
        toggleFadeView(wordsQuestionText, true, false)
        puzzleView.completePuzzle(false, windowMs)
    }

    protected fun setKeyState(letter: Char, keyState: KeyState) {
        keyboardView.setKeyState(letter, keyState)
    }

    /**
     * Tags set in showCoinsAnimation are 1-based, so attemptNumber maps straight to a bullet. If
     * that bullet exists, it plays the fade-scale animation, and onEndAction is passed only on
     * this path.
     */
    protected fun updateAttemptsView(maxInvalidAttempts: Int,
                                     attemptNumber: Int,
                                     onEndAction: (() -> Unit)? = null) {
        val attemptImage = invalidAttemptsLayout.findViewWithTag<AppCompatImageView>(attemptNumber)
        if (attemptImage != null) {
            val onEndConsumer = InvalidAttemptAnimation(this, attemptImage)

            AnimationHelper.playFadeScale(attemptImage, onEndConsumer, onEndAction)
            return
        }

        // No bullet with that tag: the row is rebuilt with attemptNumber bullets marked invalid,
        // e.g. attemptNumber 2 marks tags 1 and 2.
        showCoinsAnimation(attemptNumber, maxInvalidAttempts)
    }

    /**
     * Staggers the cells 50 ms apart and returns the total offset. Three indices get offsets 0, 50
     * and 100 and the method returns 150; an empty list returns 0.
     */
    protected fun revealLetters(letterIndices: List<Int>, cellInfo: CellInfo): Long {
        var lastTimeOffset: Long = 0
        for (cellIndex in letterIndices) {
            puzzleView.setCell(cellIndex, cellInfo, lastTimeOffset)
            lastTimeOffset += 50
        }

        return lastTimeOffset
    }

}
