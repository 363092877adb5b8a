/*
 * Runs one live trivia game screen: a synchronized video stream, socket game and chat connections,
 * a question panel, chat, and a winners overlay. Question, answer and finish events are not drawn
 * when they arrive but go into commandQueue, which streamPlayer also holds as its synchronization
 * queue. The activity is that queue's listener and does the drawing in onXlspCommand. Once a
 * question or its stats are shown, timers based on the game's question time hide them, check video
 * drift and show result dialogs. Chat input is filtered locally before sending, and each run
 * writes to a per-game log file named from the game and user.
 */
package com.oblaza.trivia.android.ui.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.af;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.oblaza.trivia.R;
import com.oblaza.trivia.android.TriviaApplication;
import com.oblaza.trivia.android.data.LogConfig;
import com.oblaza.trivia.android.data.UserSession;
import com.oblaza.trivia.android.model.DialogType;
import com.oblaza.trivia.android.model.GameConfig;
import com.oblaza.trivia.android.model.GameEventLog;
import com.oblaza.trivia.android.model.GameStateTracker;
import com.oblaza.trivia.android.model.ProfanityFilter;
import com.oblaza.trivia.android.model.WordList;
import com.oblaza.trivia.android.ui.ConfirmDialog;
import com.oblaza.trivia.android.ui.base.BaseActivity;
import com.oblaza.trivia.android.util.AppUtils;
import com.oblaza.trivia.android.util.ConnectionManager;
import com.oblaza.trivia.android.util.GameSessionHelper;
import com.oblaza.trivia.android.util.ViewUtils;
import com.oblaza.trivia.android.view.ChoiceView;
import com.oblaza.trivia.android.view.QuestionView;
import com.xlsp.sync.XlspSync;
import com.xlsp.sync.queue.Command;
import com.xlsp.sync.queue.CommandQueue;

import game.trivia.android.network.api.ChatApi;
import game.trivia.android.network.api.GameApi;
import game.trivia.android.network.api.model.socket.AnswerEvent;
import game.trivia.android.network.api.model.socket.GameState;
import game.trivia.android.network.api.model.socket.QuestionEvent;
import game.trivia.android.network.api.model.socket.SessionInfo;
import game.trivia.android.network.api.model.socket.Winner;
import game.trivia.player.XLSPPlayer;

import org.app.logging.core.FileLogger;
import org.app.logging.core.LogLevel;
import org.app.logging.core.Logger;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Works as the listener for the player, the command queue, the network monitor, the session
 * helper, dialogs and both socket APIs. View updates from session, state, chat and winner
 * callbacks go through runOnUiThread, while command-driven updates run straight from
 * onXlspCommand.
 */
public class GameActivity extends BaseActivity implements
    XlspSync.CommandListener<Object>,
    ConnectionManager.Listener,
    GameSessionHelper.Listener,
    ConfirmDialog.CancelListener,
    ConfirmDialog.DialogActionListener,
    SessionEvents.Listener, ChatEvents.Listener, DialogEvents.Listener, ChatApi.Listener, GameApi.Listener,
    XLSPPlayer.Listener {

  private TextView participantsText;
  private ImageView extraLifeImage;
  private XLSPPlayer streamPlayer;
  private QuestionView questionView;

  private ViewGroup chatInputContainer;
  private RecyclerView chatRecyclerView;
  private ImageView startMessagingButton;
  private ImageView sendButton;
  private EditText messageInput;
  private ChatAdapter chatAdapter;
  private Button scrollDownButton;
  /**
   * Counts chat messages appended while the list was not at its bottom. The chat list listener
   * sets it back to 0 once the list can no longer scroll down. It drives the scroll-down button's
   * label, and values above 99 show one fixed string instead of the number.
   */
  private int unreadCount = 0;

  //*********************** Winners ****************************
  private ViewGroup winnersContainer;
  private LottieAnimationView winnersAnimation;
  private ImageView noConnectionImage;
  private TextView noConnectionText;
  private TextView winnersCountText;
  private RecyclerView winnersRecyclerView;
  private View playerViewMask;
  private WinnersAdapter winnersAdapter;
  //************************************************************

  private final CommandQueue<Object> commandQueue = new CommandQueue<>();
  /**
   * Stops the guest dialog from showing again when onSessionRegistered fires more than once.
   */
  private boolean extraDialogShown = false;
  /**
   * Holds the answer and quit request chains. onDestroy calls a() on it.
   */
  private final io.reactivex.b.a_2 answerDisposables = new io.reactivex.b.a_2();
  /**
   * Holds the delayed dialog chains. onPause (only when finishing), onSaveInstanceState and onStop
   * call c() on it.
   */
  private final io.reactivex.b.a_2 dialogDisposables = new io.reactivex.b.a_2();
  private ConfirmDialog exitDialog;

  private GameEventLog eventLog;

  @Inject
  GameApi gameApi;
  @Inject
  ChatApi chatApi;
  @Inject
  UserSession userSession;

  private GameStateTracker gameState;
  private GameSessionHelper sessionHelper;
  private ConnectionManager connectionManager;
  private GameConfig gameConfig;
  /**
   * Last video time seen by onTimeUpdate, used to count ticks where playback did not move.
   */
  private long lastVideoTime;
  /**
   * Latest deviation from onTimeUpdate, read later by checkVideoDeviation.
   */
  private long videoDeviation;

  private FileLogger logger;

  /**
   * Replaced for every question and every stats event. a() is called on the old value before it is
   * replaced, and again in onStop.
   */
  private io.reactivex.b.b_2 questionTimer = null;
  private io.reactivex.b.b_2 statsTimer = null;
  /**
   * Counts consecutive onTimeUpdate ticks with an unchanged video time. resetPlayer sets it back
   * to 0.
   */
  private int stuckTickCount = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Intent intent = getIntent();
    final GameConfig initialConfig = intent.getParcelableExtra("extra_game_config");

    // With no config the activity finishes before any field is set. This is why onDestroy checks
    // its fields for null.
    if (initialConfig == null) {
      finish();
      return;
    }

    gameConfig = initialConfig;

    final TriviaApplication application = (TriviaApplication) getApplication();

    // Fills gameApi, chatApi and userSession. It has to run before userSession is used below to
    // build the log file name.
    application.appComponent.plus(new GameModule(initialConfig.getServerUrl(),
        initialConfig.getAccessToken(),
        initialConfig.getGameId(),
        initialConfig.getChatUrl(),
        initialConfig.getChatChannel(),
        initialConfig.getSocketPath(),
        initialConfig.getSocketOptions())).inject(this);

    gameState = new GameStateTracker(initialConfig);
    eventLog = new GameEventLog(gameState.getGameId(), gameState.getQuestionCount());

    setContentView(R.layout.activity_game);

    participantsText = findViewById(R.id.text_participants);
    extraLifeImage = findViewById(R.id.img_extra_life);
    noConnectionImage = findViewById(R.id.image_no_connection);
    noConnectionText = findViewById(R.id.text_no_connection);
    chatRecyclerView = findViewById(R.id.chat_recycler_view);

    chatAdapter = new ChatAdapter();
    chatRecyclerView.setAdapter(chatAdapter);

    startMessagingButton = findViewById(R.id.img_start_messaging);
    sendButton = findViewById(R.id.img_send_message);
    messageInput = findViewById(R.id.et_message);
    chatInputContainer = findViewById(R.id.view_chat_input);
    scrollDownButton = findViewById(R.id.button_scroll_down);
    scrollDownButton.setOnClickListener(this::scrollToBottom);

    // The chat list and the start-messaging button both follow isChatEnabled, so a game without
    // chat shows neither.
    chatRecyclerView.setVisibility(initialConfig.isChatEnabled() ? View.VISIBLE : View.GONE);

    chatRecyclerView.a(new RecyclerView.n() {
      @Override
      public void a(RecyclerView recyclerView, int dx) {
        // Uses only canScrollVertically(1) and unreadCount. For example, at the bottom the button
        // is hidden and the count is cleared. Scrolled up with 3 unread messages, the button
        // shows.
        super.a(recyclerView, dx);

        scrollDownButton.setVisibility(!recyclerView.canScrollVertically(1) || unreadCount <= 0 ? View.GONE : View.VISIBLE);

        if (!recyclerView.canScrollVertically(1)) {
          unreadCount = 0;
        }
      }
    });

    startMessagingButton.setVisibility(initialConfig.isChatEnabled() ? View.VISIBLE : View.GONE);
    startMessagingButton.setOnClickListener(this::onStartMessaging);
    messageInput.setOnEditorActionListener(this::onEditorAction);
    // Captures initialConfig so sendMessage reads its local-echo setting.
    sendButton.setOnClickListener(view -> sendMessage(initialConfig, view));

    sessionHelper = new GameSessionHelper(this, this);
    playerViewMask = findViewById(R.id.player_view_mask);

    questionView = findViewById(R.id.view_question);
    questionView.setChoiceClickListener((view, choice) -> onChoiceClicked(view, choice));

    winnersContainer = findViewById(R.id.view_game_winners);
    winnersAnimation = findViewById(R.id.lottie_winners);
    winnersCountText = findViewById(R.id.text_winners_count);
    winnersRecyclerView = findViewById(R.id.recycler_game_winners);

    // The winners grid has 2 spans and scrolls horizontally.
    final GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
    winnersRecyclerView.setLayoutManager(layoutManager);

    winnersAdapter = new WinnersAdapter();
    winnersRecyclerView.setAdapter(winnersAdapter);

    exitDialog = Dialogs.createExitDialog(this);

    final File cacheDir = new File(getCacheDir(), "game_logs");
    // For example, game 42 and user 7 give a file named "42_7_" followed by the user name, so each
    // game and user pair gets its own file.
    final String logFileName =
        gameState.getGameId() + "_" + userSession.getUserId() + "_" + userSession.getUserName();

    // A plain file named game_logs would stop mkdirs from making the directory, so it is deleted
    // first.
    if (cacheDir.exists() && cacheDir.isFile()) {
      //noinspection ResultOfMethodCallIgnored
      cacheDir.delete();
    }

    if (!cacheDir.exists()) {
      //noinspection ResultOfMethodCallIgnored
      cacheDir.mkdirs();
    }

    final File logFile = new File(cacheDir, logFileName);

    // Logging is turned off unless the game config enables it, in which case LogConfig.LOG_LEVEL
    // applies.
    logger =
        new FileLogger(initialConfig.isLoggingEnabled() ? LogConfig.LOG_LEVEL : LogLevel.DISABLE,
            LogConfig.DEBUG, logFile, true);
    logger.writeSeparator();
    logger.writeSeparator();

    final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
    final String format = dateFormat.format(Calendar.getInstance().getTime());

    logger.verbose(format);
    logger.verbose(String.format("App version %s(%s)", "1.2.4", 34));
    logger.info(initialConfig.toString());

    // The listener and the queue are both wired before streamPlayer.start(), so commands the
    // player releases reach onXlspCommand.
    commandQueue.setListener(this);

    streamPlayer = findViewById(R.id.xlsp_player);
    streamPlayer.setSynchronizationQueue(commandQueue);
    streamPlayer.setListener(this);

    XlspSync.setLogger(logger);
    // Starts from the configured command timeout. onXlspCommand may lower it later with each
    // command that arrives on time.
    XlspSync.setCommandTimeout(initialConfig.getCommandTimeout());

    streamPlayer.setStreamUrl(initialConfig.getStreamUrl());
    streamPlayer.setProtocol(initialConfig.getProtocol());
    streamPlayer.start();

    connectionManager = new ConnectionManager(this, this);

    // Listeners are set before connect() so that events arriving after connecting reach this
    // activity.
    gameApi.setListener(this);
    chatApi.setListener(this);

    gameApi.connect();
    chatApi.connect();

    // This check only logs. The game continues whether or not the two injected APIs are equal.
    if (!gameApi.equals(chatApi)) {
      Logger.getDefault()
          .wtf("\u200c\n\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\n\u2588\u2588\u2588\u2588\u2588 GameApi and ChatApi are not equal! \u2588\u2588\u2588\u2588\u2588\n\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588");
    }

    // At startup a VPN shows a dialog and is logged. onSessionRegistered only logs it.
    if (AppUtils.isVpnActive(this)) {
      Dialogs.showVpnDialog(this);
      logger.warn("Active VPN Connection Detected!");
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Registered here and unregistered in onStop, so network status is only reported while the
    // activity is started.
    connectionManager.register(this);
  }

  @Override protected void onResume() {
    super.onResume();
    streamPlayer.resume();
  }

  @Override protected void onPause() {
    // Paired with resume() in onResume.
    streamPlayer.pause();
    if (isFinishing()) {
      dialogDisposables.c();
    }
    super.onPause();
  }

  @Override protected void onSaveInstanceState(final Bundle outState) {
    dialogDisposables.c();
    super.onSaveInstanceState(outState);
  }

  @Override protected void onStop() {
    // onStop calls a() on both timers, so their hide and deviation steps belong to the visible
    // period.
    if (questionTimer != null) {
      questionTimer.a();
    }
    if (statsTimer != null) {
      statsTimer.a();
    }
    dialogDisposables.c();
    connectionManager.unregister(this);
    super.onStop();
  }

  @Override protected void onDestroy() {
    // The null checks cover the early finish in onCreate, where injection never ran.
    answerDisposables.a();
    if (gameApi != null) gameApi.disconnect();
    if (chatApi != null) chatApi.disconnect();
    if (streamPlayer != null) streamPlayer.release();
    if (logger != null) logger.close();
    if (sessionHelper != null) sessionHelper.release();
    if (connectionManager != null) connectionManager.release();

    WordList.instance().release();

    // Marks the user as out of the game once the activity is destroyed.
    if (userSession != null) userSession.setInGame(false);

    super.onDestroy();
  }

  @Override public void onBackPressed() {
    // The back key only opens the exit dialog. Leaving happens in onExitConfirmed, which calls
    // super.onBackPressed() directly.
    if (!exitDialog.w()) {
      exitDialog.a(f(), null);

      // A chain holding the dialog with 3500 ms and ending in i::c is stored in dialogDisposables,
      // so the lifecycle calls on that field also reach it.
      dialogDisposables.a(io.reactivex.o.a(exitDialog).a(3500L, TimeUnit.MILLISECONDS)
          .d((io.reactivex.c.d<ConfirmDialog>) android.support.v4.app.i::c));
    }
  }

  private void onChoiceClicked(final ChoiceView view, int choice) {
    // Guests and eliminated players get a toast and send nothing. sendAnswer checks elimination
    // again and also needs a current question.
    if (gameState.isGuest()) {
      questionView.showGuestToast();
      return;
    }

    if (gameState.isEliminated()) {
      questionView.showEliminatedToast();
      return;
    }

    sendAnswer(choice, view);
  }

  private void scrollToBottom(final View view) {
    scrollDownButton.setVisibility(View.GONE);
    // Passes the last index, which is the adapter count minus one.
    chatRecyclerView.a(chatAdapter.a() - 1);
  }

  private void onStartMessaging(final View view) {
    view.setVisibility(View.GONE);
    chatInputContainer.setVisibility(View.VISIBLE);
    messageInput.requestFocus();
    AppUtils.showKeyboard(this, messageInput);
  }

  private boolean onEditorAction(final TextView view, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      // The keyboard send action goes through the send button, so it uses exactly the same
      // sendMessage path.
      sendButton.callOnClick();
      return true;
    }
    return false;
  }

  private void sendMessage(final GameConfig gameConfig, final View sendButton) {
    // This check runs on the trimmed text, so input of only spaces is not sent.
    if (messageInput.getText().toString().trim().isEmpty()) {
      return;
    }

    // Two code points are swapped for alternatives before filtering, so the word list, the
    // profanity matcher and the sent text all see one form.
    final String message =
        messageInput.getText().toString().trim().replaceAll("\u064a", "\u06cc").replaceAll("\u0643", "\u06a9");
    boolean hasProfanity = false;
    // Splits on single spaces. Each token is tested on its own, and one match blocks the whole
    // message.
    final String[] split = message.split(" ");
    for (final String word : split) {
      if (ProfanityFilter.matcher.matches(word)) {
        hasProfanity = true;
        break;
      }
    }

    // Blocked messages are dropped without notice. Either way the input is cleared, the chat input
    // is hidden and the start button goes through its cooldown below.
    if (!WordList.instance().contains(message) && !hasProfanity) {
      chatApi.sendMessage(message);

      // With local echo the sender sees the message at once, and addSocketChatMessage skips the
      // server copy with this user's id.
      if (gameConfig.isLocalEcho()) {
        appendChatMessage(new ChatMessage(userSession.getUserId(), userSession.getUserName() == null ? "" : userSession.getUserName(), message));
      }
    }

    messageInput.setText("");
    chatInputContainer.setVisibility(View.GONE);

    // The start button comes back disabled and transparent. It fades in after a 2650 ms delay over
    // 350 ms, so about 3 seconds pass before restoreStartButton enables it again.
    startMessagingButton.setEnabled(false);
    startMessagingButton.setAlpha(0);
    startMessagingButton.setVisibility(View.VISIBLE);

    startMessagingButton.animate()//
        .alpha(1.0f)//
        .rotation(360)//
        .setStartDelay(2650L)//
        .setDuration(350)//
        .withEndAction(this::restoreStartButton);

    AppUtils.hideKeyboard(this);
  }

  private void restoreStartButton() {
    if (!isFinishing()) {
      startMessagingButton.setEnabled(true);
    }
    // Rotation goes back to 0 because rotation(360) targets an absolute angle. If it stayed at
    // 360, the next send would not spin the button.
    startMessagingButton.setRotation(0);
  }

  private void sendAnswer(int choice, final ChoiceView choiceView) {
    if (gameState.getCurrentQuestion() == null) {
      logger.error("onChoiceSelected Current Question is Null!");
      return;
    }

    if (gameState.isEliminated()) {
      logger.error("User is eliminated, should not be able to select a choice!");
      return;
    }

    // Choices are locked and a progress state is shown before the request, so the player cannot
    // send a second answer while one is pending.
    questionView.setChoiceEnabled(false);
    choiceView.setIndeterminateProgress(true);

    // The question index is read when sending. Of the two final lambdas, markChoiceSelected
    // records the choice in gameState, and onSendAnswerError unlocks the choices and shows a
    // toast.
    final io.reactivex.b.b_2 disposable = gameApi.sendAnswer(gameState.getCurrentQuestion().getIndex(), choice)//
        .a(io.reactivex.a.b.a_2.a())//
        .b(res -> {
          logger.info("Send Answer for Question "
              + gameState.getCurrentQuestion().getIndex()
              + " Choice "
              + choice);
        })//
        .a(() -> onSendAnswerComplete())
        .a(error -> onSendAnswerFailed(error))
        .a(() -> markChoiceSelected(choice, choiceView), error -> onSendAnswerError(choiceView, error));

    answerDisposables.a(disposable);
  }

  private void onSendAnswerComplete() {
    logger.debug("Send Answer Complete!");
  }

  private void onSendAnswerFailed(final Throwable throwable) {
    logger.error("Send Answer Failed. " + throwable.getMessage());
  }

  private void markChoiceSelected(int choice, final ChoiceView choiceView) {
    // Stores the choice in gameState. hideQuestion reads it to decide whether to log a missing
    // answer, and questionView.showAnswer reads it to mark the player's pick.
    gameState.selectChoice(choice);
    choiceView.setSelected(true);
    choiceView.setIndeterminateProgress(false);
  }

  private void onSendAnswerError(final ChoiceView choiceView, final Throwable error) {
    questionView.setChoiceEnabled(true);
    choiceView.setIndeterminateProgress(false);
    showToast(getString(R.string.toast_error_set_answer));
  }

  private void appendChatMessage(final ChatMessage message) {
    // Checked before adding, because after the insert the list could scroll down even if it was at
    // the bottom.
    final boolean shouldScroll = !chatRecyclerView.canScrollVertically(1);
    chatAdapter.addMessage(message);
    if (shouldScroll) {
      chatRecyclerView.a(chatAdapter.a() - 1);
    } else {
      unreadCount++;
      // For example, 5 unread gives the counted label and 100 gives the fixed label. The button is
      // shown only on the first unread message, and later ones just relabel it.
      scrollDownButton.setText(unreadCount > 99 ? getString(R.string.game_chat_too_many_new_messages)
          : getString(R.string.game_chat_x_new_messages, unreadCount));
      if (unreadCount == 1) scrollDownButton.setVisibility(View.VISIBLE);
    }
  }

  private void finishGame() {
    eventLog.logGameFinished();
    // Uses -1 as the order. onXlspCommand handles GAME_FINISH by finishing the activity and
    // showing the finished toast.
    enqueueCommand(Command.Type.GAME_FINISH, -1, null);
  }

  private void enqueueCommand(final Command.Type command, int order, final Object data) {
    logger.info("enqueueCommand XLSP " + command + ", parameter " + order);
    commandQueue.enqueue(command, order, data);
  }

  @Override public void onSessionRegistered(final SessionInfo session) {
    logger.info("onSessionRegistered " + session.toString());
    gameState.updateSession(session);
    // The extra-life icon is updated on the UI thread. The guest dialog and the checks after it
    // run on the calling thread.
    runOnUiThread(() -> showExtraLife(session));

    if (AppUtils.isVpnActive(this)) {
      logger.warn("Active VPN Connection Detected!");
    }

    if (gameState.isGuest() && !extraDialogShown) {
      Dialogs.showGuestDialog(this);
      extraDialogShown = true;
    }

    // A finished game ends the screen, and the question and stats recovery below is skipped.
    if (gameState.getState() == GameState.finished) {
      finishGame();
      return;
    }

    if (gameState.getState() == GameState.running) {

      // A running game with no questions yet has nothing to recover.
      if (session.getQuestionCount() < 1) {
        return;
      }

      if (session.getLastQuestion() == null) {
        logger.wtf("LastQuestion should not be null");
        return;
      }

      int questionIndex = session.getLastQuestion().getIndex();

      int statsIndex;
      // With no answer yet, statsIndex is -1, so question 0 counts as a pending question.
      if (session.getLastAnswer() == null) {
        statsIndex = -1;
      } else {
        statsIndex = session.getLastAnswer().getIndex();
      }
      // A question newer than the last stats means a question is open, so it is recovered only if
      // enough of its answer window is left.
      if (questionIndex > statsIndex) {
        final long now = gameApi.getServerTime();
        final long timeToAnswer = gameState.getAnswerTime() * 1000;
        final long questionAge = now - session.getLastEventTime();
        final long remaining = timeToAnswer - questionAge;

        if (remaining < 0) {
          logger.verbose(String.format(
              "Question has been ready for %s, Answer window has been closed for %s millis!",
              questionAge, remaining));
        } else {
          logger.verbose(String.format(
              "Question has been ready for %s, Answer window is open for %s millis!", questionAge,
              remaining));
        }

        // For example, with question time 10 and command timeout 1 the threshold is 8000 ms.
        // Answer time 10 s and a question 2000 ms old leave 8000 ms, which is not greater than the
        // threshold, so the question is skipped.
        if (remaining > ((gameState.getQuestionTime() * .70) + XlspSync.getCommandTimeout()) * 1000) {
          eventLog.logQuestionReceived(questionIndex);
          enqueueCommand(Command.Type.QUESTION, questionIndex, session.getLastQuestion());
        } else {
          logger.warn("Not enqueuing question, not enough time is remaining!");
        }

      } else {
        if (questionIndex < statsIndex) {
          logger.wtf("Stat index is higher than question index!");
        }
        // Otherwise the latest event is stats. They are replayed only while younger than one
        // question time, for example under 10000 ms when question time is 10.
        final long now = gameApi.getServerTime();
        final long statsAge = now - session.getLastEventTime();
        logger.verbose(String.format("Stats has been ready for %s millis!", statsAge));

        if (statsAge < gameState.getQuestionTime() * 1000) {
          eventLog.logStatsReceived(statsIndex);
          enqueueCommand(Command.Type.ANSWER, statsIndex, session.getLastAnswer());
        } else {
          logger.warn("Not enqueuing stats, too much time has past!");
        }
      }
    }
  }

  private void showExtraLife(final SessionInfo session) {
    if (!isFinishing()) {
      extraLifeImage.setImageDrawable(android.support.v7.c.a.b_2.b(this, session.hasExtraLife() ? R.drawable.svg_ic_extra_life : R.drawable.svg_ic_no_extra_life));
      // INVISIBLE rather than GONE, so guests keep the icon's space in the layout.
      extraLifeImage.setVisibility(gameState.isGuest() ? View.INVISIBLE : View.VISIBLE);
    }
  }

  @Override public void onSessionLost(final boolean isReconnection) {
    logger.warn("onSessionLost(isReconnection=" + isReconnection + ")");
    // Reconnection is left to connectionManager, and nothing here changes the game state.
    connectionManager.connect();
  }

  @Override public void onSessionFinished() {
    logger.info("onSessionFinished");
    // Skipped while finishing, so a finishing activity does not queue another GAME_FINISH.
    if (!isFinishing()) finishGame();
  }

  @Override public void onSocketQuestion(final QuestionEvent question) {
    logger.verbose("Socket " + question);
    eventLog.logQuestionReceived(question.getIndex());
    // The question index is the order value, and the event is passed along as the command's data.
    enqueueCommand(Command.Type.QUESTION, question.getIndex(), question);
  }

  @Override public void onSocketAnswer(final AnswerEvent answer) {
    logger.verbose("Socket " + answer);
    eventLog.logStatsReceived(answer.getIndex());
    enqueueCommand(Command.Type.ANSWER, answer.getIndex(), answer);
  }

  @Override
  public void onGameStateChanged(final GameState state, long participants) {
    // updateState reports whether anything changed, and only changes are logged. The switch below
    // runs on every call.
    if (gameState.updateState(state)) {
      logger.info(String.format("GameState Updated: %s", gameState.getState()));
    }

    runOnUiThread(() -> updateParticipants(participants));

    switch (state) {
      case running:
        eventLog.logGameStarted();
        break;

      case finished:
        finishGame();
        break;
    }
  }

  private void updateParticipants(long participants) {
    if (isFinishing()) {
      return;
    }

    // A count of 0 replaces the text only while the text is still empty. For example, 1200
    // followed by 0 keeps 1200, but a first report of 0 shows 0.
    if (participants != 0 || TextUtils.isEmpty(participantsText.getText())) {
      participantsText.setText(AppUtils.formatNumber(participants));
    }
  }

  @Override
  public void onSocketChat(final long userId, final String userName, final String message,
      final String combinedText) {
    runOnUiThread(() -> addSocketChatMessage(userId, userName, message));
  }

  private void addSocketChatMessage(final long userId, final String userName, final String message) {
    if (!gameConfig.isChatEnabled()) {
      return;
    }

    // Skips this user's own messages when local echo already added them in sendMessage.
    if (gameConfig.isLocalEcho() && userId == userSession.getUserId()) {
      return;
    }

    appendChatMessage(new ChatMessage(userId, userName, message));
  }

  @Override
  public void onGameWinners(final long amountWon, List<Winner> winners) {
    logger.info(
        String.format("Socket GameWinners, Amount %s, Winners: [%s]", amountWon, TextUtils.join(", ", winners)));

    runOnUiThread(() -> showWinners(winners, amountWon));
  }

  private void showWinners(final List<Winner> winners, final long amount) {
    AppUtils.hideKeyboard(this);

    final int size = winners.size();
    winnersCountText.setText(getString(R.string.winners_count, size));

    final List<WinnerItem> winnerItems = new ArrayList<>(size);
    for (Winner winner : winners) {
      final WinnerItem winnerItem = new WinnerItem(winner.getId(), winner.getName(), winner.getAvatarUrl(), amount);

      // The current user's entry is moved to index 0. Everyone else keeps the server's order.
      if (winnerItem.getUserId() == userSession.getUserId()) {
        winnerItems.add(0, winnerItem);
      } else {
        winnerItems.add(winnerItem);
      }
    }

    winnersAdapter.setWinners(winnerItems);
    winnersAdapter.c();

    winnersAnimation.b();
    ViewUtils.show(winnersContainer, playerViewMask);
    // The overlay stays up for twice the question time. For example, question time 10 gives 20000
    // ms.
    winnersContainer.postDelayed(this::hideWinners,
        (gameState.getQuestionTime() * 2) * 1000);
  }

  private void hideWinners() {
    // The delayed post can fire after the activity has started finishing, and then nothing is
    // hidden.
    if (isFinishing()) {
      return;
    }

    winnersAnimation.d();
    ViewUtils.hideAnimated(winnersContainer);
    ViewUtils.hide(playerViewMask);
  }

  @Override public void onTimeUpdate(long videoTime, long contentTime, long deviation) {
    Logger.getDefault().verbose(String.format("VT: %s, CT: %s, SD: %s", videoTime, contentTime, deviation));

    // The first tick compares against the starting value of 0.
    if (videoTime == lastVideoTime) {
      stuckTickCount++;
    } else {
      stuckTickCount = 0;
    }

    // Resets on the sixth tick in a row with the same video time. resetPlayer sets the counter
    // back to 0, so a stuck stream is restarted once per six ticks.
    if (stuckTickCount > 5) {
      logger.warn("Video time stuck for too many consecutive ticks!");
      resetPlayer();
    }

    lastVideoTime = videoTime;
    videoDeviation = deviation;
  }

  @Override public void onXlspCommand(final Command command, final Object data, double timeOffset, boolean timeout) {
    logger.info("onXLSPCommand " + command + " timeOffset " + timeOffset + " isTimeout " + timeout);

    if (!timeout) {
      // updating XLSP command timeout, ignoring if this event got a timeout
      final int previousTimeout = XlspSync.getCommandTimeout();
      // Averages the timeout with the offset, adds 1.2 and truncates, but never goes above the old
      // value. For example, a timeout of 5 with offset 1.0 gives 4.2, so 4. With offset 10 it
      // gives 7.2, so it stays 5.
      final int updatedTimeout = Math.min(previousTimeout, (int) (((XlspSync.getCommandTimeout() + timeOffset) / 2.0) + 1.2));

      logger.info("Updating XLSP command timeout to " + updatedTimeout);
      XlspSync.setCommandTimeout(updatedTimeout);
    }

    switch (command.getType()) {

      case QUESTION:
        // The data for QUESTION must be a QuestionEvent, and for ANSWER an AnswerEvent, since both
        // are cast here. The command parameter is the index used when enqueuing.
        handleQuestion((QuestionEvent) data, command.getParameter());
        break;

      case ANSWER:
        handleAnswer((AnswerEvent) data, command.getParameter());
        break;

      case GAME_FINISH:
        // The activity finishes before the toast, which is why the toast is given the activity
        // together with its last argument.
        finish();
        AppUtils.showToast(getString(R.string.game_finished), this, true);
        eventLog.logGameClosed();
        break;
    }
  }

  private void handleQuestion(final QuestionEvent question, int index) {
    if (isFinishing()) {
      logger.warn("Activity is finishing! Not showing question.");
      return;
    }

    // Logged as shown only after the finishing check passes.
    eventLog.logQuestionShown(index);

    AppUtils.hideKeyboard(this);

    gameState.setCurrentQuestion(question);

    // Guests and eliminated players see the question without choices.
    final boolean showChoices = !gameState.isGuest() && !gameState.isEliminated();

    questionView.showQuestion(question, showChoices, gameState.getQuestionTime());
    ViewUtils.show(playerViewMask);

    if (questionTimer != null) {
      questionTimer.a();
    }

    // Hides the question after question time plus 2 seconds, for example 12 s for a 10 s question,
    // through the static hideQuestion. Its onQuestionTimerDisposed callback only logs.
    questionTimer = io.reactivex.o.a(this)//
        .a(gameState.getQuestionTime() + 2, TimeUnit.SECONDS)//
        .b(io.reactivex.g.a_2.b())//
        .a(this::onQuestionTimerDisposed)
        .b(this::onQuestionTimerSuccess)//
        .a(io.reactivex.a.b.a_2.a())//
        .d(GameActivity::hideQuestion);

    if (statsTimer != null) {
      statsTimer.a();
    }
    // Checks video drift once a question time has passed since the question was shown.
    statsTimer = io.reactivex.o.a(this)//
        .a(gameState.getQuestionTime(), TimeUnit.SECONDS)//
        .b(io.reactivex.g.a_2.b())//
        .a(io.reactivex.a.b.a_2.a())//
        .d(this::checkVideoDeviation);
  }

  private void onQuestionTimerDisposed() {
    logger.warn("Timer Disposed! Not Hiding Question");
  }

  private void onQuestionTimerSuccess(final GameActivity activity) {
    logger.verbose("Timer Success, Hide Question");
  }

  /**
   * Static and given the activity, so it reaches the fields through the passed instance. No
   * selected choice at hide time is logged as no answer.
   */
  private static void hideQuestion(final GameActivity ac) {
    ac.questionView.hideQuestion(false);

    ViewUtils.hide(ac.playerViewMask);

    if (ac.gameState.getSelectedChoice() == null) {
      ac.eventLog.logNoAnswer();
    }
  }

  private void checkVideoDeviation(final GameActivity activity) {
    // The limit comes from gameConfig. videoDeviation is the last value onTimeUpdate received.
    if (videoDeviation > gameConfig.getMaxVideoDeviation()) {
      logger.warn(String.format("Video deviation of %s is too much!", videoDeviation));
      resetPlayer();
    }
  }

  private void resetPlayer() {
    // Also used by onTimeUpdate. It restarts the stream, clears the stuck counter and asks
    // connectionManager to reconnect.
    streamPlayer.restart();
    stuckTickCount = 0;
    connectionManager.reconnect();
  }

  private void handleAnswer(final AnswerEvent answer, int index) {
    if (isFinishing()) {
      logger.warn("Activity is finishing! Not showing stats.");
      return;
    }

    final boolean showChoices = !gameState.isGuest() && !gameState.isEliminated();
    eventLog.logStatsShown(index);

    // The dialog is resolved now, but it is shown only after the stats delay below.
    DialogType dialogType = gameState.resolveDialog(answer, index);

    if (gameState.isEliminatedBy(answer)) {
      eventLog.logEliminated();
    }

    int delta = 3500;
    // Stats are shown 3500 ms shorter than the question time. For example, question time 10 gives
    // 6500 ms.
    int showQuestionStatsForMillis = (gameState.getQuestionTime() * 1000) - delta;

    questionView.showAnswer(answer, gameState.getSelectedChoice(), showChoices, showQuestionStatsForMillis);
    ViewUtils.show(playerViewMask);

    if (questionTimer != null) {
      questionTimer.a();
    }

    // Hides the stats after a full question time through hideQuestionStats, and replaces any
    // question timer still pending.
    questionTimer = io.reactivex.o.a(this)//
        .a(gameState.getQuestionTime(), TimeUnit.SECONDS)//
        .b(io.reactivex.g.a_2.b())//
        .a(io.reactivex.a.b.a_2.a())//
        .a(this::onStatsTimerDisposed)
        .b(this::onStatsTimerSuccess)//
        .d(GameActivity::hideQuestionStats);

    // The result dialog uses the same 6500 ms-style delay as the stats display. It is stored in
    // dialogDisposables, so the lifecycle calls reach it.
    dialogDisposables.a(io.reactivex.o.a(dialogType)
        .a(showQuestionStatsForMillis, TimeUnit.MILLISECONDS)
        .b(io.reactivex.g.a_2.b())
        .a(io.reactivex.a.b.a_2.a())
        .d(this::showDialog));
  }

  private void showDialog(DialogType dialogType) {
    if (isFinishing()) {
      logger.wtf("Activity is finishing, skip showing dialog");
      return;
    }

    // no_op is not logged, and no switch case matches it, so nothing is shown.
    if (dialogType != DialogType.no_op) {
      logger.info(String.format("Showing dialog %s", dialogType));
    }

    android.support.v4.app.i richMessageFragment = null;
    switch (dialogType) {
      case show_win:
        String title = AppUtils.getWinTitle(getResources(), userSession.getUserId());
        richMessageFragment = Dialogs.showWinDialog(this, title, null);
        break;
      case show_lose:
        // The "dialog_lose" tag is what onLoseDialogAction checks to start an invite share.
        richMessageFragment = Dialogs.showLoseDialog(this, "dialog_lose");
        break;
      case show_extra_life:
        Dialogs.showExtraLifeDialog(this);
        break;
      case show_high_score:
        Dialogs.showHighScoreDialog(this, gameState.getScore(), gameState.getQuestionCount(), userSession.getUserId());
        break;
    }

    // Only the win and lose dialogs return a fragment. Those two get a 3500 ms chain ending in
    // i::c, and the extra-life and high-score dialogs do not.
    if (richMessageFragment != null) {
      dialogDisposables.a(io.reactivex.o.a(richMessageFragment)
          .a(3500L, TimeUnit.MILLISECONDS)
          .d((io.reactivex.c.d<android.support.v4.app.i>) android.support.v4.app.i::c));
    }
  }

  private void onStatsTimerDisposed() {
    logger.warn("Timer Disposed! Not Hiding Question Stats");
  }

  private void onStatsTimerSuccess(final GameActivity activity) {
    logger.verbose("Timer Success, Hide Question Stats");
  }

  private static void hideQuestionStats(final GameActivity ac) {
    ac.questionView.hideQuestion(true);
    ViewUtils.hide(ac.playerViewMask);
  }

  @Override public void onNetworkStatus(boolean connected, boolean stable) {

    if (isFinishing()) {
      return;
    }

    // The banner is hidden only when the network is both connected and stable. Otherwise it shows,
    // and the text tells apart no connection from an unstable one.
    if (connected && stable) {
      ViewUtils.hide(noConnectionImage, noConnectionText);
    } else {
      if (!connected) {
        noConnectionText.setText(getString(R.string.game_network_unavailable_message));
      } else {
        noConnectionText.setText(getString(R.string.game_network_unstable_message));
      }
      ViewUtils.show(noConnectionImage, noConnectionText);
    }
  }

  // region === QUIT =====================================
  private void leaveGame() {
    // Guests send no quit request. The request chain is stored in answerDisposables, and both
    // outcomes are only logged.
    if (!gameState.isGuest()) {
      answerDisposables.a(gameApi.quit()//
          .a(this::onQuitComplete, this::onQuitFailed));
    }
  }

  private void onQuitComplete() {
    logger.info("Quit Game Complete.");
  }

  private void onQuitFailed(final Throwable throwable) {
    logger.error("Quit Game Failed.");
  }

  // endregion

  @Override public void onLoseDialogAction(final ConfirmDialog confirmDialog) {
    if ("dialog_lose".equals(confirmDialog.k())) {
      shareInvite();
    }
  }

  @Override public void onExitConfirmed(final ConfirmDialog dialog) {
    // Only the exit dialog counts. Any other ConfirmDialog reporting this action is ignored.
    if (!dialog.equals(exitDialog)) {
      return;
    }

    logger.warn("User exiting the game.");

    eventLog.logExit(gameState.isEliminated());

    leaveGame();

    // Calls the superclass directly, because the override would only reopen the exit dialog.
    super.onBackPressed();
  }

  @Override public void onExtraLifeUsed() {
    logger.info("User opted to use his extra life!");
    showMessage(getString(R.string.game_dialog_extra_life_title));
    // Only the icon changes. gameState is not updated here.
    extraLifeImage.setImageDrawable(android.support.v7.c.a.b_2.b(this, R.drawable.svg_ic_no_extra_life));
  }

  @Override public void onEliminated() {
    logger.info("User didn't use his extra life and got eliminated!");
    // Sends the quit request before marking the player eliminated, so isGuest is still the
    // deciding check in leaveGame.
    leaveGame();

    gameState.eliminate();

    // A high score opens its dialog here directly. Otherwise the player gets an elimination toast.
    if (gameState.isHighScore()) {
      Dialogs.showHighScoreDialog(this, gameState.getScore(), gameState.getQuestionCount(), userSession.getUserId());
      logger.info(String.format("Showing dialog %s", DialogType.show_high_score));
    } else {
      showToast(getString(R.string.you_eliminated));
    }
  }

  @Override public void onShareHighScore(int highScore) {
    // Shares plain text built from the given score and the game's question count, both formatted
    // with AppUtils.formatNumber.
    af.a_2.a(this).a("text/plain").a((CharSequence) getString(R.string.high_score_share_message, AppUtils.formatNumber(highScore), AppUtils.formatNumber(gameState.getQuestionCount()))).c();
  }

  @Override public void onInviteRequested() {
    shareInvite();
  }

  private void shareInvite() {
    // Shares a plain-text invite that includes the current user name.
    af.a_2.a(this).a("text/plain").a((CharSequence) getString(R.string.invite_message, userSession.getUserName())).c();
  }

  @Override public void onChatClosed(final boolean canceled) {
    // A canceled close leaves the typed text and the input open.
    if (canceled) {
      return;
    }

    messageInput.setText("");
    chatInputContainer.setVisibility(View.GONE);

    // The button is made visible only when no animation is attached to it.
    if (startMessagingButton.getAnimation() == null) {
      startMessagingButton.setVisibility(View.VISIBLE);
    }
  }
}
