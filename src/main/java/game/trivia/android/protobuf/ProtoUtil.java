/*
 * Keeps a static registry that ties each Wire message class to a long key and to its ProtoAdapter.
 * Code that reads a key off the wire can look up the adapter to decode the payload, and code that
 * sends a message can look up the key for its class. addToMap fills three maps together, and it is
 * called only from the static initializer. After that, the maps are only read, through the three
 * lookup methods. No instance can be created; everything is static.
 */
package game.trivia.android.protobuf;

import android.util.LongSparseArray;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;

import game.trivia.android.protobuf.coach.BankDetails;
import game.trivia.android.protobuf.coach.ConfigItem;
import game.trivia.android.protobuf.coach.GameInfo;
import game.trivia.android.protobuf.coach.GamesMany;
import game.trivia.android.protobuf.coach.Headlines;
import game.trivia.android.protobuf.coach.Leaderboard;
import game.trivia.android.protobuf.coach.LeaderboardItem;
import game.trivia.android.protobuf.coach.RegisteredInGame;
import game.trivia.android.protobuf.coach.SystemConfigs;
import game.trivia.android.protobuf.coach.UserFullInfo;
import trivia.protobuf.api.coach.functions.CashOut;
import trivia.protobuf.api.coach.functions.CheckBankDetails;
import game.trivia.android.protobuf.coach.func.GetAvailableGames;
import game.trivia.android.protobuf.coach.func.GetConfigs;
import game.trivia.android.protobuf.coach.func.GetHeadlines;
import trivia.protobuf.api.coach.functions.GetLeaderboard;
import trivia.protobuf.api.coach.functions.GetProfile;
import trivia.protobuf.api.coach.functions.InviteFriend;
import game.trivia.android.protobuf.coach.func.LogOut;
import trivia.protobuf.api.coach.functions.RegisterInGame;
import trivia.protobuf.api.coach.functions.SetReferrer;
import game.trivia.android.protobuf.coach.func.UpdateBankDetails;
import game.trivia.android.protobuf.coach.func.UpdateUsername;
import trivia.protobuf.core.messages.Bool;
import game.trivia.android.protobuf.common.ProtoMessage;
import game.trivia.android.protobuf.common.UserInfo;
import game.trivia.android.protobuf.game.ChatMessage;
import game.trivia.android.protobuf.game.GameStats;
import game.trivia.android.protobuf.game.GameSync;
import game.trivia.android.protobuf.game.GameWinner;
import game.trivia.android.protobuf.game.GameWinners;
import game.trivia.android.protobuf.game.Question;
import game.trivia.android.protobuf.game.QuestionChoice;
import game.trivia.android.protobuf.game.QuestionChoiceStats;
import game.trivia.android.protobuf.game.QuestionStats;
import game.trivia.android.protobuf.game.ServerTime;
import game.trivia.android.protobuf.game.func.ChatSend;
import game.trivia.android.protobuf.game.func.GetServerTime;
import game.trivia.android.protobuf.game.func.QuitGame;
import game.trivia.android.protobuf.game.func.RegisterSession;
import game.trivia.android.protobuf.game.func.SetAnswer;
import game.trivia.android.protobuf.misc.ExtraLifePurchaseItem;
import game.trivia.android.protobuf.misc.ExtraLifePurchaseItemsResponse;
import game.trivia.android.protobuf.misc.UpdateResult;
import game.trivia.android.protobuf.misc.ValidateInAppPurchaseResponse;
import game.trivia.android.protobuf.misc.WebGameSectionInfoResponse;
import game.trivia.android.protobuf.misc.func.ExtraLifePurchaseItemsRequest;
import game.trivia.android.protobuf.misc.func.UpdateRequest;
import game.trivia.android.protobuf.misc.func.ValidateInAppPurchaseRequest;
import game.trivia.android.protobuf.misc.func.WebGameSectionInfoRequest;
import game.trivia.android.protobuf.reg.Authorization;
import game.trivia.android.protobuf.reg.SentCode;
import game.trivia.android.protobuf.reg.func.SendCode;
import game.trivia.android.protobuf.reg.func.SignIn;
import game.trivia.android.protobuf.reg.func.SignUp;

import java.util.HashMap;
import java.util.Map;

public class ProtoUtil {
    /**
     * The private constructor blocks instantiation, so the class serves only as a holder of static
     * lookups.
     */
    private ProtoUtil() {
    }
    /**
     * Maps each key to its message class. LongSparseArray avoids boxing the long keys and returns
     * null for a key that was never registered.
     */
    private static final LongSparseArray<Class<? extends AndroidMessage>> classMap = new LongSparseArray<>();
    private static final LongSparseArray<ProtoAdapter<? extends AndroidMessage>> adapterMap = new LongSparseArray<>();
    /**
     * Maps in the reverse direction, from class to key. A HashMap is used here because the key is
     * a Class object.
     */
    private static final Map<Class<? extends AndroidMessage>, Long> crcMap = new HashMap<>();

    /**
     * Writes one entry into all three maps so they stay consistent. Registering the same key again
     * overwrites the earlier class and adapter in the first two maps, but the old class keeps its
     * entry in crcMap. The maps therefore only agree when each key and each class is registered
     * once.
     */
    private static void addToMap(long crc, Class<? extends AndroidMessage> clazz, ProtoAdapter<? extends AndroidMessage> adapter) {
        classMap.put(crc, clazz);
        adapterMap.put(crc, adapter);
        crcMap.put(clazz, crc);
    }

    /**
     * Returns null for an unknown key, so a caller decoding incoming data must check the result
     * before calling decode on it.
     */
    public static ProtoAdapter<? extends AndroidMessage> getAdapter(long crc) {
        return adapterMap.get(crc);
    }

    /**
     * The map holds boxed Long values and the return type is primitive. Asking for a class that
     * was never registered therefore unboxes null and throws NullPointerException instead of
     * returning a sentinel.
     */
    public static long getCRC32(Class<? extends AndroidMessage> clazz) {
        return crcMap.get(clazz);
    }

    /**
     * Uses the same key space as getAdapter and returns null when the key is not registered.
     */
    public static Class<? extends AndroidMessage> getClass(long crc) {
        return classMap.get(crc);
    }

    static {
        // This block runs once, when the class is initialized, after the three map fields above
        // have been created, because static initializers execute in textual order. If the block
        // were moved above the field declarations, addToMap would find null maps and throw.
        // Entries are listed alphabetically by class name, not in key order. Supporting a new
        // message type means adding one line here with its key, class and ADAPTER.
        addToMap(542952346L, Authorization.class, Authorization.ADAPTER);
        addToMap(3631128865L, BankDetails.class, BankDetails.ADAPTER);
        // Bool comes from the trivia.protobuf.core package, and several function messages such as
        // CashOut and GetProfile come from trivia.protobuf.api. All of them share the one key
        // space used here.
        addToMap(1899043582L, Bool.class, Bool.ADAPTER);
        addToMap(68776403L, CashOut.class, CashOut.ADAPTER);
        addToMap(445501183L, ChatMessage.class, ChatMessage.ADAPTER);
        addToMap(1040506292L, ChatSend.class, ChatSend.ADAPTER);
        addToMap(3655648884L, CheckBankDetails.class, CheckBankDetails.ADAPTER);
        addToMap(9486910L, ConfigItem.class, ConfigItem.ADAPTER);
        // Error is written fully qualified because the simple name would clash with
        // java.lang.Error, which every Java file imports implicitly.
        addToMap(3680148446L, game.trivia.android.protobuf.common.Error.class, game.trivia.android.protobuf.common.Error.ADAPTER);
        addToMap(3154865571L, ExtraLifePurchaseItem.class, ExtraLifePurchaseItem.ADAPTER);
        addToMap(203872311L, ExtraLifePurchaseItemsRequest.class, ExtraLifePurchaseItemsRequest.ADAPTER);
        addToMap(3488669377L, ExtraLifePurchaseItemsResponse.class, ExtraLifePurchaseItemsResponse.ADAPTER);
        addToMap(1522845685L, GameInfo.class, GameInfo.ADAPTER);
        addToMap(4222385050L, GamesMany.class, GamesMany.ADAPTER);
        addToMap(1509708989L, GameStats.class, GameStats.ADAPTER);
        addToMap(2188769605L, GameSync.class, GameSync.ADAPTER);
        addToMap(2771721509L, GameWinner.class, GameWinner.ADAPTER);
        addToMap(3311687300L, GameWinners.class, GameWinners.ADAPTER);
        addToMap(3423251444L, GetAvailableGames.class, GetAvailableGames.ADAPTER);
        addToMap(2625650686L, GetConfigs.class, GetConfigs.ADAPTER);
        addToMap(3615084306L, GetHeadlines.class, GetHeadlines.ADAPTER);
        addToMap(4030141548L, GetLeaderboard.class, GetLeaderboard.ADAPTER);
        addToMap(1608336333L, GetProfile.class, GetProfile.ADAPTER);
        addToMap(1819052320L, GetServerTime.class, GetServerTime.ADAPTER);
        addToMap(2022333556L, Headlines.class, Headlines.ADAPTER);
        addToMap(3121621713L, InviteFriend.class, InviteFriend.ADAPTER);
        addToMap(1731752126L, Leaderboard.class, Leaderboard.ADAPTER);
        addToMap(1198442039L, LeaderboardItem.class, LeaderboardItem.ADAPTER);
        addToMap(3819359593L, LogOut.class, LogOut.ADAPTER);
        addToMap(1864054468L, ProtoMessage.class, ProtoMessage.ADAPTER);
        addToMap(3577689101L, Question.class, Question.ADAPTER);
        addToMap(3723648133L, QuestionChoice.class, QuestionChoice.ADAPTER);
        addToMap(2726697191L, QuestionChoiceStats.class, QuestionChoiceStats.ADAPTER);
        addToMap(3400610235L, QuestionStats.class, QuestionStats.ADAPTER);
        addToMap(2581682604L, QuitGame.class, QuitGame.ADAPTER);
        addToMap(3743491230L, RegisteredInGame.class, RegisteredInGame.ADAPTER);
        addToMap(3557108047L, RegisterInGame.class, RegisterInGame.ADAPTER);
        addToMap(218053665L, RegisterSession.class, RegisterSession.ADAPTER);
        addToMap(1297822756L, SendCode.class, SendCode.ADAPTER);
        addToMap(1600932086L, SentCode.class, SentCode.ADAPTER);
        addToMap(3599698930L, ServerTime.class, ServerTime.ADAPTER);
        addToMap(3213900470L, SetAnswer.class, SetAnswer.ADAPTER);
        addToMap(130415644L, SetReferrer.class, SetReferrer.ADAPTER);
        addToMap(1520296267L, SignIn.class, SignIn.ADAPTER);
        addToMap(1302488441L, SignUp.class, SignUp.ADAPTER);
        addToMap(604608084L, SystemConfigs.class, SystemConfigs.ADAPTER);
        addToMap(1887913066L, UpdateBankDetails.class, UpdateBankDetails.ADAPTER);
        addToMap(3187684912L, UpdateRequest.class, UpdateRequest.ADAPTER);
        addToMap(2640871800L, UpdateResult.class, UpdateResult.ADAPTER);
        addToMap(44323449L, UpdateUsername.class, UpdateUsername.ADAPTER);
        addToMap(1555209173L, UserFullInfo.class, UserFullInfo.ADAPTER);
        addToMap(1774213326L, UserInfo.class, UserInfo.ADAPTER);
        addToMap(938468840L, ValidateInAppPurchaseRequest.class, ValidateInAppPurchaseRequest.ADAPTER);
        addToMap(2310700371L, ValidateInAppPurchaseResponse.class, ValidateInAppPurchaseResponse.ADAPTER);
        addToMap(3331081474L, WebGameSectionInfoRequest.class, WebGameSectionInfoRequest.ADAPTER);
        // This is the last of the 56 registrations.
        addToMap(282979749L, WebGameSectionInfoResponse.class, WebGameSectionInfoResponse.ADAPTER);
    }
}
