/*
 * Turns one NetworkService socket connection into BattleChannelClient callbacks and requests. The
 * constructor subscribes once to the socket's state stream and its push stream. Each state change
 * or push is converted into app types and passed to every registered listener. When the socket
 * opens, a handshake is sent, and its outcome reaches listeners; when the socket closes, any
 * pending handshake is cancelled. The request methods build proto messages, send them on the same
 * connection and map the typed replies. Listeners sit in a copy-on-write set, so each dispatch
 * loop walks a snapshot, and a listener registered mid-dispatch does not disturb the loop in
 * progress.
 */
package game.trivia.android.data.remote;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleChannelClient;
import game.trivia.android.network.api.ServerException;
import game.trivia.android.network.api.data.common.GuessResponse;
import game.trivia.android.network.api.data.common.Promotion;
import game.trivia.android.network.api.data.common.Reward;
import game.trivia.android.network.api.data.common.Winner;
import game.trivia.android.network.api.data.word.Letter;
import game.trivia.android.network.api.data.word.Word;
import game.trivia.android.network.api.data.word.WordFinalStats;
import game.trivia.android.proto.game.GuessRequest;
import game.trivia.android.proto.game.HandshakeRequest;
import game.trivia.android.proto.game.HandshakeResponse;
import game.trivia.android.proto.game.PendingCountRequest;
import game.trivia.android.proto.game.PendingCountResponse;
import game.trivia.android.proto.game.PromotionPush;
import game.trivia.android.proto.game.ProtoGuessResponse;
import game.trivia.android.proto.game.RewardMessage;
import game.trivia.android.proto.game.RoundResultPush;
import game.trivia.android.proto.game.ScorePush;
import game.trivia.android.proto.game.StatePush;
import game.trivia.android.proto.game.WinnerMessage;
import game.trivia.android.proto.word.LetterMessage;
import game.trivia.android.proto.word.PlayerScoredPush;
import game.trivia.android.proto.word.WordFinalStatsPush;
import game.trivia.android.proto.word.WordPush;

import i.a.a.a.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class SocketApiClient implements BattleChannelClient {
    /**
     * Registered callbacks. All events go to every entry, and registering the same listener twice
     * keeps only one entry.
     */
    private final Set<BattleChannelListener> listeners;
    /**
     * Holds the long-lived state and push subscriptions made in the constructor.
     */
    private final CompositeDisposable disposables;
    /**
     * Kept apart from disposables so that a close can cancel pending handshakes without dropping
     * the state and push subscriptions.
     */
    private final CompositeDisposable handshakes;
    private final NetworkService connection;
    /**
     * Volatile so that a flag set by start or stop on one thread is seen by a later call on
     * another thread.
     */
    private volatile boolean started;

    public SocketApiClient(NetworkService connection) {
        this.connection = connection;
        this.listeners = new CopyOnWriteArraySet<>();
        this.disposables = new CompositeDisposable();
        this.handshakes = new CompositeDisposable();
        this.started = false;
        // Both subscriptions are made at construction, so they are already in place before start()
        // asks the connection to connect.
        observeSocketState();
        observePushes();
    }

    private void observeSocketState() {
        Disposable socketStateSub = connection.getStates()
                .subscribe(socketState -> {
                    d_2.a().g(String.format("New Socket State: %s, %s",
                            socketState.getState(), socketState.getMessage()));
                    // States not named in the switch are logged by the line above and otherwise
                    // ignored.
                    switch (socketState.getState()) {
                        case open:
                            performHandshake();
                            break;
                        case closed:
                            // Listeners get the close message before the pending handshake is
                            // cancelled in the next step.
                            for (BattleChannelListener global : listeners) {
                                global.onMessage(socketState.getMessage());
                            }
                            handshakes.clear();
                            break;
                        // The boolean tells listeners which error kind occurred: true for a
                        // connection error, false for a disconnection error.
                        case error_connection:
                            for (BattleChannelListener global : listeners) {
                                global.onConnectionChanged(true, socketState.getMessage());
                            }
                            break;
                        case error_disconnection:
                            for (BattleChannelListener global : listeners) {
                                global.onConnectionChanged(false, socketState.getMessage());
                            }
                            break;
                    }
                }, throwable -> d_2.a().a(throwable));

        disposables.add(socketStateSub);
    }

    @Override
    public Single<GuessResponse> submitGuess(long letterId, char value, long timeout) {
        GuessRequest.Builder builder = GuessRequest.newBuilder();
        builder.setLetterId(letterId);
        // The proto field is a string, so the single char is sent as a one-character string.
        builder.setValue(String.valueOf(value));
        builder.setTimeout(timeout);
        GuessRequest submission = builder.build();
        // The type argument chooses how the reply is typed. The revealed list is copied into an
        // ArrayList, so GuessResponse gets its own list rather than the proto's.
        return connection.<ProtoGuessResponse>send(submission).map(response -> {
            return new GuessResponse(response.getResult(), response.getScore(),
                    new ArrayList<>(response.getRevealedList()));
        });
    }

    @Override
    public void start() {
        // A repeated start while already started does nothing; after stop, start connects again.
        if (!started) {
            started = true;
            connection.connect();
        }
    }

    @Override
    public void stop() {
        if (started) {
            started = false;
            connection.disconnect();
        }
    }

    private void performHandshake() {
        HandshakeRequest request = HandshakeRequest.newBuilder().build();
        Disposable socketStateSub = connection.<HandshakeResponse>send(request)
                .flatMapCompletable(response -> {
                    // An unsuccessful reply is turned into a ServerException, so it takes the
                    // error path below instead of completing.
                    if (response.getSuccessful()) {
                        return Completable.complete();
                    } else {
                        return Completable.error(new ServerException("Handshake was not successful!"));
                    }
                })
                .compose(completable -> completable.delay(1500L, TimeUnit.MILLISECONDS))
                .subscribe(() -> {
                    // On a successful handshake every listener's onClosed is called.
                    for (BattleChannelListener global : listeners) {
                        global.onClosed();
                    }
                }, error -> {
                    for (BattleChannelListener global : listeners) {
                        global.onError(error);
                    }
                });

        handshakes.add(socketStateSub);
    }

    private void observePushes() {
        Disposable socketPushSub = connection.getResponses()
                .subscribe(message -> {
                    // Each push is matched by its concrete proto type. Only one branch runs per
                    // message.
                    if (message instanceof StatePush) {
                        StatePush request = (StatePush) message;
                        for (BattleChannelListener global : listeners) {
                            global.onStateChanged(request.getState());
                        }
                    } else if (message instanceof ScorePush) {
                        ScorePush request = (ScorePush) message;
                        for (BattleChannelListener global : listeners) {
                            global.onScoreUpdated(request.getScore(), request.getTotalCount());
                            // The third argument is what is left over. For example, total 10,
                            // correct 4 and wrong 3 give 10 - 4 - 3 = 3.
                            global.onTimerTick(request.getCorrectCount(), request.getWrongCount(),
                                    request.getTotalCount() - request.getCorrectCount() - request.getWrongCount());
                        }
                    } else if (message instanceof PlayerScoredPush) {
                        PlayerScoredPush request = (PlayerScoredPush) message;
                        for (BattleChannelListener global : listeners) {
                            global.onPlayerScored(request.getPlayerId(), request.getScore());
                        }
                    } else if (message instanceof WordPush) {
                        WordPush request = (WordPush) message;

                        // Letter protos become Letter values through convertAnswers, which maps an
                        // empty value to a space.
                        List<Letter> answers = convertAnswers(request.getLettersList());
                        Word word = new Word(request.getWordId(), request.getWordIndex(),
                                request.getHint(), request.getDuration(), answers,
                                request.getWordCount(), request.getDeadline(), request.getCategory());

                        for (BattleChannelListener global : listeners) {
                            global.onWordReceived(word);
                        }
                    } else if (message instanceof WordFinalStatsPush) {
                        WordFinalStatsPush request = (WordFinalStatsPush) message;

                        // Presized to the reward count. With zero rewards the loop is skipped and
                        // the stats get an empty list, not null.
                        List<Reward> goodies = new ArrayList<>(request.getRewardsCount());
                        if (request.getRewardsCount() > 0) {
                            for (RewardMessage reward : request.getRewardsList()) {
                                goodies.add(new Reward(reward.getId(), reward.getTitle(), reward.getAmount(),
                                        reward.getType(), reward.getIcon()));
                            }
                        }

                        WordFinalStats stats = new WordFinalStats(request.getWordId(), request.getWordIndex(),
                                request.getWord(), request.getCorrectCount(), convertAnswers(request.getLettersList()),
                                request.getScore(), request.getRank(), request.getPlayerCount(),
                                request.getTotalScore(), goodies, request.getLastWord());

                        for (BattleChannelListener global : listeners) {
                            global.onWordFinalStats(stats);
                        }
                    } else if (message instanceof RoundResultPush) {
                        RoundResultPush request = (RoundResultPush) message;

                        List<Winner> participants = new ArrayList<>();
                        for (WinnerMessage winner : request.getWinnersList()) {
                            participants.add(new Winner(winner.getUserId(), winner.getName(),
                                    winner.getAvatar(), winner.getPrize()));
                        }
                        // Stays null when the push has no top winner, so onRoundFinished must
                        // accept a null overall winner.
                        Winner overall = null;
                        WinnerMessage winner = request.getTopWinner();
                        if (winner.getUserId() != 0) { // an id of 0 means there is no overall winner
                            overall = new Winner(winner.getUserId(), winner.getName(),
                                    winner.getAvatar(), winner.getPrize());
                        }

                        for (BattleChannelListener global : listeners) {
                            global.onRoundFinished(request.getRoundId(), participants, overall);
                        }
                    } else if (message instanceof PromotionPush) {
                        PromotionPush promo = (PromotionPush) message;
                        // A promotion with an empty URL is logged and dropped. The return leaves
                        // only this message's handling, and the subscription keeps receiving
                        // pushes.
                        if (promo.getUrl().isEmpty()) {
                            d_2.a().h("Promotion URL is empty!");
                            return;
                        }
                        Promotion postBattle = new Promotion(
                                promo.getUrl(), promo.getTitle(), promo.getSubtitle(),
                                promo.getImageUrl(), promo.getButtonText(), promo.getType(),
                                promo.getDescription(), promo.getTheme(), promo.getColor(),
                                promo.getDuration(), promo.getCampaignId());

                        for (BattleChannelListener listener : listeners) {
                            listener.onPromotion(postBattle);
                        }
                    } else {
                        // Push types not matched above are logged and not passed to listeners.
                        d_2.a().h("Unexpected Push " + message.getClass());
                    }
                }, throwable -> {
                    // As with the state stream, an error ends the push subscription, and later
                    // pushes are not dispatched.
                    d_2.a().a(throwable);
                });

        disposables.add(socketPushSub);
    }

    @Override
    public Single<Integer> getPendingCount(long latestKnown) {
        PendingCountRequest.Builder builder = PendingCountRequest.newBuilder();
        builder.setLatestKnown(latestKnown);
        PendingCountRequest request = builder.build();
        // The reply is reduced to its count field.
        return connection.<PendingCountResponse>send(request).map(PendingCountResponse::getCount);
    }

    @Override
    public void setListener(BattleChannelListener listener) {
        // Adds a listener rather than replacing one, so every registered listener receives each
        // event.
        listeners.add(listener);
    }

    private List<Letter> convertAnswers(List<LetterMessage> answers) {
        List<Letter> corrections = new ArrayList<>();
        for (LetterMessage letter : answers) {
            // Only the first character is kept, so "AB" becomes 'A', and an empty value becomes '
            // '. The position is passed on unchanged.
            char value = letter.getValue().length() == 0 ? ' ' : letter.getValue().charAt(0);
            corrections.add(new Letter(value, letter.getPosition()));
        }
        return corrections;
    }
}
