/*
 * Holds a fixed registry that links each Wire-generated protobuf message class to a numeric id and
 * its ProtoAdapter. The static initializer fills three lookup tables once, through addToMap,
 * during class initialization, and afterwards they are only read. Callers go from an id to a class
 * or adapter with getClass and getAdapter, and from a class back to its id with getCRC32. The
 * class has no instances and is used only through its static members.
 */
package trivia.protobuf;

import android.util.LongSparseArray;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;

import java.util.HashMap;
import java.util.Map;

import trivia.protobuf.api.coach.functions.CashOut;
import trivia.protobuf.api.coach.functions.CheckBankDetails;
import trivia.protobuf.api.coach.functions.CheckPhone;
import trivia.protobuf.api.coach.functions.GetGameInfo;
import trivia.protobuf.api.coach.functions.GetLeaderboard;
import trivia.protobuf.api.coach.functions.GetOnBoardingGames;
import trivia.protobuf.api.coach.functions.GetProfile;
import trivia.protobuf.api.coach.functions.GetUpcomingGames;
import trivia.protobuf.api.coach.functions.InviteFriend;
import trivia.protobuf.api.coach.functions.RegisterInGame;
import trivia.protobuf.api.coach.functions.SendCode;
import trivia.protobuf.api.coach.functions.SetReferrer;
import trivia.protobuf.api.coach.functions.SignIn;
import trivia.protobuf.api.coach.functions.SignUp;
import trivia.protobuf.api.coach.functions.Sleep;
import trivia.protobuf.api.coach.functions.UpdateBankDetails;
import trivia.protobuf.api.coach.functions.UpdateUsername;
import trivia.protobuf.api.game.functions.ChatSend;
import trivia.protobuf.api.game.functions.GetQuestion;
import trivia.protobuf.api.game.functions.GetQuestionStats;
import trivia.protobuf.api.game.functions.GetServerTime;
import trivia.protobuf.api.game.functions.HandoverQuestion;
import trivia.protobuf.api.game.functions.HandoverQuestionStats;
import trivia.protobuf.api.game.functions.OffloadGame;
import trivia.protobuf.api.game.functions.PreloadGame;
import trivia.protobuf.api.game.functions.PreloadQuestion;
import trivia.protobuf.api.game.functions.PreloadUser;
import trivia.protobuf.api.game.functions.RegisterSession;
import trivia.protobuf.api.game.functions.SetAnswer;
import trivia.protobuf.core.messages.Authorization;
import trivia.protobuf.core.messages.BankDetails;
import trivia.protobuf.core.messages.Bool;
import trivia.protobuf.core.messages.Broadcast;
import trivia.protobuf.core.messages.CashoutRequest;
import trivia.protobuf.core.messages.CashoutRequests;
import trivia.protobuf.core.messages.ChatMessage;
import trivia.protobuf.core.messages.CheckedPhone;
import trivia.protobuf.core.messages.Container;
import trivia.protobuf.core.messages.Countdown;
import trivia.protobuf.core.messages.Envelope;
import trivia.protobuf.core.messages.GameInfo;
import trivia.protobuf.core.messages.GameReport;
import trivia.protobuf.core.messages.GameServerInfo;
import trivia.protobuf.core.messages.GameServersMany;
import trivia.protobuf.core.messages.GameStats;
import trivia.protobuf.core.messages.GameSync;
import trivia.protobuf.core.messages.GameWinner;
import trivia.protobuf.core.messages.GameWinners;
import trivia.protobuf.core.messages.GamesMany;
import trivia.protobuf.core.messages.Leaderboard;
import trivia.protobuf.core.messages.LeaderboardItem;
import trivia.protobuf.core.messages.Ping;
import trivia.protobuf.core.messages.PlayerInfo;
import trivia.protobuf.core.messages.Pong;
import trivia.protobuf.core.messages.ProtoMessage;
import trivia.protobuf.core.messages.Question;
import trivia.protobuf.core.messages.QuestionChoice;
import trivia.protobuf.core.messages.QuestionChoiceStats;
import trivia.protobuf.core.messages.QuestionFull;
import trivia.protobuf.core.messages.QuestionStats;
import trivia.protobuf.core.messages.QuestionsFullMany;
import trivia.protobuf.core.messages.RegisteredInGame;
import trivia.protobuf.core.messages.SentCode;
import trivia.protobuf.core.messages.ServerTime;
import trivia.protobuf.core.messages.Timeout;
import trivia.protobuf.core.messages.UserFullInfo;
import trivia.protobuf.core.messages.UserInfo;
import trivia.protobuf.core.messages.UsersFullMany;
import trivia.protobuf.core.messages.UsersMany;

public class ProtoUtil {
	/**
	 * Forward tables from id to class and from id to adapter. LongSparseArray keeps its keys
	 * sorted and finds them by binary search, so the order of entries in the static block does not
	 * affect lookup.
	 */
	private static final LongSparseArray<Class<? extends AndroidMessage>> classMap = new LongSparseArray<>();
	private static final LongSparseArray<ProtoAdapter<? extends AndroidMessage>> adapterMap = new LongSparseArray<>();
	/**
	 * Reverse table from class to id, needed because the sparse arrays can only be searched by
	 * key.
	 */
	private static final Map<Class<? extends AndroidMessage>, Long> crcMap = new HashMap<>();

	static {
		// Function messages from api.game come first, then api.coach functions, then core message
		// types. Several ids exceed Integer.MAX_VALUE, such as 3273849184 here, which is why keys
		// are long. Each entry needs a distinct id and a distinct class: a repeated id would
		// overwrite the earlier class and adapter in the forward tables while the reverse table
		// still mapped the earlier class to that id.
		addToMap(602275437L, HandoverQuestion.class, HandoverQuestion.ADAPTER);
		addToMap(519772735L, GetQuestion.class, GetQuestion.ADAPTER);
		addToMap(1819052320L, GetServerTime.class, GetServerTime.ADAPTER);
		addToMap(218053665L, RegisterSession.class, RegisterSession.ADAPTER);
		addToMap(1341030152L, HandoverQuestionStats.class, HandoverQuestionStats.ADAPTER);
		addToMap(3273849184L, PreloadGame.class, PreloadGame.ADAPTER);
		addToMap(1045905920L, PreloadUser.class, PreloadUser.ADAPTER);
		addToMap(3741788444L, OffloadGame.class, OffloadGame.ADAPTER);
		addToMap(1040506292L, ChatSend.class, ChatSend.ADAPTER);
		addToMap(2801228543L, PreloadQuestion.class, PreloadQuestion.ADAPTER);
		addToMap(99132737L, GetQuestionStats.class, GetQuestionStats.ADAPTER);
		addToMap(3213900470L, SetAnswer.class, SetAnswer.ADAPTER);
		addToMap(3121621713L, InviteFriend.class, InviteFriend.ADAPTER);
		addToMap(1520296267L, SignIn.class, SignIn.ADAPTER);
		addToMap(130415644L, SetReferrer.class, SetReferrer.ADAPTER);
		addToMap(3655648884L, CheckBankDetails.class, CheckBankDetails.ADAPTER);
		addToMap(3273717363L, GetUpcomingGames.class, GetUpcomingGames.ADAPTER);
		addToMap(2432756167L, GetGameInfo.class, GetGameInfo.ADAPTER);
		addToMap(4289605928L, GetOnBoardingGames.class, GetOnBoardingGames.ADAPTER);
		addToMap(44323449L, UpdateUsername.class, UpdateUsername.ADAPTER);
		addToMap(1297822756L, SendCode.class, SendCode.ADAPTER);
		addToMap(4030141548L, GetLeaderboard.class, GetLeaderboard.ADAPTER);
		addToMap(891365697L, Sleep.class, Sleep.ADAPTER);
		addToMap(1302488441L, SignUp.class, SignUp.ADAPTER);
		addToMap(68776403L, CashOut.class, CashOut.ADAPTER);
		addToMap(3487710481L, CheckPhone.class, CheckPhone.ADAPTER);
		addToMap(1887913066L, UpdateBankDetails.class, UpdateBankDetails.ADAPTER);
		addToMap(3557108047L, RegisterInGame.class, RegisterInGame.ADAPTER);
		addToMap(1608336333L, GetProfile.class, GetProfile.ADAPTER);
		// Written in full because no import covers this type, and a bare Error would mean
		// java.lang.Error.
		addToMap(3680148446L, trivia.protobuf.core.messages.Error.class, trivia.protobuf.core.messages.Error.ADAPTER);
		addToMap(1982515313L, QuestionsFullMany.class, QuestionsFullMany.ADAPTER);
		addToMap(3577689101L, Question.class, Question.ADAPTER);
		addToMap(1339727448L, UsersFullMany.class, UsersFullMany.ADAPTER);
		addToMap(3400610235L, QuestionStats.class, QuestionStats.ADAPTER);
		addToMap(542952346L, Authorization.class, Authorization.ADAPTER);
		addToMap(1600932086L, SentCode.class, SentCode.ADAPTER);
		addToMap(3631128865L, BankDetails.class, BankDetails.ADAPTER);
		addToMap(3416961267L, Pong.class, Pong.ADAPTER);
		addToMap(2280453730L, PlayerInfo.class, PlayerInfo.ADAPTER);
		addToMap(2726697191L, QuestionChoiceStats.class, QuestionChoiceStats.ADAPTER);
		addToMap(1555209173L, UserFullInfo.class, UserFullInfo.ADAPTER);
		addToMap(3222817134L, GameServerInfo.class, GameServerInfo.ADAPTER);
		addToMap(462039952L, CheckedPhone.class, CheckedPhone.ADAPTER);
		addToMap(2252172163L, Timeout.class, Timeout.ADAPTER);
		addToMap(4098234685L, Countdown.class, Countdown.ADAPTER);
		addToMap(3841644437L, CashoutRequests.class, CashoutRequests.ADAPTER);
		addToMap(2771721509L, GameWinner.class, GameWinner.ADAPTER);
		addToMap(2188769605L, GameSync.class, GameSync.ADAPTER);
		addToMap(3743491230L, RegisteredInGame.class, RegisteredInGame.ADAPTER);
		addToMap(1864054468L, ProtoMessage.class, ProtoMessage.ADAPTER);
		addToMap(3311687300L, GameWinners.class, GameWinners.ADAPTER);
		addToMap(1421145455L, Envelope.class, Envelope.ADAPTER);
		addToMap(4222385050L, GamesMany.class, GamesMany.ADAPTER);
		addToMap(3723648133L, QuestionChoice.class, QuestionChoice.ADAPTER);
		addToMap(1859097541L, GameServersMany.class, GameServersMany.ADAPTER);
		addToMap(1891702534L, GameReport.class, GameReport.ADAPTER);
		addToMap(1522845685L, GameInfo.class, GameInfo.ADAPTER);
		addToMap(1509708989L, GameStats.class, GameStats.ADAPTER);
		addToMap(227466230L, QuestionFull.class, QuestionFull.ADAPTER);
		addToMap(445501183L, ChatMessage.class, ChatMessage.ADAPTER);
		addToMap(3599698930L, ServerTime.class, ServerTime.ADAPTER);
		addToMap(1731752126L, Leaderboard.class, Leaderboard.ADAPTER);
		addToMap(1774213326L, UserInfo.class, UserInfo.ADAPTER);
		addToMap(635184842L, Ping.class, Ping.ADAPTER);
		addToMap(2447760954L, Broadcast.class, Broadcast.ADAPTER);
		addToMap(2911214304L, CashoutRequest.class, CashoutRequest.ADAPTER);
		addToMap(1198442039L, LeaderboardItem.class, LeaderboardItem.ADAPTER);
		addToMap(3318184862L, UsersMany.class, UsersMany.ADAPTER);
		addToMap(721448263L, Container.class, Container.ADAPTER);
		addToMap(1899043582L, Bool.class, Bool.ADAPTER);
	}

	/**
	 * Returns the adapter registered for the id, or null for an id not in the table, so code that
	 * decodes a received id must handle null.
	 */
	public static ProtoAdapter<? extends AndroidMessage> getAdapter(long crc32) {
		return adapterMap.get(crc32);
	}

	/**
	 * Same lookup as getAdapter but returns the class, and likewise returns null for an unknown
	 * id.
	 */
	public static Class<? extends AndroidMessage> getClass(long crc32) {
		return classMap.get(crc32);
	}

	/**
	 * The class must be registered. For any other class the map returns null, and unboxing that to
	 * long throws NullPointerException. Lookup is by exact class, so a subclass of a registered
	 * type is not found.
	 */
	public static long getCRC32(Class<? extends AndroidMessage> clazz) {
		return crcMap.get(clazz);
	}

	/**
	 * Private so the registry is reached only through its static members.
	 */
	private ProtoUtil() {

	}

	/**
	 * Writes the same pairing into all three tables, which keeps forward and reverse lookups
	 * consistent. It is only called from the static block, before any lookup can run.
	 */
	private static void addToMap(long crc32, Class<? extends AndroidMessage> clazz, ProtoAdapter<? extends AndroidMessage> adapter) {
		classMap.put(crc32, clazz);
		adapterMap.put(crc32, adapter);
		crcMap.put(clazz, crc32);
	}
}
