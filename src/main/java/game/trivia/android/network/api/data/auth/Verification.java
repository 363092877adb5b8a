/*
 * Holds the result of a verification step: a registered flag, a token, a key and a user id, each
 * set once by the constructor and read back through getters.
 */
package game.trivia.android.network.api.data.auth;

public class Verification {

    private final boolean registered;
    private final String token;
    private final String key;
    /**
     * A boxed Long, unlike the other fields, so it can hold null; getUserId returns it unchanged,
     * and a caller that unboxes a null value gets a NullPointerException.
     */
    private final Long userId;

    public Verification(boolean registered, String token, String key, Long userId) {
        this.registered = registered;
        this.token = token;
        this.key = key;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public Long getUserId() {
        return userId;
    }

    public String getKey() {
        return key;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * The text shows only registered and token, so key and userId never appear in it.
     */
    @Override
    public String toString() {
        return "Verification{" +
                "registered=" + registered +
                ", token='" + token + '\'' +
                '}';
    }
}
