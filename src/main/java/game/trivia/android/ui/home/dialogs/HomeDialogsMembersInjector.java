/*
 * Two independent setters fill a LeaderBoardPageFragment's presenter and tracker fields; each
 * writes only its own field, so their order does not matter, and neither checks for null.
 */
package game.trivia.android.ui.home.dialogs;

import game.trivia.android.constants.SessionPreferences;

public final class HomeDialogsMembersInjector {

    public static void injectPresenter(LeaderBoardPageFragment instance, LeaderBoardPresenterContract leaderBoardPresenterContract) {
        instance.presenter = leaderBoardPresenterContract;
    }

    public static void injectTracker(LeaderBoardPageFragment instance, SessionPreferences sessionPreferences) {
        instance.tracker = sessionPreferences;
    }

}
