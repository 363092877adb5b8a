/*
 * Declares three authentication calls, each returning an RxJava Single that emits one value or one
 * error; two of them yield a Verification.
 */
package game.trivia.android.network.api;

import io.reactivex.Single;

import game.trivia.android.network.api.data.auth.Verification;

public interface AuthApi {

    Single<String> requestLoginCode(final String phoneNumber);

    Single<Verification> authenticate(final String phoneNumber, final String verificationCode);

    Single<Verification> login(final String code);
}
