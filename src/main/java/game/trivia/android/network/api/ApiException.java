/*
 * Wraps failures from network calls in a checked exception tagged with an ErrorType, so callers
 * can branch on the kind of failure instead of parsing text. fromThrowable is the entry point. A
 * Retrofit HttpException is sorted by its status code through fromHttpException, anything else
 * becomes ErrorType.other, and the original throwable is kept as the cause.
 */
package game.trivia.android.network.api;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private ErrorType type;

    public ApiException(ErrorType type, String message) {
        super(message);
        this.type = type;
    }

    public ApiException(ErrorType type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }

    @Override
    public String getMessage() {
        // Prefixes the message with the type, so a 404 gives "not_found: " followed by the
        // HttpException's own message.
        return type + ": " + super.getMessage();
    }

    public static ApiException fromThrowable(Throwable t) {
        if (t instanceof HttpException) {
            return fromHttpException((HttpException) t);
        } else {
            return new ApiException(ErrorType.other, t.getMessage(), t);
        }
    }

    public static ApiException fromHttpException(HttpException e) {
        ErrorType type;

        switch (e.code()) {
            case 400:
                type = ErrorType.bad_request;
                break;
            case 401:
                type = ErrorType.unauthorized;
                break;
            case 502:
                type = ErrorType.bad_gateway;
                break;
            case 403:
                type = ErrorType.forbidden;
                break;
            case 404:
                type = ErrorType.not_found;
                break;
            case 500:
                type = ErrorType.internal_server_error;
                break;
            case 503:
                type = ErrorType.service_unavailable;
                break;
            // Any status not listed above, such as 429 or 504, falls back to http_other.
            default:
                type = ErrorType.http_other;
                break;
        }

        return new ApiException(type, e.getMessage(), e);
    }
}
