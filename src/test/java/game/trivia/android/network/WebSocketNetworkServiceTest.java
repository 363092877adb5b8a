/*
 * Drives NetworkServiceImpl over a WebSocket against MockWebServer upgrades, in one test that
 * walks a whole connection life. The server-side listener records each socket on open and parses
 * each binary frame into the received queue. The test then answers by hand through the recorded
 * socket. It checks three things: replies are matched to calls by request id, not arrival order; a
 * frame no call waits for goes to getResponses(); and an abnormal close emits error_disconnection,
 * then a reconnect within the backoff window.
 */
package game.trivia.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.MessageLite;

import game.trivia.android.log.LogLevel2;
import game.trivia.android.proto.MessageRegistry;
import game.trivia.android.proto.messages.Request;
import game.trivia.android.proto.messages.Response;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * NetworkServiceImpl over WebSocket, built as component/ApiProvider builds its client, against a
 * loopback server that answers from what each request carries.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketNetworkServiceTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Filled on the server's reader thread and drained by the test with timed polls, so the test
     * waits for frames instead of racing them.
     */
    private final BlockingQueue<Request> received = new LinkedBlockingQueue<>();
    /**
     * Server ends of each upgraded connection in open order; index 0 is the first connection.
     */
    private final List<WebSocket> serverSockets = new ArrayList<>();
    private NetworkService service;

    @After
    public void tearDown() throws Exception {
        // service is still null if the test failed before building it.
        if (service != null)
            service.disconnect();
        server.shutdown();
    }

    @Test
    public void repliesMatchByIdPushesReachResponsesAndTheClientReconnects() throws Exception {
        // EmptyMessage's op code, listed in the client config below and expected in each received
        // Request.
        long requestOpCode = MessageRegistry.getMessageId(Messages.request().getClass());
        long replyOpCode = MessageRegistry.getMessageId(Messages.REPLY);
        WebSocketListener serverListener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                serverSockets.add(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                try {
                    received.add(Request.parseFrom(bytes.toByteArray()));
                } catch (Exception e) {
                    // A frame that does not parse as a Request closes the connection with code
                    // 1003.
                    webSocket.close(1003, "bad request");
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answering the close completes the closing handshake the other side started.
                webSocket.close(code, reason);
            }
        };
        // Two upgrades are queued, one for the first connection and one for the reconnect after
        // the drop; the last assertion counts exactly these two.
        server.enqueue(new MockResponse().withWebSocketUpgrade(serverListener));
        server.enqueue(new MockResponse().withWebSocketUpgrade(serverListener));
        server.start();

        // The URL is built by hand with the ws scheme from the server's host and port.
        ClientConfigImpl clientConfig = new ClientConfigImpl(
                "ws://" + server.getHostName() + ":" + server.getPort() + "/",
                RequestEndpoint.ConnectionType.web_socket,
                8, 8, 8, 8, 8, TimeUnit.SECONDS,
                Collections.emptyMap(),
                LogLevel2.DISABLE,
                false,
                new long[]{requestOpCode});
        service = new NetworkServiceImpl(406, "Android", "token-1",
                new RandomBackoffPolicy.RandomBackoffFactory(15000, 1000, 2500, TimeUnit.MILLISECONDS),
                Collections.singletonList(clientConfig));

        BlockingQueue<MessageLite> pushes = new LinkedBlockingQueue<>();
        BlockingQueue<SocketStateModel> states = new LinkedBlockingQueue<>();
        // Synchronized because the state subscriber adds from a scheduler thread while the test
        // reads; times are taken on emission to measure the reconnect delay.
        List<Long> stateTimes = Collections.synchronizedList(new ArrayList<>());
        service.getResponses().subscribe(pushes::add);
        service.getStates().subscribe(state -> {
            stateTimes.add(System.nanoTime());
            states.add(state);
        });
        Thread.sleep(300); // the subscriptions above take effect on a scheduler thread

        service.connect();
        // States must arrive in the order opening then open; each poll waits up to 5 s.
        assertEquals(ConnectionState.opening, states.poll(5, TimeUnit.SECONDS).getState());
        assertEquals(ConnectionState.open, states.poll(5, TimeUnit.SECONDS).getState());

        // Two requests in flight; the server answers the second one first.
        Single<MessageLite> first = service.send(Messages.request()).cache();
        // cache() makes the subscribe below start the call and lets blockingGet later read that
        // same result instead of sending again.
        Single<MessageLite> second = service.send(Messages.request()).cache();
        // Subscribing sends both requests now, before the server writes any reply.
        first.subscribe((r, e) -> { });
        second.subscribe((r, e) -> { });
        Request a = received.poll(5, TimeUnit.SECONDS);
        Request b = received.poll(5, TimeUnit.SECONDS);
        WebSocket socket = serverSockets.get(0);
        // Answering b first means a client that matched replies by order would give "reply to 2"
        // to first.
        for (Request request : new Request[]{b, a}) {
            socket.send(ByteString.of(Response.newBuilder().setRequestId(request.getId()).setOpCode(replyOpCode)
                    .setStatus(200).setPayload(Messages.reply("reply to " + request.getId())).build().toByteArray()));
        }
        // These assertions also require the client to number its requests 1 and 2 in send order.
        assertEquals("reply to 1", Messages.text(first.blockingGet()));
        assertEquals("reply to 2", Messages.text(second.blockingGet()));

        // A frame that no request waits for is a push.
        socket.send(ByteString.of(Response.newBuilder().setRequestId(99).setOpCode(replyOpCode)
                .setStatus(200).setPayload(Messages.reply("news")).build().toByteArray()));
        // Id 99 matches no pending call, so the frame is emitted on getResponses.
        assertEquals("news", Messages.text(pushes.poll(5, TimeUnit.SECONDS)));

        // The server drops the socket (an abnormal close): the client reconnects after
        // RandomBackoffPolicy's first delay, 1000 ms plus up to 2500 / 5 ms.
        socket.close(1011, "server restart");
        assertEquals(ConnectionState.error_disconnection, states.poll(5, TimeUnit.SECONDS).getState());
        // error_disconnection is the third state emitted, after opening and open, so index 2 holds
        // the drop time.
        long dropped = stateTimes.get(2);
        assertEquals(ConnectionState.opening, states.poll(5, TimeUnit.SECONDS).getState());
        // The time from the drop to the next opening state.
        long delayMillis = TimeUnit.NANOSECONDS.toMillis(stateTimes.get(3) - dropped);
        // The first delay is 1000 ms plus up to 500 ms (2500 / 5), so at most 1500 ms; the extra
        // 400 ms allows for thread scheduling.
        assertTrue("reconnect delay " + delayMillis, delayMillis >= 1000 && delayMillis <= 1500 + 400);
        assertEquals(ConnectionState.open, states.poll(5, TimeUnit.SECONDS).getState());
        // The first connection plus the one reconnect.
        assertEquals(2, server.getRequestCount());
    }
}
