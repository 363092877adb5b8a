/*
 * Uses the module, repository interface and implementation from the settings package: the
 * implementation is handed to the module, then that same object is returned as the
 * SettingsRepository, and a null argument throws NullPointerException.
 */
package game.trivia.android.ui.home.quiz;

import dagger.internal.Preconditions;
import game.trivia.android.ui.home.settings.QuizModule;
import game.trivia.android.ui.home.settings.SettingsRepository;
import game.trivia.android.ui.home.settings.SettingsRepositoryImpl;

public final class HomeQuizSecondFactory {

    public static SettingsRepository provideQuizSecond(QuizModule instance, SettingsRepositoryImpl repositoryImpl) {
        instance.provideRepository(repositoryImpl);
        return Preconditions.checkNotNull(repositoryImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
