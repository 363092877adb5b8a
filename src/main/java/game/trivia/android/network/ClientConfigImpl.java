/*
 * Plain value holder for ClientConfig. The constructor stores every argument as given, with no
 * checks or copies, and each getter returns the stored value.
 */
package game.trivia.android.network;

import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.RequestEndpoint.ConnectionType;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ClientConfigImpl implements ClientConfig {
	private final String url;
	private final ConnectionType type;
	private final int connectTimeout;
	private final int readTimeout;
	private final int writeTimeout;
	private final int callTimeout;
	/**
	 * WebSocketClient uses this as a silence window: if no message arrives within this many
	 * timeUnits after the last one, the socket is cancelled.
	 */
	private final int pingInterval;
	/**
	 * One unit for all four timeouts and the ping interval. For example, readTimeout 30 with
	 * SECONDS gives socket requests 30 seconds to get a reply.
	 */
	private final TimeUnit timeUnit;
	/**
	 * Held by reference. HttpClientBase sets each entry on every HTTP request, and WebSocketClient
	 * sends them with the socket handshake.
	 */
	private final Map<String, String> headers;
	private final LogLevel2 logLevel;
	/**
	 * NetworkServiceImpl uses this to keep an endpoint that has no operations and to pick the
	 * fallback REST client.
	 */
	private final boolean defaultFlag;
	/**
	 * Operation codes routed to this endpoint. The array is held by reference, so later changes by
	 * the caller show through getOperations and toString.
	 */
	private final long[] operations;

	public ClientConfigImpl(
			String url,
			ConnectionType type,
			int connectTimeout,
			int readTimeout,
			int writeTimeout,
			int callTimeout,
			int pingInterval,
			TimeUnit timeUnit,
			Map<String, String> headers,
			LogLevel2 logLevel,
			boolean defaultFlag,
			long[] operations) {
		this.url = url;
		this.type = type;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.writeTimeout = writeTimeout;
		this.callTimeout = callTimeout;
		this.pingInterval = pingInterval;
		this.timeUnit = timeUnit;
		this.headers = headers;
		this.logLevel = logLevel;
		this.defaultFlag = defaultFlag;
		this.operations = operations;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public TimeUnit getTimeUnit() {
		return timeUnit;
	}

	@Override
	public int getConnectTimeout() {
		return connectTimeout;
	}

	@Override
	public int getCallTimeout() {
		return callTimeout;
	}

	@Override
	public int getWriteTimeout() {
		return writeTimeout;
	}

	@Override
	public boolean isDefault() {
		return defaultFlag;
	}

	@Override
	public LogLevel2 getLogLevel() {
		return logLevel;
	}

	@Override
	public ConnectionType getType() {
		return type;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public int getReadTimeout() {
		return readTimeout;
	}

	@Override
	public long[] getOperations() {
		return operations;
	}

	@Override
	public int getPingInterval() {
		return pingInterval;
	}

	@Override
	public String toString() {
		// Arrays.toString is needed because plain concatenation would print the array's identity
		// rather than its codes. The prefix is the literal ClientConfigImp, not the class name.
		return "ClientConfigImp{" +
				"url='" + url + '\'' +
				", type=" + type +
				", connectTimeout=" + connectTimeout +
				", readTimeout=" + readTimeout +
				", writeTimeout=" + writeTimeout +
				", callTimeout=" + callTimeout +
				", pingInterval=" + pingInterval +
				", timeUnit=" + timeUnit +
				", headers=" + headers +
				", logLevel=" + logLevel +
				", isDefault=" + defaultFlag +
				", operations=" + Arrays.toString(operations) +
				'}';
	}
}
