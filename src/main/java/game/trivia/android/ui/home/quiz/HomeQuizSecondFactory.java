package game.trivia.android.ui.home.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeQuizSecondFactory implements Factory<SettingsRepository> {

    /**
     * Callers receive repositoryImpl itself; provideRepository is invoked, but what it returns is
     * dropped.
     */
    public static SettingsRepository provideQuizSecond(QuizModule instance, SettingsRepositoryImpl repositoryImpl) {
        instance.provideRepository(repositoryImpl);
        return Preconditions.checkNotNull(repositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
