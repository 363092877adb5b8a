/*
 * Stores the supplied CashoutPresenter straight into the fragment's presenter field, with no null
 * check.
 */
package game.trivia.android.ui.home.cashout;


public final class HomeMembersInjector {

    public static void injectPresenter(CashoutFragment instance, CashoutPresenter cashoutPresenter) {
        instance.presenter = cashoutPresenter;
    }

}
