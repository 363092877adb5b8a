package game.trivia.android.network;

import com.google.protobuf.x;

import e.a.f_2;
import e.a.n;
import e.a.t;

import java.util.List;

/**
 * Routes protobuf requests by op code to the configured REST or socket clients.
 */
public interface NetworkService {
	<T extends x> t<T> send(x req);

	void updateConfigs(List<ClientConfig> configs);

	f_2<x> getResponses();

	n<SocketStateModel> getStates();

	void connect();

	void disconnect();

	void setToken(String sessionToken);
}
