/*
 * Immutable user reference with a long id and a username, emitted by BattleApi.searchUsers and
 * held in BattleProfile's friends list.
 */
package game.trivia.android.network.api.data.battle;

public class BattleUser {

    private final long userId;
    private final String username;

    public BattleUser(long userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        // Labels userId as id.
        return "BattleUser{" + "id=" + userId + ", username='" + username + '\'' + '}';
    }
}
