/*
 * Implements the battle API on top of NetworkService: each method builds a request message, sends
 * it, and maps the typed reply into the app's battle model objects. No state is kept between
 * calls, and the network call and mapping run when the returned Single or Completable is
 * subscribed, once per subscription. Round logs, game items and final results are converted the
 * same way in every method that returns them, so a change to one conversion has to be repeated in
 * the others. Empty repeated fields give empty lists.
 */
package game.trivia.android.data.remote;

import io.reactivex.Completable;
import io.reactivex.Single;

import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleApi;
import game.trivia.android.network.api.data.battle.BattleDetailResponse;
import game.trivia.android.network.api.data.battle.BattleFinalResult;
import game.trivia.android.network.api.data.battle.BattleGameItem;
import game.trivia.android.network.api.data.battle.BattleLeaderBoardResponse;
import game.trivia.android.network.api.data.battle.BattleProfile;
import game.trivia.android.network.api.data.battle.BattleProfileItem;
import game.trivia.android.network.api.data.battle.BattleRoundItem;
import game.trivia.android.network.api.data.battle.BattleUser;
import game.trivia.android.network.api.data.battle.BattleWinnerItem;
import game.trivia.android.network.api.data.battle.JoinBattleResponse;
import game.trivia.android.proto.messages.BattleDetailsRequest;
import game.trivia.android.proto.messages.BattleDetailsResponse;
import game.trivia.android.proto.messages.BattleEntry;
import game.trivia.android.proto.messages.BattleProfileResponse;
import game.trivia.android.proto.messages.CancelBattleRequest;
import game.trivia.android.proto.messages.EmptyMessage;
import game.trivia.android.proto.messages.FinalResult;
import game.trivia.android.proto.messages.GameItem;
import game.trivia.android.proto.messages.Header;
import game.trivia.android.proto.messages.ItemList;
import game.trivia.android.proto.messages.JoinBattleRequest;
import game.trivia.android.proto.messages.LeaderboardRequest;
import game.trivia.android.proto.messages.ProtoJoinBattleResponse;
import game.trivia.android.proto.messages.RespondBattleRequest;
import game.trivia.android.proto.messages.RoundLog;
import game.trivia.android.proto.messages.SearchUsersRequest;
import game.trivia.android.proto.messages.SearchUsersResponse;
import game.trivia.android.proto.messages.SubmitAnswerRequest;
import game.trivia.android.proto.messages.UserEntry;

import java.util.ArrayList;
import java.util.List;

public class RemoteApiService implements BattleApi {
    private final NetworkService api;

    public RemoteApiService(NetworkService api) {
        this.api = api;
    }

    @Override
    public Single<BattleProfile> getBattleProfile() {
        // Sends an EmptyMessage, so the request carries no fields, and reads the reply as a
        // BattleProfileResponse.
        return api.<BattleProfileResponse>send(EmptyMessage.newBuilder().build())
                .map(response -> {
                    // Presized to the battle count; the guard below only skips the loop, leaving
                    // the list empty when there are no battles.
                    List<BattleProfileItem> profileItems = new ArrayList<>(response.getBattlesCount());
                    if (response.getBattlesCount() > 0) {
                        for (BattleEntry profileItem : response.getBattlesList()) {
                            // Initialize the lists
                            List<BattleRoundItem> roundLogItems = new ArrayList<>(profileItem.getRoundLogsCount());
                            List<BattleGameItem> gameItems = new ArrayList<>(profileItem.getGameItemsCount());
                            List<BattleFinalResult> finalResults = new ArrayList<>(profileItem.getFinalResultsCount());
                            // Process battle round log if any
                            for (RoundLog logItem: profileItem.getRoundLogsList()) {
                                // Each round log becomes a BattleRoundItem that pairs a new
                                // BattleGameItem, built from the log's nested game item id, title
                                // and category, with the log's points.
                                roundLogItems.add(new BattleRoundItem(
                                        new BattleGameItem(logItem.getGameItem().getId(), logItem.getGameItem().getTitle(), logItem.getGameItem().getCategory()),
                                        logItem.getPoints()));
                            }
                            // Process battle player game items
                            for (GameItem gameItem: profileItem.getGameItemsList()) {
                                // A battle's own game items are converted separately from those
                                // nested in round logs, so the same game can appear in both lists.
                                gameItems.add(new BattleGameItem(gameItem.getId(), gameItem.getTitle(), gameItem.getCategory()));
                            }
                            // Process battle final results if any
                            for (FinalResult finalResult: profileItem.getFinalResultsList()) {
                                // Only the user id and score are kept from each final result.
                                finalResults.add(new BattleFinalResult(finalResult.getUserId(), finalResult.getScore()));
                            }
                            // Add to item list
                            profileItems.add(new BattleProfileItem(profileItem.getBattleId(), profileItem.getOpponentName(),
                                    gameItems, roundLogItems, profileItem.getStatus(), finalResults));
                        }
                    }

                    // Users become id and name pairs in response order; no users gives an empty
                    // list.
                    List<BattleUser> battleUsers = new ArrayList<>(response.getUsersCount());
                    if (response.getUsersCount() > 0) {
                        for (UserEntry user: response.getUsersList()) {
                            battleUsers.add(new BattleUser(user.getId(), user.getName()));
                        }
                    }

                    // The two lists built above are passed along with the top-level fields,
                    // battles before wins and losses, users last.
                    return new BattleProfile(response.getUserId(), response.getNickname(), response.getAvatarUrl(), response.getScore(),
                            profileItems, response.getWins(), response.getLosses(), battleUsers);
                });
    }

    @Override
    public Single<JoinBattleResponse> joinBattle(long battleId) {
        // Only the battle id is set on the request.
        JoinBattleRequest.Builder builder = JoinBattleRequest.newBuilder();
        builder.setBattleId(battleId);
        return api.<ProtoJoinBattleResponse>send(builder.build())
                .map(response -> {
                    List<BattleRoundItem> roundLogItems = new ArrayList<>(response.getRoundLogsCount());
                    List<BattleGameItem> gameItems = new ArrayList<>(response.getGameItemsCount());
                    for (RoundLog logItem: response.getRoundLogsList()) {
                        roundLogItems.add(new BattleRoundItem(
                                new BattleGameItem(logItem.getGameItem().getId(), logItem.getGameItem().getTitle(), logItem.getGameItem().getCategory()),
                                logItem.getPoints()));
                    }
                    for (GameItem gameItem: response.getGameItemsList()) {
                        gameItems.add(new BattleGameItem(gameItem.getId(), gameItem.getTitle(), gameItem.getCategory()));
                    }
                    // Unlike getBattleDetail, no final results or deadline are read from this
                    // reply.
                    return new JoinBattleResponse(response.getBattleId(), response.getOpponentName(), gameItems, roundLogItems,
                            response.getStatus());
                });
    }

    @Override
    public Single<JoinBattleResponse> getActiveBattle() {
        // Same request type as joinBattle but with no battle id set, and the reply is converted
        // exactly as in joinBattle.
        return api.<ProtoJoinBattleResponse>send(JoinBattleRequest.newBuilder().build())
                .map(response -> {
                    List<BattleRoundItem> roundLogItems = new ArrayList<>(response.getRoundLogsCount());
                    List<BattleGameItem> gameItems = new ArrayList<>(response.getGameItemsCount());
                    for (RoundLog logItem: response.getRoundLogsList()) {
                        roundLogItems.add(new BattleRoundItem(
                                new BattleGameItem(logItem.getGameItem().getId(), logItem.getGameItem().getTitle(), logItem.getGameItem().getCategory()),
                                logItem.getPoints()));
                    }
                    for (GameItem gameItem: response.getGameItemsList()) {
                        gameItems.add(new BattleGameItem(gameItem.getId(), gameItem.getTitle(), gameItem.getCategory()));
                    }
                    return new JoinBattleResponse(response.getBattleId(), response.getOpponentName(), gameItems, roundLogItems,
                            response.getStatus());
                });
    }

    @Override
    public Completable cancelBattle(long battleId) {
        CancelBattleRequest.Builder builder = CancelBattleRequest.newBuilder();
        builder.setBattleId(battleId);
        // ignoreElement drops the reply body; the Completable still fails when the send fails.
        return api.send(builder.build()).ignoreElement();
    }

    @Override
    public Single<BattleLeaderBoardResponse> getLeaderboard() {
        // The reply's header entry is converted on its own and becomes the first argument; this
        // code does not add it to winners.
        return api.<ItemList>send(LeaderboardRequest.newBuilder().build())
                .map(response -> {
                    List<BattleWinnerItem> winners = new ArrayList<>(response.getItemsCount());
                    for (Header entry: response.getItemsList()) {
                        // Winners keep the order of the reply's items list.
                        winners.add(new BattleWinnerItem(entry.getUserId(), entry.getName(), entry.getScore()));
                    }
                    return new BattleLeaderBoardResponse(new BattleWinnerItem(response.getHeader().getUserId(),
                            response.getHeader().getName(), response.getHeader().getScore()), winners);
                });
    }

    @Override
    public Single<List<BattleUser>> searchUsers(String query) {
        SearchUsersRequest.Builder builder = SearchUsersRequest.newBuilder();
        // The query is passed through unchanged, with no trimming or length check here.
        builder.setQuery(query);
        return api.<SearchUsersResponse>send(builder.build())
                .map(response -> {
                    List<BattleUser> users = new ArrayList<>(response.getUsersCount());
                    for (UserEntry user: response.getUsersList()) {
                        users.add(new BattleUser(user.getId(), user.getName()));
                    }
                    return users;
                });
    }

    @Override
    public Completable setReady(long battleId, boolean accepted) {
        RespondBattleRequest.Builder builder = RespondBattleRequest.newBuilder();
        builder.setBattleId(battleId);
        // The accepted flag is sent exactly as given, and the reply is discarded as in
        // cancelBattle.
        builder.setAccepted(accepted);
        return api.send(builder.build()).ignoreElement();
    }

    @Override
    public Single<BattleDetailResponse> getBattleDetail(long battleId) {
        BattleDetailsRequest.Builder builder = BattleDetailsRequest.newBuilder();
        builder.setBattleId(battleId);
        // The detail reply is converted like the join reply plus final results, and its deadline
        // is passed through unconverted.
        return api.<BattleDetailsResponse>send(builder.build())
                .map(response -> {
                    List<BattleRoundItem> roundLogItems = new ArrayList<>(response.getRoundLogsCount());
                    List<BattleGameItem> gameItems = new ArrayList<>(response.getGameItemsCount());
                    List<BattleFinalResult> finalResults = new ArrayList<>(response.getFinalResultsCount());
                    for (RoundLog logItem: response.getRoundLogsList()) {
                        roundLogItems.add(new BattleRoundItem(
                                new BattleGameItem(logItem.getGameItem().getId(), logItem.getGameItem().getTitle(), logItem.getGameItem().getCategory()),
                                logItem.getPoints()));
                    }
                    for (GameItem gameItem: response.getGameItemsList()) {
                        gameItems.add(new BattleGameItem(gameItem.getId(), gameItem.getTitle(), gameItem.getCategory()));
                    }
                    for (FinalResult finalResult: response.getFinalResultsList()) {
                        finalResults.add(new BattleFinalResult(finalResult.getUserId(), finalResult.getScore()));
                    }
                    return new BattleDetailResponse(response.getBattleId(), response.getOpponentName(), gameItems, roundLogItems,
                            response.getStatus(), finalResults, response.getDeadline());
                });
    }

    @Override
    public Completable sendAnswer(long battleId, long answerId) {
        SubmitAnswerRequest.Builder builder = SubmitAnswerRequest.newBuilder();
        builder.setBattleId(battleId);
        builder.setAnswerId(answerId);
        // Success means only that the send completed; the reply content is ignored.
        return api.send(builder.build()).ignoreElement();
    }
}
