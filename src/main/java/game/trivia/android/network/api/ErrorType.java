package game.trivia.android.network.api;

/**
 * The kind of an ApiException: one per HTTP status that ApiException names, http_other for any
 * other status, and other for a failure that is no HTTP error.
 */
public enum ErrorType {
    bad_request,
    unauthorized,
    forbidden,
    not_found,
    internal_server_error,
    bad_gateway,
    service_unavailable,
    http_other,
    other
}
