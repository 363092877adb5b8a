/*
 * Sends each Request envelope as a protobuf body in an HTTP POST to the configured base URL and
 * parses the reply into a Response. The call runs on the shared executor and parsing runs on the
 * computation scheduler. An HTTP error whose body is itself a valid Response is returned as a
 * normal value, so NetworkServiceImpl can read its status.
 */
package game.trivia.android.network;

import com.google.protobuf.InvalidProtocolBufferException;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import game.trivia.android.log.HttpClientFactory;
import game.trivia.android.log.NamedThreadFactory;
import game.trivia.android.proto.messages.Request;
import game.trivia.android.proto.messages.Response;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RestClient implements RequestEndpoint<Request, Response> {

	private static final MediaType protobufMediaType = MediaType.get("application/x-protobuf");

	/**
	 * Up to four threads shared by every RestClient. Idle threads stop after 20
	 * seconds.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			4, 4, 20L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<>(),
			new NamedThreadFactory("retrofit"));

	static {
		executor.allowCoreThreadTimeOut(true);
	}

	/**
	 * This is static, so every RestClient instance posts on the same four threads.
	 */
	private static final Scheduler scheduler = Schedulers.from(RestClient.executor);

	private final ClientConfig config;
	private final RestApi api;

	public RestClient(ClientConfig config) {
		this.config = config;
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.baseUrl(config.getUrl());
		builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
		builder.client(HttpClientFactory.buildClient(config));

		api = builder.build().create(RestApi.class);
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
	public Single<Response> request(Request request) {
		// The Single is cold, so each subscriber makes its own POST. parseFrom runs on a
		// computation thread, and a malformed body ends the Single with the parse error.
		return api.post(RequestBody.create(protobufMediaType, request.toByteArray()))
				.subscribeOn(scheduler)
				.observeOn(Schedulers.computation())
				.map((ResponseBody r) -> Response.parseFrom(r.bytes()))
				.onErrorResumeNext(error -> {
					// A non-2xx reply arrives here as an HttpException. If its error body parses
					// as a Response, that envelope is emitted as a success, and the caller then
					// checks its status field. A body that does not parse falls through to the
					// original error.
					if (error instanceof HttpException) {
						HttpException e = (HttpException) error;
						ResponseBody response = e.response().errorBody();

						if (response != null) {
							try {
								return Single.just(Response.parseFrom(response.bytes()));
							} catch (InvalidProtocolBufferException ignored) {
							}
						}
					}

					return Single.error(error);
				});
	}

	public interface RestApi {
		/**
		 * A path that starts with a slash resolves against the host root, so any path in the base
		 * URL is dropped.
		 */
		@POST("/")
		Single<ResponseBody> post(@Body RequestBody req);
	}
}
