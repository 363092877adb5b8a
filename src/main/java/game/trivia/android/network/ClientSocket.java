/*
 * A request endpoint that also holds a connection, with connect and disconnect, a stream of pushed
 * responses and a stream of state changes.
 */
package game.trivia.android.network;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public interface ClientSocket<REQ, RES> extends RequestEndpoint<REQ, RES> {
	void connect();

	void disconnect();

	Flowable<RES> getResponses();

	Observable<SocketStateModel> getStates();
}
