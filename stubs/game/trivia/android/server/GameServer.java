package game.trivia.android.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import game.trivia.android.proto.auth.*;
import game.trivia.android.proto.config.*;
import game.trivia.android.proto.core.*;
import game.trivia.android.proto.messages.*;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the game server, which is not to be had here. It answers the app's REST protocol on
 * loopback: POST / carries a Request envelope (op code, payload, session token, app version), and
 * the reply is a Response envelope whose op code is the request's + 10000. A failure answers with
 * an ErrorMessage payload and the same non-200 status on the HTTP reply (NetworkServiceImpl reads it
 * as a ServerException). Every answer comes from the request and from the in-memory state below:
 * users, login codes, sessions, balances, rewards, payment methods, purchases and battles. The
 * login code a real server would text is printed, and {@link #loginCode} hands it to a test; a store
 * purchase token counts as paid only after {@link #markPaid}. {@link #handle} is transport-free, so a
 * WebSocket side can be answered from dispatch through MockResponse.withWebSocketUpgrade.
 * POST /v2/upload/snappq takes a log upload (multipart "hash" and "file"), kept for {@link #uploads}.
 * Several proto fields carry another model field than their name says (see GameApiClient and
 * RemoteApiService for the order each reply is read in); the comments below say what each holds.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=game.trivia.android.server.GameServer
 *        -Dexec.classpathScope=test -Dgameserver.port=8080
 */
public final class GameServer extends Dispatcher {
    static final int LATEST_VERSION = 410, MIN_VERSION = 400, MAX_ROUNDS = 3, MAX_BATTLES = 3;
    static final String[][] PACKS = {{"coins_100", "100 coins", "100", "9900", "0"}, {"coins_500", "500 coins", "500", "39900", "34900"}};
    static final String[][] MINI_GAMES = {{"1", "Snake", "Eat and grow", "snake.png", "#2E7D32", "20"}, {"2", "Blocks", "Fill the rows", "blocks.png", "#1565C0", "50"}};
    /** The home page order: section type and title (featured, promoted, upcoming and running mini-games, finished shows, streak and invite, battle). */
    static final List<ProtoAchievement> HOME_ORDER = new ArrayList<>();
    static {
        String[] titles = {"Featured", "Promoted", "Upcoming games", "Running games", "Finished shows", "Streak and invite", "Battle"};
        for (int i = 0; i < titles.length; i++) HOME_ORDER.add(ProtoAchievement.newBuilder().setId(10 * (i + 1)).setProgress(titles[i]).build());
    }
    static final String[][] BATTLE_GAMES = {{"1", "quiz.png", "/battle/quiz"}, {"2", "words.png", "/battle/words"}, {"3", "math.png", "/battle/math"}};
    /** Viewer states of a battle, as the battle screens read them (1: the viewer picks the round's game, 6: a request to answer). */
    static final int INVITED = 6, MY_TURN = 1, THEIR_TURN = 3, CLOSED = 4, WAITING = 5, WON = 7, LOST = 9, DRAW = 11;

    static final class Failure extends Exception {
        final int status;
        Failure(int status, String message) { super(message); this.status = status; }
    }

    static final class User {
        final long id; final String phone, username; User referrer;
        long coins, cash, trophies; int logins;
        final List<long[]> earnings = new ArrayList<>();                // {time, cash amount}
        final Map<Long, ProtoGeneralReward> rewards = new LinkedHashMap<>();
        final Map<Long, ProtoPaymentMethod> methods = new LinkedHashMap<>();
        final Set<Long> confirmed = new HashSet<>();
        User(long id, String phone, String username) { this.id = id; this.phone = phone; this.username = username; }
    }

    static final class Battle {
        final long id; final User a; User b; final boolean random; boolean open = true, accepted;
        User turn; final List<RoundLog> rounds = new ArrayList<>();
        Battle(long id, User a, User b, boolean random) { this.id = id; this.a = a; this.b = b; this.random = random; }
        int score(User u) { int s = 0; for (RoundLog r : rounds) s += r.getPointsMap().getOrDefault(u.username, 0); return s; }
    }

    private final MockWebServer http = new MockWebServer();
    public final LiveShows live = new LiveShows(this);   // the WebSocket side (live games, chat)
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> pendingLogins = new HashMap<>();   // token -> {phone, code}
    private final Map<String, String> signUps = new HashMap<>();           // token -> phone
    private final Map<String, User> sessions = new HashMap<>(), byName = new LinkedHashMap<>(), byPhone = new HashMap<>();
    private final Map<Long, Battle> battles = new LinkedHashMap<>();
    private final Set<String> paid = new HashSet<>(), consumed = new HashSet<>();
    private long nextId = 1;
    private final List<String[]> uploads = new ArrayList<>();           // {file name, hash, content}
    private volatile String lastHost, lastStream;
    private int latestVersion = Integer.getInteger("gameserver.latest", LATEST_VERSION), minVersion = MIN_VERSION;   // the release the config hands out
    private boolean printCodes;

    public void start(int port) throws IOException {
        http.setDispatcher(this);
        http.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public String url() { return "http://127.0.0.1:" + http.getPort() + "/"; }

    /** The same server under its host name: what the config reply hands out. */
    public String hostUrl() { return "http://localhost:" + http.getPort() + "/"; }

    public void stop() throws IOException { http.shutdown(); }

    /** The code last sent to this phone (a real server texts it), or null. */
    public synchronized String loginCode(String phone) {
        for (String[] p : pendingLogins.values()) if (p[0].equals(phone)) return p[1];
        return null;
    }

    /** A new release: the latest version code, and the oldest one still allowed to play. */
    public synchronized void publish(int latest, int min) { latestVersion = latest; minVersion = min; }

    /** The store reports this purchase token as paid. */
    public synchronized void markPaid(String purchaseToken) { paid.add(purchaseToken); }

    /** A cash prize won at the given time (a live show's winnings), as a test sets it up. */
    public synchronized void award(String username, long cash, long atMillis) {
        User u = byName.get(username.toLowerCase(Locale.ROOT));
        u.cash += cash;
        u.earnings.add(new long[] {atMillis, cash});
    }

    /** The Host header of the last request, which shows which configured endpoint was used. */
    public String lastHost() { return lastHost; }

    /** The address of the last show stream that a player loaded, or null. */
    public String lastStream() { return lastStream; }

    /** The log files uploaded so far, in arrival order: {file name, hash part, content}. */
    public synchronized List<String[]> uploads() { return new ArrayList<>(uploads); }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest recorded) {
        if (LiveShows.PATH.equals(recorded.getPath())) return live.upgrade();
        if ("GET".equals(recorded.getMethod()) && recorded.getPath().startsWith(LiveShows.STREAM)) {
            lastStream = hostUrl() + recorded.getPath().substring(1);
            return new MockResponse().setBody(live.stream(Long.parseLong(recorded.getPath().substring(LiveShows.STREAM.length()))));
        }
        if ("POST".equals(recorded.getMethod()) && "/v2/upload/snappq".equals(recorded.getPath()))
            return upload(recorded);
        if (!"POST".equals(recorded.getMethod()) || !"/".equals(recorded.getPath()))
            return new MockResponse().setResponseCode(404);
        lastHost = recorded.getHeader("Host");
        Response reply;
        try {
            reply = handle(Request.parseFrom(recorded.getBody().readByteArray()));
        } catch (IOException e) {
            reply = error(0, 400, "Malformed request");
        }
        return new MockResponse().setResponseCode(reply.getStatus())
                .setHeader("Content-Type", "application/x-protobuf")
                .setBody(new okio.Buffer().write(reply.toByteArray()));
    }

    /** A log upload (upload2/UploadService): a multipart form with the file's "hash" and the "file" part. */
    private MockResponse upload(RecordedRequest recorded) {
        String type = String.valueOf(recorded.getHeader("Content-Type"));
        String body = recorded.getBody().readString(java.nio.charset.StandardCharsets.ISO_8859_1);
        String name = null, hash = null, content = null;
        int at = type.indexOf("boundary=");
        for (String part : at < 0 ? new String[0] : body.split(java.util.regex.Pattern.quote("--" + type.substring(at + 9)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.endsWith("\r\n")) continue;
            String head = part.substring(0, split), value = part.substring(split + 4, part.length() - 2);
            if (head.contains("name=\"hash\"")) hash = value;
            else if (head.contains("name=\"file\"; filename=\"")) {
                name = head.substring(head.indexOf("filename=\"") + 10, head.lastIndexOf('"'));
                content = value;
            }
        }
        if (hash == null || content == null) return new MockResponse().setResponseCode(400);
        uploads.add(new String[]{name, hash, content});
        return new MockResponse().setResponseCode(200);
    }

    /** One request envelope in, one reply envelope out. */
    public synchronized Response handle(Request req) {
        try {
            ByteString payload = answer(req.getOpCode(), req.getPayload(), req);
            return Response.newBuilder().setRequestId(req.getId()).setOpCode(req.getOpCode() + 10000)
                    .setStatus(200).setPayload(payload).build();
        } catch (Failure f) {
            return error(req.getId(), f.status, f.getMessage());
        } catch (IOException e) {
            return error(req.getId(), 400, "Malformed payload");
        }
    }

    private static Response error(long id, int status, String message) {
        // The client shows status_code as the description and keeps description as the message.
        ErrorMessage body = ErrorMessage.newBuilder().setDescription(message).setStatusCode(message).build();
        return Response.newBuilder().setRequestId(id).setStatus(status).setPayload(body.toByteString()).build();
    }

    private ByteString answer(long opCode, ByteString in, Request req) throws Failure, IOException {
        if (opCode == 10001) return config(req.getAppVersion()).toByteString();
        if (opCode == 11001) return requestCode(LoginCodeRequest.parseFrom(in).getCountryCode()).toByteString();
        if (opCode == 11002) return login(req.getSessionToken(), LoginRequest.parseFrom(in).getCode()).toByteString();
        if (opCode == 11003) return signUp(req.getSessionToken(), AuthenticateRequest.parseFrom(in)).toByteString();
        User user = sessions.get(req.getSessionToken());
        if (user == null) throw new Failure(401, "Not signed in");
        switch ((int) opCode) {
            case 10002: return dashboard(user).toByteString();
            case 10004: return leaderBoard(user, LeaderBoardRequest.parseFrom(in).getSilent() == 1).toByteString();
            case 10010: return claimReward(user, FriendsRequest.parseFrom(in).getFriendId()).toByteString();
            case 10011: return packs().toByteString();
            case 10012: setReferrer(user, UserIdRequest.parseFrom(in).getAccessToken());
                return UserIdResponse.newBuilder().setUserId(user.coins).build().toByteString();
            case 10014: sessions.remove(req.getSessionToken()); return LogoutResponse.getDefaultInstance().toByteString();
            case 10015: return CoinsResponse.newBuilder().setCoins(cashOut(user, CoinsRequest.parseFrom(in).getItemId())).build().toByteString();
            case 10016: return validatePurchase(user, PurchaseValidationRequest.parseFrom(in)).toByteString();
            case 10017: return paymentMethod(user, PaymentMethodRequest.parseFrom(in)).toByteString();
            case 10018: user.confirmed.add(method(user, ClaimRewardRequest.parseFrom(in).getRewardId()).getId());
                return ClaimRewardResponse.getDefaultInstance().toByteString();
            case 10019: return joinGame(user, RankDetailRequest.parseFrom(in).getCompletedGames()).toByteString();
            case 11004: return games().toByteString();
            case 9910001: return inventory(user).toByteString();
            case 9910020: return joinBattle(user, JoinBattleRequest.parseFrom(in).getBattleId()).toByteString();
            case 9910021: return battleProfile(user).toByteString();
            case 9910022: cancel(user, CancelBattleRequest.parseFrom(in).getBattleId()); return CancelBattleResponse.getDefaultInstance().toByteString();
            case 9910023: return search(user, SearchUsersRequest.parseFrom(in).getQuery()).toByteString();
            case 9910024: respond(user, RespondBattleRequest.parseFrom(in)); return RespondBattleResponse.getDefaultInstance().toByteString();
            case 9910025: return detail(user, battle(user, BattleDetailsRequest.parseFrom(in).getBattleId())).toByteString();
            case 9910026: play(user, SubmitAnswerRequest.parseFrom(in)); return SubmitAnswerResponse.getDefaultInstance().toByteString();
            case 9910027: return battleLeaderBoard(user);
            default: return live.answer(user, req);
        }
    }

    // --- Config and sign-in

    private ConfigResponse config(int appVersion) {
        // One REST endpoint, this server under its host name, default for every op code (max_retries).
        EndpointConfig self = EndpointConfig.newBuilder().setUrl(hostUrl()).setConnectionType(0)
                .setConnectTimeout(8).setReadTimeout(8).setWriteTimeout(8).setCallTimeout(8).setMaxRetries(true).build();
        // AppUpdate in order: available, mandatory, display interval, identifier, latest version,
        // download URL, title, description, change log.
        AppInfo info = AppInfo.newBuilder().setVersionCode(appVersion < latestVersion).setVersionName(appVersion < minVersion)
                .setMinVersionCode(24).setDownloadUrl(String.valueOf(latestVersion)).setTitle("1." + latestVersion)
                .setDescription(url() + "app-" + latestVersion + ".apk").setStoreUrl("Update to 1." + latestVersion)
                .setUpdateMode(appVersion < minVersion ? "Version " + appVersion + " is no longer supported" : "A new version is out")
                .setReleaseDate("Versions " + (appVersion + 1) + " to " + latestVersion).build();
        return ConfigResponse.newBuilder().addEndpoints(self).addEndpoints(live.endpoint(hostUrl())).setAppInfo(info).build();
    }

    private LoginCodeResponse requestCode(String phone) throws Failure {
        if (phone.trim().isEmpty()) throw new Failure(400, "Enter your phone number");
        String token = token(), code = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
        pendingLogins.values().removeIf(p -> p[0].equals(phone));
        pendingLogins.put(token, new String[] {phone, code});
        if (printCodes) System.out.println("Login code for " + phone + ": " + code);
        return LoginCodeResponse.newBuilder().setToken(token).build();
    }

    private LoginResponse login(String token, String code) throws Failure {
        String[] pending = pendingLogins.get(token);
        if (pending == null) throw new Failure(401, "Request a login code first");
        if (!pending[1].equals(code)) throw new Failure(400, "Wrong code");
        pendingLogins.remove(token);
        User user = byPhone.get(pending[0]);
        if (user == null) {
            String signUp = token();
            signUps.put(signUp, pending[0]);
            return LoginResponse.newBuilder().setRegistered(false).setToken(signUp).build();
        }
        // Verification: registered, token, key (the username), user id.
        return LoginResponse.newBuilder().setRegistered(true).setToken(session(user)).setUserId(user.username).setUsername(user.id).build();
    }

    private AuthenticateResponse signUp(String token, AuthenticateRequest req) throws Failure {
        String phone = signUps.get(token), name = req.getToken().trim();   // token carries the username
        if (phone == null) throw new Failure(401, "Verify your phone first");
        if (!name.matches("[A-Za-z0-9_.]{3,20}")) throw new Failure(400, "Usernames have 3 to 20 letters, digits, _ or .");
        if (byName.containsKey(name.toLowerCase(Locale.ROOT))) throw new Failure(409, "Username taken");
        User referrer = req.getInviteCode().isEmpty() ? null : user(req.getInviteCode());
        signUps.remove(token);
        User user = new User(nextId++, phone, name);
        byName.put(name.toLowerCase(Locale.ROOT), user);
        byPhone.put(phone, user);
        reward(user, 1, 1000, "Welcome", "Your first prize");
        if (referrer != null) setReferrer(user, referrer.username);
        return AuthenticateResponse.newBuilder().setToken(session(user)).setUserId(user.username).setUsername(user.id).build();
    }

    private String session(User user) {
        String s = token();
        sessions.put(s, user);
        user.logins++;
        return s;
    }

    private String token() { return new BigInteger(128, random).toString(36); }

    private User user(String name) throws Failure {
        User u = byName.get(name.trim().toLowerCase(Locale.ROOT));
        if (u == null) throw new Failure(404, "Unknown user " + name);
        return u;
    }

    private User setReferrer(User user, String code) throws Failure {
        User referrer = user(code);
        if (referrer == user) throw new Failure(400, "That is your own code");
        if (user.referrer != null) throw new Failure(409, "Referrer already set");
        user.referrer = referrer;
        reward(referrer, 0, 50, "Referral", user.username + " joined with your code");
        return referrer;
    }

    private void reward(User user, int currency, long amount, String title, String text) {
        long id = nextId++;
        // GeneralReward in order: id, type, currency type, amount, title, description, button text.
        user.rewards.put(id, ProtoGeneralReward.newBuilder().setId(id).setTitle(1).setDescription(currency).setAmount(amount)
                .setType(title).setIcon(text).setStatus("Claim").build());
    }

    // --- Home, store and cash-out

    private List<ProtoPrize> balance(User u) {
        // Prize in order: value, type (0 cash, 1 coins, as SessionPreferences.saveBalance reads them), label.
        return Arrays.asList(ProtoPrize.newBuilder().setId(u.coins).setTitle(1).setAmount("coins").build(),
                ProtoPrize.newBuilder().setId(u.cash).setTitle(0).setAmount("cash").build());
    }

    private DashboardResponse dashboard(User u) {
        int days = Math.min(u.logins, 7), myTurns = 0;
        for (Battle b : battles.values()) if (b.a == u || b.b == u) { int s = state(b, u); if (s == MY_TURN || s == INVITED) myTurns++; }
        ProtoStreak.Builder streak = ProtoStreak.newBuilder().setCurrent(true).setTotal("Daily streak")
                .setRecord(days + " of 7 days").setReward(days).setDeadline(7);
        for (int d = 1; d <= 7; d++) streak.addDetails(ProtoStreakDetail.newBuilder().setDay("Day " + d).setReward(10L * d));
        // Profile in order: phone, username, referrer, balance, payment methods, mini-game, invitation,
        // streak, rewards, home order, tutorial step, tutorial video, user id, home battle.
        return DashboardResponse.newBuilder().setUserId(u.phone).setUsername(u.username)
                .setAvatar(u.referrer == null ? "" : u.referrer.username).addAllPrizes(balance(u))
                // The app saves the profile's first payment method: a blank one until the user sets one.
                .addAllPaymentMethods(u.methods.isEmpty() ? Collections.singletonList(ProtoPaymentMethod.getDefaultInstance()) : u.methods.values())
                .setMiniGame(ProtoDashboardMiniGame.newBuilder().setId(true).setTitle("Game club")
                        .setDescription(MINI_GAMES.length + " games").setImage("Play").setUrl(url() + "club").setColor(""))
                .setInvitation(ProtoInvitation.newBuilder().setCode(true).setText("Invite friends")
                        .setReward("Your code: " + u.username).setCount("Share"))
                .setStreak(streak).addAllRewards(u.rewards.values()).addAllAchievements(HOME_ORDER)
                .setCoins(0).setLives("").setScore(u.id)
                .setHomeBattle(ProtoHomeBattle.newBuilder().setTitle("Battle").setPrize(myTurns + " battles wait for you")
                        .setStartTime("Play").setImage(myTurns)).build();
    }

    private LeaderBoardResponse leaderBoard(User self, boolean week) {
        long since = week ? System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7) : 0;
        List<User> users = new ArrayList<>(byName.values());
        Map<User, Long> won = new HashMap<>();
        for (User u : users) { long s = 0; for (long[] e : u.earnings) if (e[0] >= since) s += e[1]; won.put(u, s); }
        users.sort((x, y) -> Long.compare(won.get(y), won.get(x)));
        LeaderBoardResponse.Builder out = LeaderBoardResponse.newBuilder();
        for (int i = 0; i < users.size(); i++) {
            ProtoLeaderboardItem item = ProtoLeaderboardItem.newBuilder().setRank(i + 1).setName(users.get(i).username).setScore(won.get(users.get(i))).build();
            if (i < 10) out.addItems(item);
            if (users.get(i) == self) out.setSelf(item);
        }
        return out.build();
    }

    private FriendsResponse claimReward(User u, long id) throws Failure {
        ProtoGeneralReward r = u.rewards.remove(id);
        if (r == null) throw new Failure(404, "No such reward");
        if (r.getDescription() == 1) { u.cash += r.getAmount(); u.earnings.add(new long[] {System.currentTimeMillis(), r.getAmount()}); }
        else u.coins += r.getAmount();
        return FriendsResponse.newBuilder().addAllPrizes(balance(u)).build();
    }

    private PurchaseItemsResponse packs() {
        // PurchaseItem in order: title, quantity, price, discounted price, url, sku.
        PurchaseItemsResponse.Builder out = PurchaseItemsResponse.newBuilder();
        for (String[] p : PACKS)
            out.addItems(ProtoPurchaseItem.newBuilder().setId(p[1]).setCoins(Integer.parseInt(p[2])).setPrice(Integer.parseInt(p[3]))
                    .setDiscount(Integer.parseInt(p[4])).setSku(url() + "store/" + p[0]).setTitle(p[0]));
        return out.build();
    }

    private PurchaseValidationResponse validatePurchase(User u, PurchaseValidationRequest req) throws Failure {
        String sku = req.getEmail(), token = req.getGiftCode();     // fields: marketplace, sku, token
        for (String[] p : PACKS) {
            if (!p[0].equals(sku)) continue;
            PurchaseValidationResponse.Builder out = PurchaseValidationResponse.newBuilder().setToken(token);
            if (consumed.contains(token)) return out.setStatus(3).setMessage("Purchase already used").build();
            if (!paid.contains(token)) return out.setStatus(2).setMessage("Payment not received").build();
            consumed.add(token);
            u.coins += Long.parseLong(p[2]);
            return out.setStatus(1).setMessage(p[2] + " coins added").build();
        }
        throw new Failure(404, "Unknown product " + sku);
    }

    private PaymentMethodResponse paymentMethod(User u, PaymentMethodRequest req) throws Failure {
        String iban = req.getUsername().replace(" ", "").toUpperCase(Locale.ROOT);   // fields: type, IBAN
        if (req.getUserId() != 1) throw new Failure(400, "Unknown payment type " + req.getUserId());
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")
                || !new BigInteger((iban.substring(4) + iban.substring(0, 4)).chars().mapToObj(c -> String.valueOf(Character.digit(c, 36)))
                        .reduce("", String::concat)).mod(BigInteger.valueOf(97)).equals(BigInteger.ONE))
            throw new Failure(400, "Invalid IBAN");
        long id = nextId++;
        // PaymentMethod in order: id, type, account, owner, provider, image.
        ProtoPaymentMethod m = ProtoPaymentMethod.newBuilder().setId(id).setType(1).setTitle(iban).setAccount(u.username)
                .setOwner("Bank " + iban.substring(4, 7)).setStatus("").build();
        u.methods.put(id, m);
        return PaymentMethodResponse.newBuilder().setId(id).setType(1).setTitle(m.getTitle()).setAccount(m.getAccount())
                .setOwner(m.getOwner()).setStatus(m.getStatus()).build();
    }

    private ProtoPaymentMethod method(User u, long id) throws Failure {
        ProtoPaymentMethod m = u.methods.get(id);
        if (m == null) throw new Failure(404, "Unknown payment method");
        return m;
    }

    private long cashOut(User u, long methodId) throws Failure {
        method(u, methodId);
        if (!u.confirmed.contains(methodId)) throw new Failure(409, "Confirm the payment method first");
        if (u.cash == 0) throw new Failure(409, "Nothing to cash out");
        u.cash = 0;
        return u.cash;   // the balance left, which the app keeps as the player's cash
    }

    // --- Live shows and mini-games

    private AvailableGamesResponse games() {
        // The next three shows (so one of each kind): trivia at 13:00 and 21:00, words at 17:00
        // (server time), ids by start.
        Calendar day = Calendar.getInstance();
        List<ProtoGameInfo> next = new ArrayList<>();
        for (int d = 0; next.size() < 3; d++)
            for (int hour : new int[] {13, 17, 21}) {
                Calendar c = (Calendar) day.clone();
                c.add(Calendar.DAY_OF_YEAR, d);
                c.set(Calendar.HOUR_OF_DAY, hour); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
                if (c.getTimeInMillis() <= day.getTimeInMillis() || next.size() == 3) continue;
                boolean words = hour == 17;
                // GameInfo in order: id, headline, start, type, mode, state, banner, questions, callback URL.
                next.add(ProtoGameInfo.newBuilder().setId(c.getTimeInMillis() / 1000).setTitle(words ? "Word puzzle" : "Trivia")
                        .setSubtitle(String.format(Locale.ROOT, "%02d:00", hour)).setImage("").setStartTime(c.getTimeInMillis())
                        .setType(words ? LiveShows.WORDS : LiveShows.TRIVIA).setPrize(0).setPlayerCount(live.state(c.getTimeInMillis() / 1000, c.getTimeInMillis())).setCover("").setStatus(live.count(words ? LiveShows.WORDS : LiveShows.TRIVIA)).setColor(url()).build());
            }
        return AvailableGamesResponse.newBuilder().setTitle("Next: " + next.get(0).getTitle()).setSubtitle(next.get(0).getSubtitle())
                .setImage(String.valueOf(next.get(0).getStartTime())).addAllGames(next).build();
    }

    private RankDetailResponse joinGame(User u, long gameId) throws Failure {
        ProtoGameInfo game = null;
        for (ProtoGameInfo g : games().getGamesList()) if (g.getId() == gameId) game = g;
        if (game == null) throw new Failure(404, "No such game");
        live.join(u, game);
        // GameDetail in order: player state, extra life, coins, lucky letter, wheel, keyboard,
        // delimiter, invalid attempts, guess, hint, stat, extra-life, scoreboard and chat times, the
        // show's stream URL, its protocol, command timeout and maximum video deviation (seconds).
        return RankDetailResponse.newBuilder().setRank(1).setPoints(u.coins >= 20).setLevel((int) u.coins)
                .setState(game.getType() == LiveShows.WORDS ? "A" : "").setProgress("").setRankTitle(game.getType() == LiveShows.WORDS ? "ABCDEFGHIJKLMNOPQRSTUVWXYZ" : "")
                .setNextRank(",").setNextRankTitle(3).setNextLevel(10).setRequiredPoints(5).setWins(5).setGamesPlayed(5)
                .setBestScore(8).setCompletedGames(5).setMessage(hostUrl() + LiveShows.STREAM.substring(1) + gameId).setCooldown("hls")
                .setDuration(10).setRemaining(5).build();
    }

    private InventoryResponse inventory(User u) {
        InventoryResponse.Builder out = InventoryResponse.newBuilder();
        List<User> top = new ArrayList<>(byName.values());
        top.sort((x, y) -> Long.compare(y.coins, x.coins));
        for (String[] g : MINI_GAMES) {
            long id = Long.parseLong(g[0]), fee = Long.parseLong(g[5]);
            out.addMiniGames(ProtoMiniGame.newBuilder().setId(id).setName(g[1]).setDescription(g[2]).setIcon(g[3]).setBackground("").setColor(g[4]));
            // MiniGameInstance after name and description: game id, start, state, players, prize, ranks,
            // special, promoted, icon, banner, large banner, fee, fee currency, player state.
            // Each runs (state 40) until the top of the hour, its end in nanoseconds as the app reads it.
            ProtoMiniGameInstance.Builder instance = ProtoMiniGameInstance.newBuilder().setId(100 + id).setMiniGameId(id)
                    .setStartTime(TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis()) + 1) * 1_000_000L).setCapacity(40).setEntryFee(byName.size()).setPrize(fee * 10)
                    .setJoined(false).setLocked(u.coins < fee).setIcon("").setBackground("").setColor("")
                    .setEndTime(fee).setRound(0).setMaxPlayers(u.coins < fee ? 0 : 1);
            for (int i = 0; i < Math.min(3, top.size()); i++)
                instance.addPlayers(ProtoPlayer.newBuilder().setRank(i + 1).setScore(top.get(i).coins).setUserId(top.get(i).id));
            out.addInstances(instance);
        }
        return out.build();
    }

    // --- Battles

    private int state(Battle b, User viewer) {
        if (!b.open) {
            if (b.rounds.size() < MAX_ROUNDS) return CLOSED;
            User other = b.a == viewer ? b.b : b.a;
            return Integer.compare(b.score(viewer), b.score(other)) > 0 ? WON : b.score(viewer) == b.score(other) ? DRAW : LOST;
        }
        if (b.b == null) return WAITING;
        if (!b.accepted) return viewer == b.b ? INVITED : WAITING;
        return b.turn == viewer ? MY_TURN : THEIR_TURN;
    }

    private Battle battle(User u, long id) throws Failure {
        Battle b = battles.get(id);
        if (b == null || (b.a != u && b.b != u)) throw new Failure(404, "No such battle");
        return b;
    }

    private static List<GameItem> battleGames() {
        List<GameItem> out = new ArrayList<>();
        for (String[] g : BATTLE_GAMES) out.add(GameItem.newBuilder().setId(Long.parseLong(g[0])).setTitle(g[1]).setCategory(g[2]).build());
        return out;
    }

    private List<FinalResult> results(Battle b) {
        List<FinalResult> out = new ArrayList<>();
        // Running scores once both players are in: the battle screens read the opponent's name here.
        if (b.b != null) for (User p : new User[] {b.a, b.b}) out.add(FinalResult.newBuilder().setUserId(p.username).setScore(b.score(p)).build());
        return out;
    }

    private ProtoJoinBattleResponse joinBattle(User u, long friendId) throws Failure {
        long ongoing = battles.values().stream().filter(b -> b.open && (b.a == u || b.b == u)).count();
        if (ongoing >= MAX_BATTLES) throw new Failure(409, "You have " + MAX_BATTLES + " battles going");
        Battle battle = null;
        if (friendId == 0) {   // a random opponent: join the oldest open call of another player, or open one
            for (Battle b : battles.values())
                if (b.open && b.random && b.b == null && b.a != u) { battle = b; b.b = u; b.accepted = true; b.turn = u; break; }
            if (battle == null) battles.put(nextId, battle = new Battle(nextId++, u, null, true));
        } else {
            User friend = null;
            for (User x : byName.values()) if (x.id == friendId) friend = x;
            if (friend == null) throw new Failure(404, "Unknown user");
            if (friend == u) throw new Failure(400, "You cannot battle yourself");
            battles.put(nextId, battle = new Battle(nextId++, u, friend, false));
        }
        // JoinBattleResponse in order: id, state, games, rounds, rounds to play.
        return ProtoJoinBattleResponse.newBuilder().setBattleId(battle.id).setOpponentName(state(battle, u))
                .addAllGameItems(battleGames()).addAllRoundLogs(battle.rounds).setStatus(MAX_ROUNDS).build();
    }

    private void respond(User u, RespondBattleRequest req) throws Failure {
        Battle b = battle(u, req.getBattleId());
        if (state(b, u) != INVITED) throw new Failure(409, "Nothing to answer");
        if (req.getAccepted()) { b.accepted = true; b.turn = b.a; } else b.open = false;
    }

    private void cancel(User u, long id) throws Failure {
        Battle b = battle(u, id);
        if (!b.open) throw new Failure(409, "The battle is over");
        b.open = false;
    }

    private void play(User u, SubmitAnswerRequest req) throws Failure {
        Battle b = battle(u, req.getBattleId());
        if (state(b, u) != MY_TURN) throw new Failure(409, "Not your turn");
        GameItem game = null;
        for (GameItem g : battleGames()) if (g.getId() == req.getAnswerId()) game = g;
        if (game == null) throw new Failure(404, "No such game");
        // Both play the chosen game; each score is drawn from the battle, round and player.
        RoundLog.Builder round = RoundLog.newBuilder().setGameItem(game);
        for (User p : new User[] {b.a, b.b})
            round.putPoints(p.username, new Random(b.id * 31 + b.rounds.size() * 7 + p.id).nextInt(11));
        b.rounds.add(round.build());
        b.turn = u == b.a ? b.b : b.a;
        if (b.rounds.size() == MAX_ROUNDS) {
            b.open = false;
            for (User p : new User[] {b.a, b.b}) if (state(b, p) == WON) p.trophies += 10;
        }
    }

    private BattleDetailsResponse detail(User u, Battle b) {
        boolean rematch = false;
        for (Battle o : battles.values())
            if (o.id < b.id && !o.open && o.b != null && (o.a == b.a && o.b == b.b || o.a == b.b && o.b == b.a)) rematch = true;
        // BattleDetailResponse in order: id, state, games, rounds, rounds to play, results, rematched.
        return BattleDetailsResponse.newBuilder().setBattleId(b.id).setOpponentName(state(b, u)).addAllGameItems(battleGames())
                .addAllRoundLogs(b.rounds).setStatus(MAX_ROUNDS).addAllFinalResults(results(b)).setDeadline(rematch).build();
    }

    private BattleProfileResponse battleProfile(User u) {
        // BattleProfile in order: username, trophies, rank, coins, battles, ongoing, most ongoing, friends.
        BattleProfileResponse.Builder out = BattleProfileResponse.newBuilder().setUserId(u.username).setNickname(u.trophies)
                .setAvatarUrl(u.trophies >= 100 ? "Master" : u.trophies >= 30 ? "Fighter" : "Rookie").setScore(u.coins).setLosses(MAX_BATTLES);
        Set<User> friends = new LinkedHashSet<>();
        int ongoing = 0;
        for (Battle b : battles.values()) {
            if (b.a != u && b.b != u) continue;
            if (b.open) ongoing++;
            if (b.b != null) friends.add(b.a == u ? b.b : b.a);
            out.addBattles(BattleEntry.newBuilder().setBattleId(b.id).setOpponentName(state(b, u)).addAllGameItems(battleGames())
                    .addAllRoundLogs(b.rounds).setStatus(MAX_ROUNDS).addAllFinalResults(results(b)));
        }
        for (User f : friends) out.addUsers(UserEntry.newBuilder().setId(f.id).setName(f.username));
        return out.setWins(ongoing).build();
    }

    private SearchUsersResponse search(User u, String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        SearchUsersResponse.Builder out = SearchUsersResponse.newBuilder();
        for (User x : byName.values())
            if (x != u && !q.isEmpty() && (x.username.toLowerCase(Locale.ROOT).contains(q) || x.phone.equals(query.trim())))
                out.addUsers(UserEntry.newBuilder().setId(x.id).setName(x.username));
        return out.build();
    }

    private ByteString battleLeaderBoard(User self) throws IOException {
        // ItemList: rows at field 2, the caller's own at field 3; a row is index, trophies, username.
        List<User> users = new ArrayList<>(byName.values());
        users.sort((x, y) -> Long.compare(y.trophies, x.trophies));
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        Header own = null;
        for (int i = 0; i < users.size(); i++) {
            Header row = Header.newBuilder().setUserId(i + 1).setName(users.get(i).trophies).setScore(users.get(i).username).build();
            if (i < 10) out.writeMessage(2, row);
            if (users.get(i) == self) own = row;
        }
        out.writeMessage(3, own);
        out.flush();
        return bytes.toByteString();
    }

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer();
        server.printCodes = true;
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("gameserver.port", 8080));
        System.out.println("Game server stand-in on " + server.url());
        Thread.currentThread().join();
    }
}
