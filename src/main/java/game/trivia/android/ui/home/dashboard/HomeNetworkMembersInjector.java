package game.trivia.android.ui.home.dashboard;

import dagger.MembersInjector;

public final class HomeNetworkMembersInjector implements MembersInjector<HomeFragment> {

    /**
     * No null check; whatever is passed, including null, lands in homePresenter.
     */
    public static void injectHomePresenter(HomeFragment instance, GameTimerPresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }

}
