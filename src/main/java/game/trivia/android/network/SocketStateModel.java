/*
 * Pairs a ConnectionState with a message, as emitted by setState. The message may be empty, a
 * close reason, a handshake response, or an exception message, which can be null.
 */
package game.trivia.android.network;

public class SocketStateModel {
	private String message;
	private ConnectionState state;

	public SocketStateModel(ConnectionState state, String message) {
		this.state = state;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public ConnectionState getState() {
		return state;
	}

	@Override
	public String toString() {
		return "SocketStateModel{" +
				"state=" + state +
				", message='" + message + '\'' +
				'}';
	}
}
