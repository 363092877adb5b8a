/*
 * Carries one question as a flat value object: its id, position, answer permission, duration,
 * wording, three choice texts and a prize label. Every field is final and set only in the
 * constructor, so an instance never changes after it is built and the getters simply hand the
 * stored values back.
 */
package game.trivia.android.network.api.data.question;

public class Question {
    private final long id;
    private final int index;
    private final boolean allowedToAnswer;
    private final int duration;
    private final String question;
    /**
     * Exactly three choices, held as separate fields rather than a collection, so adding or
     * removing a choice changes the constructor, the getters and toString together.
     */
    private final String choice1, choice2, choice3;
    /**
     * A String, not a number, so it is kept and shown exactly as passed in, with no parsing or
     * arithmetic.
     */
    private final String prize;

    /**
     * Purely positional, so a caller must pass arguments in this order; the three choice strings
     * sit side by side and would compile silently if swapped.
     */
    public Question(long id, int index, boolean allowedToAnswer, int duration, String question, String choice1, String choice2, String choice3, String prize) {
        this.id = id;
        this.index = index;
        this.duration = duration;
        this.allowedToAnswer = allowedToAnswer;
        this.question = question;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.prize = prize;
    }

    public String getChoice1() {
        return choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public String getChoice3() {
        return choice3;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getDuration() {
        return duration;
    }

    public String getPrize() {
        return prize;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isAllowedToAnswer() {
        return allowedToAnswer;
    }

    /**
     * Lists every field except duration, so the timing of a question can't be read from this text.
     */
    @Override
    public String toString() {
        return "Question{" +
                "id=" + id +
                ", index=" + index +
                ", allowedToAnswer=" + allowedToAnswer +
                ", question='" + question + '\'' +
                ", choice1='" + choice1 + '\'' +
                ", choice2='" + choice2 + '\'' +
                ", choice3='" + choice3 + '\'' +
                ", prize=" + prize +
                '}';
    }
}
