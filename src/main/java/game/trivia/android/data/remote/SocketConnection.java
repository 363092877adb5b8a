/*
 * Runs the live battle session over the shared NetworkService. From construction on, it watches
 * socket state changes and incoming push messages and fans each event out to every registered
 * listener. When the socket opens, a handshake request is sent and listeners hear of registration
 * or failure; a close clears any pending handshake. Push messages are matched by protobuf type and
 * converted to app models before dispatch. start and stop only connect and disconnect the service,
 * guarded by the started flag, while submitGuess and getPendingCount map single replies.
 */
package game.trivia.android.data.remote;

import com.google.protobuf.MessageLite;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import game.trivia.android.network.NetworkService;
import game.trivia.android.proto.battle.GameUpdatePush;
import game.trivia.android.proto.battle.GuessRequest;
import game.trivia.android.proto.battle.HandshakeRequest;
import game.trivia.android.proto.battle.HandshakeResponse;
import game.trivia.android.proto.battle.NoticePush;
import game.trivia.android.proto.battle.PendingCountRequest;
import game.trivia.android.proto.battle.PendingCountResponse;
import game.trivia.android.proto.battle.ProtoGuessResponse;
import game.trivia.android.proto.battle.ProtoPromotion;
import game.trivia.android.proto.battle.ProtoReward;
import game.trivia.android.proto.battle.ProtoWinner;
import game.trivia.android.proto.battle.WinnersPush;
import game.trivia.android.proto.question.ProtoChoice;
import game.trivia.android.proto.question.ProtoQuestion;
import game.trivia.android.proto.question.ProtoQuestionStats;
import game.trivia.android.network.api.ServerException;
import game.trivia.android.network.api.BattleEventClient;
import game.trivia.android.network.api.data.common.GuessResponse;
import game.trivia.android.network.api.data.common.Promotion;
import game.trivia.android.network.api.data.common.Reward;
import game.trivia.android.network.api.data.common.Winner;
import game.trivia.android.network.api.data.question.Question;
import game.trivia.android.network.api.data.question.QuestionStats;

import i.a.a.a.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class SocketConnection implements BattleEventClient
{
    private final NetworkService service;

    /**
     * Copy-on-write set: listeners can be added while an event loop iterates, each loop sees a
     * snapshot, and adding the same listener twice keeps one entry.
     */
    private final Set<BattleEventListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Holds the long-lived state and push subscriptions made in the constructor.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Kept apart from subscriptions so a socket close can dispose pending handshakes without
     * ending state or push monitoring.
     */
    private final CompositeDisposable handshakes = new CompositeDisposable();

    /**
     * volatile so start and stop calls from different threads see the latest value; it keeps
     * repeated start or stop calls from connecting or disconnecting twice.
     */
    private volatile boolean started = false;

    public SocketConnection(NetworkService service) {
        this.service = service;

        // Both subscriptions are made before any listener is set or start is called, so events
        // arriving with no listeners are dropped.
        subscribeSocketState();
        subscribePushMessages();
    }

    private void subscribeSocketState() {
        Disposable monitoring = service.getStates().subscribe(model -> {
            d_2.getInstance().debug(String.format("New Socket State: %s, %s", model.getState(), model.getMessage()));
            // open triggers a handshake, and closed, error_disconnection and error_connection
            // notify listeners; any other state falls through with no action.
            switch (model.getState()) {
                case open:
                    subscribeHandshake();
                    break;
                case closed:
                    // Listeners are told about the close before pending handshakes are cleared.
                    for (BattleEventListener listener : listeners) {
                        listener.onSessionFinished(model.getMessage());
                    }
                    handshakes.clear();
                    break;
                case error_disconnection:
                    // The first argument to onSessionLost tells error_connection (true) from
                    // error_disconnection (false).
                    for (BattleEventListener listener : listeners) {
                        listener.onSessionLost(false, model.getMessage());
                    }
                    break;
                case error_connection:
                    for (BattleEventListener listener : listeners) {
                        listener.onSessionLost(true, model.getMessage());
                    }
                    break;
            }
        }, error -> {
            // After an error RxJava ends this subscription, so later state changes are no longer
            // handled.
            d_2.getInstance().report(error);
        });
        subscriptions.add(monitoring);
    }

    @Override
    public Single<GuessResponse> submitGuess(long id, int guess, long stamp)
    {
        // The chosen answer index is sent as a string, so guess 2 becomes "2", together with the
        // question id and the caller's timestamp; the reply's answers are copied into a new list.
        Single<ProtoGuessResponse> response = service.send(GuessRequest.newBuilder().setQuestionId(id).setAnswer(String.valueOf(guess)).setTimestamp(stamp).build());
        return response.map(msg -> {
           return new GuessResponse(
               msg.getStatus(), msg.getScore(), new ArrayList<>(msg.getAnswersList())
           );
        });
    }

    @Override
    public void start() {
        // A second start while started does nothing; a start after stop connects again.
        if (!started) {
            started = true;
            service.connect();
        }
    }

    @Override
    public void stop() {
        if (started) {
            started = false;
            // stop only disconnects; the state and push subscriptions stay active for a later
            // start.
            service.disconnect();
        }
    }

    private void subscribeHandshake()
    {
        // Sent each time the socket reports open, so a reconnect performs a fresh handshake.
        Single<HandshakeResponse> request = service.send(HandshakeRequest.newBuilder().build());
        // Completable.delay holds back completion for 1.5 seconds before onSessionRegistered,
        // while errors are passed on without waiting by default.
        Disposable subscription = request
            .flatMapCompletable(msg -> {
                // A reply with successful false becomes a ServerException, so it reaches listeners
                // through onSessionRegFailure.
                if (msg.getSuccessful()) {
                    return Completable.complete();
                } else {
                    return Completable.error(new ServerException("Handshake was not successful!"));
                }
            })
            .compose(msg -> msg.delay(1500, TimeUnit.MILLISECONDS))
            .subscribe(
                () -> {
                    for (BattleEventClient.BattleEventListener listener : listeners) {
                        listener.onSessionRegistered();
                    }
                },
                error -> {
                    for (BattleEventClient.BattleEventListener listener : listeners) {
                        listener.onSessionRegFailure(error);
                    }
                });
        // Tracked so a close before the delay ends disposes it, and no registration callback fires
        // for a closed session.
        handshakes.add(subscription);
    }

    private void subscribePushMessages()
    {
        // Each push is routed by its protobuf class; a type not listed here is dropped after a
        // warning.
        Disposable monitoring = service.getResponses().subscribe((Consumer<MessageLite>) push -> {
            if (push instanceof NoticePush) {
                NoticePush msg = (NoticePush) push;
                for (BattleEventClient.BattleEventListener listener : listeners) {
                    listener.onGameState(msg.getNotice());
                }
            }
            else if (push instanceof GameUpdatePush) {
                GameUpdatePush msg = (GameUpdatePush) push;
                for (BattleEventClient.BattleEventListener listener : listeners) {
                    // Game update pushes pass only the game id and status to onScoreUpdated.
                    listener.onScoreUpdated(msg.getGameId(), msg.getStatus());
                }
            }
            else if (push instanceof ProtoQuestion) {
                ProtoQuestion msg = (ProtoQuestion) push;
                // Possible IndexOutOfBound
                if (msg.getChoicesCount() < 3) {
                    d_2.getInstance().warn("Not enough choices provided!!! " + Arrays.toString(msg.getChoicesList().toArray()));
                }
                // Each of the three choice slots defaults to an empty string, so a question with
                // two choices still builds, with the third slot empty.
                String top = "";
                try {
                    top = msg.getChoices(0);
                } catch (IndexOutOfBoundsException ignored) {}
                String mid = "";
                try {
                    mid = msg.getChoices(1);
                } catch (IndexOutOfBoundsException ignored) {}
                String row = "";
                try {
                    row = msg.getChoices(2);
                } catch (IndexOutOfBoundsException ignored) {}

                Question question = new Question(
                    msg.getId(), msg.getIndex(), msg.getText(), msg.getTotal(), msg.getTimeout(),
                    top, mid, row, msg.getImage()
                );
                for (BattleEventClient.BattleEventListener listener : listeners) {
                    listener.onWord(question);
                }
            }
            else if (push instanceof ProtoQuestionStats) {
                ProtoQuestionStats msg = (ProtoQuestionStats) push;
                // Possible IndexOutOfBound
                if (msg.getChoicesCount() < 3) {
                    d_2.getInstance().warn("Not enough choices provided!!! " + Arrays.toString(msg.getChoicesList().toArray()));
                }
                // Missing choices become a Choice with empty text and count 0, so stats always
                // carry exactly three choices.
                QuestionStats.Choice top;
                try {
                    ProtoChoice select = msg.getChoices(0);
                    top = new QuestionStats.Choice(select.getText(), select.getCount());
                } catch (IndexOutOfBoundsException e) {
                    top = new QuestionStats.Choice("", 0);
                }
                QuestionStats.Choice mid;
                try {
                    ProtoChoice select = msg.getChoices(1);
                    mid = new QuestionStats.Choice(select.getText(), select.getCount());
                } catch (IndexOutOfBoundsException e) {
                    mid = new QuestionStats.Choice("", 0);
                }
                QuestionStats.Choice bottom;
                try {
                    ProtoChoice select = msg.getChoices(2);
                    bottom = new QuestionStats.Choice(select.getText(), select.getCount());
                } catch (IndexOutOfBoundsException e) {
                    bottom = new QuestionStats.Choice("", 0);
                }
                // Rewards keep the response order; with none, an empty list is passed on.
                List<Reward> rewards = new ArrayList<>(msg.getRewardsCount());
                if (msg.getRewardsCount() > 0) {
                    for (ProtoReward reward : msg.getRewardsList()) {
                        rewards.add(new Reward(reward.getId(), reward.getTitle(), reward.getAmount(), reward.getType(), reward.getIcon()));
                    }
                }
                QuestionStats stats = new QuestionStats(
                    msg.getQuestionId(), msg.getIndex(), msg.getText(), top, mid, bottom,
                    msg.getCorrectAnswer(), msg.getViewerCount(), msg.getRemaining(), rewards, msg.getExtraLives()
                );
                for (BattleEventClient.BattleEventListener listener : listeners) {
                    listener.onWordFinalResult(stats);
                }
            }
            else if (push instanceof WinnersPush) {
                WinnersPush msg = (WinnersPush) push;
                List<Winner> winners = new ArrayList<>();
                for (ProtoWinner protoWinner : msg.getWinnersList()) {
                    winners.add(new Winner(
                        protoWinner.getId(), protoWinner.getName(),
                        protoWinner.getAvatar(), protoWinner.getPrize()
                    ));
                }
                ProtoWinner protoWinner = msg.getSelf();
                // An id of 0, which is also what an unset self message reads as, yields a null
                // winner for listeners.
                Winner winner = protoWinner.getId() == 0 ? null
                    : new Winner(protoWinner.getId(), protoWinner.getName(), protoWinner.getAvatar(), protoWinner.getPrize());
                for (BattleEventClient.BattleEventListener listener : listeners) {
                    listener.onWinners(msg.getTotal(), winners, winner);
                }
            }
            else if (push instanceof ProtoPromotion) {
                ProtoPromotion msg = (ProtoPromotion) push;
                // A promotion without a URL is dropped; return leaves only this push's handler,
                // and later pushes are still processed.
                if (msg.getUrl().isEmpty()) {
                    d_2.getInstance().warn("Promotion URL is empty!");
                    return;
                }
                Promotion promo = new Promotion(msg.getUrl(),
                    msg.getTitle(), msg.getDescription(), msg.getImage(), msg.getButtonText(),
                    msg.getType(), msg.getStartTime(), msg.getTimeout(), msg.getColor(),
                    msg.getBackground(), msg.getPriority());
                for (BattleEventClient.BattleEventListener listener : listeners) {
                    listener.onPromotion(promo);
                }
            }
            else {
                d_2.getInstance().warn("Unexpected Push " + push.getClass());
            }
        }, error -> {
            // As with state monitoring, an error ends push handling for good.
            d_2.getInstance().report(error);
        });
        subscriptions.add(monitoring);
    }

    @Override
    public Single<Integer> getPendingCount(long gameId)
    {
        Single<PendingCountResponse> request = service.send(PendingCountRequest.newBuilder().setGameId(gameId).build());
        // Returns only the count from the reply for the given game id.
        return request.map(PendingCountResponse::getCount);
    }

    @Override
    public void setListener(BattleEventListener listener) {
        // Listeners are only added; nothing in this class removes one, and a listener added
        // mid-session receives only later events.
        listeners.add(listener);
    }
}
