/*
 * Wraps a list of GameInfo entries with a GameHeadline, both final and set only in the
 * constructor.
 */
package game.trivia.android.network.api.models.core;

import java.util.List;

public class AvailableGames {

    /**
     * Returned by reference from getGames, so a caller sees and shares the original list.
     */
    private final List<GameInfo> games;
    private final GameHeadline title;

    public AvailableGames(List<GameInfo> games, GameHeadline title) {
        this.games = games;
        this.title = title;
    }

    public List<GameInfo> getGames() {
        return games;
    }

    @Override
    public String toString() {
        return "AvailableGames{" +
                "games=" + games +
                ", title=" + title +
                '}';
    }
}
