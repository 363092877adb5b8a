package game.trivia.android.network.api.models.core;

/**
 * The server's answer to a store purchase check: a status (1 to 3 are known), a token and a
 * message.
 */
public class PurchaseValidation {

    private final int status;
    private final String token;
    private final String message;

    public PurchaseValidation(int status, String token, String message) {
        this.status = status;
        this.token = token;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }
}
