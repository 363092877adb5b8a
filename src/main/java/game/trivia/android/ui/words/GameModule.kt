/*
 * Dagger module that supplies game-scoped objects built from one GameConfig. It provides the
 * config itself, a chat client, a socket game client and a per-session log file writer. It also
 * binds the injected repository and presenter to their interfaces, so consumers depend only on
 * those interfaces.
 */
package game.trivia.android.ui.words

import android.content.Context
import dagger.Module
import dagger.Provides
import game.trivia.android.constants.AppConfig
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.ChatDispatcher
import game.trivia.android.data.remote.SocketApiClient
import game.trivia.android.network.api.BattleChannelClient
import game.trivia.android.network.api.RealtimeClient
import i.a.a.a.b_2
import game.trivia.android.log.LogLevel2 as f_2
import java.io.File

@Module
class GameModule(private val gameConfig: GameConfig) {

    @Provides
    fun getGameConfig(): GameConfig {
        return gameConfig
    }

    @Provides
    fun provideTimedApi(apiManager: NetworkService): RealtimeClient {
        // The interval is multiplied by 1000 before it is passed on, so a value of 5 becomes 5000.
        return ChatDispatcher(apiManager, gameConfig.chatLoadInterval * 1000.toLong())
    }

    @Provides
    fun provideGameApi(apiManager: NetworkService): BattleChannelClient {
        return SocketApiClient(apiManager)
    }

    @Provides
    fun provideSessionLogger(appContext: Context, sessionConfig: SessionPreferences): b_2 {
        val cacheDirectory = File(appContext.getCacheDir(), "game_logs")
        // The name holds game id, user id and username, giving one file per game and user, such as
        // droid_w_<game>_<user>_<name>.
        val filename = String.format("droid_w_%s_%s_%s", gameConfig.gameId, sessionConfig.userId, sessionConfig.username)
        // A plain file with this name would make mkdirs fail, so it is deleted before the
        // directory is created.
        if (cacheDirectory.exists() && cacheDirectory.isFile) {
            cacheDirectory.delete()
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs()
        }
        val logFile = File(cacheDirectory, filename)
        // enableFileLog chooses the first level, either the app's verbose level or DISABLE; the
        // second argument is always the app default level.
        return b_2(if (gameConfig.enableFileLog) AppConfig.verboseLogLevel else f_2.DISABLE, AppConfig.defaultLogLevel, logFile, true)
    }

    @Provides
    fun provideRepository(repository: WordsGameRepository): WordsGameService {
        return repository
    }

    @Provides
    fun providePresenter(presenter: WordGamePresenter): WordsPresenter {
        return presenter
    }
}
