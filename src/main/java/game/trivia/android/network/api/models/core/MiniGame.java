/*
 * Carries one mini-game entry for the home screen as six final fields set only by the constructor:
 * a flag, three display strings, the link the card opens and its image link, each read by a plain
 * getter.
 */
package game.trivia.android.network.api.models.core;

/**
 * The home screen's mini-game entry: its card text and the page it opens.
 */
public class MiniGame {

    private final boolean enabled;
    private final String title;
    private final String description;
    private final String buttonText;
    private final String url;
    private final String imageUrl;

    public MiniGame(boolean enabled, String title, String description, String buttonText, String url, String imageUrl) {
        this.enabled = enabled;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    /**
     * Named getEnabled, not isEnabled as in Invitation, so callers must use this name.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        // Lists all six fields; strings are quoted, so a null shows as 'null'.
        return "MiniGame{" +
                "enabled=" + enabled +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", buttonText='" + buttonText + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
