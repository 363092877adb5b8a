package game.trivia.android.network.api;

import e.a.t;

import game.trivia.android.network.api.data.auth.Verification;

/**
 * authenticate takes the phone number together with the code, while login takes a code alone.
 */
public interface AuthApi {

    t<String> requestLoginCode(final String phoneNumber);

    t<Verification> authenticate(final String phoneNumber, final String verificationCode);

    t<Verification> login(final String code);
}
