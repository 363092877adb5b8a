package game.trivia.android.network;

import e.a.h.b_2;
import e.a.s;

import g.J;
import g.b.a_2;

import game.trivia.android.log.HttpClientFactory;
import game.trivia.android.log.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class HttpClientBase {
	/**
	 * This pool is shared by every subclass instance through scheduler.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			1, 4, 20L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<>(),
			new NamedThreadFactory("retrofit"));

	protected final s scheduler = b_2.a(HttpClientBase.executor);

	private final ClientConfig config;

	public HttpClientBase(ClientConfig config) {
		this.config = config;
	}

	protected g.F createHttpClient() {
		g.F.a_2 builder = new g.F.a_2();

		// All four timeouts use the config's single TimeUnit.
		builder.b(config.getConnectTimeout(), config.getTimeUnit());
		builder.d(config.getReadTimeout(), config.getTimeUnit());
		builder.e(config.getWriteTimeout(), config.getTimeUnit());
		builder.a(config.getCallTimeout(), config.getTimeUnit());

		// The configured headers are applied to every outgoing request before the chain proceeds.
		builder.a(chain -> {
			J request = chain.e();

			J.a_2 requestBuilder = request.f();

			for (String header : config.getHeaders().keySet())
				requestBuilder.b(header, config.getHeaders().get(header));

			requestBuilder.a(request.e(), request.a());

			return chain.a(requestBuilder.a());
		});

		a_2.a_3 logLevel = HttpClientFactory.toHttpLogLevel(config.getLogLevel());

		// The logging interceptor is only added when the configured level maps to something other
		// than NONE.
		if (logLevel != a_2.a_3.NONE) {
			a_2 loggingInterceptor = new a_2(new HttpClientFactory.LogcatLogger());

			loggingInterceptor.a(logLevel);

			builder.a(loggingInterceptor);
		}

		return builder.a();
	}
}
