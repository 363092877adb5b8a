package app;

import i.a.a.a.d_2;

/**
 * Settings of the command queue, set from the game's config when a game screen starts.
 */
public final class Config {

    private static int commandTimeoutSeconds = 10;

    private Config() {
    }

    /**
     * @param timeoutSeconds how long a queued command waits for the stream before it is dispatched anyway
     */
    public static void configure(int timeoutSeconds) {
        commandTimeoutSeconds = timeoutSeconds;
    }

    public static int commandTimeoutSeconds() {
        return commandTimeoutSeconds;
    }

    public static d_2 logger() {
        return d_2.getInstance();
    }
}
