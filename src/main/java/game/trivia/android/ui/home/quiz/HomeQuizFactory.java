/*
 * Takes the module and presenter implementation from the settings package, passes the
 * implementation to the module, and returns that same object as this package's SettingsPresenter;
 * a null argument throws NullPointerException.
 */
package game.trivia.android.ui.home.quiz;

import dagger.internal.Preconditions;
import game.trivia.android.ui.home.settings.QuizModule;
import game.trivia.android.ui.home.settings.SettingsPresenterImpl;

public final class HomeQuizFactory {

    public static SettingsPresenter provideQuiz(QuizModule instance, SettingsPresenterImpl presenterImpl) {
        instance.providePresenter(presenterImpl);
        return Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    }

}
