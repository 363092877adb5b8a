/*
 * Describes one word round: its id, position, title, description, letters, player state, answer
 * permission and a prize label. The fields are final and fixed at construction. The letters list
 * is shared by reference with whoever built the object.
 */
package game.trivia.android.network.api.data.word;

import java.util.List;

public class Word {
    private final long id;
    private final int index;
    private final String title;
    private final String description;
    /**
     * Not copied, so the list the constructor received is the same one getLetters returns, and any
     * changes to it are visible to every holder.
     */
    private final List<Letter> letters;
    /**
     * An int code, kept as given with no validation.
     */
    private final int playerState;
    private final boolean allowedToAnswer;
    /**
     * Held as text, so no numeric handling is done here.
     */
    private final String prize;

    /**
     * id is a long and index an int, while the three String arguments are positional, so swapping
     * title and description still compiles.
     */
    public Word(long id, int index, String title, String description, List<Letter> letters, int playerState, boolean allowedToAnswer, String prize) {
        this.id = id;
        this.index = index;
        this.title = title;
        this.description = description;
        this.letters = letters;
        this.playerState = playerState;
        this.allowedToAnswer = allowedToAnswer;
        this.prize = prize;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public List<Letter> getLetters() {
        return letters;
    }

    public int getPlayerState() {
        return playerState;
    }

    public String getPrize() {
        return prize;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowedToAnswer() {
        return allowedToAnswer;
    }

    /**
     * Includes every field; the letters are printed through each Letter's toString.
     */
    @Override
    public String toString() {
        return "Word{" +
                "id=" + id +
                ", index=" + index +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", letters=" + letters +
                ", playerState=" + playerState +
                ", allowedToAnswer=" + allowedToAnswer +
                ", prize=" + prize +
                '}';
    }
}
