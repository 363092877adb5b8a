/*
 * Translates core game requests into protobuf messages and turns the replies into app models. Each
 * method builds one request and hands it to the shared NetworkService. It converts the typed reply
 * inside map or flatMap, so conversion runs only when a reply arrives and send errors pass through
 * untouched. The service reference is the only state, and the methods need no call order among
 * themselves. Repeated protobuf fields become new ArrayLists, so an empty field yields an empty
 * list, and unset sub-messages read as protobuf default instances.
 */
package game.trivia.android.data.remote;

import android.text.TextUtils;
import android.util.LongSparseArray;

import io.reactivex.Completable;
import io.reactivex.Single;

import game.trivia.android.network.NetworkService;
import game.trivia.android.proto.core.AvailableGamesRequest;
import game.trivia.android.proto.core.AvailableGamesResponse;
import game.trivia.android.proto.core.ClaimRewardRequest;
import game.trivia.android.proto.core.CoinsRequest;
import game.trivia.android.proto.core.CoinsResponse;
import game.trivia.android.proto.core.DashboardRequest;
import game.trivia.android.proto.core.DashboardResponse;
import game.trivia.android.proto.core.FriendsRequest;
import game.trivia.android.proto.core.FriendsResponse;
import game.trivia.android.proto.core.InventoryRequest;
import game.trivia.android.proto.core.InventoryResponse;
import game.trivia.android.proto.core.LeaderBoardRequest;
import game.trivia.android.proto.core.LeaderBoardResponse;
import game.trivia.android.proto.core.PaymentMethodRequest;
import game.trivia.android.proto.core.PaymentMethodResponse;
import game.trivia.android.proto.core.ProtoAchievement;
import game.trivia.android.proto.core.ProtoGameInfo;
import game.trivia.android.proto.core.ProtoGeneralReward;
import game.trivia.android.proto.core.ProtoLeaderboardItem;
import game.trivia.android.proto.core.ProtoMiniGame;
import game.trivia.android.proto.core.ProtoMiniGameInstance;
import game.trivia.android.proto.core.ProtoPaymentMethod;
import game.trivia.android.proto.core.ProtoPlayer;
import game.trivia.android.proto.core.ProtoPrize;
import game.trivia.android.proto.core.ProtoPurchaseItem;
import game.trivia.android.proto.core.ProtoStreakDetail;
import game.trivia.android.proto.core.PurchaseItemsRequest;
import game.trivia.android.proto.core.PurchaseItemsResponse;
import game.trivia.android.proto.core.PurchaseValidationRequest;
import game.trivia.android.proto.core.PurchaseValidationResponse;
import game.trivia.android.proto.core.RankDetailRequest;
import game.trivia.android.proto.core.RankDetailResponse;
import game.trivia.android.proto.auth.LogoutRequest;
import game.trivia.android.proto.auth.UserIdRequest;
import game.trivia.android.proto.auth.UserIdResponse;
import game.trivia.android.network.api.CoreApi;
import game.trivia.android.network.api.models.core.AvailableGames;
import game.trivia.android.network.api.models.core.HomeBattleInfo;
import game.trivia.android.network.api.models.core.MiniGameInstance;
import game.trivia.android.network.api.models.core.MiniGameMeta;
import game.trivia.android.network.api.models.core.Prize;
import game.trivia.android.network.api.models.core.GameHeadline;
import game.trivia.android.network.api.models.core.GameInfo;
import game.trivia.android.network.api.models.core.GeneralReward;
import game.trivia.android.network.api.models.core.Achievement;
import game.trivia.android.network.api.models.core.PurchaseValidation;
import game.trivia.android.network.api.models.core.Invitation;
import game.trivia.android.network.api.models.core.LeaderBoard;
import game.trivia.android.network.api.models.core.MiniGameResponse;
import game.trivia.android.network.api.models.core.MiniGame;
import game.trivia.android.network.api.models.core.PaymentMethod;
import game.trivia.android.network.api.models.core.PrizeRange;
import game.trivia.android.network.api.models.core.Profile;
import game.trivia.android.network.api.models.core.PurchaseItem;
import game.trivia.android.network.api.models.core.GameDetail;
import game.trivia.android.network.api.models.core.Streak;
import game.trivia.android.network.api.models.core.StreakDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import i.a.a.a.d_2;

public class GameApiClient implements CoreApi
{
    private final NetworkService service;

    public GameApiClient(NetworkService service) {
        this.service = service;
    }

    @Override
    public Single<Long> setReferrer(String accessToken) {
        // Sends the given access token and returns only the user id from the reply.
        UserIdRequest.Builder msg = UserIdRequest.newBuilder();
        msg.setAccessToken(accessToken);
        Single<UserIdResponse> response = service.send(msg.build());
        return response.map(UserIdResponse::getUserId);
    }

    @Override
    public Single<Profile> getProfile() {
        // Builds the whole dashboard Profile from one DashboardResponse. Unset sub-messages such
        // as the mini game, invitation, streak or home battle come back from protobuf as default
        // instances, so those models are filled with zeros and empty strings rather than being
        // null.
        Single<DashboardResponse> response = service.send(DashboardRequest.newBuilder().build());
        return response.map(msg -> {
            // Lists are presized to the repeated field's count; when the count is zero the loop is
            // skipped and an empty list is passed on.
            List<Prize> prizes = new ArrayList<>(msg.getPrizesCount());
            if (msg.getPrizesCount() > 0) {
                for (ProtoPrize prize : msg.getPrizesList()) {
                    prizes.add(new Prize(prize.getId(), prize.getTitle(), prize.getAmount()));
                }
            }
            List<PaymentMethod> accounts = new ArrayList<>(msg.getPaymentMethodsCount());
            if (msg.getPaymentMethodsCount() > 0) {
                // Each payment method is copied field by field, its status included.
                for (ProtoPaymentMethod prize : msg.getPaymentMethodsList()) {
                    accounts.add(new PaymentMethod(prize.getId(), prize.getType(), prize.getTitle(), prize.getAccount(), prize.getOwner(), prize.getStatus()));
                }
            }
            MiniGame miniGame = new MiniGame(msg.getMiniGame().getId(), msg.getMiniGame().getTitle(), msg.getMiniGame().getDescription(), msg.getMiniGame().getImage(), msg.getMiniGame().getUrl(), msg.getMiniGame().getColor());
            Invitation invitation = new Invitation(msg.getInvitation().getCode(), msg.getInvitation().getText(), msg.getInvitation().getReward(), msg.getInvitation().getCount());
            // Streak details are copied without a count guard; an empty details list simply yields
            // an empty list.
            List<StreakDetail> streakDetails = new ArrayList<>(msg.getStreak().getDetailsCount());
            for (ProtoStreakDetail detail : msg.getStreak().getDetailsList()) {
                streakDetails.add(new StreakDetail(detail.getDay(), detail.getReward()));
            }
            // Unlike joinGame, the Streak here is always built, even when the response carries no
            // streak.
            Streak streak = new Streak(msg.getStreak().getCurrent(), msg.getStreak().getTotal(), msg.getStreak().getRecord(), msg.getStreak().getReward(), msg.getStreak().getDeadline(), streakDetails);
            List<GeneralReward> generalRewards = new ArrayList<>(msg.getRewardsCount());
            if (msg.getRewardsCount() > 0) {
                for (ProtoGeneralReward reward : msg.getRewardsList()) {
                    generalRewards.add(new GeneralReward(reward.getId(), reward.getTitle(), reward.getDescription(), reward.getAmount(), reward.getType(), reward.getIcon(), reward.getStatus()));
                }
            }
            List<Achievement> achievements = new ArrayList<>(msg.getAchievementsCount());
            if (msg.getAchievementsCount() > 0) {
                for (ProtoAchievement achievement : msg.getAchievementsList()) {
                    achievements.add(new Achievement(achievement.getId(), achievement.getProgress()));
                }
            }
            // Argument order must match the Profile constructor; coins, lives and score are passed
            // straight from the response.
            return new Profile(
                msg.getUserId(), msg.getUsername(), msg.getAvatar(), prizes, accounts, miniGame,
                invitation, streak,
                generalRewards, achievements,
                msg.getCoins(), msg.getLives(), msg.getScore(),
                new HomeBattleInfo(msg.getHomeBattle().getTitle(), msg.getHomeBattle().getPrize(), msg.getHomeBattle().getStartTime(), msg.getHomeBattle().getImage())
            );
        });
    }

    @Override
    public Single<LeaderBoard> getLeaderBoard(boolean silent) {
        // The boolean is sent as an int flag: true becomes 1, false becomes 0.
        Single<LeaderBoardResponse> response = service.send(LeaderBoardRequest.newBuilder().setSilent(silent ? 1 : 0).build());
        return response.map(msg -> {
            // The caller's own row comes from a separate self field, kept apart from the ranked
            // items list; both use the same Item type.
            ProtoLeaderboardItem player = msg.getSelf();
            LeaderBoard.Item self = new LeaderBoard.Item(player.getRank(), player.getName(), player.getScore());
            // Items keep the response order; no sorting by rank is done here.
            List<LeaderBoard.Item> leaderBoard = new ArrayList<>(msg.getItemsCount());
            for (ProtoLeaderboardItem item : msg.getItemsList()) {
                leaderBoard.add(new LeaderBoard.Item(item.getRank(), item.getName(), item.getScore()));
            }
            return new LeaderBoard(leaderBoard, self);
        });
    }

    @Override
    public Single<List<Prize>> claimReward(long friendId) {
        // Sends the friend id and returns the prizes listed in the FriendsResponse, or an empty
        // list when there are none.
        Single<FriendsResponse> response = service.send(FriendsRequest.newBuilder().setFriendId(friendId).build());
        return response.map(msg -> {
            List<Prize> referred = new ArrayList<>(msg.getPrizesCount());
            if (msg.getPrizesCount() > 0) {
                for (ProtoPrize prize : msg.getPrizesList()) {
                    referred.add(new Prize(prize.getId(), prize.getTitle(), prize.getAmount()));
                }
            }
            return referred;
        });
    }

    @Override
    public Single<List<PurchaseItem>> getPurchaseItems() {
        Single<PurchaseItemsResponse> response = service.send(PurchaseItemsRequest.newBuilder().build());
        return response.map(msg -> {
            List<PurchaseItem> purchaseItems = new ArrayList<>(msg.getItemsCount());
            // Each item is built first, then dropped if it fails the check below.
            for (ProtoPurchaseItem entry : msg.getItemsList()) {
                PurchaseItem item = new PurchaseItem(entry.getId(), entry.getCoins(), entry.getPrice(), entry.getDiscount(), entry.getSku(), entry.getTitle());
                // An item is kept only when coins and price are nonzero and both sku and title are
                // non-empty. For example, coins 100 with price 0 is skipped with a warning, so the
                // returned list can be shorter than the response.
                if (entry.getCoins() == 0 || entry.getPrice() == 0 || entry.getSku().isEmpty() || entry.getTitle().isEmpty()) {
                    d_2.getInstance().warn("Invalid Purchase Item!!! Skipped... " + entry.toString());
                    continue;
                }
                purchaseItems.add(item);
            }
            return purchaseItems;
        });
    }

    @Override
    public Single<Long> cashout(long itemId) {
        // Sends the item id and returns only the coin count from the reply.
        Single<CoinsResponse> response = service.send(CoinsRequest.newBuilder().setItemId(itemId).build());
        return response.map(CoinsResponse::getCoins);
    }

    @Override
    public Single<PurchaseValidation> validateInAppPurchase(String phone, String email, String giftCode) {
        // All three strings are set on the builder as given; protobuf setters reject null, so each
        // must be non-null.
        Single<PurchaseValidationResponse> response = service.send(PurchaseValidationRequest.newBuilder()
            .setPhone(phone)
            .setEmail(email)
            .setGiftCode(giftCode)
            .build());
        return response.map(msg -> {
            // Statuses outside 1 to 3 are reported as errors but still passed through unchanged,
            // so callers receive every status the server sends.
            if (msg.getStatus() < 1 || msg.getStatus() > 3) {
                d_2.getInstance().error("Unknown Purchase Validation Status!!! " + msg.getStatus());
            }
            return new PurchaseValidation(msg.getStatus(), msg.getToken(), msg.getMessage());
        });
    }

    @Override
    public Single<PaymentMethod> validatePaymentInfo(int userId, String username) {
        // Mirrors the payment method mapping in getProfile, for a single method returned by the
        // server.
        Single<PaymentMethodResponse> response = service.send(PaymentMethodRequest.newBuilder().setUserId(userId).setUsername(username).build());
        return response.map(msg -> new PaymentMethod(
            msg.getId(), msg.getType(), msg.getTitle(), msg.getAccount(), msg.getOwner(), msg.getStatus()
        ));
    }

    @Override
    public Completable logout() {
        // ignoreElement drops the reply, so callers learn only whether the request completed or
        // failed.
        return service.send(LogoutRequest.newBuilder().build()).ignoreElement();
    }

    @Override
    public Completable confirmPaymentInfo(long rewardId) {
        // Same pattern as logout: the reply body is discarded.
        return service.send(ClaimRewardRequest.newBuilder().setRewardId(rewardId).build()).ignoreElement();
    }

    @Override
    public Single<GameDetail> joinGame(long completedGames) {
        Single<RankDetailResponse> response = service.send(RankDetailRequest.newBuilder().setCompletedGames(completedGames).build());
        return response.flatMap(msg -> {
            // Only the first character of the state and next rank strings is kept. An empty string
            // becomes char 0, and for example "ab" becomes 'a'.
            char state = TextUtils.isEmpty(msg.getState()) ? 0 : msg.getState().charAt(0);
            char nextRank = TextUtils.isEmpty(msg.getNextRank()) ? 0 : msg.getNextRank().charAt(0);
            // The details list is filled even when no streak is set, since an unset streak reads
            // as a default message with no details.
            List<StreakDetail> streakDetails = new ArrayList<>(msg.getStreak().getDetailsCount());
            for (ProtoStreakDetail detail : msg.getStreak().getDetailsList()) {
                streakDetails.add(new StreakDetail(detail.getDay(), detail.getReward()));
            }
            // hasStreak decides between a Streak and null, so users of GameDetail must handle a
            // missing streak.
            Streak streak = msg.hasStreak() ? new Streak(msg.getStreak().getCurrent(), msg.getStreak().getTotal(), msg.getStreak().getRecord(), msg.getStreak().getReward(), msg.getStreak().getDeadline(), streakDetails) : null;
            // Single.just inside flatMap emits one value, as map would. The message flag is true
            // only when the message text is non-empty, and the cooldown, duration and remaining
            // values are tagged as seconds.
            return Single.just(new GameDetail(msg.getRank(), msg.getPoints(), msg.getLevel(), state,
                msg.getProgress(), msg.getRankTitle(), nextRank, msg.getNextRankTitle(), msg.getNextLevel(), msg.getRequiredPoints(),
                msg.getWins(), msg.getGamesPlayed(), msg.getBestScore(), msg.getCompletedGames(),
                !TextUtils.isEmpty(msg.getMessage()), msg.getMessage(),
                msg.getCooldown(), msg.getDuration(), msg.getRemaining(), TimeUnit.SECONDS, streak)
            );
        });
    }

    @Override
    public Single<AvailableGames> getAvailableGames()
    {
        Single<AvailableGamesResponse> response = service.send(AvailableGamesRequest.newBuilder().build());
        return response.map(msg -> {
            // The top-level title, subtitle and image form one headline for the whole list,
            // separate from each game's own headline.
            GameHeadline one = new GameHeadline(msg.getTitle(), msg.getSubtitle(), msg.getImage());
            List<GameInfo> headlines = new ArrayList<>();
            for (ProtoGameInfo e : msg.getGamesList()) {
                // Each game gets its own GameHeadline from its title, subtitle and image, plus its
                // timing, prize, player count and display fields.
                GameInfo n = new GameInfo(
                    e.getId(),
                    new GameHeadline(e.getTitle(), e.getSubtitle(), e.getImage()),
                    e.getStartTime(), e.getType(), e.getPrize(), e.getPlayerCount(), e.getCover(),
                    e.getStatus(), e.getColor()
                );
                headlines.add(n);
            }
            return new AvailableGames(headlines, one);
        });
    }

    @Override
    public Single<MiniGameResponse> getAvailableMiniGame()
    {
        Single<InventoryResponse> response = service.send(InventoryRequest.newBuilder().build());
        return response.map(serverResp -> {

            // Filling up meta info first
            LongSparseArray<MiniGameMeta> metaInfoMap = new LongSparseArray<>();
            // The map is keyed by mini game id so each instance below can look up its shared name,
            // description and default visuals; it must be complete before the instance loop runs.
            for (ProtoMiniGame info : serverResp.getMiniGamesList()) {
                metaInfoMap.put(info.getId(), new MiniGameMeta(info.getId(), info.getName(), info.getDescription(), info.getIcon(), info.getBackground(), info.getColor()));
            }

            // The output list is presized to the instance count; no instance is filtered out here,
            // unlike in getPurchaseItems.
            int totalGames = serverResp.getInstancesCount();
            List<MiniGameInstance> inventory = new ArrayList<>(totalGames);

            // Each instance becomes one MiniGameInstance in response order, with its players
            // converted to PrizeRange entries of rank, score and user id.
            for (ProtoMiniGameInstance game : serverResp.getInstancesList()) {
                int playerCount = game.getPlayersCount();
                List<PrizeRange> players = new ArrayList<>(playerCount);
                for (ProtoPlayer player : game.getPlayersList()) {
                    players.add(new PrizeRange(player.getRank(), player.getScore(), player.getUserId()));
                }

                // Name and description always come from the meta entry. Icon, background and color
                // come from the instance unless its string is empty, in which case the meta value
                // is used: an instance with an empty icon and meta icon "a.png" shows "a.png".
                inventory.add(new MiniGameInstance(
                    game.getId(),
                    metaInfoMap.get(game.getMiniGameId()).getName(),
                    metaInfoMap.get(game.getMiniGameId()).getDescription(),
                    game.getMiniGameId(),
                    game.getStartTime(),
                    game.getCapacity(),
                    game.getEntryFee(),
                    game.getPrize(),
                    players,
                    game.getJoined(),
                    game.getLocked(),
                    game.getIcon().isEmpty() ? metaInfoMap.get(game.getMiniGameId()).getIcon() : game.getIcon(),
                    game.getBackground().isEmpty() ? metaInfoMap.get(game.getMiniGameId()).getBackground() : game.getBackground(),
                    game.getColor().isEmpty() ? metaInfoMap.get(game.getMiniGameId()).getColor() : game.getColor(),
                    game.getEndTime(),
                    game.getRound(),
                    game.getMaxPlayers()
                ));
            }
            return new MiniGameResponse(inventory);
        });
    }
}
