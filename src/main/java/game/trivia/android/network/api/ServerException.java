/*
 * Checked exception carrying a message plus an optional description and status code.
 */
package game.trivia.android.network.api;

public class ServerException extends Exception {
    private final String description;
    private final int statusCode;

    public ServerException(String message) {
        // The one-argument form stores a null description and -1 as the status code, so callers
        // see -1 when no code was given.
        this(message, null, -1);
    }

    public String getDescription() {
        return description;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        // Prints all three fields; a missing description appears as the text null.
        return "ServerException{message='" + getMessage() + "', description='" + description + "'" +
                ", statusCode=" + statusCode + "}";
    }

    public ServerException(String message, String description, int statusCode) {
        super(message);
        this.description = description;
        this.statusCode = statusCode;
    }
}
