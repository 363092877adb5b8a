/*
 * Pairs one char with an int type code; both are final and set only in the constructor.
 */
package game.trivia.android.network.api.data.word;

public class Letter {
    private final char letter;
    /**
     * An int code, stored as passed, with no check against any fixed set of values.
     */
    private final int type;

    public Letter(char letter, int type) {
        this.letter = letter;
        this.type = type;
    }

    public char getLetter() {
        return letter;
    }

    public int getType() {
        return type;
    }

    /**
     * Labels the letter as "character" in the text, not with the field's own name.
     */
    @Override
    public String toString() {
        return "Letter{" +
                "character=" + letter +
                ", type=" + type +
                '}';
    }
}
