/*
 * Stores the given ReferrerPresenter in the ConfirmationFragment's presenter field, with no null
 * check.
 */
package game.trivia.android.ui.registration;

public final class RegistrationMembersInjectorC {

    public static void injectPresenter(ConfirmationFragment instance, ReferrerPresenter referrerPresenter) {
        instance.presenter = referrerPresenter;
    }

}
