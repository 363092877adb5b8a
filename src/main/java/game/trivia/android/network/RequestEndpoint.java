package game.trivia.android.network;

/**
 * Defines a request endpoint at server.
 * It is reached either over rest or over a web socket.
 *
 * @param <REQ> Request message type
 * @param <RES> Response message type
 */
public interface RequestEndpoint<REQ, RES> {

    /**
     * Constant names are used as written, so name() and valueOf() work with lower-case strings
     * such as "web_socket".
     */
    enum ConnectionType {
        rest, web_socket,
    }

    /**
     * Gets request uri path (path on server).
     */
    String getUri();

    /**
     * Gets endpoint connection type.
     */
    ConnectionType getType();

    /**
     * Do the request.
     * @param requestBody Request message.
     * @return A promise for server response.
     */
    io.reactivex.Single<RES> request(REQ requestBody);
}
