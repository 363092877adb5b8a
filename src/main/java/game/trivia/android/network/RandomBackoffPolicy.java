package game.trivia.android.network;

import i.a.a.a.d_2;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Linear backoff with random jitter, capped at maxDelay. It has no synchronization, and each
 * WebSocketClient gets its own instance from the factory.
 */
public class RandomBackoffPolicy implements ReconnectPolicy {

	private final int maxDelay;
	private final int stepDelay;
	private int currentDelay = 0;
	private final int randomBonus;
	private Random random;
	private final TimeUnit timeUnit;

	@Override
	public void increaseDelay() {
		// The first step adds at most randomBonus / 5 of jitter, later steps up to randomBonus -
		// 1. Example: step 1000, bonus 500 and max 5000 give 1000 to 1100 first. Each later step
		// adds 1000 to 1499 until the delay reaches 5000.
		if (currentDelay == 0) {
			currentDelay = Math.min(currentDelay + stepDelay + random.nextInt(randomBonus / 5 + 1), maxDelay);
		} else {
			currentDelay = Math.min(currentDelay + stepDelay + random.nextInt(randomBonus), maxDelay);
		}
	}

	@Override
	public TimeUnit getTimeUnit() {
		return timeUnit;
	}

	@Override
	public int getDelay() {
		d_2.a().f(String.format("Reconnect delay is %s millis", currentDelay));
		return currentDelay;
	}

	@Override
	public void reset() {
		currentDelay = 0;
	}

	private RandomBackoffPolicy(int maxDelay, int stepDelay, int randomBonus, TimeUnit timeUnit) {
		this.maxDelay = maxDelay;
		this.stepDelay = stepDelay;
		this.randomBonus = randomBonus;
		this.timeUnit = timeUnit;
		random = new Random();

		// nextInt needs a positive bound, so a randomBonus below 1 is rejected.
		if (randomBonus < 1)
			throw new IllegalArgumentException("Step rand bonus must be positive");
	}

	public static class RandomBackoffFactory implements ReconnectPolicyFactory {

		private final int maxDelay;
		private final int stepDelay;
		private final int randomBonus;
		private final TimeUnit timeUnit;

		/**
		 * Creates the reconnect policy factory that generates a linear reconnect policy with a random factor
		 * This means that for every increase, an integral delay is add a random bonus is added and maximum delay is maxDelay
		 * Initial delay value is 0
		 *
		 * @param maxDelay    Maximum delay
		 * @param stepDelay   The amount of increase for each step
		 * @param randomBonus Maximum amount of bonus random delay
		 * @param timeUnit    The TimeUnit of the delay
		 */
		public RandomBackoffFactory(int maxDelay, int stepDelay, int randomBonus, TimeUnit timeUnit) {
			this.maxDelay = maxDelay;
			this.stepDelay = stepDelay;
			this.randomBonus = randomBonus;
			this.timeUnit = timeUnit;
		}

		@Override
		public ReconnectPolicy create() {
			return new RandomBackoffPolicy(maxDelay, stepDelay, randomBonus, timeUnit);
		}
	}
}
