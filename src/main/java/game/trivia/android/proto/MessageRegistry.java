package game.trivia.android.proto;

import android.util.LongSparseArray;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import game.trivia.android.proto.additional.Message100001;
import game.trivia.android.proto.additional.Message100002;
import game.trivia.android.proto.additional.Message100003;
import game.trivia.android.proto.base.Message0;
import game.trivia.android.proto.base.Message10;
import game.trivia.android.proto.common.Message10012;
import game.trivia.android.proto.common.Message10014;
import game.trivia.android.proto.common.Message11001;
import game.trivia.android.proto.common.Message11002;
import game.trivia.android.proto.common.Message11003;
import game.trivia.android.proto.common.Message20012;
import game.trivia.android.proto.common.Message20014;
import game.trivia.android.proto.common.Message21001;
import game.trivia.android.proto.common.Message21002;
import game.trivia.android.proto.common.Message21003;
import game.trivia.android.proto.core.Message10001;
import game.trivia.android.proto.core.Message10002;
import game.trivia.android.proto.core.Message10004;
import game.trivia.android.proto.core.Message10010;
import game.trivia.android.proto.core.Message10011;
import game.trivia.android.proto.core.Message10015;
import game.trivia.android.proto.core.Message10016;
import game.trivia.android.proto.core.Message10017;
import game.trivia.android.proto.core.Message10018;
import game.trivia.android.proto.core.Message10019;
import game.trivia.android.proto.core.Message11004;
import game.trivia.android.proto.core.Message20001;
import game.trivia.android.proto.core.Message20002;
import game.trivia.android.proto.core.Message20004;
import game.trivia.android.proto.core.Message20010;
import game.trivia.android.proto.core.Message20011;
import game.trivia.android.proto.core.Message20015;
import game.trivia.android.proto.core.Message20016;
import game.trivia.android.proto.core.Message20017;
import game.trivia.android.proto.core.Message20018;
import game.trivia.android.proto.core.Message20019;
import game.trivia.android.proto.core.Message21004;
import game.trivia.android.proto.core.Message9910001;
import game.trivia.android.proto.core.Message9920001;
import game.trivia.android.proto.core.Message993331;
import game.trivia.android.proto.core.Message993341;
import game.trivia.android.proto.extra.Message100004;
import game.trivia.android.proto.extra.Message100005;
import game.trivia.android.proto.extra.Message100006;
import game.trivia.android.proto.extra.Message100007;
import game.trivia.android.proto.extra.Message10003;
import game.trivia.android.proto.extra.Message10005;
import game.trivia.android.proto.extra.Message10006;
import game.trivia.android.proto.extra.Message10007;
import game.trivia.android.proto.extra.Message20003;
import game.trivia.android.proto.extra.Message20005;
import game.trivia.android.proto.extra.Message20006;
import game.trivia.android.proto.extra.Message20007;
import game.trivia.android.proto.messages.EmptyMessage;
import game.trivia.android.proto.messages.ItemList;
import game.trivia.android.proto.messages.Message10021;
import game.trivia.android.proto.messages.Message10022;
import game.trivia.android.proto.messages.Message20021;
import game.trivia.android.proto.messages.Message20022;
import game.trivia.android.proto.messages.Message9910020;
import game.trivia.android.proto.messages.Message9910022;
import game.trivia.android.proto.messages.Message9910023;
import game.trivia.android.proto.messages.Message9910025;
import game.trivia.android.proto.messages.Message9910026;
import game.trivia.android.proto.messages.Message9910027;
import game.trivia.android.proto.messages.Message9920020;
import game.trivia.android.proto.messages.Message9920021;
import game.trivia.android.proto.messages.Message9920022;
import game.trivia.android.proto.messages.Message9920023;
import game.trivia.android.proto.messages.Message9920025;
import game.trivia.android.proto.messages.Message9920026;
import game.trivia.android.proto.misc.Message10008;
import game.trivia.android.proto.misc.Message20008;
import game.trivia.android.proto.special.Message300002;
import game.trivia.android.proto.special.Message300003;

import java.util.HashMap;
import java.util.Map;

/**
 * Register a mapping between message ids and messages.
 */
public class MessageRegistry {
    /**
     * All three maps are written only through register() from the static block and are only read
     * afterwards. Class initialization finishes before any lookup runs. LongSparseArray keeps its
     * keys sorted, so registration order does not affect lookups.
     */
    private static final LongSparseArray<Class<? extends MessageLite>> classesById =
            new LongSparseArray<>();

    private static final LongSparseArray<Parser<? extends MessageLite>> parsersById =
            new LongSparseArray<>();

    /**
     * Reverse map. If a class is registered under two ids, only the last id is kept here, while
     * both ids still resolve forward.
     */
    private static final Map<Class<? extends MessageLite>, Long> idsByClass =
            new HashMap<>();

    /**
     * Returns null for an id that was never registered.
     */
    public static Class<? extends MessageLite> getMessageClass(long id) {
        return classesById.get(id);
    }

    /**
     * Returns null for an unregistered id, so callers must check before parsing.
     */
    public static Parser<? extends MessageLite> getParser(long id) {
        return parsersById.get(id);
    }

    /**
     * -1 means not registered. 0 cannot serve as the sentinel because Message0 is registered under
     * id 0.
     */
    public static long getMessageId(Class<? extends MessageLite> messageClass) {
        Long it = idsByClass.get(messageClass);
        return it == null ? -1 : it;
    }

    /**
     * Registering an id again overwrites that id's class and parser. The earlier class still keeps
     * its own entry in idsByClass.
     */
    private static void register(long id,
            Class<? extends MessageLite> messageClass, Parser<? extends MessageLite> parser) {
        classesById.put(id, messageClass);
        parsersById.put(id, parser);
        idsByClass.put(messageClass, id);
    }

    static {
        // Each parser() call initializes that message class. Most ids come in pairs where the
        // second is the first plus 10000, e.g. 10001 and 20001, or 9910001 and 9920001.
        register(0L, Message0.class, Message0.parser());
        register(10L, Message10.class, Message10.parser());
        register(10001L, Message10001.class, Message10001.parser());
        register(20001L, Message20001.class, Message20001.parser());
        register(10002L, Message10002.class, Message10002.parser());
        register(20002L, Message20002.class, Message20002.parser());
        register(10003L, Message10003.class, Message10003.parser());
        register(20003L, Message20003.class, Message20003.parser());
        register(10004L, Message10004.class, Message10004.parser());
        register(20004L, Message20004.class, Message20004.parser());
        register(10005L, Message10005.class, Message10005.parser());
        register(20005L, Message20005.class, Message20005.parser());
        register(10006L, Message10006.class, Message10006.parser());
        register(20006L, Message20006.class, Message20006.parser());
        register(10007L, Message10007.class, Message10007.parser());
        register(20007L, Message20007.class, Message20007.parser());
        register(10008L, Message10008.class, Message10008.parser());
        register(20008L, Message20008.class, Message20008.parser());
        register(10010L, Message10010.class, Message10010.parser());
        register(20010L, Message20010.class, Message20010.parser());
        register(10015L, Message10015.class, Message10015.parser());
        register(20015L, Message20015.class, Message20015.parser());
        register(10016L, Message10016.class, Message10016.parser());
        register(20016L, Message20016.class, Message20016.parser());
        register(10017L, Message10017.class, Message10017.parser());
        register(20017L, Message20017.class, Message20017.parser());
        register(10018L, Message10018.class, Message10018.parser());
        register(20018L, Message20018.class, Message20018.parser());
        register(10019L, Message10019.class, Message10019.parser());
        register(20019L, Message20019.class, Message20019.parser());
        register(10011L, Message10011.class, Message10011.parser());
        register(20011L, Message20011.class, Message20011.parser());
        register(10012L, Message10012.class, Message10012.parser());
        register(20012L, Message20012.class, Message20012.parser());
        register(10014L, Message10014.class, Message10014.parser());
        register(20014L, Message20014.class, Message20014.parser());
        register(11001L, Message11001.class, Message11001.parser());
        register(21001L, Message21001.class, Message21001.parser());
        register(11002L, Message11002.class, Message11002.parser());
        register(21002L, Message21002.class, Message21002.parser());
        register(11003L, Message11003.class, Message11003.parser());
        register(21003L, Message21003.class, Message21003.parser());
        register(11004L, Message11004.class, Message11004.parser());
        register(21004L, Message21004.class, Message21004.parser());
        register(9910001L, Message9910001.class, Message9910001.parser());
        register(9920001L, Message9920001.class, Message9920001.parser());
        // Ids 100001 to 100007, 300002 and 300003 are registered without a partner 10000 higher.
        register(100001L, Message100001.class, Message100001.parser());
        register(100002L, Message100002.class, Message100002.parser());
        register(100003L, Message100003.class, Message100003.parser());
        register(100004L, Message100004.class, Message100004.parser());
        register(100005L, Message100005.class, Message100005.parser());
        register(100006L, Message100006.class, Message100006.parser());
        register(100007L, Message100007.class, Message100007.parser());
        register(300002L, Message300002.class, Message300002.parser());
        register(300003L, Message300003.class, Message300003.parser());
        register(9910020L, Message9910020.class, Message9910020.parser());
        register(9920020L, Message9920020.class, Message9920020.parser());
        // This id maps to the shared EmptyMessage, so getMessageId(EmptyMessage.class) returns
        // 9910021.
        register(9910021L, EmptyMessage.class, EmptyMessage.parser());
        register(9920021L, Message9920021.class, Message9920021.parser());
        register(9910025L, Message9910025.class, Message9910025.parser());
        register(9920025L, Message9920025.class, Message9920025.parser());
        register(10022L, Message10022.class, Message10022.parser());
        register(20022L, Message20022.class, Message20022.parser());
        // These two ids differ by 10, not by 10000.
        register(993331L, Message993331.class, Message993331.parser());
        register(993341L, Message993341.class, Message993341.parser());
        register(10021L, Message10021.class, Message10021.parser());
        register(20021L, Message20021.class, Message20021.parser());
        register(9910022L, Message9910022.class, Message9910022.parser());
        register(9920022L, Message9920022.class, Message9920022.parser());
        register(9910026L, Message9910026.class, Message9910026.parser());
        register(9920026L, Message9920026.class, Message9920026.parser());
        register(9910023L, Message9910023.class, Message9910023.parser());
        register(9920023L, Message9920023.class, Message9920023.parser());
        register(9910027L, Message9910027.class, Message9910027.parser());
        // getMessageId(ItemList.class) returns 9920027.
        register(9920027L, ItemList.class, ItemList.parser());
    }
}
