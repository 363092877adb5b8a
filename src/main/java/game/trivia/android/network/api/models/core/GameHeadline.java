/*
 * Carries a game card's title, description and time, all final and set only by the constructor, so
 * a headline never changes after it is built.
 */
package game.trivia.android.network.api.models.core;

/**
 * The text lines of a game card. price is the older name of description.
 */
public class GameHeadline {

    private final String title;
    private final String description;
    private final String time;

    public GameHeadline(String title, String description, String time) {
        this.title = title;
        this.description = description;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the description field itself, so it always matches getDescription.
     */
    public String getPrice() {
        return description;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        // Strings are quoted, so a null field prints as 'null'.
        return "GameHeadline{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
