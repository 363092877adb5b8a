/*
 * Keeps a fixed two-way mapping between numeric message ids and protobuf message types. A caller
 * holding an id read off the wire can find the class and parser that decode it, and a caller
 * holding a class can find the id to send with it. The static block fills all three tables once
 * through register. The public methods only read them afterwards, and class initialization
 * finishes before any of them runs, so every reader sees the full tables. Requests and their
 * responses are registered as adjacent pairs.
 */
package game.trivia.android.proto;

import android.util.LongSparseArray;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import game.trivia.android.proto.word.PlayerScoredPush;
import game.trivia.android.proto.word.WordPush;
import game.trivia.android.proto.word.WordFinalStatsPush;
import game.trivia.android.proto.battle.NoticePush;
import game.trivia.android.proto.battle.GameUpdatePush;
import game.trivia.android.proto.auth.UserIdRequest;
import game.trivia.android.proto.auth.LogoutRequest;
import game.trivia.android.proto.auth.LoginCodeRequest;
import game.trivia.android.proto.auth.LoginRequest;
import game.trivia.android.proto.auth.AuthenticateRequest;
import game.trivia.android.proto.auth.UserIdResponse;
import game.trivia.android.proto.auth.LogoutResponse;
import game.trivia.android.proto.auth.LoginCodeResponse;
import game.trivia.android.proto.auth.LoginResponse;
import game.trivia.android.proto.auth.AuthenticateResponse;
import game.trivia.android.proto.config.ConfigRequest;
import game.trivia.android.proto.core.DashboardRequest;
import game.trivia.android.proto.core.LeaderBoardRequest;
import game.trivia.android.proto.core.FriendsRequest;
import game.trivia.android.proto.core.PurchaseItemsRequest;
import game.trivia.android.proto.core.CoinsRequest;
import game.trivia.android.proto.core.PurchaseValidationRequest;
import game.trivia.android.proto.core.PaymentMethodRequest;
import game.trivia.android.proto.core.ClaimRewardRequest;
import game.trivia.android.proto.core.RankDetailRequest;
import game.trivia.android.proto.core.AvailableGamesRequest;
import game.trivia.android.proto.config.ConfigResponse;
import game.trivia.android.proto.core.DashboardResponse;
import game.trivia.android.proto.core.LeaderBoardResponse;
import game.trivia.android.proto.core.FriendsResponse;
import game.trivia.android.proto.core.PurchaseItemsResponse;
import game.trivia.android.proto.core.CoinsResponse;
import game.trivia.android.proto.core.PurchaseValidationResponse;
import game.trivia.android.proto.core.PaymentMethodResponse;
import game.trivia.android.proto.core.ClaimRewardResponse;
import game.trivia.android.proto.core.RankDetailResponse;
import game.trivia.android.proto.core.AvailableGamesResponse;
import game.trivia.android.proto.core.InventoryRequest;
import game.trivia.android.proto.core.InventoryResponse;
import game.trivia.android.proto.battle.WinnersPush;
import game.trivia.android.proto.battle.ProtoPromotion;
import game.trivia.android.proto.game.StatePush;
import game.trivia.android.proto.game.ScorePush;
import game.trivia.android.proto.game.RoundResultPush;
import game.trivia.android.proto.game.PromotionPush;
import game.trivia.android.proto.chat.ChatRequest;
import game.trivia.android.proto.chat.ChatResponse;
import game.trivia.android.proto.messages.EmptyMessage;
import game.trivia.android.proto.messages.ItemList;
import game.trivia.android.proto.battle.HandshakeRequest;
import game.trivia.android.proto.battle.PendingCountRequest;
import game.trivia.android.proto.battle.HandshakeResponse;
import game.trivia.android.proto.battle.PendingCountResponse;
import game.trivia.android.proto.messages.JoinBattleRequest;
import game.trivia.android.proto.messages.CancelBattleRequest;
import game.trivia.android.proto.messages.SearchUsersRequest;
import game.trivia.android.proto.messages.BattleDetailsRequest;
import game.trivia.android.proto.messages.SubmitAnswerRequest;
import game.trivia.android.proto.messages.LeaderboardRequest;
import game.trivia.android.proto.messages.ProtoJoinBattleResponse;
import game.trivia.android.proto.messages.BattleProfileResponse;
import game.trivia.android.proto.messages.CancelBattleResponse;
import game.trivia.android.proto.messages.SearchUsersResponse;
import game.trivia.android.proto.messages.RespondBattleRequest;
import game.trivia.android.proto.messages.RespondBattleResponse;
import game.trivia.android.proto.messages.BattleDetailsResponse;
import game.trivia.android.proto.messages.SubmitAnswerResponse;
import game.trivia.android.proto.battle.GuessRequest;
import game.trivia.android.proto.battle.ProtoGuessResponse;
import game.trivia.android.proto.question.ProtoQuestion;
import game.trivia.android.proto.question.ProtoQuestionStats;

import java.util.HashMap;
import java.util.Map;

/**
 * Register a mapping between message ids and messages.
 */
public class MessageRegistry {
    /**
     * Maps each id to its message class. LongSparseArray keeps its keys sorted and finds them by
     * binary search, so the order of the register calls below does not matter. A missing id yields
     * null.
     */
    private static final LongSparseArray<Class<? extends MessageLite>> classesById =
            new LongSparseArray<>();

    /**
     * Maps each id to the parser that turns that message's bytes into an instance. Only register
     * writes here, so this array always holds the same ids as classesById.
     */
    private static final LongSparseArray<Parser<? extends MessageLite>> parsersById =
            new LongSparseArray<>();

    /**
     * Maps each class back to its id, the reverse of classesById. Keys compare by Class identity,
     * so same-named classes from different packages, such as the game and battle GuessRequest, get
     * separate entries.
     */
    private static final Map<Class<? extends MessageLite>, Long> idsByClass =
            new HashMap<>();

    /**
     * Returns null for an id no register call used. For example, getMessageClass(10009) returns
     * null because no pair uses 10009.
     */
    public static Class<? extends MessageLite> getMessageClass(long id) {
        return classesById.get(id);
    }

    /**
     * Same lookup as getMessageClass but returns the parser. Callers must check for null before
     * parsing an unknown id.
     */
    public static Parser<? extends MessageLite> getParser(long id) {
        return parsersById.get(id);
    }

    /**
     * -1 means not registered. 0 cannot serve as the sentinel because NoticePush is registered under
     * id 0.
     */
    public static long getMessageId(Class<? extends MessageLite> messageClass) {
        // Null when the class is unknown. The conditional then picks -1 and never unboxes the
        // null, so no NullPointerException is thrown.
        Long it = idsByClass.get(messageClass);
        return it == null ? -1 : it;
    }

    /**
     * Writes one entry to each of the three tables without checking for existing keys. A second
     * call with the same id replaces that id's class and parser. A second call with the same class
     * replaces its id but leaves the old id mapped in the forward tables. Ids and classes below
     * must therefore stay distinct.
     */
    private static void register(long id,
            Class<? extends MessageLite> messageClass, Parser<? extends MessageLite> parser) {
        classesById.put(id, messageClass);
        parsersById.put(id, parser);
        idsByClass.put(messageClass, id);
    }

    static {
        // Each parser() call also initializes that message class and builds its DEFAULT_INSTANCE,
        // so first use of the registry loads every message type listed here.
        register(0L, NoticePush.class, NoticePush.parser());
        register(10L, GameUpdatePush.class, GameUpdatePush.parser());
        // From here on, each request and its response sit 10000 apart, for example ConfigRequest
        // at 10001 and ConfigResponse at 20001. The 11xxx/21xxx and 991xxxx/992xxxx blocks follow
        // the same rule.
        register(10001L, ConfigRequest.class, ConfigRequest.parser());
        register(20001L, ConfigResponse.class, ConfigResponse.parser());
        register(10002L, DashboardRequest.class, DashboardRequest.parser());
        register(20002L, DashboardResponse.class, DashboardResponse.parser());
        // Fully qualified names select the game-package classes. The imported battle-package
        // GuessRequest and ProtoGuessResponse are different classes, registered at 10008 and
        // 20008.
        register(10003L, game.trivia.android.proto.game.GuessRequest.class, game.trivia.android.proto.game.GuessRequest.parser());
        register(20003L, game.trivia.android.proto.game.ProtoGuessResponse.class, game.trivia.android.proto.game.ProtoGuessResponse.parser());
        register(10004L, LeaderBoardRequest.class, LeaderBoardRequest.parser());
        register(20004L, LeaderBoardResponse.class, LeaderBoardResponse.parser());
        // These game-package Handshake and PendingCount classes are distinct from the imported
        // battle-package classes registered at 10021/20021 and 10022/20022.
        register(10005L, game.trivia.android.proto.game.HandshakeRequest.class, game.trivia.android.proto.game.HandshakeRequest.parser());
        register(20005L, game.trivia.android.proto.game.HandshakeResponse.class, game.trivia.android.proto.game.HandshakeResponse.parser());
        register(10006L, game.trivia.android.proto.game.PendingCountRequest.class, game.trivia.android.proto.game.PendingCountRequest.parser());
        register(20006L, game.trivia.android.proto.game.PendingCountResponse.class, game.trivia.android.proto.game.PendingCountResponse.parser());
        register(10007L, ChatRequest.class, ChatRequest.parser());
        register(20007L, ChatResponse.class, ChatResponse.parser());
        register(10008L, GuessRequest.class, GuessRequest.parser());
        register(20008L, ProtoGuessResponse.class, ProtoGuessResponse.parser());
        register(10010L, FriendsRequest.class, FriendsRequest.parser());
        register(20010L, FriendsResponse.class, FriendsResponse.parser());
        register(10015L, CoinsRequest.class, CoinsRequest.parser());
        register(20015L, CoinsResponse.class, CoinsResponse.parser());
        register(10016L, PurchaseValidationRequest.class, PurchaseValidationRequest.parser());
        register(20016L, PurchaseValidationResponse.class, PurchaseValidationResponse.parser());
        register(10017L, PaymentMethodRequest.class, PaymentMethodRequest.parser());
        register(20017L, PaymentMethodResponse.class, PaymentMethodResponse.parser());
        register(10018L, ClaimRewardRequest.class, ClaimRewardRequest.parser());
        register(20018L, ClaimRewardResponse.class, ClaimRewardResponse.parser());
        register(10019L, RankDetailRequest.class, RankDetailRequest.parser());
        register(20019L, RankDetailResponse.class, RankDetailResponse.parser());
        // This block is not contiguous: 10009 and 10013 have no entry, and 10011 to 10014 come
        // after 10019. Lookups depend only on the key.
        register(10011L, PurchaseItemsRequest.class, PurchaseItemsRequest.parser());
        register(20011L, PurchaseItemsResponse.class, PurchaseItemsResponse.parser());
        register(10012L, UserIdRequest.class, UserIdRequest.parser());
        register(20012L, UserIdResponse.class, UserIdResponse.parser());
        register(10014L, LogoutRequest.class, LogoutRequest.parser());
        register(20014L, LogoutResponse.class, LogoutResponse.parser());
        register(11001L, LoginCodeRequest.class, LoginCodeRequest.parser());
        register(21001L, LoginCodeResponse.class, LoginCodeResponse.parser());
        register(11002L, LoginRequest.class, LoginRequest.parser());
        register(21002L, LoginResponse.class, LoginResponse.parser());
        register(11003L, AuthenticateRequest.class, AuthenticateRequest.parser());
        register(21003L, AuthenticateResponse.class, AuthenticateResponse.parser());
        register(11004L, AvailableGamesRequest.class, AvailableGamesRequest.parser());
        register(21004L, AvailableGamesResponse.class, AvailableGamesResponse.parser());
        // Inventory uses the seven-digit 991xxxx/992xxxx range that the battle messages further
        // down also use.
        register(9910001L, InventoryRequest.class, InventoryRequest.parser());
        register(9920001L, InventoryResponse.class, InventoryResponse.parser());
        // These pushes stand alone: no id 10000 higher is registered for any of them.
        register(100001L, PlayerScoredPush.class, PlayerScoredPush.parser());
        register(100002L, WordPush.class, WordPush.parser());
        register(100003L, WordFinalStatsPush.class, WordFinalStatsPush.parser());
        register(100004L, StatePush.class, StatePush.parser());
        register(100005L, ScorePush.class, ScorePush.parser());
        register(100006L, RoundResultPush.class, RoundResultPush.parser());
        register(100007L, PromotionPush.class, PromotionPush.parser());
        // 300001 has no entry, so getMessageClass(300001) returns null.
        register(300002L, ProtoQuestion.class, ProtoQuestion.parser());
        register(300003L, ProtoQuestionStats.class, ProtoQuestionStats.parser());
        register(9910020L, JoinBattleRequest.class, JoinBattleRequest.parser());
        register(9920020L, ProtoJoinBattleResponse.class, ProtoJoinBattleResponse.parser());
        // EmptyMessage fills request slot 9910021, and BattleProfileResponse is its pair at
        // 9920021.
        register(9910021L, EmptyMessage.class, EmptyMessage.parser());
        register(9920021L, BattleProfileResponse.class, BattleProfileResponse.parser());
        register(9910025L, BattleDetailsRequest.class, BattleDetailsRequest.parser());
        register(9920025L, BattleDetailsResponse.class, BattleDetailsResponse.parser());
        // Both this battle-package pair and the game-package pair at 10006/20006 have entries in
        // idsByClass, because their Class keys differ.
        register(10022L, PendingCountRequest.class, PendingCountRequest.parser());
        register(20022L, PendingCountResponse.class, PendingCountResponse.parser());
        // Neither push has a partner id: nothing is registered at 1003331 or 1003341.
        register(993331L, WinnersPush.class, WinnersPush.parser());
        register(993341L, ProtoPromotion.class, ProtoPromotion.parser());
        register(10021L, HandshakeRequest.class, HandshakeRequest.parser());
        register(20021L, HandshakeResponse.class, HandshakeResponse.parser());
        // Requests fill 9910022 to 9910027 in turn: cancel, search, respond, details, submit and
        // leaderboard. Each is answered at the matching 99200xx id.
        register(9910022L, CancelBattleRequest.class, CancelBattleRequest.parser());
        register(9920022L, CancelBattleResponse.class, CancelBattleResponse.parser());
        register(9910026L, SubmitAnswerRequest.class, SubmitAnswerRequest.parser());
        register(9920026L, SubmitAnswerResponse.class, SubmitAnswerResponse.parser());
        register(9910023L, SearchUsersRequest.class, SearchUsersRequest.parser());
        register(9920023L, SearchUsersResponse.class, SearchUsersResponse.parser());
        // The one request of the data layer that no id above names takes 9910024, the gap in the
        // 99100xx battle ids.
        register(9910024L, RespondBattleRequest.class, RespondBattleRequest.parser());
        register(9920024L, RespondBattleResponse.class, RespondBattleResponse.parser());
        register(9910027L, LeaderboardRequest.class, LeaderboardRequest.parser());
        // Pairs with LeaderboardRequest by the 10000 rule. getMessageId(ItemList.class) returns
        // 9920027, and ItemList.parser() decodes frames with that id.
        register(9920027L, ItemList.class, ItemList.parser());
    }
}
