/*
 * Base for HTTP clients. It builds an OkHttpClient from a ClientConfig and exposes a Scheduler on
 * a pool shared by every subclass instance. createHttpClient applies the four timeouts, adds an
 * interceptor that stamps the configured headers onto each request, and adds a logging interceptor
 * only when the mapped level is not NONE.
 */
package game.trivia.android.network;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import game.trivia.android.log.HttpClientFactory;
import game.trivia.android.log.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class HttpClientBase {
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			1, 4, 20L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<>(),
			new NamedThreadFactory("retrofit"));

	/**
	 * Wraps the static executor, so every subclass instance schedules work on the same threads.
	 */
	protected final Scheduler scheduler = Schedulers.from(HttpClientBase.executor);

	private final ClientConfig config;

	public HttpClientBase(ClientConfig config) {
		this.config = config;
	}

	protected OkHttpClient createHttpClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();

		builder.connectTimeout(config.getConnectTimeout(), config.getTimeUnit());
		builder.readTimeout(config.getReadTimeout(), config.getTimeUnit());
		builder.writeTimeout(config.getWriteTimeout(), config.getTimeUnit());
		builder.callTimeout(config.getCallTimeout(), config.getTimeUnit());

		builder.addInterceptor(chain -> {
			Request request = chain.request();

			Request.Builder requestBuilder = request.newBuilder();

			// header() replaces any value the request already has for that name, so configured
			// headers win over per-call ones.
			for (String header : config.getHeaders().keySet())
				requestBuilder.header(header, config.getHeaders().get(header));

			requestBuilder.method(request.method(), request.body());

			return chain.proceed(requestBuilder.build());
		});

		HttpLoggingInterceptor.Level logLevel = HttpClientFactory.toHttpLogLevel(config.getLogLevel());

		// With NONE, no logging interceptor is added, so requests skip that step entirely.
		if (logLevel != HttpLoggingInterceptor.Level.NONE) {
			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpClientFactory.LogcatLogger());

			loggingInterceptor.setLevel(logLevel);

			builder.addInterceptor(loggingInterceptor);
		}

		return builder.build();
	}
}
