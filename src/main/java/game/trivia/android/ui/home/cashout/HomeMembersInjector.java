package game.trivia.android.ui.home.cashout;

import dagger.MembersInjector;

public final class HomeMembersInjector implements MembersInjector<CashoutFragment> {

    /**
     * No null check; a second call overwrites the earlier presenter.
     */
    public static void injectPresenter(CashoutFragment instance, CashoutPresenter cashoutPresenter) {
        instance.presenter = cashoutPresenter;
    }

}
