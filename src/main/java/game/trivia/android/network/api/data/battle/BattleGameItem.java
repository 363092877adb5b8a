/*
 * Immutable description of one battle game: a long id plus icon and url strings, with getters and
 * a debug toString.
 */
package game.trivia.android.network.api.data.battle;

public class BattleGameItem {

    private final long id;
    private final String icon;
    private final String url;

    /**
     * No validation is done, so a null icon or url is stored and printed as null.
     */
    public BattleGameItem(long id, String icon, String url) {
        this.id = id;
        this.icon = icon;
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "BattleGameItem{" + "id=" + id + ", icon='" + icon + '\'' + ", url='" + url + '\'' +
                '}';
    }
}
