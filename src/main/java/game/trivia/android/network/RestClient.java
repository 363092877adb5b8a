package game.trivia.android.network;

import com.google.protobuf.InvalidProtocolBufferException;

import e.a.h.b_2;
import e.a.s;
import e.a.t;

import g.C;
import g.M;
import g.P;

import game.trivia.android.log.HttpClientFactory;
import game.trivia.android.log.NamedThreadFactory;
import game.trivia.android.proto.messages.Request;
import game.trivia.android.proto.messages.Response;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.a.m;
import retrofit2.adapter.rxjava2.g_2;

/**
 * Sends each request as one protobuf POST to the root of the config URL.
 */
public class RestClient implements RequestEndpoint<Request, Response> {

	private static final C protobufMediaType = C.a("application/x-protobuf");

	/**
	 * One core thread shared by every RestClient. Idle threads beyond the core stop after 20
	 * seconds.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			1, 4, 20L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<>(),
			new NamedThreadFactory("retrofit"));

	private static final s scheduler = b_2.a(RestClient.executor);

	private final ClientConfig config;
	private final RestApi api;

	public RestClient(ClientConfig config) {
		this.config = config;
		retrofit2.F.a_2 builder = new retrofit2.F.a_2();
		builder.a(config.getUrl());
		builder.a(g_2.a());
		builder.a(HttpClientFactory.buildClient(config));

		api = builder.a().a(RestApi.class);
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
	public t<Response> request(Request request) {
		return api.post(M.a(protobufMediaType, request.h()))
				.b(scheduler)
				.a(b_2.a())
				.c((P r) -> Response.parseFrom(r.q()))
				.d(error -> {
					// An HTTP error whose body still parses as a Response is returned as a normal
					// Response, so its status and ErrorMessage can be read downstream. Otherwise
					// the original error passes on.
					if (error instanceof HttpException) {
						HttpException e = (HttpException) error;
						P response = e.a().c();

						if (response != null) {
							try {
								return t.a(Response.parseFrom(response.q()));
							} catch (InvalidProtocolBufferException ignored) {
							}
						}
					}

					return t.b(error);
				});
	}

	public interface RestApi {
		@m("/")
		t<P> post(@retrofit2.a.a_2 M req);
	}
}
