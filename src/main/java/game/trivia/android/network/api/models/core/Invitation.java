/*
 * Carries the invite card's enabled flag and three strings, all final and set only by the
 * constructor. Two getter pairs read the same fields, so getText always equals getDescription and
 * getButton always equals getButtonText.
 */
package game.trivia.android.network.api.models.core;

/**
 * The invite-a-friend card. text and button are the older names of description and buttonText.
 */
public class Invitation {

    private final boolean enabled;
    private final String title;
    private final String description;
    private final String buttonText;

    public Invitation(boolean enabled, String title, String description, String buttonText) {
        this.enabled = enabled;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }

    public boolean isEnabled() {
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

    public String getText() {
        return description;
    }

    public String getButton() {
        return buttonText;
    }

    @Override
    public String toString() {
        // Prints the fields under their current names only, with strings quoted so a null shows as
        // 'null'.
        return "Invitation{" +
                "enabled=" + enabled +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", buttonText='" + buttonText + '\'' +
                '}';
    }
}
