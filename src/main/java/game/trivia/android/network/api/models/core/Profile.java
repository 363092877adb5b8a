/*
 * Aggregates a user's account data for display: contact and name, referrer, balances, payment
 * methods, mini-game summary, invitation, streak, rewards, home page ordering, tutorial progress,
 * user id and battle panel. All fields are final and set only by the constructor, and every list
 * is stored and returned as the same reference passed in.
 */
package game.trivia.android.network.api.models.core;

import java.util.List;

public class Profile {

    private final String phone;
    private final String username;
    private final String referrer;
    /**
     * A list of Prize values, each pairing an amount with a type code and label.
     */
    private final List<Prize> balance;
    private final List<PaymentMethod> paymentMethods;
    /**
     * A single MiniGame object despite the plural name.
     */
    private final MiniGame miniGames;
    private final Invitation invitation;
    private final Streak streak;
    private final List<GeneralReward> rewards;
    /**
     * A list of Achievement values whose order is kept exactly as it was passed in.
     */
    private final List<Achievement> homePageOrder;
    private final int tutorialStep;
    private final String tutorialVideoUrl;
    /**
     * A primitive long, so unlike Verification's boxed user id it can't be null.
     */
    private final long userId;
    private final HomeBattleInfo homeBattleInfo;

    /**
     * Fourteen positional parameters, with String runs (phone, username, referrer) that swap
     * silently if misordered.
     */
    public Profile(String phone, String username, String referrer, List<Prize> balance, List<PaymentMethod> paymentMethods, MiniGame miniGames, Invitation invitation, Streak streak, List<GeneralReward> rewards, List<Achievement> homePageOrder, int tutorialStep, String tutorialVideoUrl, long userId, HomeBattleInfo homeBattleInfo) {
        this.phone = phone;
        this.username = username;
        this.referrer = referrer;
        this.balance = balance;
        this.paymentMethods = paymentMethods;
        this.miniGames = miniGames;
        this.invitation = invitation;
        this.streak = streak;
        this.rewards = rewards;
        this.homePageOrder = homePageOrder;
        this.tutorialStep = tutorialStep;
        this.tutorialVideoUrl = tutorialVideoUrl;
        this.userId = userId;
        this.homeBattleInfo = homeBattleInfo;
    }

    public List<Prize> getBalance() {
        return balance;
    }

    public HomeBattleInfo getHomeBattleInfo() {
        return homeBattleInfo;
    }

    public List<Achievement> getHomePageOrder() {
        return homePageOrder;
    }

    public Invitation getInvitation() {
        return invitation;
    }

    public MiniGame getMiniGames() {
        return miniGames;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public String getPhone() {
        return phone;
    }

    public String getReferrer() {
        return referrer;
    }

    public List<GeneralReward> getRewards() {
        return rewards;
    }

    public Streak getStreak() {
        return streak;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Prints the phone, userId and every nested object through their own toString methods.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "phone='" + phone + '\'' +
                ", username='" + username + '\'' +
                ", referrer='" + referrer + '\'' +
                ", balance=" + balance +
                ", paymentMethods=" + paymentMethods +
                ", miniGames=" + miniGames +
                ", invitation=" + invitation +
                ", streak=" + streak +
                ", rewards=" + rewards +
                ", homePageOrder=" + homePageOrder +
                ", tutorialStep=" + tutorialStep +
                ", tutorialVideoUrl='" + tutorialVideoUrl + '\'' +
                ", userId=" + userId +
                ", homeBattleInfo=" + homeBattleInfo +
                '}';
    }
}
