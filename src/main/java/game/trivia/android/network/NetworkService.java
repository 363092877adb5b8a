/*
 * Contract for the app's networking: send a protobuf message and get a typed reply, receive pushed
 * messages and socket states, start or stop sockets, replace configs and set the session token.
 */
package game.trivia.android.network;

import com.google.protobuf.MessageLite;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface NetworkService {
	<T extends MessageLite> Single<T> send(MessageLite req);

	void updateConfigs(List<ClientConfig> configs);

	Flowable<MessageLite> getResponses();

	Observable<SocketStateModel> getStates();

	void connect();

	void disconnect();

	void setToken(String sessionToken);
}
