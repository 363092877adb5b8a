package game.trivia.android.network.api.models.core;

/**
 * One entry of the home page order: the section type and its title.
 */
public class Achievement {

    private final int type;
    private final String title;

    public Achievement(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Achievement{" +
                "type=" + type +
                ", title='" + title + '\'' +
                '}';
    }
}
