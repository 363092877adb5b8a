/*
 * Bundles the settings and state a client receives for one game session. They cover the player's
 * state, extra life and coin balance, a lucky letter, wheel and keyboard strings with a delimiter
 * char, an attempt limit, several durations and intervals, stream options, a TimeUnit and a
 * Streak. All fields are final, set once in the constructor and returned as is by the getters. The
 * durations are stored as bare ints, and the TimeUnit field is the only unit information the
 * object holds.
 */
package game.trivia.android.network.api.models.core;

import java.util.concurrent.TimeUnit;

public class GameDetail {

    private final int playerState;
    private final boolean hasExtraLife;
    private final int coinBalance;
    /**
     * A single char, so a value needing more than one UTF-16 unit can't be stored here.
     */
    private final char luckyLetter;
    /**
     * Together with keyboard, a raw String kept exactly as given; nothing in this class splits it.
     */
    private final String wheel;
    private final String keyboard;
    /**
     * A char kept beside wheel and keyboard; no splitting on it happens in this class.
     */
    private final char delimiter;
    /**
     * A plain int with no lower bound enforced, so zero or negative values pass through unchanged.
     */
    private final int maxInvalidAttempts;
    /**
     * One of six adjacent int timing fields, running through chatLoadInterval, none of them
     * validated or converted here.
     */
    private final int guessDuration;
    private final int hintDuration;
    private final int statDuration;
    private final int extraLifeUsageDuration;
    private final int scoreboardDuration;
    private final int chatLoadInterval;
    /**
     * Stored separately from streamUrl and streamProtocol; nothing here checks that those are set
     * when this is true.
     */
    private final boolean streamEnabled;
    private final String streamUrl;
    private final String streamProtocol;
    /**
     * Together with streamMaxDeviation, these are bare ints whose units aren't stated in this
     * class.
     */
    private final int streamCommandTimeout;
    private final int streamMaxDeviation;
    private final TimeUnit timeUnit;
    /**
     * The same Streak type that Profile holds, so both objects can describe a streak in one shape.
     */
    private final Streak streak;

    /**
     * Twenty-one positional parameters, many of them consecutive ints, so reordering arguments at
     * a call site compiles silently and mixes the values.
     */
    public GameDetail(int playerState, boolean hasExtraLife, int coinBalance, char luckyLetter, String wheel, String keyboard, char delimiter, int maxInvalidAttempts, int guessDuration, int hintDuration, int statDuration, int extraLifeUsageDuration, int scoreboardDuration, int chatLoadInterval, boolean streamEnabled, String streamUrl, String streamProtocol, int streamCommandTimeout, int streamMaxDeviation, TimeUnit timeUnit, Streak streak) {
        this.playerState = playerState;
        this.hasExtraLife = hasExtraLife;
        this.coinBalance = coinBalance;
        this.luckyLetter = luckyLetter;
        this.wheel = wheel;
        this.keyboard = keyboard;
        this.delimiter = delimiter;
        this.maxInvalidAttempts = maxInvalidAttempts;
        this.guessDuration = guessDuration;
        this.hintDuration = hintDuration;
        this.statDuration = statDuration;
        this.extraLifeUsageDuration = extraLifeUsageDuration;
        this.scoreboardDuration = scoreboardDuration;
        this.chatLoadInterval = chatLoadInterval;
        this.streamEnabled = streamEnabled;
        this.streamUrl = streamUrl;
        this.streamProtocol = streamProtocol;
        this.streamCommandTimeout = streamCommandTimeout;
        this.streamMaxDeviation = streamMaxDeviation;
        this.timeUnit = timeUnit;
        this.streak = streak;
    }

    public int getChatLoadInterval() {
        return chatLoadInterval;
    }

    public int getCoinBalance() {
        return coinBalance;
    }

    public char getDelimiter() {
        return delimiter;
    }

    public int getExtraLifeUsageDuration() {
        return extraLifeUsageDuration;
    }

    public int getGuessDuration() {
        return guessDuration;
    }

    public int getHintDuration() {
        return hintDuration;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public char getLuckyLetter() {
        return luckyLetter;
    }

    public int getMaxInvalidAttempts() {
        return maxInvalidAttempts;
    }

    public int getPlayerState() {
        return playerState;
    }

    public int getScoreboardDuration() {
        return scoreboardDuration;
    }

    public int getStatDuration() {
        return statDuration;
    }

    public Streak getStreak() {
        return streak;
    }

    public int getStreamCommandTimeout() {
        return streamCommandTimeout;
    }

    public int getStreamMaxDeviation() {
        return streamMaxDeviation;
    }

    public String getStreamProtocol() {
        return streamProtocol;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getWheel() {
        return wheel;
    }

    /**
     * Named after the field without an "is" prefix, unlike the other boolean getter,
     * isStreamEnabled.
     */
    public boolean hasExtraLife() {
        return hasExtraLife;
    }

    public boolean isStreamEnabled() {
        return streamEnabled;
    }

    /**
     * Includes every field, timeUnit and streak among them.
     */
    @Override
    public String toString() {
        return "GameDetail{" +
                "playerState=" + playerState +
                ", hasExtraLife=" + hasExtraLife +
                ", coinBalance=" + coinBalance +
                ", luckyLetter=" + luckyLetter +
                ", wheel='" + wheel + '\'' +
                ", keyboard='" + keyboard + '\'' +
                ", delimiter=" + delimiter +
                ", maxInvalidAttempts=" + maxInvalidAttempts +
                ", guessDuration=" + guessDuration +
                ", hintDuration=" + hintDuration +
                ", statDuration=" + statDuration +
                ", extraLifeUsageDuration=" + extraLifeUsageDuration +
                ", scoreboardDuration=" + scoreboardDuration +
                ", chatLoadInterval=" + chatLoadInterval +
                ", streamEnabled=" + streamEnabled +
                ", streamUrl='" + streamUrl + '\'' +
                ", streamProtocol='" + streamProtocol + '\'' +
                ", streamCommandTimeout=" + streamCommandTimeout +
                ", streamMaxDeviation=" + streamMaxDeviation +
                ", timeUnit=" + timeUnit +
                ", streak=" + streak +
                '}';
    }
}
