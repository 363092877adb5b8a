/*
 * Immutable snapshot of a battle profile: username, trophy count, rank label, coin amount, the
 * profile's battle items, ongoing and maximum game counts, and a friends list. Each field is
 * exposed by a getter and printed by toString.
 */
package game.trivia.android.network.api.data.battle;

import java.util.List;

public class BattleProfile {

    private final String username;
    /**
     * Trophies and coins are held as long, while the two game counts are int.
     */
    private final long battleTrophy;
    private final String battleRank;
    private final long coinAmount;
    private final List<BattleProfileItem> battleProfileItems;
    /**
     * The ongoing and maximum counts are separate values; nothing here checks that the ongoing
     * count stays at or below the maximum.
     */
    private final int numberOfOngoingGames;
    private final int numberOfMaxGames;
    private final List<BattleUser> friends;

    /**
     * Stores all eight arguments as given; the lists are kept by reference with no copy and no
     * null checks.
     */
    public BattleProfile(String username, long battleTrophy, String battleRank, long coinAmount, List<BattleProfileItem> battleProfileItems, int numberOfOngoingGames, int numberOfMaxGames, List<BattleUser> friends) {
        this.username = username;
        this.battleTrophy = battleTrophy;
        this.battleRank = battleRank;
        this.coinAmount = coinAmount;
        this.battleProfileItems = battleProfileItems;
        this.numberOfOngoingGames = numberOfOngoingGames;
        this.numberOfMaxGames = numberOfMaxGames;
        this.friends = friends;
    }

    public List<BattleProfileItem> getBattleProfileItems() {
        return battleProfileItems;
    }

    public String getBattleRank() {
        return battleRank;
    }

    public long getBattleTrophy() {
        return battleTrophy;
    }

    public long getCoinAmount() {
        return coinAmount;
    }

    public List<BattleUser> getFriends() {
        return friends;
    }

    public int getNumberOfMaxGames() {
        return numberOfMaxGames;
    }

    public int getNumberOfOngoingGames() {
        return numberOfOngoingGames;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        // Quotes only the string fields username and battleRank; the lists print through their
        // elements' toString.
        return "BattleProfile{" +
                "username='" + username + '\'' +
                ", battleTrophy=" + battleTrophy +
                ", battleRank='" + battleRank + '\'' +
                ", coinAmount=" + coinAmount +
                ", battleProfileItems=" + battleProfileItems +
                ", numberOfOngoingGames=" + numberOfOngoingGames +
                ", numberOfMaxGames=" + numberOfMaxGames +
                ", friends=" + friends +
                '}';
    }
}
