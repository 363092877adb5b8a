/*
 * Dagger bindings for registration networking: a new AuthApiClient over NetworkService for every
 * AuthApi injection, and RegistrationRepositoryImpl as the RegistrationRepository.
 */
package game.trivia.android.ui.registration

import dagger.Module
import dagger.Provides
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.AuthApiClient
import game.trivia.android.network.api.AuthApi

@Module
class RegistrationModule {
 @Provides
 fun provideApiService(networkManager: NetworkService): AuthApi = AuthApiClient(networkManager)

 @Provides
 fun provideRegistrationRepository(repository: RegistrationRepositoryImpl): RegistrationRepository = repository
}
