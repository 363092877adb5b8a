/*
 * Passes the LeaderboardRepository to the module, then returns that same object as the
 * LeaderboardSource; the module call's outcome is not used, and null throws.
 */
package game.trivia.android.ui.home.dialogs;

import dagger.internal.Preconditions;

public final class HomeDialogsSecondFactory {

    public static LeaderboardSource provideDialogSecond(LeaderBoardModule instance, LeaderboardRepository leaderboardRepository) {
        instance.provideRepository(leaderboardRepository);
        return Preconditions.checkNotNull(leaderboardRepository, "Cannot return null from a non-@Nullable @Provides method");
    }

}
