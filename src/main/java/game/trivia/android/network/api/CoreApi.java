package game.trivia.android.network.api;

import io.reactivex.Single;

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

    Single<Profile> getDashboard();

    Single<PaymentMethod> getProfile(int serviceId,
                                  String phoneNumber);

    Single<Long> getCoins(long newChapterId);

    Single<Long> getUserId(String socialId);

    Single<PurchaseValidation> register(String publishableKey,
                                   String paySdkId,
                                   String paymentMethod);

    Single<LeaderBoard> getStoreItems(boolean renew);

    /**
     * claimReward and logout return Completable, which takes no payload type.
     */
    io.reactivex.Completable claimReward(long statusItemId);

    Single<AvailableGames> getNotifications();

    Single<List<Prize>> getFriends(long userId);

    Single<List<PurchaseItem>> getAchievements();

    Single<GameDetail> getRankDetails(long chapterId);

    Single<MiniGameResponse> getInventory();

    io.reactivex.Completable logout();
}
