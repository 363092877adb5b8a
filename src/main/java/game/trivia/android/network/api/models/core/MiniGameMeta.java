package game.trivia.android.network.api.models.core;

/**
 * What GameApiClient keeps of each mini-game, by id, while it builds the instances of the
 * inventory: the name and description, and the icon, background and colour an instance falls back
 * to.
 */
public class MiniGameMeta {
    private final long id;
    private final String name;
    private final String description;
    private final String icon;
    private final String background;
    private final String color;

    public MiniGameMeta(long id, String name, String description, String icon, String background, String color) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.background = background;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getBackground() {
        return background;
    }

    public String getColor() {
        return color;
    }
}
