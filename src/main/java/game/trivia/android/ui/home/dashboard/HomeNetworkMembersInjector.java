/*
 * Assigns the given GameTimerPresenter to the fragment's homePresenter field without checking it
 * for null.
 */
package game.trivia.android.ui.home.dashboard;


public final class HomeNetworkMembersInjector {

    public static void injectHomePresenter(HomeFragment instance, GameTimerPresenter homePresenter) {
        instance.homePresenter = homePresenter;
    }

}
