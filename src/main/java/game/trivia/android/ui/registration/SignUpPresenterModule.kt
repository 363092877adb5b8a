/*
 * Tells Dagger to supply RegistrationPresenterImpl wherever a RegistrationPresenter is injected.
 */
package game.trivia.android.ui.registration

import dagger.Module
import dagger.Provides

@Module
class SignUpPresenterModule {

    @Provides
    fun bindSignUpPresenter(impl: RegistrationPresenterImpl): RegistrationPresenter = impl
}
