/*
 * Immutable reward record: an int type, a name and three long amounts.
 */
package game.trivia.android.network.api.data.common;

public class Reward {

    private final int type;
    /**
     * name and amount have no getters; only toString reads them.
     */
    private final String name;
    private final long amount;
    /**
     * amount, totalAmount and balance are stored independently; nothing here checks that they add
     * up.
     */
    private final long totalAmount;
    private final long balance;

    public Reward(int type, String name, long amount, long totalAmount, long balance) {
        this.type = type;
        this.name = name;
        this.amount = amount;
        this.totalAmount = totalAmount;
        this.balance = balance;
    }

    public long getBalance() {
        return balance;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Reward{" + "type=" + type + ", name='" + name + '\'' + ", amount=" + amount + ", " +
                "totalAmount=" + totalAmount + ", balance=" + balance + '}';
    }
}
