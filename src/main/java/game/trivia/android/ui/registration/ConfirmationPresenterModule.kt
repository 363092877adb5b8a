/*
 * Tells Dagger to supply RegistrationPresenter2 wherever a ReferrerPresenter is injected.
 */
package game.trivia.android.ui.registration

import dagger.Module
import dagger.Provides

@Module
class ConfirmationPresenterModule {

    @Provides
    fun bindConfirmationPresenter(impl: RegistrationPresenter2): ReferrerPresenter = impl
}
