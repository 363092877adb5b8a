/*
 * Holds every setting one words-game session needs: its ids and mode, the player's state and
 * coins, the letters used on the wheel and keyboard, the timings, the stream, chat and logging
 * switches, and the streak. It is built in one of two ways: from a server GameDetail plus an
 * optional Streak through the secondary constructor, or rebuilt from a Parcel through CREATOR.
 * writeToParcel and createFromParcel must handle the same fields in the same order, because a
 * Parcel stores values by position only. equals and hashCode cover all 31 fields, and
 * totalQuestion is the only one that can change after construction.
 */
package game.trivia.android.ui.words

import android.os.Parcel
import android.os.Parcelable
import com.renbera.xlsp.player.PlayerToolkit.Protocol as a_3
import game.trivia.android.network.api.models.core.GameDetail
import game.trivia.android.network.api.models.core.Streak

/**
 * The primary constructor takes every field directly, and createFromParcel passes its arguments in
 * exactly this parameter order, so reordering or inserting a parameter means updating the read
 * sequence too.
 */
class GameConfig(
        val gameId: Long,
        val gameType: Int,
        val gameMode: Int,

        val playerState: Int,

        val hasExtraLife: Boolean,
        val coinBalance: Int,

        val luckyLetter: Char,
        val wheel: String,
        val keyboard: String,
        val delimiter: Char,

        val maxInvalidAttempts: Int,
        val guessDuration: Int,
        val hintDuration: Int,
        val statsDuration: Int,
        val extraLifeUsageDuration: Int,
        val scoreboardDuration: Int,
        val chatLoadInterval: Int,

        val streamUrl: String,
        val streamProtocol: a_3,
        val streamTimeoutCommand: Int,
        val streamMaxDeviation: Int,

        val enableStream: Boolean,
        val enableFileLog: Boolean,
        val enableChat: Boolean,

        val enableChatSelfEcho: Boolean,
        var totalQuestion: Int,

        val streakEnabled: Boolean,
        val streakTitle: String,
        val streakDescription: String,
        val streakCurrent: Int,
        val streakMax: Int
) : Parcelable {

    // Builds the configuration from the game details; a missing streak falls back to defaults.
    constructor(gameId: Long, gameType: Int, gameMode: Int, totalQuestion: Int, streak: Streak?, wordsGame: GameDetail) : this(
            gameId, gameType, gameMode, wordsGame.playerState, wordsGame.hasExtraLife(), wordsGame.coinBalance,
            wordsGame.luckyLetter, wordsGame.wheel, wordsGame.keyboard,
            wordsGame.delimiter, wordsGame.maxInvalidAttempts, wordsGame.guessDuration,
            wordsGame.hintDuration, wordsGame.statDuration, wordsGame.extraLifeUsageDuration,
            wordsGame.scoreboardDuration, wordsGame.chatLoadInterval,
            wordsGame.streamUrl ?: "", StreamTypeParser.parse(wordsGame.streamProtocol), wordsGame.streamCommandTimeout, wordsGame.streamMaxDeviation,
            wordsGame.isStreamEnabled, true, true, true, totalQuestion,
            streak?.isEnabled ?: false, streak?.title ?: "", streak?.description ?: "", streak?.current ?: 0, streak?.max ?: 4
    )

    /**
     * Compares every field one by one, so any new property must be added here as well as to
     * hashCode, toString and the Parcel code, or two configs that differ in it will count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameConfig) return false

        if (gameId != other.gameId) return false
        if (gameType != other.gameType) return false
        if (gameMode != other.gameMode) return false
        if (playerState != other.playerState) return false
        if (hasExtraLife != other.hasExtraLife) return false
        if (coinBalance != other.coinBalance) return false
        if (luckyLetter != other.luckyLetter) return false
        if (wheel != other.wheel) return false
        if (keyboard != other.keyboard) return false
        if (delimiter != other.delimiter) return false
        if (maxInvalidAttempts != other.maxInvalidAttempts) return false
        if (guessDuration != other.guessDuration) return false
        if (hintDuration != other.hintDuration) return false
        if (statsDuration != other.statsDuration) return false
        if (extraLifeUsageDuration != other.extraLifeUsageDuration) return false
        if (scoreboardDuration != other.scoreboardDuration) return false
        if (chatLoadInterval != other.chatLoadInterval) return false
        if (streamUrl != other.streamUrl) return false
        if (streamProtocol != other.streamProtocol) return false
        if (streamTimeoutCommand != other.streamTimeoutCommand) return false
        if (streamMaxDeviation != other.streamMaxDeviation) return false
        if (enableStream != other.enableStream) return false
        if (enableFileLog != other.enableFileLog) return false
        if (enableChat != other.enableChat) return false
        if (enableChatSelfEcho != other.enableChatSelfEcho) return false
        // totalQuestion is a var, so two configs that are equal now can stop being equal if one of
        // them has its question count changed later.
        if (totalQuestion != other.totalQuestion) return false
        if (streakEnabled != other.streakEnabled) return false
        if (streakTitle != other.streakTitle) return false
        if (streakDescription != other.streakDescription) return false
        if (streakCurrent != other.streakCurrent) return false
        if (streakMax != other.streakMax) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold. Each Int field is added as it is, and each Boolean is
     * added as 1 or 0. For example, gameId 5 gives 5, then gameType 2 gives 31*5+2 = 157. Overflow
     * simply wraps, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + gameType
        result = 31 * result + gameMode
        result = 31 * result + playerState
        result = 31 * result + (if (hasExtraLife) 1 else 0)
        result = 31 * result + coinBalance
        result = 31 * result + luckyLetter.hashCode()
        result = 31 * result + wheel.hashCode()
        result = 31 * result + keyboard.hashCode()
        result = 31 * result + delimiter.hashCode()
        result = 31 * result + maxInvalidAttempts
        result = 31 * result + guessDuration
        result = 31 * result + hintDuration
        result = 31 * result + statsDuration
        result = 31 * result + extraLifeUsageDuration
        result = 31 * result + scoreboardDuration
        result = 31 * result + chatLoadInterval
        result = 31 * result + streamUrl.hashCode()
        result = 31 * result + streamProtocol.hashCode()
        result = 31 * result + streamTimeoutCommand
        result = 31 * result + streamMaxDeviation
        result = 31 * result + (if (enableStream) 1 else 0)
        result = 31 * result + (if (enableFileLog) 1 else 0)
        result = 31 * result + (if (enableChat) 1 else 0)
        result = 31 * result + (if (enableChatSelfEcho) 1 else 0)
        // Because totalQuestion is mutable, changing it while the config sits in a HashSet or is
        // used as a HashMap key changes its hash, and the entry can no longer be found.
        result = 31 * result + totalQuestion
        result = 31 * result + (if (streakEnabled) 1 else 0)
        result = 31 * result + streakTitle.hashCode()
        result = 31 * result + streakDescription.hashCode()
        result = 31 * result + streakCurrent
        result = 31 * result + streakMax
        return result
    }

    override fun toString(): String {
        // Lists all fields in declaration order, including the stream URL and the streak texts as
        // stored.
        return "GameConfig(gameId=$gameId, gameType=$gameType, gameMode=$gameMode, playerState=$playerState, hasExtraLife=$hasExtraLife, coinBalance=$coinBalance, luckyLetter=$luckyLetter, wheel=$wheel, keyboard=$keyboard, delimiter=$delimiter, maxInvalidAttempts=$maxInvalidAttempts, guessDuration=$guessDuration, hintDuration=$hintDuration, statsDuration=$statsDuration, extraLifeUsageDuration=$extraLifeUsageDuration, scoreboardDuration=$scoreboardDuration, chatLoadInterval=$chatLoadInterval, streamUrl=$streamUrl, streamProtocol=$streamProtocol, streamTimeoutCommand=$streamTimeoutCommand, streamMaxDeviation=$streamMaxDeviation, enableStream=$enableStream, enableFileLog=$enableFileLog, enableChat=$enableChat, enableChatSelfEcho=$enableChatSelfEcho, totalQuestion=$totalQuestion, streakEnabled=$streakEnabled, streakTitle=$streakTitle, streakDescription=$streakDescription, streakCurrent=$streakCurrent, streakMax=$streakMax)"
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order with no names. createFromParcel reads them back
     * positionally, so the two sequences must stay in step, or every later value will be misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gameId)
        parcel.writeInt(gameType)
        parcel.writeInt(gameMode)

        parcel.writeInt(playerState)

        // Parcel has no Boolean writer here, so each flag is stored as the Int 1 or 0 and read
        // back with != 0.
        parcel.writeInt(if (hasExtraLife) 1 else 0)
        parcel.writeInt(coinBalance)

        // A Char is stored as its code, so 'A' is written as 65 and restored with toChar(). The
        // delimiter is handled the same way.
        parcel.writeInt(luckyLetter.toInt())
        parcel.writeString(wheel)
        parcel.writeString(keyboard)
        parcel.writeInt(delimiter.toInt())

        parcel.writeInt(maxInvalidAttempts)
        parcel.writeInt(guessDuration)

        parcel.writeInt(hintDuration)
        parcel.writeInt(statsDuration)
        parcel.writeInt(extraLifeUsageDuration)

        parcel.writeInt(scoreboardDuration)
        parcel.writeInt(chatLoadInterval)

        // streamUrl is never null here, because the secondary constructor replaces a missing URL
        // with an empty string.
        parcel.writeString(streamUrl)
        // The protocol is stored by its constant name and rebuilt with valueOf. Reading fails if
        // that name is not a constant of the type.
        parcel.writeString(streamProtocol.name)

        parcel.writeInt(streamTimeoutCommand)
        parcel.writeInt(streamMaxDeviation)

        parcel.writeInt(if (enableStream) 1 else 0)
        parcel.writeInt(if (enableFileLog) 1 else 0)
        parcel.writeInt(if (enableChat) 1 else 0)

        parcel.writeInt(if (enableChatSelfEcho) 1 else 0)
        // totalQuestion is written with its current value, which may differ from the value given
        // at construction.
        parcel.writeInt(totalQuestion)

        parcel.writeInt(if (streakEnabled) 1 else 0)
        parcel.writeString(streakTitle)
        parcel.writeString(streakDescription)
        parcel.writeInt(streakCurrent)
        parcel.writeInt(streakMax)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameConfig> = object : Parcelable.Creator<GameConfig> {
            // Reads the values in the same order writeToParcel wrote them and passes them straight
            // to the primary constructor. The Int flags are turned back into Booleans, and the Int
            // codes back into Chars.
            override fun createFromParcel(parcel: Parcel): GameConfig = GameConfig(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt().toChar(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().toChar(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    a_3.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt())

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<GameConfig?> = arrayOfNulls(size)
        }
    }
}
