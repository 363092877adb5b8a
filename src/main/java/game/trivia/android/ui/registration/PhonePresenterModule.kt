/*
 * Tells Dagger to supply PhoneRegistrationPresenterImpl wherever a RegistrationErrorView is
 * injected.
 */
package game.trivia.android.ui.registration

import dagger.Module
import dagger.Provides

@Module
class PhonePresenterModule {

    @Provides
    fun bindPhonePresenter(impl: PhoneRegistrationPresenterImpl): RegistrationErrorView = impl
}
