package game.trivia.android.data.remote;

import e.a.Single;

import game.trivia.android.network.NetworkService;
import game.trivia.android.proto.auth.AuthenticateRequest;
import game.trivia.android.proto.auth.LoginCodeRequest;
import game.trivia.android.proto.auth.LoginCodeResponse;
import game.trivia.android.proto.auth.LoginRequest;
import game.trivia.android.network.api.data.auth.Verification;
import game.trivia.android.network.api.AuthApi;

/**
 * Each call hands the token from its response to service.setToken before building its result.
 */
public class AuthApiClient implements AuthApi
{
    private final NetworkService service;

    public AuthApiClient(NetworkService service) {
        this.service = service;
    }

    @Override
    public Single<String> requestLoginCode(String countryCode)
    {
        return service.send(LoginCodeRequest.newBuilder().setCountryCode(countryCode).build())
            .c(msg -> service.setToken(msg.getToken()))
            .c(LoginCodeResponse::getToken);
    }

    @Override
    public Single<Verification> login(String code) {
        return service.send(LoginRequest.newBuilder().setCode(code).build())
            .c(msg -> service.setToken(msg.getToken()))
            .c(msg -> new Verification(msg.isRegistered(), msg.getToken(), msg.getUserId(), msg.getUsername()));
    }

    @Override
    public Single<Verification> authenticate(String token, String inviteCode)
    {
        AuthenticateRequest.Builder builder = AuthenticateRequest.newBuilder().setToken(token);
        // The invite code is optional; when it is null, the field stays unset in the request.
        if (inviteCode != null) {
            builder.setInviteCode(inviteCode);
        }
        return service.send(builder.build())
            .c(msg -> service.setToken(msg.getToken()))
            .c(msg -> new Verification(true, msg.getToken(), msg.getUserId(), msg.getUsername()));
    }
}
