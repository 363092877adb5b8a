/*
 * Wraps the login protocol in RxJava Singles. Each method builds one protobuf request and sends it
 * through the shared NetworkService. It stores the token from the reply on that service, then maps
 * the reply to a token or a Verification.
 */
package game.trivia.android.data.remote;

import io.reactivex.Single;

import game.trivia.android.network.NetworkService;
import game.trivia.android.proto.auth.AuthenticateRequest;
import game.trivia.android.proto.auth.AuthenticateResponse;
import game.trivia.android.proto.auth.LoginCodeRequest;
import game.trivia.android.proto.auth.LoginCodeResponse;
import game.trivia.android.proto.auth.LoginRequest;
import game.trivia.android.proto.auth.LoginResponse;
import game.trivia.android.network.api.data.auth.Verification;
import game.trivia.android.network.api.AuthApi;

public class AuthApiClient implements AuthApi
{
    private final NetworkService service;

    public AuthApiClient(NetworkService service) {
        this.service = service;
    }

    @Override
    public Single<String> requestLoginCode(String countryCode)
    {
        // doOnSuccess runs before map, so the service already holds the new token when the caller
        // receives it; a failed send skips both.
        return service.<LoginCodeResponse>send(LoginCodeRequest.newBuilder().setCountryCode(countryCode).build())
            .doOnSuccess(msg -> service.setToken(msg.getToken()))
            .map(LoginCodeResponse::getToken);
    }

    @Override
    public Single<Verification> login(String code) {
        return service.<LoginResponse>send(LoginRequest.newBuilder().setCode(code).build())
            .doOnSuccess(msg -> service.setToken(msg.getToken()))
            .map(msg -> new Verification(msg.getRegistered(), msg.getToken(), msg.getUserId(), msg.getUsername()));
    }

    @Override
    public Single<Verification> authenticate(String token, String inviteCode)
    {
        AuthenticateRequest.Builder builder = AuthenticateRequest.newBuilder().setToken(token);
        // Protobuf builder setters reject null, so the invite code is set only when one is given.
        if (inviteCode != null) {
            builder.setInviteCode(inviteCode);
        }
        // Unlike login, the Verification built here is always marked registered.
        return service.<AuthenticateResponse>send(builder.build())
            .doOnSuccess(msg -> service.setToken(msg.getToken()))
            .map(msg -> new Verification(true, msg.getToken(), msg.getUserId(), msg.getUsername()));
    }
}
