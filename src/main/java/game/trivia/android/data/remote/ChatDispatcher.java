/*
 * Polls a chat endpoint through NetworkService on a fixed timer, attaching at most one queued
 * outgoing message to a request, and spreads each reply's chats across one interval before handing
 * them to every registered listener. joinRoom writes pendingChat from the caller's side while the
 * timer callback reads it and sets inFlightChat, and the two together decide whether a tick sends
 * a message or only polls. Nothing is sent or received until start runs; stop disposes what start
 * created.
 */
package game.trivia.android.data.remote;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.RealtimeClient;
import game.trivia.android.proto.chat.ChatRequest;
import game.trivia.android.proto.chat.ChatResponse;
import game.trivia.android.proto.chat.TimedMessage;

import i.a.a.a.d_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ChatDispatcher implements RealtimeClient {
    private final NetworkService api;
    private final long intervalMillis;
    private final Set<RealtimeClient.RealtimeListener> listeners = new HashSet<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Latest message queued by joinRoom; null means there is nothing to send.
     */
    private String pendingChat = null;

    /** The pending message while a request carrying it has not yet returned. */
    private String inFlightChat = null;

    public ChatDispatcher(NetworkService serviceApi, long publishInterval) {
        this.api = serviceApi;
        this.intervalMillis = publishInterval;
    }

    @Override
    public void start() {
        // The first tick comes 100 ms after subscription, then one every intervalMillis; flatMap
        // lets a slow request overlap later ticks. On a request error the whole chain resubscribes
        // after intervalMillis, restarting this timer. Each start call adds another independent
        // subscription.
        Disposable gameInterval = Flowable.interval(100L, intervalMillis, TimeUnit.MILLISECONDS)
                .flatMap(time -> {
                    ChatRequest.Builder builder = ChatRequest.newBuilder();
                    String chat = pendingChat;
                    // Compared by reference: a message already in flight is not sent again, while
                    // a different String object with equal text counts as new.
                    boolean sending = chat != null && chat != inFlightChat;
                    if (sending) {
                        builder.setMessage(chat);
                        inFlightChat = chat;
                    }
                    Flowable<ChatResponse> poll = api.<ChatResponse>send(builder.build()).toFlowable();
                    if (!sending) {
                        return poll;
                    }
                    // Cleared only after a response arrives, so a failed send leaves the message
                    // pending for the next tick; a newer message enqueued meanwhile is kept.
                    return poll.doOnNext(r -> {
                        if (pendingChat == chat) {
                            pendingChat = null;
                        }
                    }).doFinally(() -> {
                        if (inFlightChat == chat) {
                            inFlightChat = null;
                        }
                    });
                })
                .doOnError(e1 -> d_2.a().b(e1))
                .retryWhen(chatError -> chatError.delay(intervalMillis, TimeUnit.MILLISECONDS))
                .concatMap(response -> {
                    // Spread the received chats evenly over one polling interval
                    int responsesSize = response.getMessagesCount();
                    long subscribeInterval = intervalMillis;
                    if (responsesSize > 0) {
                        // Integer division, e.g. intervalMillis 1000 with 4 chats gives 250, so
                        // the chats go out at 0, 250, 500 and 750 ms.
                        subscribeInterval /= (long) responsesSize;
                        d_2.a().e("Dispatching " + responsesSize + " chats in " + subscribeInterval + " millisecond intervals.");
                    } else {
                        d_2.a().g("No chat to dispatch on this round!");
                    }
                    // take bounds the timer to the chat count, so an empty reply emits nothing;
                    // concatMap holds the next reply until this one is fully spread.
                    return Flowable.fromIterable(response.getMessagesList()).zipWith(Flowable.interval(0L, subscribeInterval, TimeUnit.MILLISECONDS).take(responsesSize), (chatItem, tick) -> chatItem);
                })
                .subscribe(chatItem -> {
                    for (RealtimeListener listener : listeners) {
                        listener.onPlayerUpdate(-1L, chatItem.getSenderName(), chatItem.getText());
                    }
                }, e -> d_2.a().a(e));
        disposables.add(gameInterval);
    }

    @Override
    public void stop() {
        // clear rather than dispose keeps the container usable, so start can run again after stop.
        disposables.clear();
    }

    @Override
    public void joinRoom(String chat) {
        d_2.a().f("Enqueue chat to send: " + chat);
        // Overwrites any earlier unsent message, so only the latest one is kept.
        pendingChat = chat;
    }

    /** The zip's combiner (ValueCombiner): a chat keeps its place, the tick only spaces it. */
    static TimedMessage setIntervalMillis(TimedMessage chatItem, Long tick) {
        return chatItem;
    }

    @Override
    public void setListener(RealtimeListener listener) {
        listeners.add(listener);
    }
}
