/*
 * Holds the results for one answered question: the question text, three choices with their counts,
 * the correct choice, the user's choice, an event code, a list of rewards and an answerable flag.
 * The outer fields are final and set only by the constructor. Each choice is a nested Choice
 * pairing its text with a count. The rewards list reference is stored and returned as given, with
 * no copy.
 */
package game.trivia.android.network.api.data.question;

import game.trivia.android.network.api.data.common.Reward;

import java.util.List;

public class QuestionStats {

    private final long id;
    private final int index;
    private final String question;
    private final Choice choice1;
    private final Choice choice2;
    private final Choice choice3;
    /**
     * Plain int codes with no range check, so any value passed in is kept, and equality with
     * userChoice is left to the caller.
     */
    private final int correctChoice;
    private final int userChoice;
    private final int event;
    /**
     * The same List object passed to the constructor is returned by getRewards, so changes made
     * through either reference show up in both places.
     */
    private final List<Reward> rewards;
    /**
     * Set only through the constructor, and left out of toString.
     */
    private final boolean answerable;

    public QuestionStats(long id, int index, String question, Choice choice1, Choice choice2, Choice choice3, int correctChoice, int userChoice, int event, List<Reward> rewards, boolean answerable) {
        this.id = id;
        this.index = index;
        this.question = question;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.correctChoice = correctChoice;
        this.userChoice = userChoice;
        this.event = event;
        this.rewards = rewards;
        this.answerable = answerable;
    }

    public boolean isAnswerable() {
        return answerable;
    }

    public Choice getChoice1() {
        return choice1;
    }

    public Choice getChoice2() {
        return choice2;
    }

    public Choice getChoice3() {
        return choice3;
    }

    public int getCorrectChoice() {
        return correctChoice;
    }

    public int getEvent() {
        return event;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getQuestion() {
        return question;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public int getUserChoice() {
        return userChoice;
    }

    /**
     * Nested Choice values are printed through Choice.toString, and rewards through the list's own
     * toString.
     */
    @Override
    public String toString() {
        return "QuestionStats{" +
                "id=" + id +
                ", index=" + index +
                ", question='" + question + '\'' +
                ", choice1=" + choice1 +
                ", choice2=" + choice2 +
                ", choice3=" + choice3 +
                ", correctChoice=" + correctChoice +
                ", userChoice=" + userChoice +
                ", event=" + event +
                ", rewards=" + rewards +
                '}';
    }

    /**
     * Pairs a choice's text with its count. Its fields are not declared final, but nothing in this
     * class reassigns them after construction.
     */
    public static class Choice {
        private String text;
        /**
         * A plain int that is stored as given, with no check for negative values.
         */
        private int count;

        public Choice(String text, int count) {
            this.text = text;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return "Choice{" +
                    "text='" + text + '\'' +
                    ", count=" + count +
                    '}';
        }
    }

}
