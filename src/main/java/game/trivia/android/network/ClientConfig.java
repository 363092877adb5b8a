/*
 * Settings for one server endpoint: the URL, REST or socket type, timeouts in one TimeUnit,
 * headers, log level, served operation codes and the default flag.
 */
package game.trivia.android.network;

import game.trivia.android.log.LogLevel2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public interface ClientConfig {
	String getUrl();

	RequestEndpoint.ConnectionType getType();

	int getConnectTimeout();

	int getReadTimeout();

	int getWriteTimeout();

	int getCallTimeout();

	int getPingInterval();

	TimeUnit getTimeUnit();

	Map<String, String> getHeaders();

	LogLevel2 getLogLevel();

	boolean isDefault();

	long[] getOperations();
}
