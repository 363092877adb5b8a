/*
 * Holds the closing statistics for one word: its id, position, title, description and letters, the
 * counts of players who passed and failed, an event code, a record value, rewards and an answer
 * flag. Everything is final and set once in the constructor. The two lists are shared by
 * reference, not copied.
 */
package game.trivia.android.network.api.data.word;

import game.trivia.android.network.api.data.common.Reward;

import java.util.List;

public class WordFinalStats {

    /**
     * Named wordId here, where Word calls the same kind of value id.
     */
    private final long wordId;
    private final int index;
    private final String title;
    private final String description;
    private final List<Letter> letters;
    /**
     * Together with playersFailed, these are independent ints; nothing here ties their sum to any
     * total.
     */
    private final int playersPassed;
    private final int playersFailed;
    private final int event;
    /**
     * A long, unlike the int counters, so it can hold values beyond the int range.
     */
    private final long record;
    private final List<Reward> rewards;
    private final boolean allowedToAnswer;

    /**
     * Twelve positional parameters with several adjacent ints, so playersPassed, playersFailed and
     * event can be swapped without a compile error.
     */
    public WordFinalStats(long wordId, int index, String title, String description, List<Letter> letters, int playersPassed, int playersFailed, int event, long record, List<Reward> rewards, boolean allowedToAnswer) {
        this.wordId = wordId;
        this.index = index;
        this.title = title;
        this.description = description;
        this.letters = letters;
        this.playersPassed = playersPassed;
        this.playersFailed = playersFailed;
        this.event = event;
        this.record = record;
        this.rewards = rewards;
        this.allowedToAnswer = allowedToAnswer;
    }

    public boolean isAllowedToAnswer() {
        return allowedToAnswer;
    }

    public int getEvent() {
        return event;
    }

    public int getIndex() {
        return index;
    }

    public List<Letter> getLetters() {
        return letters;
    }

    public int getPlayersFailed() {
        return playersFailed;
    }

    public int getPlayersPassed() {
        return playersPassed;
    }

    public long getRecord() {
        return record;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public long getWordId() {
        return wordId;
    }

    /**
     * The text leaves out allowedToAnswer.
     */
    @Override
    public String toString() {
        return "WordFinalStats{" +
                "wordId=" + wordId +
                ", index=" + index +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", letters=" + letters +
                ", playersPassed=" + playersPassed +
                ", playersFailed=" + playersFailed +
                ", event=" + event +
                ", record=" + record +
                ", rewards=" + rewards +
                '}';
    }
}
