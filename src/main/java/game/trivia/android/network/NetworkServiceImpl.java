/*
 * Routes protobuf messages to the endpoint that serves their operation code, and merges the pushes
 * and state changes of all sockets into two shared streams. The constructor, and later
 * updateConfigs, build one client per usable config. REST configs become RestClient and all others
 * become WebSocketClient; each is registered under its codes, and a default REST client is kept as
 * the fallback. sendRequest wraps the payload in a Request envelope and turns the Response into a
 * parsed message or a ServerException. The lock guards the routing maps and the socket set.
 */
package game.trivia.android.network;

import android.annotation.SuppressLint;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import game.trivia.android.network.api.ServerException;
import game.trivia.android.proto.MessageRegistry;
import game.trivia.android.proto.messages.ErrorMessage;
import game.trivia.android.proto.messages.Request;
import game.trivia.android.proto.messages.Response;

import i.a.a.a.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class NetworkServiceImpl implements NetworkService {

	private final int appVersion;
	private final String deviceId;

	/**
	 * Starts at 1, which leaves 0 for REST calls. Ids are shared by all sockets.
	 */
	private final AtomicInteger requestIds = new AtomicInteger(1);
	/**
	 * The constructor's configs, kept so that updateConfigs rebuilds them alongside the new list.
	 */
	private final List<ClientConfig> configs;
	/**
	 * Maps an op code to its client. When several configs list the same code, the client created
	 * last owns it.
	 */
	@SuppressLint("UseSparseArrays")
	private final Map<Long, RequestEndpoint<Request, Response>> clientsByOpCode = new HashMap<>();
	/**
	 * Fallback for op codes that have no entry. It is null when there is no default REST config,
	 * and such sends then fail.
	 */
	private RequestEndpoint<Request, Response> restClient;
	private ReconnectPolicy.ReconnectPolicyFactory reconnectPolicyFactory;
	private final Set<ClientSocket> sockets = new HashSet<>();
	/**
	 * Fair lock. send, connect and disconnect share the read lock, and updateConfigs takes the
	 * write lock to rebuild.
	 */
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);
	private final Flowable<Response> responses;
	private FlowableEmitter<Response> responseEmitter;
	private final Observable<SocketStateModel> states;
	private ObservableEmitter<SocketStateModel> stateEmitter;
	private final CompositeDisposable disposables = new CompositeDisposable();

	private String sessionToken;

	public NetworkServiceImpl(int appVersion, String deviceId, String sessionToken, ReconnectPolicy.ReconnectPolicyFactory reconnectPolicyFactory, List<ClientConfig> configs) {
		this.appVersion = appVersion;
		this.deviceId = deviceId;
		this.sessionToken = sessionToken;
		this.reconnectPolicyFactory = reconnectPolicyFactory;
		this.configs = configs;

		for (ClientConfig config : configs) {
			createClient(config);
		}

		// BUFFER queues pushes for slow subscribers. share() keeps one upstream subscription, so
		// each emitter is assigned once while anyone listens; pushes or states arriving with no
		// subscriber hit the null checks in createClient and are dropped.
		responses = Flowable.<Response>create(emitter -> responseEmitter = emitter, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.computation()).share();
		states = Observable.<SocketStateModel>create(emitter -> stateEmitter = emitter).subscribeOn(Schedulers.computation()).share();
	}

	@Override
	public Flowable<MessageLite> getResponses() {
		// Each call builds a new chain on the shared stream, so every subscriber logs and parses
		// each push on its own.
		return responses
				.doOnNext(this::logPush)
				.flatMap(res -> { // Parse to generated protobuf types
					// A push whose op code has no registered parser yields Flowable.empty() instead of a
					// parsed message.
					Parser<? extends MessageLite> parser = MessageRegistry.getParser(res.getOpCode());

					if (parser == null)
						return Flowable.empty();

					// A payload that fails to parse throws inside flatMap; RxJava turns this into
					// onError, which ends that subscriber's stream.
					return Flowable.just(parser.parseFrom(res.getPayload()));
				});
	}

	@Override
	public Observable<SocketStateModel> getStates() {
		return states;
	}

	@Override
	public void disconnect() {
		// The read lock keeps updateConfigs from clearing the set mid-loop while sends continue;
		// connect below does the same.
		lock.readLock().lock();
		for (ClientSocket socket : sockets) {
			d_2.a().f("Stopping WebSocket on " + socket.getUri());
			socket.disconnect();
		}
		lock.readLock().unlock();
	}

	@Override
	public void connect() {
		lock.readLock().lock();
		for (ClientSocket socket : sockets) {
			d_2.a().f("Starting WebSocket on " + socket.getUri());
			socket.connect();
		}
		lock.readLock().unlock();
	}

	@Override
	public void setToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	@Override
	public <T extends MessageLite> Single<T> send(MessageLite payload) {
		// API version 1 is the default when the caller does not choose one.
		return sendRequest(payload, 1);
	}

	@SuppressWarnings("unchecked")
	public <T extends MessageLite> Single<T> sendRequest(MessageLite payload, int apiVersion) {
		// The registry returns -1 when the payload class has no op code. That case is returned as
		// an error Single, not thrown.
		long opCode = MessageRegistry.getMessageId(payload.getClass());

		if (opCode == -1)
			return Single.error(new UnsupportedOperationException(
					String.format("No Operation Code Available For [Payload=%s]", payload.getClass().getSimpleName())));

		RequestEndpoint<Request, Response> client;

		lock.readLock().lock();

		// containsKey and get both run under the read lock, so updateConfigs cannot clear the map
		// between them. For example, a code listed by a socket config goes to that socket, and an
		// unlisted code goes to restClient.
		if (clientsByOpCode.containsKey(opCode))
			client = clientsByOpCode.get(opCode);
		else
			client = restClient;

		lock.readLock().unlock();

		// This happens when the code is unmapped and no default REST client exists.
		if (client == null) {
			return Single.error(new UnsupportedOperationException(
					String.format("No Network Client Associated With [Payload=%s, OpCode=%s",
							payload.getClass().getSimpleName(), opCode)));
		}

		Request.Builder builder = Request.newBuilder();

		// Only socket requests need an ID to match their response; REST calls get 0
		builder.setId(client.getType() == RequestEndpoint.ConnectionType.rest ? 0L : requestIds.getAndIncrement());
		builder.setOpCode(opCode);
		builder.setPayload(payload.toByteString());
		builder.setApiVersion(apiVersion);
		builder.setDeviceId(deviceId);
		builder.setAppVersion(appVersion);

		// Protobuf setters reject null, so a missing token leaves the field unset.
		if (sessionToken != null)
			builder.setSessionToken(sessionToken);

		NetworkServiceImpl service = this;

		//noinspection UnnecessaryLocalVariable
		RequestEndpoint<Request, Response> endpoint = client;

		// Nothing is sent until subscription. logRequest runs at that point, logResponse runs on
		// every Response including error statuses, and logError runs on any failure in the chain.
		return endpoint.request(builder.build())
				.doOnSubscribe(res -> logRequest(payload.getClass(), opCode, apiVersion, endpoint.getUri()))
				.doOnSuccess(service::logResponse)
				.flatMap(res -> { // Parse to generated protobuf types
					// Any status other than 200 carries an ErrorMessage payload; its description
					// and code, plus the envelope status, become a ServerException. If that
					// payload does not parse, the caller gets the parse exception instead.
					if(res.getStatus() != 200) {
						ErrorMessage error = ErrorMessage.parseFrom(res.getPayload());

						return Single.error(new ServerException(error.getDescription(), error.getStatusCode(), res.getStatus()));
					}

					// The parser is chosen by the reply's op code, not the request's.
					Parser<? extends MessageLite> parser = MessageRegistry.getParser(res.getOpCode());

					if (parser == null)
						return Single.error(new IllegalStateException(String.format(
								"Unknown result %s for request %s",
								res.getOpCode(),
								opCode)));

					try {
						return Single.just((T) parser.parseFrom(res.getPayload()));
					} catch (ClassCastException e) {
						return Single.error(new IllegalStateException(String.format(
								"Unexpected result %s for request %s",
								res.getOpCode(),
								opCode), e));
					}
				})
				.doOnError(service::logError);
	}

	/**
	 * An op code with no registered class prints as #UNKNOWN# instead of failing; logResponse does
	 * the same.
	 */
	private void logPush(Response res) {
		Class<? extends MessageLite> messageClass = MessageRegistry.getMessageClass(res.getOpCode());

		d_2.a().g(String.format(
				"NETWORK PSH < [Payload=%s, OpCode=%s, Status=%s]",
				messageClass != null ? messageClass.getSimpleName() : "#UNKNOWN#",
				res.getOpCode(), res.getStatus()));
	}

	private void logResponse(Response res) {
		Class<? extends MessageLite> messageClass = MessageRegistry.getMessageClass(res.getOpCode());

		d_2.a().g(String.format(
				"NETWORK RES < [Payload=%s, OpCode=%s, Status=%s]",
				messageClass != null ? messageClass.getSimpleName() : "#UNKNOWN#",
				res.getOpCode(), res.getStatus()));
	}

	private void logError(Throwable t) {
		d_2.a().j(String.format("NETWORK ERR < [%s]", t.getMessage()));
	}

	private void logRequest(Class<? extends MessageLite> clazz, long opCode, long apiVersion, String url) {
		d_2.a().g(String.format(
				"NETWORK REQ > [Payload=%s, OpCode=%s, ApiVersion=%s, URL=%s]",
				clazz.getSimpleName(), opCode, apiVersion, url));
	}

	/**
	 * Runs under the write lock, so no send or connect sees a half-built map. Old sockets are told
	 * to disconnect and their subscriptions are disposed. Clients are then rebuilt from the
	 * constructor's configs followed by the new list, so the new list wins on a shared op code.
	 * The new sockets are not connected here, so connect must be called again.
	 */
	@Override
	public void updateConfigs(List<ClientConfig> configs) {
		lock.writeLock().lock();

		for (ClientSocket socket : sockets)
			socket.disconnect();

		// Disposing stops the old sockets' pushes and states from reaching the merged streams.
		disposables.clear();

		sockets.clear();
		clientsByOpCode.clear();

		restClient = null;

		for (ClientConfig config : this.configs)
			createClient(config);

		for (ClientConfig config : configs)
			createClient(config);

		lock.writeLock().unlock();
	}

	/**
	 * Builds one client and registers it. Callers must hold the write lock, or be the constructor,
	 * because it mutates the maps and the set.
	 */
	private void createClient(ClientConfig config) {
		// A non-default config with no operation codes could never be routed to, so it is skipped.
		if (config.getOperations().length == 0 && !config.isDefault()) {
			d_2.a().j("Skip non default server without any operations! " + config.toString());
			return;
		}

		RequestEndpoint<Request, Response> client;

		if (config.getType() == RequestEndpoint.ConnectionType.rest) {
			client = new RestClient(config);
		} else {
			// Each socket gets its own policy from the factory, so backoff delays are not shared
			// between sockets.
			WebSocketClient socket = new WebSocketClient(config, reconnectPolicyFactory.create());

			client = socket;

			sockets.add(socket);
			disposables.add(socket.getResponses()
					.subscribe(res -> {
						// The emitter is read into a local so a concurrent subscription cannot
						// change it between the check and the use; the state forwarder below does
						// the same.
						FlowableEmitter<Response> emitter = responseEmitter;
						if (emitter != null)
							emitter.onNext(res);
					}));
			disposables.add(socket.getStates()
					.subscribe(state -> {
						ObservableEmitter<SocketStateModel> emitter = stateEmitter;
						if (emitter != null)
							emitter.onNext(state);
					}));

		}

		// If this is the default config and it's rest, then store separately for fallback
		if (config.isDefault() && config.getType() == RequestEndpoint.ConnectionType.rest) {
			restClient = client;
		}

		for (long operation : config.getOperations())
			clientsByOpCode.put(operation, client);
	}
}
