/*
 * Keeps one OkHttp WebSocket alive and matches binary replies to requests by id. connect moves the
 * state through opening to open. Abnormal closes and failures grow the backoff delay, publish an
 * error state and schedule connect again; close codes 1000 and 1001 end in closed with no retry.
 * Each incoming message restarts a ping-interval timer, and when it expires the socket is
 * cancelled and marked disconnecting, so the failure that follows schedules a reconnect. Binary
 * messages whose requestId matches a pending request complete it; all others go to the responses
 * stream.
 */
package game.trivia.android.network;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;

import com.google.protobuf.InvalidProtocolBufferException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import game.trivia.android.log.HttpClientFactory;
import game.trivia.android.proto.messages.Request;
import game.trivia.android.proto.messages.Response;

import okio.ByteString;

import i.a.a.a.d_2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class WebSocketClient extends AbstractSocketClient<Request, Response> {

	private ReconnectPolicy reconnectPolicy;
	/**
	 * The latest scheduled connect; it is guarded by synchronizing on reconnectExecutor.
	 */
	private ScheduledFuture<?> reconnectTask = null;
	/**
	 * Guarded by synchronizing on timeoutExecutor.
	 */
	private ScheduledFuture<?> pingTimeoutTask = null;
	private final ScheduledExecutorService reconnectExecutor = Executors.newSingleThreadScheduledExecutor();
	private final ScheduledExecutorService timeoutExecutor = Executors.newSingleThreadScheduledExecutor();
	private final Flowable<Response> responses;
	private FlowableEmitter<Response> responseEmitter;

	private OkHttpClient okHttpClient;
	private WebSocket socket;
	/**
	 * Set by closeSocket before it cancels the socket, so onFailure treats that failure as a
	 * timeout rather than a stale socket. It is cleared by connect and by onFailure.
	 */
	private volatile boolean disconnecting = false;
	/**
	 * Maps a request id to the emitter waiting for its reply. It is concurrent because requests
	 * add entries from computation threads while the listener removes them from its own thread.
	 */
	@SuppressLint("UseSparseArrays")
	private final Map<Long, SingleEmitter<Response>> pendingRequests = new ConcurrentHashMap<>();

	public WebSocketClient(ClientConfig config, ReconnectPolicy policy) {
		super(config);

		reconnectPolicy = policy;
		okHttpClient = HttpClientFactory.buildClientWithTimeout(config, false);

		// Each subscription assigns responseEmitter; NetworkServiceImpl subscribes right after
		// creating the client.
		responses = Flowable.<Response>create(emitter -> responseEmitter = emitter, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.computation());
	}

	@Override
	public ConnectionType getType() {
		return config.getType();
	}

	@Override
	public String getUri() {
		return config.getUrl();
	}

	@Override
	public void connect() {
		// Calls made while opening or open are ignored. The created, closed and both error states
		// go on to open a new socket.
		switch (getState()) {
			case opening:
			case open:
				d_2.a().j("Request to connect when state is opening|open. Skip!");
				return;
		}

		disconnecting = false;

		setState(ConnectionState.opening, "");

		try {
			// newWebSocket returns at once and the outcome arrives later through
			// WebSocketListener, so the state stays opening until onOpen or onFailure.
			socket = okHttpClient.newWebSocket(
					new okhttp3.Request.Builder()
							.headers(Headers.of(config.getHeaders()))
							.url(config.getUrl())
							.build(),
					new WebSocketListener());

		} catch (RuntimeException e) {
			// A synchronous failure, such as a malformed URL or header, is retried like a lost
			// connection.
			reconnectPolicy.increaseDelay();

			setState(ConnectionState.error_connection, e.getMessage());

			scheduleReconnect();
		}
	}

	@Override
	public void disconnect() {
		// Both timers are cancelled first, so a pending reconnect or ping timeout does not fire
		// after the close.
		cancelPingTimeout();

		cancelReconnect();

		WebSocket current = socket;

		// Code 1000 is a normal closure; if the close completes with it, onClosed reports closed
		// and does not reconnect.
		if (current != null)
			current.close(1000, "CLIENT_QUIT");

		// With socket null, later requests fail at once, and a failure from the closed socket is
		// treated as stale and is not retried.
		socket = null;
	}

	@Override
	public Single<Response> request(Request request) {
		// The reply must arrive within the read timeout, or the Single fails with a
		// TimeoutException and the pending entry is removed.
		return Single.<Response>create(emitter -> {
			// The emitter is registered before sending, so an immediate reply still finds it. For
			// example, after sending id 5, a Response with requestId 5 completes this Single.
			pendingRequests.put(request.getId(), emitter);

			WebSocket current = socket;

			// OkHttp's send returns false when the socket is closing or its outgoing queue is
			// full; a null socket also counts as a failure.
			boolean result = current != null && current.send(ByteString.of(request.toByteArray()));

			if (!result)
				emitter.onError(new NetworkErrorException("WebSocket not connected!"));
		}).subscribeOn(Schedulers.computation())
				.timeout(config.getReadTimeout(), config.getTimeUnit())
				.doOnError(e -> {
					// In case of error clear the pending map for the request ID of this request
					pendingRequests.remove(request.getId());

					d_2.a().j(e.getMessage());
					d_2.a().c(e);
				});
	}

	@Override
	public Flowable<Response> getResponses() {
		return responses;
	}

	/**
	 * Cancels any earlier task so that at most one reconnect is queued. The delay is read now,
	 * after the caller has increased it.
	 */
	private void scheduleReconnect() {
		synchronized (reconnectExecutor) {
			if (reconnectTask != null)
				reconnectTask.cancel(false);

			reconnectTask = reconnectExecutor.schedule(
					this::connect,
					reconnectPolicy.getDelay(),
					reconnectPolicy.getTimeUnit());
		}
	}

	private void cancelReconnect() {
		synchronized (reconnectExecutor) {
			if (reconnectTask != null)
				reconnectTask.cancel(false);
		}
	}

	/**
	 * Called on every incoming message, and first armed by a message rather than by onOpen. For
	 * example, with pingInterval 30 and SECONDS, a socket silent for 30 seconds after its last
	 * message is cancelled.
	 */
	private void resetPingTimeout() {
		synchronized (timeoutExecutor) {
			if (pingTimeoutTask != null)
				pingTimeoutTask.cancel(false);

			pingTimeoutTask = timeoutExecutor.schedule(
					this::closeSocket,
					config.getPingInterval(),
					config.getTimeUnit());
		}
	}

	private void cancelPingTimeout() {
		synchronized (timeoutExecutor) {
			if (pingTimeoutTask != null)
				pingTimeoutTask.cancel(false);
		}
	}

	/**
	 * disconnecting is set before cancel so the failure that follows is handled as this timeout.
	 */
	private void closeSocket() {
		WebSocket current = socket;

		if (current != null) {
			disconnecting = true;
			current.cancel();
		}

		socket = null;
	}

	private class WebSocketListener extends okhttp3.WebSocketListener {

		@Override
		public void onOpen(WebSocket webSocket, okhttp3.Response response) {
			// A successful handshake restarts the backoff from zero for the next failure.
			reconnectPolicy.reset();

			setState(ConnectionState.open, response.toString());
		}

		@Override
		public void onMessage(WebSocket webSocket, ByteString bytes) {
			resetPingTimeout();

			try {
				Response response = Response.parseFrom(bytes.toByteArray());

				// The entry is removed rather than read, so a request completes at most once and a
				// late duplicate reply goes to the push stream.
				SingleEmitter<Response> emitter = pendingRequests.remove(response.getRequestId());

				if (emitter != null)
					emitter.onSuccess(response);
				else
					responseEmitter.onNext(response);
			} catch (InvalidProtocolBufferException e) {
				// Undecodable frames are dropped; they still reset the ping timer.
				d_2.a().c(e);
			}
		}

		@Override
		public void onMessage(WebSocket webSocket, String text) {
			// Text frames are otherwise ignored, but they count as activity for the ping timer.
			resetPingTimeout();
		}

		@Override
		public void onClosing(WebSocket webSocket, int code, String reason) {
			d_2.a().f("WebSocket Closing. code=" + code + " reason=" + reason);

			cancelPingTimeout();

			// Replies to the peer's close with the same code so the close handshake can finish and
			// onClosed is called.
			webSocket.close(code, reason);
		}

		@Override
		public void onClosed(WebSocket webSocket, int code, String reason) {
			String msg = "WebSocket Closed. code=" + code + " reason=" + reason;
			// 1000 (normal) and 1001 (going away) end without retry. Any other code, for example
			// 1011, grows the delay and schedules a reconnect.
			if (code == 1000 || code == 1001) {
				d_2.a().i(msg);
				setState(ConnectionState.closed, msg);
			} else {
				d_2.a().e(msg);

				reconnectPolicy.increaseDelay();

				setState(ConnectionState.error_disconnection, msg);

				scheduleReconnect();
			}
		}

		@Override
		public void onFailure(WebSocket webSocket, Throwable throwable, okhttp3.Response response) {
			String msg;

			// A failure from a socket other than the current one, or after an explicit disconnect,
			// is stale. It is cancelled without changing state or scheduling a reconnect.
			if ((socket == null && !disconnecting) || (socket != null && !webSocket.equals(socket))) {
				d_2.a().j("WebSocket Failure. An old socket connection has failed to close. Canceling...");
				webSocket.cancel();
				return;
			} else {
				// The flag is cleared here, so only one failure is attributed to the ping timeout.
				if (disconnecting) {
					disconnecting = false;
					msg = "WebSocket Failure. Disconnect runnable triggered.";
				} else {
					msg = String.format("WebSocket Failure. response=%s throwable=%s", response, throwable);
				}
				d_2.a().e(msg);
			}

			cancelPingTimeout();

			// Both a ping timeout and a real failure reach this point; each grows the backoff and
			// schedules connect again.
			reconnectPolicy.increaseDelay();

			setState(ConnectionState.error_disconnection, msg);

			scheduleReconnect();
		}
	}
}
