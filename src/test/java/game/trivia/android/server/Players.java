package game.trivia.android.server;

import game.trivia.android.data.remote.AuthApiClient;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.data.auth.Verification;

/** Players signed up on the stand-in game server through the app's own AuthApiClient, as registration signs one up. */
public final class Players {
    private Players() {
    }

    /** Asks for a login code, logs in with the one the server sent, and takes the username (with a referrer's code or none); the service then carries the player's session. */
    public static Verification signUp(GameServer server, NetworkService service, String phone, String username, String inviteCode) {
        AuthApiClient auth = new AuthApiClient(service);
        auth.requestLoginCode(phone).blockingGet();
        auth.login(server.loginCode(phone)).blockingGet();
        return auth.authenticate(username, inviteCode).blockingGet();
    }
}
