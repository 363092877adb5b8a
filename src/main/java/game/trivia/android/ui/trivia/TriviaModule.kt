/*
 * Factory methods that build the trivia screen's dependencies: a chat client, a socket client and
 * a per-game file logger. The two bind methods only return their argument, typed as its interface.
 * Each result depends only on the arguments and the stored GameConfig, and the class keeps no
 * other state.
 */
package game.trivia.android.ui.trivia

import android.content.Context

import game.trivia.android.constants.AppConfig
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.NetworkService
import game.trivia.android.data.remote.ChatDispatcher
import game.trivia.android.data.remote.SocketConnection
import game.trivia.android.network.api.BattleEventClient
import game.trivia.android.network.api.RealtimeClient
import game.trivia.android.ui.words.GameConfig

import game.trivia.android.log.LogLevel2 as LogLevel
import i.a.a.a.b_2 as FileLogger

import java.io.File

class TriviaModule(val config: GameConfig) {
    fun provideTriviaApi(manager: NetworkService): RealtimeClient {
        // chatLoadInterval is multiplied by 1000L in Long arithmetic, so 5 becomes 5000 and large
        // values cannot overflow Int.
        return ChatDispatcher(manager, config.chatLoadInterval * 1000L)
    }

    fun createLogger(appContext: Context, sessionConfig: SessionPreferences): FileLogger {
        val rootDir = File(appContext.cacheDir, "game_logs")
        // With game 7, user 42 and username ann, the name is droid_w_7_42_ann, so the same game,
        // user and name share one file.
        val logFileName = "droid_w_%s_%s_%s".format(config.gameId, sessionConfig.userId, sessionConfig.username)
        // A plain file at the log directory path is replaced by a directory
        if (rootDir.exists() && rootDir.isFile) {
            rootDir.delete()
        }
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        val thisLogFile = File(rootDir, logFileName)
        // The first level is AppConfig.verboseLogLevel only when config.enableFileLog is true, and
        // LogLevel.DISABLE otherwise.
        return FileLogger(if (config.enableFileLog) AppConfig.verboseLogLevel else LogLevel.DISABLE, AppConfig.defaultLogLevel, thisLogFile, true)
    }

    fun provideNetworkApi(manager: NetworkService): BattleEventClient {
        return SocketConnection(manager)
    }

    fun bindRepository(repository: ApiTriviaRepository): TriviaRepository {
        return repository
    }

    fun bindPresenter(presenter: TriviaPresenter): TriviaPresenterContract {
        return presenter
    }
}
