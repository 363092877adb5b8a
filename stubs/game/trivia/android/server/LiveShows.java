package game.trivia.android.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import game.trivia.android.proto.MessageRegistry;
import game.trivia.android.proto.battle.HandshakeResponse;
import game.trivia.android.proto.battle.NoticePush;
import game.trivia.android.proto.battle.PendingCountRequest;
import game.trivia.android.proto.battle.PendingCountResponse;
import game.trivia.android.proto.battle.ProtoGuessResponse;
import game.trivia.android.proto.battle.ProtoReward;
import game.trivia.android.proto.battle.ProtoWinner;
import game.trivia.android.proto.battle.WinnersPush;
import game.trivia.android.proto.chat.ChatRequest;
import game.trivia.android.proto.chat.ChatResponse;
import game.trivia.android.proto.chat.TimedMessage;
import game.trivia.android.proto.config.EndpointConfig;
import game.trivia.android.proto.core.ProtoGameInfo;
import game.trivia.android.proto.game.GuessRequest;
import game.trivia.android.proto.game.RewardMessage;
import game.trivia.android.proto.game.RoundResultPush;
import game.trivia.android.proto.game.ScorePush;
import game.trivia.android.proto.game.StatePush;
import game.trivia.android.proto.game.WinnerMessage;
import game.trivia.android.proto.messages.Request;
import game.trivia.android.proto.messages.Response;
import game.trivia.android.proto.question.ProtoChoice;
import game.trivia.android.proto.question.ProtoQuestion;
import game.trivia.android.proto.question.ProtoQuestionStats;
import game.trivia.android.proto.word.LetterMessage;
import game.trivia.android.proto.word.PlayerScoredPush;
import game.trivia.android.proto.word.WordFinalStatsPush;
import game.trivia.android.proto.word.WordPush;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the game server's WebSocket side (the live trivia show, the live word puzzle and
 * their chat), which is not to be had here; GameServer plugs it in: the config names its endpoint,
 * an upgrade on {@link #PATH} opens a socket, and every frame is a Request envelope answered through
 * GameServer.handle (so the session token names the player) with the op codes below. A player who
 * joined a listed game over REST plays it after the handshake: the game's timeline starts with its
 * first player and pushes, one step apart (-Dgameserver.step, milliseconds), the game state, each
 * question (or word), its stats for each player, and the winners. Guesses are judged against the
 * content of games.txt (-Dgameserver.games); a wrong or missing answer loses the game unless an
 * extra life is used before the next one. The chat poll returns what was posted in the game since
 * the player's last poll. A text frame keeps each socket alive within the client's ping interval.
 * Game states and player events are the codes the app's mappers name (CREATED 10 ... FINISHED 50;
 * NONE 10, ROUND_WON 20, GAME_WON 30, GAME_LOST 50, ALREADY_LOST 60).
 * Each show also has a video stream (GET {@link #STREAM} and the game id, named in the join reply):
 * its frames are tagged with the command of each push, half a second after it, as the video
 * shows what the socket sent; the app's sync queue releases the push when its player reaches
 * that frame.
 */
public final class LiveShows {
    static final String PATH = "/live", STREAM = "/stream/";
    /** The commands that the stream's frames carry, as the app's CommandKey.Command numbers them. */
    static final int GAME_FINISH = 2, QUESTION = 3, ANSWER = 4, WINNERS = 5, WHEEL = 6;
    static final long VIDEO_LATENCY_MS = 500;
    static final int TRIVIA = 10, WORDS = 20;   // the app's game types
    static final int RUNNING = 40, FINISHED = 50;
    static final int NONE = 10, ROUND_WON = 20, GAME_WON = 30, GAME_LOST = 50, ALREADY_LOST = 60;
    /** A word guess's result, as the word screen reads it: right letter, solved, wrong letter, word failed. */
    static final int LETTER_RIGHT = 10, LETTER_SOLVED = 20, LETTER_WRONG = 30, LETTER_FAILED = 40;
    /** Letter types of the word grid: hidden, revealed, missed, space. */
    static final int HIDDEN = 0, REVEALED = 2, MISSED = 3, SPACE = 4;
    static final int PING_SECONDS = 10;

    private final GameServer server;
    private final long step = Long.getLong("gameserver.step", 10000);
    private final List<String[]> questions = new ArrayList<>(), words = new ArrayList<>();
    private final long[] prize = new long[WORDS + 1];
    private int lives, attempts;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "live-shows");
        t.setDaemon(true);
        return t;
    });
    private final Map<GameServer.User, ProtoGameInfo> joined = new HashMap<>();
    private final Map<Long, Show> shows = new HashMap<>();
    private final Map<Long, List<TimedMessage>> chats = new HashMap<>();
    private final Map<String, Integer> chatRead = new HashMap<>();     // "user id/game id" -> messages read
    private final Set<WebSocket> sockets = new HashSet<>();
    private static final ThreadLocal<WebSocket> current = new ThreadLocal<>();

    static final class Seat {
        final GameServer.User user;
        WebSocket socket;
        boolean alive = true, solved;
        int lives, lostAt = -1, points, solvedWords, failedWords, wrong, choice;
        long record;
        final Set<Integer> revealed = new TreeSet<>();
        Seat(GameServer.User user, int lives) { this.user = user; this.lives = lives; }
    }

    static final class Show {
        final long id; final int type; final int count;
        final Map<GameServer.User, Seat> seats = new LinkedHashMap<>();
        int open = -1, closed = -1; boolean started, finished;
        long startedAt;
        final List<long[]> frames = new ArrayList<>();    // tagged frames: {media time in ms, command, param}
        Show(long id, int type, int count) { this.id = id; this.type = type; this.count = count; }
        long itemId(int i) { return id * 100 + i + 1; }
    }

    LiveShows(GameServer server) {
        this.server = server;
        String file = System.getProperty("gameserver.games", "stubs/game/trivia/android/server/games.txt");
        try {
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                String[] kv = line.trim().split(" ", 2);
                if (kv.length < 2 || kv[0].startsWith("#")) continue;
                switch (kv[0]) {
                    case "prize": String[] p = kv[1].trim().split("\\s+"); prize[TRIVIA] = Long.parseLong(p[0]); prize[WORDS] = Long.parseLong(p[1]); break;
                    case "lives": lives = Integer.parseInt(kv[1].trim()); break;
                    case "attempts": attempts = Integer.parseInt(kv[1].trim()); break;
                    case "trivia": questions.add(kv[1].split("\\|")); break;
                    case "word": words.add(kv[1].split("\\|")); break;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the live games' content from " + file, e);
        }
        long keepAlive = Long.getLong("gameserver.keepalive", TimeUnit.SECONDS.toMillis(PING_SECONDS) / 2);
        clock.scheduleAtFixedRate(this::keepAlive, keepAlive, keepAlive, TimeUnit.MILLISECONDS);
    }

    /** The socket endpoint of the config reply: this server over ws, for the live op codes. */
    EndpointConfig endpoint(String httpUrl) {
        return EndpointConfig.newBuilder().setUrl(httpUrl.replaceFirst("^http", "ws").replaceFirst("/$", "") + PATH)
                .setConnectionType(1).setConnectTimeout(8).setReadTimeout(8).setWriteTimeout(8).setCallTimeout(8)
                .setPingInterval(PING_SECONDS)
                .addAllErrorCodes(Arrays.asList(10021L, 10008L, 10022L, 10005L, 10003L, 10006L, 10007L)).build();
    }

    /** A player joined a listed game over REST; the handshake seats him in it. */
    synchronized void join(GameServer.User user, ProtoGameInfo game) {
        joined.put(user, game);
    }

    /** The server drops every open socket (as on a restart). */
    public synchronized void drop() {
        for (WebSocket socket : new ArrayList<>(sockets)) socket.close(1011, "Server restart");
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket socket, okhttp3.Response response) {
                synchronized (LiveShows.this) { sockets.add(socket); }
            }

            @Override public void onMessage(WebSocket socket, okio.ByteString bytes) {
                Response reply;
                current.set(socket);
                try {
                    reply = server.handle(Request.parseFrom(bytes.toByteArray()));
                } catch (IOException e) {
                    socket.close(1003, "Malformed request");
                    return;
                } finally {
                    current.remove();
                }
                socket.send(okio.ByteString.of(reply.toByteArray()));
            }

            @Override public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, reason);
                gone(socket);
            }

            @Override public void onFailure(WebSocket socket, Throwable t, okhttp3.Response response) {
                gone(socket);
            }
        });
    }

    private synchronized void gone(WebSocket socket) {
        sockets.remove(socket);
    }

    private synchronized void keepAlive() {
        for (WebSocket socket : sockets) socket.send("keep-alive");
    }

    /** The live op codes, for a signed-in user; GameServer turns a Failure into an error reply. */
    synchronized ByteString answer(GameServer.User user, Request req) throws GameServer.Failure, IOException {
        ByteString in = req.getPayload();
        switch ((int) req.getOpCode()) {
            case 10021: return handshake(user, TRIVIA).toByteString();
            case 10005: return game.trivia.android.proto.game.HandshakeResponse.newBuilder()
                    .setSuccessful(handshake(user, WORDS).getSuccessful()).build().toByteString();
            case 10008: return answerQuestion(seat(user, TRIVIA), game.trivia.android.proto.battle.GuessRequest.parseFrom(in)).toByteString();
            case 10003: return guessLetter(seat(user, WORDS), GuessRequest.parseFrom(in)).toByteString();
            case 10022: return PendingCountResponse.newBuilder().setCount(extraLife(seat(user, TRIVIA), PendingCountRequest.parseFrom(in).getGameId())).build().toByteString();
            case 10006: return game.trivia.android.proto.game.PendingCountResponse.newBuilder()
                    .setCount(extraLife(seat(user, WORDS), game.trivia.android.proto.game.PendingCountRequest.parseFrom(in).getLatestKnown())).build().toByteString();
            case 10007: return chat(user, ChatRequest.parseFrom(in).getMessage()).toByteString();
            default: throw new GameServer.Failure(404, "Unknown operation " + req.getOpCode());
        }
    }

    /** A listed show's state as the home screen reads it: finished 20, running 40, on board 30 within
     *  gameserver.onboard ms (default ten minutes) of its start, else created 10. */
    /** How many questions or words a show of the type plays. */
    int count(int type) {
        return (type == TRIVIA ? questions : words).size();
    }

    synchronized int state(long id, long start) {
        Show show = shows.get(id);
        if (show != null) return show.finished ? 20 : 40;
        return start - System.currentTimeMillis() <= Long.getLong("gameserver.onboard", TimeUnit.MINUTES.toMillis(10)) ? 30 : 10;
    }

    // --- Seats and timelines

    private HandshakeResponse handshake(GameServer.User user, int type) {
        ProtoGameInfo game = joined.get(user);
        WebSocket socket = current.get();
        if (game == null || game.getType() != type || socket == null)
            return HandshakeResponse.newBuilder().setSuccessful(false).build();
        Show show = shows.computeIfAbsent(game.getId(), id -> new Show(id, type, count(type)));
        if (show.finished) return HandshakeResponse.newBuilder().setSuccessful(false).build();
        show.seats.computeIfAbsent(user, u -> new Seat(u, lives)).socket = socket;
        if (!show.started) {
            show.started = true;
            show.startedAt = System.currentTimeMillis();
            // The show's timeline: the state, then each item and its stats one step apart, then the winners.
            at(1, () -> toAll(show, type == TRIVIA ? NoticePush.newBuilder().setNotice(RUNNING).build() : StatePush.newBuilder().setState(RUNNING).build()));
            for (int i = 0; i < show.count; i++) {
                int item = i;
                at(2 + 2 * i, () -> open(show, item));
                at(3 + 2 * i, () -> close(show, item));
            }
            at(2 + 2 * show.count, () -> finish(show));
        }
        return HandshakeResponse.newBuilder().setSuccessful(true).build();
    }

    /** Tags the frame that the video shows a moment from now with a command. */
    private void frame(Show show, int command, int param) {
        show.frames.add(new long[] {System.currentTimeMillis() - show.startedAt + VIDEO_LATENCY_MS, command, param});
    }

    /**
     * A show's stream as a player loads it, again and again while it plays: the stream's media time
     * now (ms since the show started, 0 before), then a line for each tagged frame: its media time,
     * command and param.
     */
    synchronized String stream(long gameId) {
        Show show = shows.get(gameId);
        StringBuilder out = new StringBuilder().append(show == null || !show.started ? 0 : System.currentTimeMillis() - show.startedAt).append('\n');
        if (show != null) for (long[] f : show.frames) out.append(f[0]).append(' ').append(f[1]).append(' ').append(f[2]).append('\n');
        return out.toString();
    }

    private void at(int steps, Runnable event) {
        clock.schedule(() -> { synchronized (this) { event.run(); } }, steps * step, TimeUnit.MILLISECONDS);
    }

    private Seat seat(GameServer.User user, int type) throws GameServer.Failure {
        ProtoGameInfo game = joined.get(user);
        Show show = game == null ? null : shows.get(game.getId());
        if (show == null || show.type != type || !show.seats.containsKey(user)) throw new GameServer.Failure(409, "Not in a game");
        return show.seats.get(user);
    }

    private Show show(Seat seat) {
        return shows.get(joined.get(seat.user).getId());
    }

    private void push(Seat seat, MessageLite push) {
        if (seat.socket == null) return;
        seat.socket.send(okio.ByteString.of(Response.newBuilder().setOpCode(MessageRegistry.getMessageId(push.getClass()))
                .setStatus(200).setPayload(push.toByteString()).build().toByteArray()));
    }

    private void toAll(Show show, MessageLite push) {
        for (Seat seat : show.seats.values()) push(seat, push);
    }

    private void open(Show show, int i) {
        show.open = i;
        for (Seat seat : show.seats.values()) {
            seat.choice = 0;
            seat.solved = false;
            seat.wrong = 0;
            seat.revealed.clear();
            if (show.type == TRIVIA) {
                String[] q = questions.get(i);
                // Question in order: id, index, may answer, duration (s), text, three choices, prize.
                push(seat, ProtoQuestion.newBuilder().setId(show.itemId(i)).setIndex(i + 1).setText(seat.alive)
                        .setTotal((int) Math.max(1, step / 1000)).setTimeout(q[0]).addChoices(q[1]).addChoices(q[2]).addChoices(q[3])
                        .setImage(String.valueOf(prize[TRIVIA])).build());
            } else {
                String[] w = words.get(i);
                // The wheel first: it spins at once (0 s before) and shows for one step (s after).
                push(seat, PlayerScoredPush.newBuilder().setPlayerId(0).setScore((int) Math.max(1, step / 1000)).build());
                // Word in order: id, index, title (hint), description (category), letters, player state, may answer, prize.
                push(seat, WordPush.newBuilder().setWordId(show.itemId(i)).setWordIndex(i + 1).setHint(w[0]).setDuration(w[1])
                        .addAllLetters(letters(w[2], seat, false)).setWordCount(seat.alive ? 1 : 0).setDeadline(seat.alive)
                        .setCategory(String.valueOf(prize[WORDS])).build());
            }
        }
        if (show.type == WORDS) frame(show, WHEEL, -1);
        frame(show, QUESTION, i + 1);
    }

    private void close(Show show, int i) {
        show.open = -1;
        show.closed = i;
        boolean last = i == show.count - 1;
        int passed = 0, failed = 0;
        int[] counts = new int[4];
        for (Seat seat : show.seats.values()) {
            boolean right = show.type == TRIVIA ? seat.choice == Integer.parseInt(questions.get(i)[4].trim()) : seat.solved;
            if (seat.alive && !right) { seat.alive = false; seat.lostAt = i; }
            if (right) passed++; else failed++;
            if (show.type == TRIVIA && seat.choice >= 1 && seat.choice <= 3) counts[seat.choice]++;
        }
        for (Seat seat : show.seats.values()) {
            int event = seat.alive ? (last ? GAME_WON : ROUND_WON) : seat.lostAt == i ? GAME_LOST : ALREADY_LOST;
            if (show.type == TRIVIA) {
                String[] q = questions.get(i);
                ProtoQuestionStats.Builder stats = ProtoQuestionStats.newBuilder().setQuestionId(show.itemId(i)).setIndex(i + 1).setText(q[0]);
                for (int c = 1; c <= 3; c++) stats.addChoices(ProtoChoice.newBuilder().setText(q[c]).setCount(counts[c]));
                // Stats in order after the choices: right choice, the player's choice, his event, rewards, may answer on.
                // The coin reward (type 1): in order type, name, points of this question, of the show, coin balance.
                ProtoReward coins = ProtoReward.newBuilder().setId(1).setTitle("coins").setAmount(seat.choice == Integer.parseInt(q[4].trim()) ? 1 : 0)
                        .setType(seat.points).setIcon(seat.user.coins).build();
                push(seat, stats.setCorrectAnswer(Integer.parseInt(q[4].trim())).setViewerCount(seat.choice).setRemaining(event)
                        .addRewards(coins).setExtraLives(seat.alive).build());
            } else {
                String[] w = words.get(i);
                if (seat.solved) seat.solvedWords++; else seat.failedWords++;
                // Final stats in order: id, index, word, hint, letters, players passed, failed, event, record, rewards (the coin
                // reward as in the trivia stats), may answer on.
                push(seat, WordFinalStatsPush.newBuilder().setWordId(show.itemId(i)).setWordIndex(i + 1).setWord(w[2]).setCorrectCount(w[0])
                        .addAllLetters(letters(w[2], seat, true)).setScore(passed).setRank(failed).setPlayerCount(event)
                        .setTotalScore(seat.record).addRewards(RewardMessage.newBuilder().setId(1).setTitle("coins")
                                .setAmount(seat.solved ? 1 : 0).setType(seat.points).setIcon(seat.user.coins)).setLastWord(seat.alive).build());
                push(seat, ScorePush.newBuilder().setScore(seat.points).setTotalCount(show.count)
                        .setCorrectCount(seat.solvedWords).setWrongCount(seat.failedWords).build());
            }
        }
        frame(show, ANSWER, i + 1);
    }

    private void finish(Show show) {
        show.finished = true;
        List<Seat> winners = new ArrayList<>();
        for (Seat seat : show.seats.values()) if (seat.alive) winners.add(seat);
        winners.sort(Comparator.comparingLong(s -> s.record));
        long share = winners.isEmpty() ? 0 : prize[show.type] / winners.size();
        for (Seat seat : show.seats.values()) {
            if (show.type == TRIVIA) {
                // Winner in order: rank, username, prize, record.
                WinnersPush.Builder out = WinnersPush.newBuilder().setTotal(winners.size());
                for (int r = 0; r < winners.size(); r++) {
                    ProtoWinner w = ProtoWinner.newBuilder().setId(r + 1).setName(winners.get(r).user.username).setAvatar(share).setPrize(winners.get(r).record).build();
                    out.addWinners(w);
                    if (winners.get(r) == seat) out.setSelf(w);
                }
                push(seat, out.build());
                push(seat, NoticePush.newBuilder().setNotice(FINISHED).build());
            } else {
                RoundResultPush.Builder out = RoundResultPush.newBuilder().setRoundId(winners.size());
                for (int r = 0; r < winners.size(); r++) {
                    WinnerMessage w = WinnerMessage.newBuilder().setUserId(r + 1).setName(winners.get(r).user.username).setAvatar(share).setPrize(winners.get(r).record).build();
                    out.addWinners(w);
                    if (winners.get(r) == seat) out.setTopWinner(w);
                }
                push(seat, out.build());
                push(seat, StatePush.newBuilder().setState(FINISHED).build());
            }
        }
        frame(show, WINNERS, -1);
        frame(show, GAME_FINISH, -1);
    }

    // --- Guesses, extra lives and chat

    private ProtoGuessResponse answerQuestion(Seat seat, game.trivia.android.proto.battle.GuessRequest guess) throws GameServer.Failure {
        Show show = show(seat);
        if (show.open < 0 || guess.getQuestionId() != show.itemId(show.open)) throw new GameServer.Failure(400, "That question is closed");
        if (!seat.alive) return ProtoGuessResponse.newBuilder().setStatus(ALREADY_LOST).setScore(seat.points).build();
        if (seat.choice != 0) throw new GameServer.Failure(409, "Already answered");
        int choice;
        try {
            choice = Integer.parseInt(guess.getAnswer());
        } catch (NumberFormatException e) {
            throw new GameServer.Failure(400, "No such choice");
        }
        seat.choice = choice;
        boolean right = choice == Integer.parseInt(questions.get(show.open)[4].trim());
        if (right) { seat.points++; seat.record += guess.getTimestamp(); }
        int status = right ? (show.open == show.count - 1 ? GAME_WON : ROUND_WON) : GAME_LOST;
        return ProtoGuessResponse.newBuilder().setStatus(status).setScore(seat.points).addAnswers(choice).build();
    }

    private game.trivia.android.proto.game.ProtoGuessResponse guessLetter(Seat seat, GuessRequest guess) throws GameServer.Failure {
        Show show = show(seat);
        if (show.open < 0 || guess.getLetterId() != show.itemId(show.open)) throw new GameServer.Failure(400, "That word is closed");
        game.trivia.android.proto.game.ProtoGuessResponse.Builder out = game.trivia.android.proto.game.ProtoGuessResponse.newBuilder();
        if (!seat.alive || seat.solved || seat.wrong >= attempts)
            return out.setResult(ALREADY_LOST).setScore(seat.wrong).build();
        String word = words.get(show.open)[2];
        char letter = guess.getValue().isEmpty() ? ' ' : Character.toUpperCase(guess.getValue().charAt(0));
        for (int p = 0; p < word.length(); p++)
            if (word.charAt(p) != ' ' && Character.toUpperCase(word.charAt(p)) == letter && seat.revealed.add(p)) out.addRevealed(p);
        int result = out.getRevealedCount() == 0 ? LETTER_WRONG : LETTER_RIGHT;
        if (out.getRevealedCount() == 0 && ++seat.wrong >= attempts) {
            result = LETTER_FAILED;
        } else if (seat.revealed.size() == word.replace(" ", "").length()) {
            seat.solved = true;
            seat.points++;
            seat.record += guess.getTimeout();
            result = LETTER_SOLVED;
        }
        return out.setResult(result).setScore(seat.wrong).build();
    }

    private List<LetterMessage> letters(String word, Seat seat, boolean finished) {
        List<LetterMessage> out = new ArrayList<>();
        for (int p = 0; p < word.length(); p++) {
            boolean space = word.charAt(p) == ' ', shown = seat.revealed.contains(p);
            int type = space ? SPACE : shown ? REVEALED : finished ? MISSED : HIDDEN;
            out.add(LetterMessage.newBuilder().setValue(shown || finished ? String.valueOf(word.charAt(p)) : "").setPosition(type).build());
        }
        return out;
    }

    /** 1 when an extra life brings the player back after the item he just lost, else 0. */
    private int extraLife(Seat seat, long gameId) {
        Show show = show(seat);
        if ((gameId != 0 && gameId != show.id) || seat.alive || seat.lives == 0 || seat.lostAt != show.closed || show.closed >= show.count - 1)
            return 0;
        seat.lives--;
        seat.alive = true;
        seat.lostAt = -1;
        return 1;
    }

    private ChatResponse chat(GameServer.User user, String message) {
        ProtoGameInfo game = joined.get(user);
        long room = game == null ? 0 : game.getId();
        List<TimedMessage> log = chats.computeIfAbsent(room, id -> new ArrayList<>());
        if (!message.trim().isEmpty())
            log.add(TimedMessage.newBuilder().setSenderName(user.username).setText(message.trim()).build());
        Integer read = chatRead.put(user.id + "/" + room, log.size());
        return ChatResponse.newBuilder().addAllMessages(log.subList(read == null ? 0 : read, log.size())).build();
    }
}
