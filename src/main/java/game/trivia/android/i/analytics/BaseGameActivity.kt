/*
 * Hosts a live game screen: onCreate inflates the subclass layout, reads the GameConfig from the
 * "game_config" intent extra, binds views, registers deep-link and connectivity receivers and may
 * show VPN, streak and late dialogs. The GameView callbacks then drive the UI. Elimination
 * animates the coin counter, chat messages either scroll the list or raise an unread count, and
 * connectivity changes fade warning views in or out. Dialog buttons are routed by fragment tag, so
 * "back_dialog" closes the screen and "dialog_lose" shares an invite. adapterChat,
 * userSessionConfig and softInputNotifier are not assigned in this class, so they must be set
 * before the callbacks that read them run.
 */
package game.trivia.android.i.analytics

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.ShareCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.oblaza.trivia.R
import io.reactivex.Single as t
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.oblaza.trivia.R.id.base_toast_card
import com.oblaza.trivia.R.id.base_toast_text
import game.trivia.android.analytics.DeepLinkReceiver
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.constants.TriviaConfig
import game.trivia.android.network.api.data.common.Promotion
import game.trivia.android.i.base.BaseToastActivity
import game.trivia.android.i.base.Severity
import game.trivia.android.i.chat.ChatAdapter
import game.trivia.android.common.chat.ChatAdapterModel as ChatMessage
import game.trivia.android.ui.dialog.DialogFactory as DialogUtil
import game.trivia.android.ui.dialog.ExtraLifeDialog
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.ui.dialog.InfoBottomSheetDialog
import game.trivia.android.ui.dialog.WebDialogFragment
import game.trivia.android.ui.dialog.WinDialogFragment
import game.trivia.android.ui.words.GameConfig
import game.trivia.android.utils.ConnectivityReceiver
import game.trivia.android.utils.KeyboardVisibilityDetector
import game.trivia.android.utils.AppUtils as SystemUtils
import game.trivia.android.utils.ViewAnimations
import com.renbera.xlsp.player.XLSPPlayer
import java.util.concurrent.TimeUnit

/*
 * Base activity for game screens: player, chat, connectivity indicators, toasts and game dialogs.
 */
abstract class BaseGameActivity : BaseToastActivity(), GameView, WinDialogFragment.OnShareListener,
    GeneralDialog.PrimaryListener, GeneralDialog.SecondaryListener, ExtraLifeDialog.OnExtraLifeUseListener,
    KeyboardVisibilityDetector.KeyboardListener, ConnectivityReceiver.ConnectivityListener {

    /**
     * Layout passed to setContentView in onCreate; it must contain every view id that onCreate
     * looks up.
     */
    @get:LayoutRes
    abstract val layoutResId: Int

    lateinit var recyclerChat: RecyclerView
    lateinit var viewInputChat: ViewGroup
    lateinit var buttonScrollDownChat: Button
    lateinit var buttonSendChat: ImageView
    lateinit var buttonStartChat: ImageView
    lateinit var editTextChat: EditText
    /**
     * Not assigned here; onChatMessageReceived reads it, so it must be set before the first
     * message arrives.
     */
    lateinit var adapterChat: ChatAdapter
    /**
     * Only stopped in onDestroy, and only if something has initialized it.
     */
    protected lateinit var softInputNotifier: KeyboardVisibilityDetector
    /**
     * Counts messages that arrived while the chat list was not scrolled to the bottom; it drives
     * the scroll-down button label and is only ever increased in this class.
     */
    var unreadChatCount = 0

    // Config of the game itself
    lateinit var gameConfig: GameConfig

    /**
     * Not assigned here; onGameFinished and shareInvite read it.
     */
    lateinit var userSessionConfig: SessionPreferences

    /**
     * onPause and onResume use it without an initialization check, while onDestroy checks first.
     */
    lateinit var xlspPlayer: XLSPPlayer

    protected lateinit var viewPlayerMask: View
    protected lateinit var viewRoot: View
    lateinit var textVirtualCurrency: TextView
    private lateinit var textGameToast: TextView
    private lateinit var cardGameToast: CardView
    lateinit var imageVirtualCurrency: ImageView
    lateinit var recyclerGameWinners: RecyclerView
    lateinit var viewMaskInActivePlayers: View
    /**
     * Created in onCreate, registered in onStart and unregistered in onStop, so connectivity
     * callbacks arrive only while the screen is started.
     */
    protected lateinit var reporter: ConnectivityReceiver

    // Handles deep link streams
    private lateinit var deepLinkReceiver: DeepLinkReceiver

    // Base dialog that handles exit scenario
    private lateinit var backDialog: GeneralDialog
    private lateinit var textCountUsers: TextView
    private lateinit var textNoConnection: TextView
    private lateinit var imageNoConnection: ImageView

    /**
     * Holds the delayed subscription that onBackPressed creates.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the findViewById calls below, which search this layout.
        setContentView(layoutResId)

        // Every later use of gameConfig, including the coin text and the streak and late checks,
        // depends on this extra being present.
        gameConfig = intent.getParcelableExtra("game_config")

        // Dialog asking the user to confirm leaving the game
        backDialog = DialogUtil.createStayDialog(this)

        cardGameToast = findViewById(R.id.card_game_toast)
        textGameToast = findViewById(R.id.text_game_toast)
        viewRoot = findViewById(R.id.cl_root)
        xlspPlayer = findViewById(R.id.xlsp_player)
        viewPlayerMask = findViewById(R.id.player_view_mask)
        textCountUsers = findViewById(R.id.text_participants)
        textNoConnection = findViewById(R.id.text_no_connection)
        imageNoConnection = findViewById(R.id.image_no_connection)
        textVirtualCurrency = findViewById(R.id.text_vc_quantity)
        imageVirtualCurrency = findViewById(R.id.img_virtual_currency)
        recyclerChat = findViewById(R.id.chat_recycler_view)
        buttonStartChat = findViewById(R.id.img_start_messaging)
        buttonSendChat = findViewById(R.id.img_send_message)
        editTextChat = findViewById(R.id.et_message)
        viewInputChat = findViewById(R.id.message_input_layout)
        buttonScrollDownChat = findViewById(R.id.button_scroll_down)
        recyclerGameWinners = findViewById(R.id.recycler_game_winners)
        // Plain "%d" writes digits with no grouping, for example 1500 as "1500".
        // onEliminationChanged relies on this because it parses the same text back with
        // Integer.valueOf.
        textVirtualCurrency.text = String.format(TriviaConfig.APP_LOCALE, "%d", gameConfig.coinBalance)

        // Handle deep link streams
        deepLinkReceiver = DeepLinkReceiver(DeepLinkHandler(this))
        // Paired with unregister in onDestroy.
        deepLinkReceiver.register(this)

        // Reports network changes
        reporter = ConnectivityReceiver(this, this)

        // Checked once at creation, not on later network changes.
        if (SystemUtils.isVpnActive(this)) {
            DialogUtil.showVpnDialog(this)
        }

        if (gameConfig.streakEnabled) {
            // Show streak dialog after a few seconds
            val streakDlg = InfoBottomSheetDialog.Builder().apply {
                setTitle(gameConfig.streakTitle)
                setDescription(gameConfig.streakDescription)
                setProgress(gameConfig.streakCurrent, gameConfig.streakMax)
                // Position and display time for the sheet; the timing of its appearance is set in
                // postDelayed below.
                setYPosition(60)
                setDuration(6000L)
            }.build()
            // The sheet appears 5000 ms after creation and stays for the 6000 ms set above.
            // Allowing state loss, a sheet due after the screen stopped shows when it starts again,
            // and one due after it is destroyed is dropped.
            viewRoot.postDelayed({ supportFragmentManager.beginTransaction().add(streakDlg, "incognito").commitAllowingStateLoss() }, 5000L)
        }

        // Show late dialog for player state zero, unless the activity is already destroyed
        if (gameConfig.playerState == 0 && !isDestroyed) {
            DialogUtil.showLateDialog(this)
        }
    }

    /**
     * Each teardown is guarded with isInitialized, so it runs only for the fields that were
     * actually set before destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::deepLinkReceiver.isInitialized) {
            deepLinkReceiver.unregister(this)
        }
        if (::softInputNotifier.isInitialized) {
            softInputNotifier.stopListening()
        }
        if (::xlspPlayer.isInitialized) {
            xlspPlayer.stop()
        }
        if (::reporter.isInitialized) {
            reporter.dispose()
        }
    }

    override fun onPause() {
        // The player is paused before super.onPause and resumed after super.onResume.
        xlspPlayer.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        xlspPlayer.resume()
    }

    override fun onStart() {
        super.onStart()
        reporter.register(this)
    }

    override fun onStop() {
        super.onStop()
        reporter.unregister(this)
    }

    override fun onBackPressed() {
        // Instead of closing activity, ask for exit
        if (!backDialog.isAdded) {
            // The tag "back_dialog" is the one onSecondaryClick matches to close the screen.
            backDialog.show(supportFragmentManager, "back_dialog")

            // After 3500 ms, the dialog is emitted on the main thread to SuccessConsumer, and any
            // error goes to ErrorLogger.
            disposables.add(t.just(backDialog)
                .delay(3500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuccessConsumer, ErrorLogger))
        }
    }

    /**
     * Asks the connectivity receiver directly rather than caching the last onConnectivityChanged
     * value.
     */
    override fun isNetworkAvailable(): Boolean {
        return reporter.isConnected(this)
    }

    override fun onGameFinished() {
        // The rating flag is set before finish, so it is stored even though the screen closes
        // right away.
        userSessionConfig.shouldShowRating = true
        Toast.makeText(this, R.string.game_finished, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun showPromotion(promotion: Promotion) {
        // Below API 19 the promotion is ignored with no fallback.
        if (Build.VERSION.SDK_INT >= 19) {
            WebDialogFragment.newInstance(
                promotion.url,
                promotion.jsPayloadStart,
                promotion.jsPayloadFinish,
                promotion.isCancelable,
                promotion.widthDP,
                promotion.heightDP,
                promotion.widthPercent,
                promotion.heightPercent,
                promotion.gravity,
                promotion.verticalPadding,
                promotion.autoCloseDelayMillis
            ).show(supportFragmentManager, "dialog_web")
        }
    }

    internal fun showDefaultDialog() {
        DialogUtil.showResourceDialog(this, 0)
    }

    internal fun showLoseDialog() {
        // Uses the "dialog_lose" tag, which onPrimaryClick handles by sharing an invite.
        DialogUtil.showQuitDialog(this, "dialog_lose")
    }

    internal fun showLoseCanStayDialog() {
        // Uses the "dialog_lose_but_can_stay" tag, for which neither click handler here has a
        // branch.
        DialogUtil.showCollectCoinDialog(this, "dialog_lose_but_can_stay")
    }

    internal fun showUsernameDialog(username: String) {
        DialogUtil.showTimedDialog(this, username)
    }

    fun animateCollectCoin() {
        // Runs the coin animator on the currency icon; onEliminationChanged calls it after a
        // survival.
        val animator = AnimatorInflater.loadAnimator(this, R.animator.collect_coin_animator)
        animator.setTarget(imageVirtualCurrency)
        animator.start()
    }

    /**
     * For a surviving player, shows a success toast, counts the coin label up to the new total and
     * plays the coin animation; otherwise shows a critical toast and the lose-but-can-stay dialog.
     */
    override fun onEliminationChanged(isAlive: Boolean, coins: Long) {
        if (isAlive) {
            showGameToast(getString(R.string.game_dialog_extra_life_title), type = Severity.Success)

            // Increase current currency count
            with(ValueAnimator.ofInt(Integer.valueOf(textVirtualCurrency.text.toString()), coins.toInt())) {
                duration = 2300L
                interpolator = DecelerateInterpolator()
                start()
                addUpdateListener(ScoreAnimationListener(this@BaseGameActivity))
            }

            animateCollectCoin()
        } else {
            showGameToast(getString(R.string.you_eliminated), type = Severity.Critical)
            showLoseCanStayDialog()
        }
    }

    override fun onChatMessageReceived(chatMessage: ChatMessage) {
        // Get whether user is at the bottom of the screen
        val atBottom = !recyclerChat.canScrollVertically(1)
        adapterChat.addMessage(chatMessage)

        if (atBottom) {
            recyclerChat.smoothScrollToPosition(adapterChat.itemCount - 1)
        } else {
            // Increase new message count and update views
            unreadChatCount += 1
            // Up to 99 the label shows the count; from the 100th unread message on, a fixed string
            // is shown instead.
            buttonScrollDownChat.text = if (unreadChatCount > 99) getString(R.string.game_chat_too_many_new_messages)
            else getString(R.string.game_chat_x_new_messages, unreadChatCount)

            // The button is made visible only on the first unread message; later ones just update
            // its text.
            if (unreadChatCount == 1) {
                buttonScrollDownChat.visibility = View.VISIBLE
            }

        }
    }

    /**
     * When the keyboard hides, the draft is cleared and the input row is hidden. The start button
     * reappears only if no animation is attached to it.
     */
    override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        if (!keyboardVisible) {
            editTextChat.setText("")
            viewInputChat.visibility = View.GONE

            if (buttonStartChat.animation == null) {
                buttonStartChat.visibility = View.VISIBLE
            }
        }
    }

    override fun onConnectivityChanged(connected: Boolean, stable: Boolean) {
        // Updates are skipped once the activity is finishing.
        if (isFinishing) return
        // There are three states: connected and stable hides the indicators, while disconnected
        // and unstable each show their own message.
        if (connected && stable) {
            // Hide connectivity indicators
            ViewAnimations.fadeOutAndHide(imageNoConnection, textNoConnection)
        } else {
            // Show proper error message and reveal indicators
            if (!connected) {
                textNoConnection.text = getString(R.string.game_network_unavailable_message)
            } else {
                textNoConnection.text = getString(R.string.game_network_unstable_message)
            }

            ViewAnimations.fadeIn(imageNoConnection, textNoConnection)
        }
    }

    /**
     * The screen's progress is the player mask, faded in over the video.
     */
    override fun showProgress() {
        viewPlayerMask.animate().alpha(1f).start()
    }

    override fun hideProgress() {
        // Reverses showProgress by fading the mask back to transparent.
        viewPlayerMask.animate().alpha(0f).start()
    }

    override fun showMessage(message: String) {
        showToast(message)
    }

    override fun showGeneralError() {
        showToast(getString(R.string.error_general_toast))
    }

    override fun setUserCount(count: Int) {
        // The count is passed through SystemUtils.formatCompact as a Long rather than shown as a
        // raw number.
        textCountUsers.text = SystemUtils.formatCompact(count.toLong())
    }

    /**
     * Show player dialog with certain user
     */
    internal fun showPlayerDialogWithId(username: String, id: Int) {
        DialogUtil.showNoticeDialog(this, username, id)
    }

    /**
     * The toast card and text are looked up by the base_toast ids on every call and handed to
     * animateToast with a default of 3000 ms and a warning severity.
     */
    fun showGameToast(text: String,
                                duration: Long = 3000,
                                type: Severity = Severity.Warning,
                                callback: (() -> Unit)? = null) {
        val _cardGameToast = findViewById<CardView>(base_toast_card)
        val _textGameToast = findViewById<TextView>(base_toast_text)

        animateToast(text, duration, type, callback, _cardGameToast, _textGameToast)
    }

    /**
     * Fades the receiver view to fully visible or fully transparent over 350 ms; with affectPlayer
     * set, the player mask fades to the same alpha.
     */
    fun View.toggleFadeView(toggleState: Boolean, affectPlayer: Boolean = false) {
        animate()
            .alpha(if (toggleState) 1f else 0f)
            .setDuration(350L)
            .start()

        if (affectPlayer) {
            viewPlayerMask.animate()
                .alpha(if (toggleState) 1f else 0f)
                .setDuration(350L)
                .start()
        }
    }

    /**
     * Calls the superclass back handling directly, skipping the confirmation dialog in the
     * override above.
     */
    private fun closeActivity() {
        super.onBackPressed()
    }

    /**
     * Buttons are dispatched by the tag the dialog was shown with; tags with no branch do nothing.
     */
    override fun onPrimaryClick(dialog: GeneralDialog) {
        when (dialog.tag) {
            "dialog_lose" -> {
                // Share invite text
                shareInvite()
            }
        }
    }

    override fun onSecondaryClick(dialog: GeneralDialog) {
        when (dialog.tag) {
            "back_dialog" -> closeActivity()
        }
    }

    /**
     * Opens a chooser with plain text built from the invite string and the session username.
     */
    private fun shareInvite() {
        // Create share intent
        ShareCompat.IntentBuilder.from(this).apply {
            setType("text/plain")
            setText(getString(R.string.invite_message, userSessionConfig.username))
        }.startChooser()
    }

    /**
     * The win dialog's share button uses the same invite as the lose dialog.
     */
    override fun onShare() {
        shareInvite()
    }
}
