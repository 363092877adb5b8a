/*
 * Runs the screen for one live trivia game: it reads the game config from the launching intent,
 * builds the injected game and chat APIs, the video player and the socket and session managers,
 * and then reacts to their callbacks. Question and answer-stats events are not drawn when they
 * arrive. Whether they come from the socket or are replayed from session info, they are handed to
 * the command synchronizer, and its onCommand callback later draws them and starts the timers that
 * hide them and show the result dialogs. gameState is the shared record of session, current
 * question, recorded answers, elimination and extra life that every step reads. Answer and quit
 * requests go into one subscription container and delayed dialog work into another, so the
 * lifecycle methods can act on dialog work alone. Chat messages arrive through onChatMessage and
 * leave through the send button, and messages that arrive while the list is scrolled up are
 * counted as unread.
 */
package game.trivia.android.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ea;
import android.support.v4.app.i;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.crashlytics.android.Crashlytics;
import com.oblaza.trivia.R;

import d.a.t;

import game.trivia.android.TriviaApplication;
import game.trivia.android.analytics.AnalyticsTracker;
import game.trivia.android.analytics.DeepLinkHandler;
import game.trivia.android.analytics.GameConfigProperties;
import game.trivia.android.common.activity.BaseActivity;
import game.trivia.android.common.dialog.ChatHost;
import game.trivia.android.common.dialog.ExtraLifeDialogHost;
import game.trivia.android.common.dialog.GameDialog;
import game.trivia.android.common.dialog.GameDialogHost;
import game.trivia.android.common.dialog.GameDialogs;
import game.trivia.android.core.LogSettings;
import game.trivia.android.core.UserProfile;
import game.trivia.android.gameplay.GameConfig;
import game.trivia.android.gameplay.GameEventLogger;
import game.trivia.android.gameplay.GameResultAction;
import game.trivia.android.gameplay.GameState2;
import game.trivia.android.gameplay.MessageSanitizer;
import game.trivia.android.gameplay.ProfanityFilter;
import game.trivia.android.network.api.ChatApi;
import game.trivia.android.network.api.GameApi;
import game.trivia.android.network.api.model.settings.Difficulty;
import game.trivia.android.network.api.model.socket.AnswerStatsEvent;
import game.trivia.android.network.api.model.socket.GameStatus;
import game.trivia.android.network.api.model.socket.QuestionEvent;
import game.trivia.android.network.api.model.socket.SessionInfo;
import game.trivia.android.network.api.model.socket.WinnerInfo;
import game.trivia.android.utils.AnalyticsUtils;
import game.trivia.android.utils.LoadingIndicator;
import game.trivia.android.utils.MiscUtils;
import game.trivia.android.utils.SessionManager;
import game.trivia.android.utils.SocketManager;
import game.trivia.android.utils.ViewUtils;
import game.trivia.android.view.ChoiceView;
import game.trivia.android.view.QuestionView;
import game.trivia.player.XLSPPlayer;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lib.xlsp.sync.Synchronizer;
import lib.xlsp.sync.XlspConfig;
import lib.xlsp.sync.command.Command;
import lib.xlsp.sync.command.CommandSynchronizer;

/**
 * One instance receives callbacks from the game and chat APIs, the synchronizer, the player, the
 * socket and session managers and several dialog hosts, so most methods here are entry points
 * rather than helpers.
 */
public class GameActivity extends BaseActivity
        implements GameApi.Listener, ChatApi.Listener, Synchronizer.Listener<Object>,
                        XLSPPlayer.Listener, SocketManager.Listener, GameDialog.OnConfirmListener,
                        GameDialog.OnActionListener, SessionManager.Listener, GameDialogHost.Listener,
                        ExtraLifeDialogHost.Listener, ChatHost.Listener {

    private XLSPPlayer player;
    private View playerMask;
    private ViewGroup winnersContainer;
    private TextView participantsText;
    private ImageView extraLifeImage;
    private ImageView noConnectionImage;
    private TextView noConnectionText;
    private QuestionView questionView;
    private LottieAnimationView winnersAnimation;
    private TextView winnersCountText;
    private RecyclerView winnersRecycler;
    private WinnersAdapter winnersAdapter;
    private GameDialog gameDialog;
    private RecyclerView chatRecycler;
    private ChatAdapter chatAdapter;
    /**
     * Package-visible like unreadCount, unlike the other views, so other code in this package can
     * reach it.
     */
    Button scrollDownButton;
    /**
     * Number of chat messages appended while the list was not at its bottom; it selects the button
     * label in appendChatMessage.
     */
    int unreadCount = 0;
    private ImageView startMessagingButton;
    private ImageView sendButton;
    private EditText messageInput;
    private ViewGroup chatInputContainer;

    @Inject GameApi gameApi;
    @Inject ChatApi chatApi;

    @Inject UserProfile userProfile;
    private SocketManager socketManager;
    private SessionManager sessionManager;

    private GameState2 gameState;
    private GameConfig gameConfig;

    /**
     * Created with the activity so it exists before onCreate sets its listener; the same instance
     * is given to the player only when video is enabled.
     */
    private final Synchronizer<Object> synchronizer = new CommandSynchronizer<>();

    private h.a.a.a.b_2 logger;

    /**
     * Video time from the previous onVideoTick, compared with the next tick to detect a frozen
     * stream.
     */
    private long lastVideoTime;
    /**
     * Holds the syncError from the last video tick, not a clock time; the answer timer compares it
     * with the config's maximum video deviation.
     */
    private long lastSyncTime;

    /**
     * Only guards the spectator dialog, so repeated session registrations show it at most once per
     * activity.
     */
    private boolean vpnWarningShown = false;

    /**
     * Holds the answer and quit-game request subscriptions; onDestroy acts on it before the APIs
     * are stopped.
     */
    private final d.a.b.a_2 disposables = new d.a.b.a_2();
    /**
     * Kept apart from disposables so that onPause (when finishing), onSaveInstanceState and onStop
     * can act on delayed dialog work without touching network requests.
     */
    private final d.a.b.a_2 dialogDisposables = new d.a.b.a_2();
    /**
     * Only one hide timer lives at a time; showQuestion and showQuestionStats each act on the
     * previous one before replacing it.
     */
    private d.a.b.b_2 questionTimer = null;
    private d.a.b.b_2 answerTimer = null;

    /**
     * Counts consecutive video ticks reporting the same time. After one tick at 1000, six more
     * ticks at 1000 raise it to 6, which passes the limit of 5 and triggers resetPlayback, and
     * resetPlayback sets it back to 0.
     */
    private int stuckTicks = 0;

    private GameEventLogger eventLogger;

    private DeepLinkHandler deepLinkHandler;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // Without a config nothing else can be built, so the activity ends at once; the null
        // checks in onDestroy cover the fields left unset on this path.
        final GameConfig config = intent.getParcelableExtra("extra_game_config");

        if (config == null) {
            finish();
            return;
        }

        this.gameConfig = config;

        final TriviaApplication application = (TriviaApplication) getApplication();
        // Injection fills gameApi, chatApi and userProfile from the config's hosts, name, token
        // and socket path; it must run before the log file name below reads userProfile.
        application.component.plus(new GameModule(config.getApiHost(), config.getChatHost(), config.getGameName(),
                config.getPlayerToken(), config.getSocketPath()))
            .inject(this);

        this.gameState = new GameState2(config);
        // The config value is used as an enum ordinal, so 1 picks the second Difficulty constant,
        // and a value outside the range of values() throws ArrayIndexOutOfBoundsException.
        final Difficulty difficulty = Difficulty.values()[ config.getDifficulty() ];
        this.eventLogger = new GameEventLogger(gameState.getGameId(), difficulty, gameState.getPrize(),
                gameState.isSpectator());

        AnalyticsUtils.logGameStart(config.getGameName(), difficulty.toString());

        setContentView(R.layout.activity_game);

        participantsText = (TextView) findViewById(R.id.text_participants);

        extraLifeImage = (ImageView) findViewById(R.id.img_extra_life);
        noConnectionImage = (ImageView) findViewById(R.id.image_no_connection);
        noConnectionText = (TextView) findViewById(R.id.text_no_connection);

        chatRecycler = findViewById(R.id.chat_recycler_view);
        chatAdapter = new ChatAdapter();
        chatRecycler.setAdapter(chatAdapter);
        startMessagingButton = findViewById(R.id.img_start_messaging);
        sendButton = findViewById(R.id.img_send_message);
        messageInput = findViewById(R.id.et_message);
        chatInputContainer = findViewById(R.id.view_chat_input);
        scrollDownButton = (Button) findViewById(R.id.button_scroll_down);

        scrollDownButton.setOnClickListener(view -> {
            scrollDownButton.setVisibility(View.GONE);  // Hide the button
            chatRecycler.i(chatAdapter.b() - 1);  // Scroll to the bottom
        });

        // Chat list and start button share the config flag; with chat disabled, onChatMessage also
        // drops incoming messages.
        chatRecycler.setVisibility(config.isChatEnabled() ? View.VISIBLE : View.GONE);

        chatRecycler.a(new ChatScrollListener(this));

        startMessagingButton.setVisibility(config.isChatEnabled() ? View.VISIBLE : View.GONE);

        startMessagingButton.setOnClickListener(view -> {
            view.setVisibility(View.GONE);

            chatInputContainer.setVisibility(View.VISIBLE);

            messageInput.requestFocus();
            MiscUtils.showKeyboard(messageInput);
        });

        // The keyboard's send action reuses the send button's handler, so both paths pass the same
        // blank-text, sanitizing and profanity checks.
        messageInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendButton.callOnClick();
                return true;
            }
            return false;
        });

        sendButton.setOnClickListener(view -> {
            // A blank or whitespace-only draft is ignored outright, leaving the input open and
            // starting no cooldown.
            if (messageInput.getText().toString().trim().isEmpty()) {
                return;
            }

            final String message = MessageSanitizer.sanitize(messageInput.getText().toString());

            // A blocked message is dropped without notice, but the input is still cleared and the
            // cooldown below still runs.
            if (!ProfanityFilter.getInstance().isBlocked(message)) {
                chatApi.sendMessage(message);

                // With echo enabled the sender's own message is shown locally, because
                // onChatMessage skips messages whose player id matches the user in that mode; a
                // null user name becomes an empty string.
                if (config.isChatEchoEnabled()) {
                    final ChatMessage2 chatMessage = new ChatMessage2(
                        userProfile.getName() == null ? "" : userProfile.getName(), message);
                    appendChatMessage(chatMessage);
                }
            }

            messageInput.setText("");
            chatInputContainer.setVisibility(View.GONE);

            // Cooldown before the next message: the button is disabled and transparent, then fades
            // in and spins after a 2650 ms delay over 350 ms, so it can be pressed again about 3
            // seconds later.
            startMessagingButton.setEnabled(false);
            startMessagingButton.setAlpha(0.f);
            startMessagingButton.setVisibility(View.VISIBLE);

            startMessagingButton.animate()
                .alpha(1.f)
                .rotation(360.f)
                .setStartDelay(2650)
                .setDuration(350)
                .withEndAction(() -> {
                    // It is re-enabled only while the activity is still alive.
                    if (!isFinishing()) {
                        startMessagingButton.setEnabled(true);
                    }

                    // rotation(360) animates to an absolute angle, so resetting to 0 lets the next
                    // send spin the button again instead of animating from 360 to 360.
                    startMessagingButton.setRotation(0.f);

                });

            MiscUtils.hideKeyboard(this);
        });

        socketManager = new SocketManager(this, this);

        playerMask = findViewById(R.id.player_view_mask);

        questionView = (QuestionView) findViewById(R.id.view_question);
        // Spectators and eliminated players only get a hint; only active players reach
        // submitChoice.
        questionView.setChoiceClickListener((view, choice) -> {
            if (gameState.isSpectator()) {
                questionView.showSpectatorHint();
                return;
            }

            if (gameState.isEliminated()) {
                questionView.showEliminatedHint();
                return;
            }

            submitChoice(choice, view);

        });

        winnersContainer = (ViewGroup) findViewById(R.id.view_game_winners);
        winnersAnimation = (LottieAnimationView) findViewById(R.id.lottie_winners);
        winnersCountText = (TextView) findViewById(R.id.text_winners_count);
        winnersRecycler = (RecyclerView) findViewById(R.id.recycler_game_winners);

        // A horizontal GridLayoutManager with span count 2 lays the winners out in two rows that
        // scroll sideways.
        final GridLayoutManager winnersLayout = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        winnersRecycler.setLayoutManager(winnersLayout);

        winnersAdapter = new WinnersAdapter();
        winnersRecycler.setAdapter(winnersAdapter);

        gameDialog = GameDialogs.createExitDialog(this);

        final File logsDirectory = new File(getCacheDir(), "game_logs");
        // The name joins game id, user id and user name, so game 42 and user 7 give
        // "droid_q_42_7_" followed by the name.
        final String logFileName = String.format("droid_q_%s_%s_%s", gameState.getGameId(), userProfile.getId(),
                userProfile.getName());

        // A plain file sitting at the directory path would stop mkdirs, so it is deleted first.
        if (logsDirectory.exists() && logsDirectory.isFile()) {
            logsDirectory.delete();
        }

        if (!logsDirectory.exists()) {
            logsDirectory.mkdirs();
        }

        final File logFile = new File(logsDirectory, logFileName);
        // The level comes from the config's logging flag; when logging is off a disabling level is
        // passed while the same file is still given.
        logger = new h.a.a.a.b_2(config.isLoggingEnabled() ? LogSettings.ENABLED_LEVEL : h.a.a.a.f_2.DISABLE,
            LogSettings.BASE_LEVEL, logFile, true);
        logger.r();
        logger.r();
        logger.f(SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        logger.f(String.format("App version %s(%s)", "2.0.3-DP", 203));
        logger.i(config.toString());

        // The listener is set before the player can start, so the first synchronized command
        // reaches onCommand.
        synchronizer.setListener(this);
        player = (XLSPPlayer) findViewById(R.id.xlsp_player);

        // These are static settings read by the sync library; the timeout set here is only a
        // starting value that onCommand later lowers.
        XlspConfig.setLogger(logger);
        XlspConfig.setCommandTimeout(config.getCommandTimeout());

        // With video disabled the synchronizer is never attached to the player, though the player
        // is still paused, resumed, restarted and released by the other methods.
        if (config.isVideoEnabled()) {
            player.setSynchronizer(synchronizer);
            player.setListener(this);
            player.setStreamUrl(config.getStreamUrl());
            player.setProtocol(config.getProtocol());
            player.play();
        }

        sessionManager = new SessionManager(this, this);

        // Both handled deep-link actions leave the game through exitGame; any other action is
        // ignored.
        deepLinkHandler = new DeepLinkHandler(link -> {
            h.a.a.a.d_2.a().g("Handling DEEP LINK " + link);

            switch (link.getAction()) {
                case OPEN_EXTRA_LIFE:
                    exitGame();
                    break;
                case OPEN_GAME_CLUB:
                    exitGame();
                    break;
            }
        });

        deepLinkHandler.register(this);

        // Listeners are set before start so that no early event is delivered to a missing
        // listener.
        gameApi.setListener(this);
        chatApi.setListener(this);

        gameApi.start();
        chatApi.start();

        // Compares the two injected API objects and only logs a warning when they differ; the game
        // continues either way.
        if (!gameApi.equals(chatApi)) {
            h.a.a.a.d_2.a().h("\u200c\n\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\n\u2588\u2588\u2588\u2588\u2588 GameApi and ChatApi are not equal! \u2588\u2588\u2588\u2588\u2588\n\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588");
        }

        // The VPN warning dialog is shown once here, while onSessionRegistered only logs an active
        // VPN.
        if (MiscUtils.isVpnActive(this)) {
            GameDialogs.showVpnWarning(this);
            logger.j("Active VPN Connection Detected!");
        }
    }

    /**
     * Grows the chat list and keeps the user's scroll position. When the list is not at its
     * bottom, the message is counted as unread instead of being scrolled to.
     */
    private void appendChatMessage(final ChatMessage2 message) {
        // True if the recycler view is in its bottom
        boolean scroll = !chatRecycler.canScrollVertically(1);

        // Append the new message
        chatAdapter.addMessage(message);

        // Scroll down to the last message only if we are already in the bottom
        // In other cases, avoid scrolling and warn the user about the new messages
        if (scroll) {
            chatRecycler.i(chatAdapter.b() - 1);
        } else {
            unreadCount += 1;
            // Above 99 unread a fixed label replaces the count, so 99 shows its number while 100
            // shows the too-many text.
            scrollDownButton.setText(unreadCount > 99 ? getString(R.string.game_chat_too_many_new_messages) : getString(R.string.game_chat_x_new_messages, unreadCount));
            // Only the first unread message makes the button visible; later ones only change its
            // text.
            if (unreadCount == 1) {
                scrollDownButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each release is null-guarded because onCreate may have returned before building these
        // objects.
        disposables.k();

        if (gameApi != null) {
            gameApi.stop();
        }

        if (chatApi != null) {
            chatApi.stop();
        }

        if (player != null) {
            player.release();
        }

        if (logger != null) {
            logger.close();
        }

        if (socketManager != null) {
            socketManager.release();
        }

        if (sessionManager != null) {
            sessionManager.destroy();
        }

        if (deepLinkHandler != null) {
            deepLinkHandler.unregister(this);
        }

        ProfanityFilter.getInstance().release();

        if (userProfile != null) {
            userProfile.setRefreshNeeded(true);
        }

        super.onDestroy();
    }

    /**
     * The player is paused on every pause, but dialog work is acted on only when the activity is
     * finishing, so a brief interruption keeps scheduled dialogs.
     */
    @Override
    protected void onPause() {
        player.pause();

        if (isFinishing()) {
            dialogDisposables.a();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        player.resume();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Runs before super.onSaveInstanceState so pending dialog work is handled before the state
        // is saved.
        dialogDisposables.a();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration here is paired with unregister in onStop, so session callbacks arrive only
        // while the screen is started.
        sessionManager.register(this);

        AnalyticsTracker.getInstance().trackScreen(
            this,
            "game",
            GameConfigProperties.INSTANCE.from(gameConfig)
        );
    }

    @Override
    protected void onStop() {
        // Both question timers are acted on in onStop, so hide and video-check steps scheduled for
        // a stopped screen are cut short.
        if (questionTimer != null) {
            questionTimer.k();
        }

        if (answerTimer != null) {
            answerTimer.k();
        }

        dialogDisposables.a();

        sessionManager.unregister(this);
        super.onStop();
    }

    @Override
    public void onInviteFriends() {
        shareInvite();
    }

    @Override
    public void onShareHighScore(final int score) {
        // The share text carries both the player's score and the game prize, formatted the same
        // way.
        final String message = getString(R.string.high_score_share_message, MiscUtils.formatScore(score),
            MiscUtils.formatScore(gameState.getPrize()));

        final ea shareIntentBuilder = ea.a(this);
        shareIntentBuilder.a("text/plain");
        shareIntentBuilder.a((CharSequence) message);
        shareIntentBuilder.c();
    }

    @Override
    public void onAction(final GameDialog gameDialog) {
        // Only the dialog whose value matches "dialog_lose", the string passed to showLoseDialog
        // in showQuestionStats, leads to an invite share.
        if ("dialog_lose".equals(gameDialog.Y())) {
            shareInvite();
        }
    }

    @Override
    public void onConfirm(final GameDialog gameDialog) {
        // Only the exit dialog created in onCreate leads to exitGame; a confirm from any other
        // dialog is ignored.
        if (!gameDialog.equals(this.gameDialog)) {
            return;
        }

        exitGame();
    }

    @Override
    public void onVisibilityChanged(final boolean isVisible) {
        // Closing the chat input throws away the draft; the start button reappears only if no
        // animation is attached to it.
        if (!isVisible) {
            messageInput.setText("");
            chatInputContainer.setVisibility(View.GONE);

            if (startMessagingButton.getAnimation() == null) {
                startMessagingButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onExtraLifeDeclined(final int id) {
        // Order matters: the quit request is sent first, then the state is marked eliminated and
        // logged with the id, and then the high-score check decides between the high-score dialog
        // and the plain alert.
        logger.i("User didn't use his extra life and got eliminated!");

        quitGame();
        gameState.eliminate();
        eventLogger.logEliminated(id);

        if (gameState.isNewHighScore()) {
            GameDialogs.showHighScoreDialog(this, gameState.getScore(), gameState.getPrize(),
                userProfile.getName());

            logger.i(String.format("Showing dialog %s",
                GameResultAction.show_high_score));

        } else {
            showAlert(getString(R.string.you_eliminated));
        }
    }

    @Override
    public void onExtraLifeUsed(final int id) {
        logger.i("User opted to use his extra life!");

        // Using the extra life updates gameState and swaps the icon to the used state; no server
        // call is made here.
        showNotice(getString(R.string.game_dialog_extra_life_title));

        gameState.useExtraLife();
        extraLifeImage.setImageDrawable(a.b.i.c.a.a_2.b(this, R.drawable.svg_ic_no_extra_life));

        eventLogger.logExtraLifeUsed(id);
    }

    /**
     * Rebuilds the game position after a (re)connection from the session snapshot and replays at
     * most one pending question or stats command when enough time remains for it to be useful.
     */
    @Override
    public void onSessionRegistered(final SessionInfo sessionInfo) {
        logger.i("onSessionRegistered " + sessionInfo.toString());

        LoadingIndicator.hide(getApplicationContext());

        gameState.setSession(sessionInfo);

        // View updates are posted with runOnUiThread and skipped if the activity is finishing; the
        // icon shows whether the session still has an extra life, and spectators do not see it.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }

            extraLifeImage.setImageDrawable(
                a.b.i.c.a.a_2.b(this, sessionInfo.hasExtraLife()
                    ? R.drawable.svg_ic_extra_life
                    : R.drawable.svg_ic_no_extra_life));

            extraLifeImage.setVisibility(gameState.isSpectator()
                ? View.INVISIBLE
                : View.VISIBLE);

        });

        if (MiscUtils.isVpnActive(this)) {
            logger.j("Active VPN Connection Detected!");
        }

        if (gameState.isSpectator() && !this.vpnWarningShown) {
            GameDialogs.showSpectatorDialog(this);
            this.vpnWarningShown = true;
        }

        // A session that is already finished only queues the finish command.
        if (gameState.getStatus() == GameStatus.finished) {
            finishGame();
            return;
        }

        if (gameState.getStatus() == GameStatus.running) {
            // A running game with no question yet has nothing to replay.
            if (sessionInfo.getQuestionCount() < 1) {
                return;
            }

            if (sessionInfo.getLastQuestion() == null) {
                logger.h("LastQuestion should not be null");
                return;
            }

            final int lastQuestion = sessionInfo.getLastQuestion().getQuestionNumber();
            // With no stats yet the stats number is -1, so any question counts as newer and an
            // open question is assumed.
            final int lastStats = sessionInfo.getLastStats() == null ? -1 : sessionInfo.getLastStats().getQuestionNumber();

            // A question newer than its stats means the answer window may still be open. With an
            // answer window of 10 s and readiness 3000 ms ago, answerRemaining is 10000 - 3000 =
            // 7000.
            if (lastQuestion > lastStats) {
                final long questionReady = gameApi.getServerTime() - sessionInfo.getReadyTime();
                final long answerRemaining = gameState.getAnswerWindow() * 1000 - questionReady;

                if (answerRemaining < 0) {
                    logger.f(String.format("Question has been ready for %s, Answer window has been closed for %s millis!",
                        questionReady, answerRemaining));
                } else {
                    logger.f(String.format("Question has been ready for %s, Answer window is open for %s millis!",
                        questionReady, answerRemaining));
                }

                // The question is replayed only if the remaining time beats 70% of the question
                // duration plus the command timeout. With a duration of 10 and a timeout of 2 the
                // limit is 1000 * (7 + 2) = 9000, so 7000 remaining is not enqueued.
                if (answerRemaining > 1000 * (gameState.getQuestionDuration() * 0.7 + XlspConfig.getCommandTimeout())) {
                    eventLogger.logQuestionReceived(lastQuestion);
                    enqueueCommand(Command.Type.QUESTION,
                        lastQuestion,
                        sessionInfo.getLastQuestion());

                } else {
                    logger.j("Not enqueuing question, not enough time is remaining!");
                }
                return;

            } else if (lastQuestion < lastStats) {
                logger.h("Stat index is higher than question index!");
            }

            // Stats are replayed only while their age is under one question duration: with a
            // duration of 10, an age of 4000 ms is under 10000 and is enqueued.
            final long statsReady = gameApi.getServerTime() - sessionInfo.getReadyTime();
            logger.f(String.format("Stats has been ready for %s millis!", statsReady));

            if (statsReady < gameState.getQuestionDuration() * 1000) {
                eventLogger.logStatsReceived(lastStats);
                enqueueCommand(Command.Type.ANSWER,
                        lastStats,
                        sessionInfo.getLastStats());
            } else {
                logger.j("Not enqueuing stats, too much time has past!");
            }
        }
    }

    @Override
    public void onSessionRegistrationFailed(final Throwable throwable) {
        logger.j("onSessionRegFailure: " + throwable.getClass().getSimpleName() + " " + throwable.getMessage());

        // Failures are only logged, and only a ClassCastException is also reported as a non-fatal
        // exception.
        if (throwable instanceof ClassCastException) {
            Crashlytics.logException(new Exception("onSessionRegFailure", throwable));
        }
    }

    @Override
    public void onSessionLost(boolean isFirst, String message) {
        logger.j("onSessionLost(isReconnection=" + isFirst + "): message=" + message);
        // A lost session is not handled here beyond asking the session manager to check the
        // connection.
        sessionManager.checkConnection();
    }

    @Override
    public void onSessionFinished(final String message) {
        logger.i("onSessionFinished: " + message);

        // An activity already finishing gets no finish command queued.
        if (!isFinishing()) {
            finishGame();
        }
    }

    @Override
    public void onQuestion(final QuestionEvent questionEvent) {
        logger.f("Socket " + questionEvent);

        // Live socket questions take the same enqueue path as replayed ones, keyed by question
        // number.
        eventLogger.logQuestionReceived(questionEvent.getQuestionNumber());
        enqueueCommand(Command.Type.QUESTION,
            questionEvent.getQuestionNumber(),
            questionEvent);
    }

    @Override
    public void onAnswerStats(final AnswerStatsEvent answerStatsEvent) {
        logger.f("Socket " + answerStatsEvent);

        eventLogger.logStatsReceived(answerStatsEvent.getQuestionNumber());
        enqueueCommand(Command.Type.ANSWER,
                answerStatsEvent.getQuestionNumber(),
                answerStatsEvent);
    }

    @Override
    public void onGameStatus(final GameStatus gameStatus, final long participants) {
        // Status is stored first, so the finishGame below and later readers see the new value.
        if (gameState.updateStatus(gameStatus)) {
            logger.i(String.format("GameState Updated: %s", gameState.getStatus()));
        }

        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }

            // A count of 0 replaces the text only when it is still empty, so a later 0 keeps the
            // last real count on screen.
            if (participants != 0 || TextUtils.isEmpty(participantsText.getText())) {
                participantsText.setText(MiscUtils.formatScore(participants));
            }
        });

        switch (gameStatus) {
            case running:
                eventLogger.logGameRunning();
                break;
            case finished:
                finishGame();
                break;
        }
    }

    @Override
    public void onGameWinners(final long prizeAmount, final int prizeWinners, final List<WinnerInfo> winners) {
        logger.i(String.format("Socket GameWinners, Amount %s, Total: %s,  Winners: [%s]",
                prizeAmount,
                prizeWinners,
                TextUtils.join(", ", winners)));

        runOnUiThread(() -> {
            eventLogger.logWinners(prizeWinners, prizeAmount);

            MiscUtils.hideKeyboard(this);

            winnersCountText.setText(getString(R.string.winners_count, prizeWinners));

            // The current user's entry is put at the front; the other winners keep the server
            // order.
            final ArrayList<Winner> items = new ArrayList<>(winners.size());

            for (final WinnerInfo winner : winners) {
                final Winner item = new Winner(winner.getId(), winner.getName(), prizeAmount);

                if (item.getId() == userProfile.getId()) {
                    items.add(0, item);
                } else {
                    items.add(item);
                }
            }

            winnersAdapter.setWinners(items);
            winnersAdapter.d();

            winnersAnimation.i();

            ViewUtils.show(winnersContainer, playerMask);

            // The winners view hides after two question durations, so a 10 s duration gives 2 * 10
            // * 1000 = 20000 ms.
            winnersContainer.postDelayed(
                () -> {
                    if (isFinishing()) {
                        return;
                    }

                    winnersAnimation.g();

                    ViewUtils.dismiss(winnersContainer);
                    ViewUtils.hide(playerMask);
                }, gameState.getQuestionDuration() * 2 * 1000);
        });
    }

    @Override
    public void onChatMessage(long player_id, String player_first_name, String text) {
        runOnUiThread(() -> {
            // Checks run on the UI thread; with echo enabled the user's own messages are skipped
            // because the send button already appended them.
            if (!gameConfig.isChatEnabled()) {
                return;
            }

            if (gameConfig.isChatEchoEnabled() && player_id == userProfile.getId()) {
                return;
            }

            final ChatMessage2 message = new ChatMessage2(player_first_name, text);
            appendChatMessage(message);
        });
    }

    @Override
    public void onCommand(final Command command, final Object action,
                          final double timeOffset, final boolean timeoutDetected) {
        logger.i("onXLSPCommand " + command + " timeOffset " + timeOffset + " isTimeout " + timeoutDetected);

        // The command timeout is tuned only after commands that did not time out, and it can only
        // go down. With a current value of 5 and an offset of 1.0, (5 + 1.0) / 2 + 1.2 = 4.2
        // truncates to 4, and min(5, 4) = 4. An offset of 10 gives 7, and the value stays 5.
        if (!timeoutDetected) {
            // Adjust timeout per command
            final int currentTimeout = XlspConfig.getCommandTimeout();
            final int newTimeout = (int) ((currentTimeout + timeOffset) / 2.0 + 1.2);
            final int timeout = Math.min(currentTimeout, newTimeout);

            logger.i("Updating XLSP command timeout to " + timeout);
            XlspConfig.setCommandTimeout(timeout);
        }

        switch (command.getType()) {
            case QUESTION:
                showQuestion((QuestionEvent) action);
                break;
            case ANSWER:
                showQuestionStats((AnswerStatsEvent) action);
                break;
            // The finish command ends the activity and shows a finished message through MiscUtils.
            case GAME_FINISH:
                finish();
                MiscUtils.showMessage(getString(R.string.game_finished), this, true);

                eventLogger.logGameFinished();
                break;
            default:
                break;
        }
    }

    /**
     * The single path into the synchronizer, so every queued command is logged with its type and
     * number.
     */
    private void enqueueCommand(final Command.Type command, final int parameter,
                                final Object action) {
        logger.i("enqueueCommand XLSP " + command + ", parameter " + parameter);

        synchronizer.enqueue(command, parameter, action);
    }

    @Override
    public void onVideoTick(final long videoTime, final long currentTime, final long syncError) {
        h.a.a.a.d_2.a().f(String.format("VT: %s, CT: %s, SD: %s", videoTime, currentTime, syncError));

        if (videoTime == lastVideoTime) {
            stuckTicks++;
        } else {
            stuckTicks = 0;
        }

        // A frozen stream is restarted after more than five identical video times in a row.
        if (stuckTicks > 5) {
            logger.j("Video time stuck for too many consecutive ticks!");
            resetPlayback();
        }

        lastVideoTime = videoTime;
        // The sync error is stored for the answer timer in showQuestion, which restarts playback
        // when it exceeds the allowed deviation.
        lastSyncTime = syncError;
    }

    @Override
    public void onNetworkStateChanged(final boolean available, final boolean stable) {
        if (isFinishing()) {
            return;
        }

        // The warning is hidden only when the network is both available and stable; an unavailable
        // network takes the first message and an unstable one the second.
        if (available && stable) {
            ViewUtils.hide(noConnectionImage, noConnectionText);
            return;
        }

        if (!available) {
            noConnectionText.setText(getString(R.string.game_network_unavailable_message));
        } else {
            noConnectionText.setText(getString(R.string.game_network_unstable_message));
        }

        ViewUtils.show(noConnectionImage, noConnectionText);
    }

    private void shareInvite() {
        final ea shareIntentBuilder = ea.a(this);
        shareIntentBuilder.a("text/plain");
        shareIntentBuilder.a((CharSequence) getString(R.string.invite_message, userProfile.getName()));
        shareIntentBuilder.c();
    }

    /**
     * Leaves the game: it logs whether the user was eliminated, asks the server to quit for
     * non-spectators, and calls the superclass back handling, so the override below does not bring
     * up the exit dialog again.
     */
    private void exitGame() {
        logger.j("User exiting the game.");

        eventLogger.logExit(gameState.isEliminated());

        quitGame();

        super.onBackPressed();
    }

    private void finishGame() {
        eventLogger.logGameFinishing();

        // The finish command carries -1 and no action; onCommand handles it by finishing the
        // activity.
        enqueueCommand(Command.Type.GAME_FINISH, -1, null);
    }

    private void showQuestion(final QuestionEvent event) {
        if (isFinishing()) {
            logger.j("Activity is finishing! Not showing question.");
            return;
        }

        // Setting the current question here is what lets submitChoice know which question an
        // answer belongs to.
        eventLogger.logQuestionShown(event.getQuestionNumber(), gameState.isEliminated());

        MiscUtils.hideKeyboard(this);

        gameState.setCurrentQuestion(event.getQuestionNumber());

        // Animation is only for active players; spectators and eliminated players see the question
        // statically.
        final boolean animate = !gameState.isSpectator()
                && !gameState.isEliminated();

        questionView.showQuestion(event, animate, gameState.getQuestionDuration());

        ViewUtils.show(playerMask);

        if (questionTimer != null) {
            questionTimer.k();
        }

        // Hides the question two seconds after its duration, so a 10 s question hides at 12 s, and
        // logs a missing answer if none was recorded for that number.
        questionTimer = t.a(this)
                .a(gameState.getQuestionDuration() + 2, TimeUnit.SECONDS)
                .b(d.a.h.b_2.b())
                .a(() -> {
                    logger.j("Timer Disposed! Not Hiding Question");
                })
                .c((v) -> {
                    logger.f("Timer Success, Hide Question");
                })
                .a(d.a.a.b.b_2.a())
                .d((v) -> {
                    this.questionView.hide(false);
                    ViewUtils.hide(this.playerMask);

                    if (this.gameState.getAnswer(event.getQuestionNumber()) == null) {
                        eventLogger.logNoAnswer();
                    }
                });

        if (answerTimer != null) {
            answerTimer.k();
        }

        // When the answer window ends, a video deviation above the configured maximum restarts
        // playback.
        answerTimer = t.a(this)
                .a(gameState.getQuestionDuration(), TimeUnit.SECONDS)
                .b(d.a.h.b_2.b())
                .a(d.a.a.b.b_2.a())
                .d((v) -> {
                    if (lastSyncTime > gameConfig.getMaxVideoDeviation()) {
                        logger.j(String.format("Video deviation of %s is too much!", lastSyncTime));
                        resetPlayback();
                    }
                });
    }

    /**
     * Restarts the player, clears the stuck-tick count so detection starts fresh, and resets the
     * session so its state is rebuilt through onSessionRegistered.
     */
    private void resetPlayback() {
        player.restart();
        stuckTicks = 0;

        sessionManager.reset();
    }

    private void submitChoice(final int choice, final ChoiceView choiceView) {
        // No question shown yet means there is nothing to answer, so the click is dropped.
        final Integer questionNumber = gameState.getCurrentQuestion();

        if (questionNumber == null) {
            logger.e("onChoiceSelected Current Question Number is Null!");
            return;
        }

        if (gameState.isEliminated()) {
            logger.e("User is eliminated, should not be able to select a choice!");
            return;
        }

        // Choices are disabled before the request so a second tap cannot send another answer while
        // this one is pending.
        questionView.setChoiceEnabled(false);
        choiceView.setIndeterminateProgress(true);

        LoadingIndicator.show(getApplicationContext());

        final d.a.b.b_2 answerDisposable = gameApi.sendAnswer(questionNumber, choice)
                .a(d.a.a.b.b_2.a())
                .b((d) -> {
                    logger.i("Send Answer for Question " + questionNumber + " Choice " + choice);
                })
                .a(() -> {
                    logger.g("Send Answer Complete!");
                })
                .a((Throwable e) -> {
                    logger.e("Send Answer Failed. " + e.getMessage());
                })
                .a(
                        () -> {
                    // Only a successful request records the answer in gameState, which
                    // showQuestionStats later reads; the choices stay disabled after success.
                    gameState.setAnswer(questionNumber, choice);

                    eventLogger.logAnswerSent(questionNumber);

                    choiceView.setSelected(true);
                    choiceView.setIndeterminateProgress(false);

                }, (e) -> {
                    // On failure the choices are enabled again so the user can retry, and an error
                    // alert is shown.
                    questionView.setChoiceEnabled(true);
                    choiceView.setIndeterminateProgress(false);

                    showAlert(getString(R.string.toast_error_set_answer));

                    eventLogger.logAnswerFailed(questionNumber);
                });

        disposables.b(answerDisposable);
    }

    private void showQuestionStats(final AnswerStatsEvent event) {
        if (isFinishing()) {
            logger.j("Activity is finishing! Not showing stats.");
            return;
        }

        final boolean animate = !gameState.isSpectator()
                && !gameState.isEliminated();

        // Stats also set the current question, so a screen that only received stats still answers
        // to the right number.
        gameState.setCurrentQuestion(event.getQuestionNumber());

        final GameResultAction action = gameState.getResultAction(event.getQuestionNumber(), event.getCorrectChoice());

        final Integer choice = gameState.getAnswer(event.getQuestionNumber());
        final boolean correct = gameState.isCorrect(event.getQuestionNumber(), event.getCorrectChoice());

        eventLogger.logStatsShown(event.getQuestionNumber(), choice == null ? -1 : choice, correct,
                gameState.isEliminated());

        if (correct) {
            eventLogger.logCorrectAnswer();
        }

        // The result dialog waits for the duration minus 3500 ms and then gets a second step 3500
        // ms later. With a duration of 10, that is 6500 + 3500 = 10000 ms, the same moment the
        // stats timer below hides the stats.
        final int delay = gameState.getQuestionDuration() * 1000 - 3500;

        questionView.showStats(event, choice, animate, delay);

        ViewUtils.show(playerMask);

        if (questionTimer != null) {
            questionTimer.k();
        }

        questionTimer = t.a(this)
                .a(gameState.getQuestionDuration(), TimeUnit.SECONDS)
                .b(d.a.h.b_2.b())
                .a(d.a.a.b.b_2.a())
                .a(() -> {
                    logger.j("Timer Disposed! Not Hiding Question Stats");
                })
                .c((v) -> {
                    logger.f("Timer Success, Hide Question Stats");
                })
                .d((v) -> {
                    this.questionView.hide(true);
                    ViewUtils.hide(this.playerMask);
                });

        dialogDisposables.b(t.a(action)
                .a(delay, TimeUnit.MILLISECONDS)
                .b(d.a.h.b_2.b())
                .a(d.a.a.b.b_2.a())
                .d((actionToShow) -> {
                    if (isFinishing()) {
                        logger.h("Activity is finishing, skip showing dialog");
                        return;
                    }

                    // no_op only skips the log line; the switch below returns for it without a
                    // dialog.
                    if (actionToShow != GameResultAction.no_op) {
                        logger.i(String.format("Showing dialog %s", actionToShow));
                    }

                    final i dialogFragment;

                    switch (actionToShow) {
                        case show_win:
                            eventLogger.logWin();

                            dialogFragment = GameDialogs
                                    .showWinDialog(this, userProfile.getName());
                            break;
                        // Extra-life and high-score dialogs return early and get no 3500 ms step;
                        // only win and lose dialogs get one.
                        case show_extra_life:
                            // The extra-life dialog receives the question number; the choice comes
                            // back through onExtraLifeUsed or onExtraLifeDeclined.
                            GameDialogs.showExtraLifeDialog(this, event.getQuestionNumber());
                            return;
                        case show_high_score:
                            eventLogger.logEliminated(event.getQuestionNumber());

                            GameDialogs.showHighScoreDialog(this,
                                    gameState.getScore(), gameState.getPrize(), userProfile.getName());
                            return;
                        case show_lose:
                            eventLogger.logEliminated(event.getQuestionNumber());

                            dialogFragment = GameDialogs
                                    .showLoseDialog(this, "dialog_lose");
                            break;
                        case no_op:
                        default:
                            return;
                    }

                    dialogDisposables.b(t.a(dialogFragment)
                            .a(3500, TimeUnit.MILLISECONDS)
                            .d(i::Fa));
                }));
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the game directly; leaving goes through the exit dialog's confirm,
        // which reaches onConfirm and then exitGame.
        if (gameDialog.ca()) {
            return;
        }

        gameDialog.b(l(), null);

        dialogDisposables.b(t.a(gameDialog)
                .a(3500, TimeUnit.MILLISECONDS)
                .d(i::Fa));
    }

    private void quitGame() {
        // Spectators never joined as players, so no quit request is sent for them; a failed quit
        // is only logged.
        if (!gameState.isSpectator()) {
            disposables.b(gameApi.quitGame()
                    .a(
                            () -> {
                                logger.i("Quit Game Complete.");
                            }, throwable -> {
                                logger.e("Quit Game Failed.");
                            }));
        }
    }
}
