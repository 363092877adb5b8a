package game.trivia.android.network.api;

import e.a.t;

import game.trivia.android.network.api.models.core.AvailableGames;
import game.trivia.android.network.api.models.core.GameDetail;
import game.trivia.android.network.api.models.core.LeaderBoard;
import game.trivia.android.network.api.models.core.MiniGameResponse;
import game.trivia.android.network.api.models.core.PaymentMethod;
import game.trivia.android.network.api.models.core.Prize;
import game.trivia.android.network.api.models.core.Profile;
import game.trivia.android.network.api.models.core.PurchaseItem;
import game.trivia.android.network.api.models.core.PurchaseValidation;

import java.util.List;

/**
 * Go by the return types, not the method names. getDashboard yields a Profile, getProfile a
 * PaymentMethod and getStoreItems a LeaderBoard.
 */
public interface CoreApi {

    t<Profile> getDashboard();

    t<PaymentMethod> getProfile(int serviceId,
                                  String phoneNumber);

    t<Long> getCoins(long newChapterId);

    t<Long> getUserId(String socialId);

    t<PurchaseValidation> register(String publishableKey,
                                   String paySdkId,
                                   String paymentMethod);

    t<LeaderBoard> getStoreItems(boolean renew);

    /**
     * claimReward and logout return e.a.b_2, which takes no payload type.
     */
    e.a.b_2 claimReward(long statusItemId);

    t<AvailableGames> getNotifications();

    t<List<Prize>> getFriends(long userId);

    t<List<PurchaseItem>> getAchievements();

    t<GameDetail> getRankDetails(long chapterId);

    t<MiniGameResponse> getInventory();

    e.a.b_2 logout();
}
