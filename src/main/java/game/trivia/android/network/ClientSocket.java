package game.trivia.android.network;

import e.a.f_2;
import e.a.n;

/**
 * Endpoint with a live connection that also pushes unsolicited responses and reports state
 * changes.
 */
public interface ClientSocket<REQ, RES> extends RequestEndpoint<REQ, RES> {
	void connect();

	void disconnect();

	f_2<RES> getResponses();

	n<SocketStateModel> getStates();
}
