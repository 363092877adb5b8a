/*
 * Holds the home-screen battle panel's title, description, button text and notification number,
 * all final and set in the constructor.
 */
package game.trivia.android.network.api.models.core;

public class HomeBattleInfo {
    private final String title;
    private final String description;
    private final String buttonText;
    /**
     * A plain int that is stored as given, with no range enforced.
     */
    private final int notification;

    /**
     * Three consecutive String parameters, so a misordered call still compiles.
     */
    public HomeBattleInfo(String title, String description, String buttonText, int notification) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.notification = notification;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public int getNotification() {
        return notification;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "HomeBattleInfo{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", buttonText='" + buttonText + '\'' +
                ", notification=" + notification +
                '}';
    }
}
