/*
 * Hands the LeaderBoardPresenter to the module and returns that same instance as the
 * LeaderBoardPresenterContract, throwing NullPointerException if it is null.
 */
package game.trivia.android.ui.home.dialogs;

import dagger.internal.Preconditions;

public final class HomeDialogsFactory {

    public static LeaderBoardPresenterContract provideDialog(LeaderBoardModule instance, LeaderBoardPresenter leaderBoardPresenter) {
        instance.providePresenter(leaderBoardPresenter);
        return Preconditions.checkNotNull(leaderBoardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    }

}
