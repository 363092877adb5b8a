/*
 * Holds a leaderboard as a list of entries plus the caller's own entry. Each entry is a nested
 * Item carrying an index, a username and a prize. Both the list and the self entry are final and
 * shared by reference.
 */
package game.trivia.android.network.api.models.core;

import java.util.List;

public class LeaderBoard {

    private final List<LeaderBoard.Item> board;
    /**
     * Held apart from board, so it can be read without searching the list.
     */
    private final LeaderBoard.Item self;

    public LeaderBoard(List<Item> board, Item self) {
        this.board = board;
        this.self = self;
    }

    public List<Item> getBoard() {
        return board;
    }

    public Item getSelf() {
        return self;
    }

    @Override
    public String toString() {
        return "LeaderBoard{" +
                "board=" + board +
                ", self=" + self +
                '}';
    }

    /**
     * One row of the board. Its fields are final and set only in the constructor.
     */
    public static class Item {
        private final int index;
        private final String username;
        /**
         * A long amount, while index is an int.
         */
        private final long prize;

        public Item(int index, String username, long prize) {
            this.index = index;
            this.username = username;
            this.prize = prize;
        }

        public int getIndex() {
            return index;
        }

        public long getPrize() {
            return prize;
        }

        public String getUsername() {
            return username;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "index=" + index +
                    ", username='" + username + '\'' +
                    ", prize=" + prize +
                    '}';
        }
    }
}
