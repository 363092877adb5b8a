/*
 * Reconnect backoff: call increaseDelay after failures, getDelay with getTimeUnit to schedule, and
 * reset once connected.
 */
package game.trivia.android.network;

import java.util.concurrent.TimeUnit;

public interface ReconnectPolicy {
	int getDelay();

	TimeUnit getTimeUnit();

	void increaseDelay();

	void reset();

	interface ReconnectPolicyFactory {
		ReconnectPolicy create();
	}
}
