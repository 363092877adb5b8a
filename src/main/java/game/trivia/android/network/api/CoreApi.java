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
 * The names are the ones the callers use; the request each sends is in GameApiClient. getProfile
 * yields the home Profile, validatePaymentInfo a PaymentMethod and getLeaderBoard a LeaderBoard.
 */
public interface CoreApi {

    Single<Profile> getProfile();

    Single<PaymentMethod> validatePaymentInfo(int serviceId,
                                  String phoneNumber);

    Single<Long> cashout(long newChapterId);

    Single<Long> setReferrer(String socialId);

    Single<PurchaseValidation> validateInAppPurchase(String publishableKey,
                                   String paySdkId,
                                   String paymentMethod);

    Single<LeaderBoard> getLeaderBoard(boolean renew);

    /**
     * confirmPaymentInfo and logout return Completable, which takes no payload type.
     */
    io.reactivex.Completable confirmPaymentInfo(long statusItemId);

    Single<AvailableGames> getAvailableGames();

    Single<List<Prize>> claimReward(long userId);

    Single<List<PurchaseItem>> getPurchaseItems();

    Single<GameDetail> joinGame(long chapterId);

    Single<MiniGameResponse> getAvailableMiniGame();

    io.reactivex.Completable logout();
}
