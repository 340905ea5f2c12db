/*
 * Stand-in for the app's backend, which cannot be had here: the in-memory state and the endpoints of
 * BackendServer. Seeded from seed.json (and the files beside it); every answer is computed from this state
 * and the request. Request fields and reply shapes follow the app's *Request / *Response beans.
 *
 * Codes: 10000 success; the app's ApiCode values 20004 (bad or missing token), 20012 (no such user), 20022 (already
 * followed), 20023 (follow yourself), 20041 (reaching an audio in review; audio/save answers 10000, the piece in review),
 * 20043 (comment already liked), 20044 (audio already liked); and this server's own: 20001 bad request, 20002 wrong
 * verify code, 20013 phone bound to another account, 20031 no such audio, 20032 not allowed, 20042 no such comment,
 * 20061 no such topic, 20071 no such question bank, 40400 no such endpoint.
 * s_type of user/focus, audio/collect, audio/comments/give: 1 = do, 0 = undo (as the app's callers send them);
 * user/shielding: 1 or 2 = shield/block the author, 0 = undo. Pages (field p, from 1) hold PAGE_SIZE (10) items.
 */
package com.tool.audio.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class BackendState {
    static final int PAGE_SIZE = 10;

    static final int SUCCESS = 10000;
    static final int BAD_REQUEST = 20001;
    static final int WRONG_CODE = 20002;
    static final int TOKEN_ERROR = 20004;
    static final int NO_USER = 20012;
    static final int PHONE_BOUND = 20013;
    static final int ALREADY_FOLLOW = 20022;
    static final int FOLLOW_SELF = 20023;
    static final int NO_AUDIO = 20031;
    static final int NOT_ALLOWED = 20032;
    static final int IN_REVIEW = 20041;
    static final int NO_COMMENT = 20042;
    static final int COMMENT_ALREADY_LIKE = 20043;
    static final int AUDIO_ALREADY_LIKE = 20044;
    static final int NO_TOPIC = 20061;
    static final int NO_BANK = 20071;
    static final int NO_ENDPOINT = 40400;

    /** An answer that is not a success: the code, its message and (rarely) content. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final JsonElement content;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, JsonElement content) {
            super(message);
            this.code = code;
            this.content = content;
        }
    }

    // ---- state (field names = seed.json keys, in camel case) ----

    static final class User {
        int id;
        String name = "", phone = "", avatar = "", introduction = "", number = "";
        String wxOpenid = "", wxName = "", wxAvatar = "";
        int gender;
        int focusStatus = 1, likeStatus = 1, pushStatus = 1, publishStatus = 1, commentStatus = 1;
        LinkedHashSet<Integer> follows = new LinkedHashSet<>();
        long createTime;
        transient LinkedHashSet<Integer> hiddenAudios = new LinkedHashSet<>();
        transient LinkedHashSet<Integer> shielded = new LinkedHashSet<>();
        transient List<Message> messages = new ArrayList<>();
    }

    static final class WxAccount {
        String openid = "", nickname = "", headimgurl = "", country = "", province = "", city = "", unionid = "";
        int sex;
    }

    static final class Channel {
        int id, listenNumber;
        String name = "", cover = "";
    }

    static final class Topic {
        int id, jumpType, jumpId, heat;
        String name = "", cover = "";
        long createTime;
    }

    static final class Audio {
        int id, authorId, topicId, channelId, status, shareNum;
        String title = "", subtitle = "", introduction = "", info = "", audio = "", cover = "";
        LinkedHashSet<Integer> likedBy = new LinkedHashSet<>();
        long createTime;
        transient List<Report> reports = new ArrayList<>();
    }

    static final class Report {
        int userId;
        String title, content;
        long createTime;
    }

    /** A comment (parentId 0) or a reply to one (parentId = the comment); ids are shared. */
    static final class Comment {
        int id, audioId, authorId, fromAuthorId, level;
        String content = "";
        long createTime;
        LinkedHashSet<Integer> likedBy = new LinkedHashSet<>();
        List<Comment> replies = new ArrayList<>();
        transient int parentId, uid;
    }

    static final class Banner {
        int id, jumpType, jumpId;
        String title = "", image = "";
        long createTime;
    }

    static final class Option {
        int id, score;
        String content = "";
    }

    static final class Question {
        int id;
        String title = "";
        List<Option> options = new ArrayList<>();
    }

    static final class Result {
        int min, max;
        String image = "";
    }

    static final class Bank {
        int id;
        String title = "", cover = "";
        long createTime;
        List<Question> questions = new ArrayList<>();
        List<Result> results = new ArrayList<>();
    }

    static final class Record {
        int id, bankId, authorId, totalScore;
        String image;
        long createTime;
    }

    static final class Message {
        int id, sType, audioId, actorId;
        String audioName;
        long createTime;
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<WxAccount> wxAccounts = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<Audio> audios = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Bank> questionBanks = new ArrayList<>();
        JsonObject appVersion = new JsonObject();
    }

    private static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, WxAccount> wxAccounts = new LinkedHashMap<>();
    private final List<Channel> channels;
    private final List<Topic> topics;
    private final Map<Integer, Audio> audios = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final List<Banner> banners;
    private final List<Bank> banks;
    private final JsonObject appVersion;
    private final List<Record> records = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> wxCodes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    /** Served files: path (no leading slash) → bytes. Seed files under files/seed/, uploads under files/upload/. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId, nextAudioId, nextCommentId, nextRecordId = 1, nextMessageId = 1, nextUploadId = 1;
    private String base = "";

    BackendState(Path seedDir) throws IOException {
        Seed seed = SEED_GSON.fromJson(new String(Files.readAllBytes(seedDir.resolve("seed.json")),
                StandardCharsets.UTF_8), Seed.class);
        try (var list = Files.list(seedDir)) {
            for (Path p : (Iterable<Path>) list::iterator) {
                String name = p.getFileName().toString();
                if (!name.equals("seed.json") && Files.isRegularFile(p)) files.put("files/seed/" + name, Files.readAllBytes(p));
            }
        }
        for (User u : seed.users) {
            u.avatar = seedFile(u.avatar);
            u.wxAvatar = seedFile(u.wxAvatar);
            users.put(u.id, u);
        }
        for (WxAccount w : seed.wxAccounts) {
            w.headimgurl = seedFile(w.headimgurl);
            wxAccounts.put(w.openid, w);
        }
        channels = seed.channels;
        channels.forEach(c -> c.cover = seedFile(c.cover));
        topics = seed.topics;
        topics.forEach(t -> t.cover = seedFile(t.cover));
        for (Audio a : seed.audios) {
            a.audio = seedFile(a.audio);
            a.cover = seedFile(a.cover);
            audios.put(a.id, a);
        }
        for (Comment c : seed.comments) {
            c.uid = audios.get(c.audioId).authorId;
            c.level = 1;
            comments.put(c.id, c);
            for (Comment r : c.replies) {
                r.audioId = c.audioId;
                r.parentId = c.id;
                r.uid = c.uid;
                comments.put(r.id, r);
            }
            c.replies = new ArrayList<>();
        }
        banners = seed.banners;
        banners.forEach(b -> b.image = seedFile(b.image));
        banks = seed.questionBanks;
        for (Bank b : banks) {
            b.cover = seedFile(b.cover);
            b.results.forEach(r -> r.image = seedFile(r.image));
        }
        appVersion = seed.appVersion;
        nextUserId = users.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1;
        nextAudioId = audios.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1;
        nextCommentId = comments.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1;
    }

    private String seedFile(String name) {
        if (name == null || name.isEmpty()) return "";
        String path = "files/seed/" + name;
        if (!files.containsKey(path)) throw new IllegalStateException("seed file missing: " + name);
        return path;
    }

    void setBase(String base) {
        this.base = base;
    }

    /** Full URL of a stored path (or the value itself when it already is a URL). */
    private String url(String path) {
        if (path == null || path.isEmpty()) return "";
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return base + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- read access for tests / the server ----

    synchronized byte[] file(String path) {
        return files.get(path);
    }

    synchronized String codeFor(String phone) {
        return smsCodes.get(phone);
    }

    synchronized String wxCodeFor(String openid) {
        WxAccount w = wxAccounts.get(openid);
        if (w == null) {
            w = new WxAccount();
            w.openid = openid;
            w.unionid = "union-" + openid;
            w.nickname = "微信用户" + (wxAccounts.size() + 1);
            wxAccounts.put(openid, w);
        }
        String code = "wxcode-" + Long.toHexString(random.nextLong());
        wxCodes.put(code, openid);
        return code;
    }

    synchronized int userIdOf(String phone) {
        return users.values().stream().filter(u -> !phone.isEmpty() && phone.equals(u.phone))
                .mapToInt(u -> u.id).findFirst().orElse(0);
    }

    synchronized String userJson(int id) {
        User u = users.get(id);
        if (u == null) return null;
        JsonObject o = SEED_GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("avatar", url(u.avatar));
        o.add("hidden_audios", SEED_GSON.toJsonTree(u.hiddenAudios));
        o.add("shielded", SEED_GSON.toJsonTree(u.shielded));
        o.add("followers", SEED_GSON.toJsonTree(followers(u)));
        o.add("liked_audios", SEED_GSON.toJsonTree(likedAudios(u).stream().map(a -> a.id).collect(Collectors.toList())));
        o.add("works", SEED_GSON.toJsonTree(works(u, true).stream().map(a -> a.id).collect(Collectors.toList())));
        JsonArray msgs = new JsonArray();
        u.messages.forEach(m -> msgs.add(message(m)));
        o.add("messages", msgs);
        JsonArray recs = new JsonArray();
        records.stream().filter(r -> r.authorId == id).forEach(r -> recs.add(record(r)));
        o.add("quiz_records", recs);
        return o.toString();
    }

    synchronized String audioJson(int id) {
        Audio a = audios.get(id);
        if (a == null) return null;
        JsonObject o = audioItem(a, null);
        o.addProperty("status", a.status);
        o.addProperty("channel_id", a.channelId);
        o.add("liked_by", SEED_GSON.toJsonTree(a.likedBy));
        JsonArray cs = new JsonArray();
        for (Comment c : topComments(a.id)) {
            JsonObject co = SEED_GSON.toJsonTree(c).getAsJsonObject();
            co.remove("replies");
            JsonArray rs = new JsonArray();
            replies(c.id).forEach(r -> {
                JsonObject ro = SEED_GSON.toJsonTree(r).getAsJsonObject();
                ro.remove("replies");
                rs.add(ro);
            });
            co.add("replies", rs);
            cs.add(co);
        }
        o.add("comments", cs);
        o.add("reports", SEED_GSON.toJsonTree(a.reports));
        return o.toString();
    }

    // ---- request helpers ----

    private static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : Integer.parseInt(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static <T> List<T> page(List<T> all, int p) {
        int from = (Math.max(p, 1) - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject paged(int total, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("total_number", total);
        o.add("list", array(items));
        return o;
    }

    private static User need(User me) {
        if (me == null) throw new ApiError(TOKEN_ERROR, "请先登录");
        return me;
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw new ApiError(NO_USER, "用户不存在");
        return u;
    }

    /** The user of a token header: null when there is none; 20004 when it is unknown. */
    synchronized User userOfToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Integer id = tokens.get(token);
        if (id == null || !users.containsKey(id)) throw new ApiError(TOKEN_ERROR, "登录已失效，请重新登录");
        return users.get(id);
    }

    private String tokenOf(User u, String current) {
        if (current != null && u.id == tokens.getOrDefault(current, -1)) return current;
        String t = String.format(Locale.ROOT, "%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(t, u.id);
        return t;
    }

    // ---- derived state ----

    private boolean visible(Audio a, User me) {
        return a.status == 1 || (me != null && me.id == a.authorId);
    }

    /** What a feed shows this viewer: approved, not disliked, author not shielded. */
    private boolean listed(Audio a, User me) {
        return a.status == 1 && (me == null || (!me.hiddenAudios.contains(a.id) && !me.shielded.contains(a.authorId)));
    }

    private Audio audioFor(int id, User me) {
        Audio a = audios.get(id);
        if (a == null) throw new ApiError(NO_AUDIO, "音频不存在");
        if (!visible(a, me)) throw new ApiError(IN_REVIEW, "音频审核中");
        return a;
    }

    private List<Audio> feed(User me, Predicate<Audio> which) {
        return audios.values().stream().filter(a -> listed(a, me) && which.test(a))
                .sorted(Comparator.comparingLong((Audio a) -> a.createTime).thenComparingInt(a -> a.id).reversed())
                .collect(Collectors.toList());
    }

    private List<Audio> works(User u, boolean all) {
        return audios.values().stream().filter(a -> a.authorId == u.id && (all || a.status == 1))
                .sorted(Comparator.comparingLong((Audio a) -> a.createTime).thenComparingInt(a -> a.id).reversed())
                .collect(Collectors.toList());
    }

    private List<Audio> likedAudios(User u) {
        List<Audio> l = audios.values().stream().filter(a -> a.likedBy.contains(u.id) && visible(a, u))
                .collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private List<Integer> followers(User u) {
        return users.values().stream().filter(x -> x.follows.contains(u.id)).map(x -> x.id).collect(Collectors.toList());
    }

    private List<Comment> topComments(int audioId) {
        return comments.values().stream().filter(c -> c.audioId == audioId && c.parentId == 0)
                .sorted(Comparator.comparingLong((Comment c) -> c.createTime).thenComparingInt(c -> c.id).reversed())
                .collect(Collectors.toList());
    }

    private List<Comment> replies(int commentId) {
        return comments.values().stream().filter(c -> c.parentId == commentId)
                .sorted(Comparator.comparingLong((Comment c) -> c.createTime).thenComparingInt(c -> c.id))
                .collect(Collectors.toList());
    }

    private int commentCount(int audioId) {
        return (int) comments.values().stream().filter(c -> c.audioId == audioId).count();
    }

    private Topic topic(int id) {
        return topics.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    private int topicNum(Topic t) {
        return (int) audios.values().stream().filter(a -> a.status == 1 && a.topicId == t.id).count();
    }

    private int topicHeat(Topic t) {
        return t.heat + audios.values().stream().filter(a -> a.status == 1 && a.topicId == t.id)
                .mapToInt(a -> a.likedBy.size() + commentCount(a.id) + a.shareNum).sum();
    }

    /** The topics ranked by heat, hottest first (the topic square and the recommended topics). */
    private List<Topic> topicsByHeat() {
        return topics.stream().sorted(Comparator.comparingInt(this::topicHeat).reversed()).collect(Collectors.toList());
    }

    private void notify(int ownerId, int sType, Audio a, User actor) {
        User owner = users.get(ownerId);
        if (owner == null || owner.id == actor.id) return;
        Message m = new Message();
        m.id = nextMessageId++;
        m.sType = sType;
        m.audioId = a.id;
        m.audioName = a.title;
        m.actorId = actor.id;
        m.createTime = now();
        owner.messages.add(0, m);
    }

    // ---- reply shapes ----

    private JsonObject audioItem(Audio a, User me) {
        User author = users.get(a.authorId);
        Topic t = topic(a.topicId);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("audio_id", a.id);
        o.addProperty("audio_path", url(a.audio));
        o.addProperty("author_id", a.authorId);
        o.addProperty("author_name", author == null ? "" : author.name);
        o.addProperty("author_avatar", author == null ? "" : url(author.avatar));
        o.addProperty("author_follow_status", me != null && me.follows.contains(a.authorId) ? 1 : 0);
        o.addProperty("cover", url(a.cover));
        o.addProperty("title", a.title);
        o.addProperty("subtitle", a.subtitle);
        o.addProperty("introduction", a.introduction);
        o.addProperty("give_num", a.likedBy.size());
        o.addProperty("give_status", me != null && a.likedBy.contains(me.id) ? 1 : 0);
        o.addProperty("topic_id", a.topicId);
        o.addProperty("topic_name", t == null ? "" : t.name);
        o.addProperty("topic_heat", t == null ? 0 : topicHeat(t));
        o.addProperty("audio_share_url", base + "/share/audio/" + a.id);
        o.addProperty("comment_num", commentCount(a.id));
        o.addProperty("share_num", a.shareNum);
        o.addProperty("create_time", a.createTime);
        return o;
    }

    private JsonObject userInfo(User u, User me, String token) {
        boolean self = me != null && me.id == u.id;
        JsonObject o = new JsonObject();
        o.addProperty("author_id", u.id);
        o.addProperty("author_name", u.name);
        o.addProperty("mobile", self ? u.phone : "");
        o.addProperty("introduction", u.introduction);
        o.addProperty("author_avatar", url(u.avatar));
        o.addProperty("publish_status", u.publishStatus);
        o.addProperty("focus_status", u.focusStatus);
        o.addProperty("like_status", u.likeStatus);
        o.addProperty("push_status", u.pushStatus);
        o.addProperty("focus_number", u.follows.size());
        o.addProperty("like_number", likedAudios(u).size());
        o.addProperty("dynamic_number", works(u, self).size());
        o.addProperty("comment_status", u.commentStatus);
        o.addProperty("status", 1);
        o.addProperty("author_number", u.number);
        o.addProperty("wx_name", u.wxName);
        o.addProperty("gender", u.gender);
        o.addProperty("wx_avatar", url(u.wxAvatar));
        o.addProperty("author_follow_status", me != null && me.follows.contains(u.id) ? 1 : 0);
        o.addProperty("token", self && token != null ? token : "");
        return o;
    }

    private JsonObject focusItem(User u, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("author_id", u.id);
        o.addProperty("author_follow_status", me != null && me.follows.contains(u.id) ? 1 : 0);
        o.addProperty("author_name", u.name);
        o.addProperty("author_avatar", url(u.avatar));
        o.addProperty("introduction", u.introduction);
        return o;
    }

    private JsonObject dynamicItem(Audio a) {
        User author = users.get(a.authorId);
        JsonObject o = new JsonObject();
        o.addProperty("audio_id", a.id);
        o.addProperty("author_id", a.authorId);
        o.addProperty("create_time", a.createTime);
        o.addProperty("is_listen", 0);
        o.addProperty("status", a.status);
        o.addProperty("audio_path", url(a.audio));
        o.addProperty("introduction", a.introduction);
        o.addProperty("title", a.title);
        o.addProperty("cover", url(a.cover));
        o.addProperty("author_name", author == null ? "" : author.name);
        return o;
    }

    private JsonObject topicItem(Topic t) {
        JsonObject o = new JsonObject();
        o.addProperty("topic_id", t.id);
        o.addProperty("topic_name", t.name);
        o.addProperty("topic_num", topicNum(t));
        o.addProperty("topic_heat", topicHeat(t));
        o.addProperty("topic_type", t.jumpType);
        o.addProperty("jump_id", t.jumpId);
        o.addProperty("jump_type", t.jumpType);
        o.addProperty("cover", url(t.cover));
        return o;
    }

    private JsonObject commentItem(Comment c, User me) {
        User author = users.get(c.authorId);
        Audio a = audios.get(c.audioId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("author_id", c.authorId);
        o.addProperty("uid", c.uid);
        o.addProperty("audio_id", c.audioId);
        o.addProperty("content", c.content);
        o.addProperty("create_time", c.createTime);
        o.addProperty("from_author_id", c.fromAuthorId);
        o.addProperty("author_name", author == null ? "" : author.name);
        o.addProperty("author_avatar", author == null ? "" : url(author.avatar));
        o.addProperty("follow_number", c.likedBy.size());
        o.addProperty("is_follow", me != null && c.likedBy.contains(me.id) ? 1 : 0);
        o.addProperty("is_author", a != null && a.authorId == c.authorId ? 1 : 0);
        if (c.parentId == 0) {
            o.addProperty("reply_number", replies(c.id).size());
        } else {
            User from = users.get(c.fromAuthorId);
            o.addProperty("comments_id", c.parentId);
            o.addProperty("from_author_name", c.level == 1 || from == null ? "" : from.name);
            o.addProperty("is_author_follow", a != null && c.likedBy.contains(a.authorId) ? 1 : 0);
        }
        return o;
    }

    private JsonObject message(Message m) {
        User actor = users.get(m.actorId);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("audio_id", m.audioId);
        o.addProperty("create_time", m.createTime);
        o.addProperty("author_id", m.actorId);
        o.addProperty("s_type", m.sType);
        o.addProperty("audio_name", m.audioName);
        o.addProperty("author_name", actor == null ? "" : actor.name);
        o.addProperty("author_avatar", actor == null ? "" : url(actor.avatar));
        return o;
    }

    private JsonObject record(Record r) {
        Bank b = banks.stream().filter(x -> x.id == r.bankId).findFirst().orElse(null);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("cover", url(r.image));
        o.addProperty("url", base + "/share/result/" + r.id);
        o.addProperty("bank_id", r.bankId);
        o.addProperty("author_id", r.authorId);
        o.addProperty("create_time", r.createTime);
        o.addProperty("bank_name", b == null ? "" : b.title);
        o.addProperty("total_score", r.totalScore);
        return o;
    }

    private JsonObject loginContent(User u, String token, int loginType, boolean registered) {
        JsonObject o = new JsonObject();
        o.addProperty("author_avatar", url(u.avatar));
        o.addProperty("author_id", u.id);
        o.addProperty("author_name", u.name);
        o.addProperty("author_number", u.number);
        o.addProperty("comment_status", u.commentStatus);
        o.addProperty("gender", u.gender);
        o.addProperty("introduction", u.introduction);
        o.addProperty("is_register", registered ? 1 : 0);
        o.addProperty("login_type", loginType);
        o.addProperty("mobile", u.phone);
        o.addProperty("publish_status", u.publishStatus);
        o.addProperty("token", token);
        o.addProperty("wx_name", u.wxName);
        return o;
    }

    // ---- the API (/api/v1/..., /api/v2/...): returns the envelope's content (null for none) ----

    synchronized JsonElement api(String path, JsonObject q, String token) {
        User me = path.equals("/api/v1/login") || path.equals("/api/v1/sendcode") ? null : userOfToken(token);
        switch (path) {
            case "/api/v1/sendcode": return sendCode(q);
            case "/api/v1/login": return login(q, token);
            case "/api/v1/binding": return binding(q, me, token);
            case "/api/v1/user/info": return userInfoOf(q, me, token);
            case "/api/v1/upuserinfo": return modifyUserInfo(q, need(me), token);
            case "/api/v1/user/permissions": return permissions(q, need(me), token);
            case "/api/v1/user/focus": return focus(q, need(me));
            case "/api/v1/user/shielding": return shielding(q, need(me));
            case "/api/v1/user/dynamic": return dynamic(q, me);
            case "/api/v1/user/focus_list": return focusList(q, need(me));
            case "/api/v2/user/focus_list": return focusList2(q, me);
            case "/api/v1/user/like_audio_list": return likeList(q, need(me));
            case "/api/v2/user/like_audio_list": return likeList2(q, me);
            case "/api/v1/recommend": return array(page(feed(me, a -> true), i(q, "p")).stream()
                    .map(a -> audioItem(a, me)).collect(Collectors.toList()));
            case "/api/v1/audio/list": return audioList(q, me);
            case "/api/v1/audio/info": return audioInfo(q, me);
            case "/api/v1/audio/collect": return collect(q, need(me));
            case "/api/v1/audio/dislike": return dislike(q, need(me));
            case "/api/v1/audio/save": return saveAudio(q, need(me));
            case "/api/v1/audio/del": return deleteAudio(q, need(me));
            case "/api/v1/audio/report": return report(q, need(me));
            case "/api/v1/audio/add_comments": return addComment(q, need(me));
            case "/api/v1/audio/comments_list": return commentList(q, me);
            case "/api/v1/audio/comments/reply_list": return replyList(q, me);
            case "/api/v1/audio/comments/reply": return reply(q, need(me));
            case "/api/v1/audio/comments/give": return giveLike(q, need(me));
            case "/api/v1/audio/comments/del": return deleteComment(q, need(me));
            case "/api/v1/sys_message": return array(page(need(me).messages, i(q, "p")).stream()
                    .map(this::message).collect(Collectors.toList()));
            case "/api/v1/channel/list": return channelList();
            case "/api/v1/topic": return array(page(topicsByHeat(), i(q, "p")).stream().map(this::topicItem)
                    .collect(Collectors.toList()));
            case "/api/v1/topic/info": return topicInfo(q);
            case "/api/v1/topic/banner": return bannerList();
            case "/api/v1/search/content": return searchContent(q, me);
            case "/api/v1/search/users": return searchUsers(q, me);
            case "/api/v1/search/topic": return searchTopics(q);
            case "/api/v1/search/recommend_content": return recommendContent(me);
            case "/api/v1/search/recommend_topic": return recommendTopics();
            case "/api/v1/question_bank/list": return bankList(q, me);
            case "/api/v1/question/list": return questionList(q);
            case "/api/v1/question/result": return testResult(q, need(me));
            case "/api/v1/question_bank/record": return testRecords(q, need(me));
            default: throw new ApiError(NO_ENDPOINT, "接口不存在: " + path);
        }
    }

    private JsonElement sendCode(JsonObject q) {
        String phone = s(q, "mobile").trim();
        if (!phone.matches("\\d{11}")) throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        smsCodes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        return null;
    }

    private void checkCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw new ApiError(WRONG_CODE, "验证码错误");
        smsCodes.remove(phone);
    }

    private User newUser(String name, String avatar) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.avatar = avatar;
        u.number = String.valueOf(100000 + u.id);
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    private void attachWx(User u, JsonObject q) {
        String openid = s(q, "wx_openid");
        if (openid.isEmpty() || !u.wxOpenid.isEmpty()) return;
        WxAccount w = wxAccounts.get(openid);
        if (w == null) throw new ApiError(BAD_REQUEST, "微信账号无效");
        User other = users.values().stream().filter(x -> openid.equals(x.wxOpenid)).findFirst().orElse(null);
        if (other != null && other != u) throw new ApiError(BAD_REQUEST, "该微信已绑定其他账号");
        u.wxOpenid = openid;
        u.wxName = s(q, "wx_name").isEmpty() ? w.nickname : s(q, "wx_name");
        u.wxAvatar = s(q, "wx_avatar").isEmpty() ? w.headimgurl : s(q, "wx_avatar");
    }

    private JsonElement login(JsonObject q, String token) {
        String phone = s(q, "account").trim();
        String openid = s(q, "wx_openid");
        boolean registered = false;
        User u;
        int loginType;
        if (!phone.isEmpty()) {
            checkCode(phone, s(q, "verify_code"));
            u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
            if (u == null) {
                u = newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)), "");
                u.phone = phone;
                registered = true;
            }
            attachWx(u, q);
            loginType = 1;
        } else if (!openid.isEmpty()) {
            WxAccount w = wxAccounts.get(openid);
            if (w == null) throw new ApiError(BAD_REQUEST, "微信账号无效");
            u = users.values().stream().filter(x -> openid.equals(x.wxOpenid)).findFirst().orElse(null);
            if (u == null) {
                String name = s(q, "wx_name").isEmpty() ? w.nickname : s(q, "wx_name");
                u = newUser(name, s(q, "wx_avatar").isEmpty() ? w.headimgurl : s(q, "wx_avatar"));
                u.gender = w.sex;
                registered = true;
                attachWx(u, q);
            }
            loginType = 2;
        } else {
            throw new ApiError(BAD_REQUEST, "请输入手机号");
        }
        return loginContent(u, tokenOf(u, null), loginType, registered);
    }

    private JsonElement binding(JsonObject q, User me, String token) {
        String phone = s(q, "mobile").trim();
        if (phone.isEmpty() && me != null && !s(q, "wx_openid").isEmpty()) {
            // binding WeChat to the logged-in user (no phone in the request)
            attachWx(me, q);
            return userInfo(me, me, token);
        }
        if (!phone.matches("\\d{11}")) throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        User u = me;
        if (u == null) {
            String openid = s(q, "wx_openid");
            if (openid.isEmpty()) throw new ApiError(TOKEN_ERROR, "请先登录");
            u = users.values().stream().filter(x -> openid.equals(x.wxOpenid)).findFirst().orElse(null);
            if (u == null) {
                WxAccount w = wxAccounts.get(openid);
                if (w == null) throw new ApiError(BAD_REQUEST, "微信账号无效");
                u = newUser(s(q, "wx_name").isEmpty() ? w.nickname : s(q, "wx_name"),
                        s(q, "wx_avatar").isEmpty() ? w.headimgurl : s(q, "wx_avatar"));
            }
        }
        final User target = u;
        if (users.values().stream().anyMatch(x -> x != target && phone.equals(x.phone))) {
            throw new ApiError(PHONE_BOUND, "该手机号已绑定其他账号");
        }
        checkCode(phone, s(q, "verify_code"));
        u.phone = phone;
        attachWx(u, q);
        String t = tokenOf(u, me == null ? null : token);
        return userInfo(u, u, t);
    }

    private JsonElement userInfoOf(JsonObject q, User me, String token) {
        int id = i(q, "author_id");
        User u = id == 0 ? need(me) : user(id);
        return userInfo(u, me, token);
    }

    private JsonElement modifyUserInfo(JsonObject q, User me, String token) {
        if (!s(q, "author_name").trim().isEmpty()) me.name = s(q, "author_name").trim();
        if (!s(q, "author_avatar").isEmpty()) me.avatar = s(q, "author_avatar");
        if (!s(q, "introduction").isEmpty()) me.introduction = s(q, "introduction");
        String g = s(q, "gender").trim();
        if (g.equals("1") || g.equals("男")) me.gender = 1;
        if (g.equals("2") || g.equals("女")) me.gender = 2;
        return userInfo(me, me, token);
    }

    private JsonElement permissions(JsonObject q, User me, String token) {
        if (q.has("focus_status")) me.focusStatus = i(q, "focus_status") == 0 ? 0 : 1;
        if (q.has("like_status")) me.likeStatus = i(q, "like_status") == 0 ? 0 : 1;
        if (q.has("push_status")) me.pushStatus = i(q, "push_status") == 0 ? 0 : 1;
        JsonObject o = new JsonObject();
        o.addProperty("author_id", me.id);
        o.addProperty("author_name", me.name);
        o.addProperty("comment_status", me.commentStatus);
        o.addProperty("end_time", 0);
        o.addProperty("focus_status", me.focusStatus);
        o.addProperty("is_register", 0);
        o.addProperty("like_status", me.likeStatus);
        o.addProperty("publish_status", me.publishStatus);
        o.addProperty("push_status", me.pushStatus);
        o.addProperty("mobile", me.phone);
        o.addProperty("introduction", me.introduction);
        o.addProperty("author_avatar", url(me.avatar));
        o.addProperty("author_number", me.number);
        o.addProperty("wx_name", me.wxName);
        o.addProperty("token", token);
        return o;
    }

    private JsonElement focus(JsonObject q, User me) {
        User u = user(i(q, "author_id"));
        if (i(q, "s_type") == 1) {
            if (u.id == me.id) throw new ApiError(FOLLOW_SELF, "不能关注自己");
            if (me.follows.contains(u.id)) throw new ApiError(ALREADY_FOLLOW, "已经关注过此用户");
            me.follows.add(u.id);
        } else {
            me.follows.remove(u.id);
        }
        return null;
    }

    private JsonElement shielding(JsonObject q, User me) {
        User u = user(i(q, "author_id"));
        if (i(q, "s_type") == 0) {
            me.shielded.remove(u.id);
        } else {
            if (u.id == me.id) throw new ApiError(BAD_REQUEST, "不能屏蔽自己");
            me.shielded.add(u.id);
        }
        return null;
    }

    private JsonElement dynamic(JsonObject q, User me) {
        int id = i(q, "author_id");
        User u = id == 0 ? need(me) : user(id);
        List<Audio> all = works(u, me != null && me.id == u.id);
        return paged(all.size(), page(all, i(q, "p")).stream().map(this::dynamicItem).collect(Collectors.toList()));
    }

    private JsonElement focusList(JsonObject q, User me) {
        List<User> all = me.follows.stream().map(users::get).filter(x -> x != null).collect(Collectors.toList());
        Collections.reverse(all);
        return array(page(all, i(q, "p")).stream().map(u -> focusItem(u, me)).collect(Collectors.toList()));
    }

    private JsonElement focusList2(JsonObject q, User me) {
        int id = i(q, "author_id");
        User u = id == 0 ? need(me) : user(id);
        if (u.focusStatus == 0 && (me == null || me.id != u.id)) return paged(0, new ArrayList<>());
        List<User> all = u.follows.stream().map(users::get).filter(x -> x != null).collect(Collectors.toList());
        Collections.reverse(all);
        return paged(all.size(), page(all, i(q, "p")).stream().map(x -> focusItem(x, me)).collect(Collectors.toList()));
    }

    private JsonElement likeList(JsonObject q, User me) {
        return array(page(likedAudios(me), i(q, "p")).stream().map(a -> audioItem(a, me)).collect(Collectors.toList()));
    }

    private JsonElement likeList2(JsonObject q, User me) {
        int id = i(q, "author_id");
        User u = id == 0 ? need(me) : user(id);
        if (u.likeStatus == 0 && (me == null || me.id != u.id)) return paged(0, new ArrayList<>());
        List<Audio> all = likedAudios(u);
        return paged(all.size(), page(all, i(q, "p")).stream().map(a -> audioItem(a, me)).collect(Collectors.toList()));
    }

    private JsonElement audioList(JsonObject q, User me) {
        int topicId = i(q, "topic_id");
        int channelId = i(q, "category_id");
        List<Audio> all;
        if (topicId > 0) {
            all = feed(me, a -> a.topicId == topicId);
        } else if (channelId > 0) {
            all = feed(me, a -> a.channelId == channelId);
        } else {
            User u = need(me);
            all = feed(me, a -> u.follows.contains(a.authorId));
        }
        return array(page(all, i(q, "p")).stream().map(a -> audioItem(a, me)).collect(Collectors.toList()));
    }

    private JsonElement audioInfo(JsonObject q, User me) {
        Audio a = audioFor(i(q, "audio_id"), me);
        JsonObject o = audioItem(a, me);
        o.addProperty("info", a.info.isEmpty() ? "<p>" + esc(a.introduction) + "</p>" : a.info);
        return o;
    }

    private JsonElement collect(JsonObject q, User me) {
        Audio a = audioFor(i(q, "audio_id"), me);
        if (i(q, "s_type") == 1) {
            if (a.likedBy.contains(me.id)) throw new ApiError(AUDIO_ALREADY_LIKE, "已经收藏过此音频");
            a.likedBy.add(me.id);
            notify(a.authorId, 1, a, me);
        } else {
            a.likedBy.remove(me.id);
        }
        return null;
    }

    private JsonElement dislike(JsonObject q, User me) {
        Audio a = audioFor(i(q, "audio_id"), me);
        me.hiddenAudios.add(a.id);
        return null;
    }

    private JsonElement saveAudio(JsonObject q, User me) {
        if (s(q, "audio_path").isEmpty()) throw new ApiError(BAD_REQUEST, "请先上传音频");
        if (s(q, "title").trim().isEmpty()) throw new ApiError(BAD_REQUEST, "请输入标题");
        int topicId = i(q, "topic_id");
        if (topicId != 0 && topic(topicId) == null) throw new ApiError(NO_TOPIC, "话题不存在");
        Audio a = new Audio();
        a.id = nextAudioId++;
        a.authorId = me.id;
        a.topicId = topicId;
        a.title = s(q, "title").trim();
        a.introduction = s(q, "introduction");
        a.audio = s(q, "audio_path");
        a.cover = s(q, "cover");
        a.status = 0;
        a.createTime = now();
        audios.put(a.id, a);
        JsonObject o = new JsonObject();
        o.addProperty("audio_id", a.id);
        return o; // saved, in review (status 0): the app's error interceptor turns every code but 10000 into a failure
    }

    private JsonElement deleteAudio(JsonObject q, User me) {
        Audio a = audios.get(i(q, "audio_id"));
        if (a == null) throw new ApiError(NO_AUDIO, "音频不存在");
        if (a.authorId != me.id) throw new ApiError(NOT_ALLOWED, "只能删除自己的作品");
        audios.remove(a.id);
        comments.values().removeIf(c -> c.audioId == a.id);
        return null;
    }

    private JsonElement report(JsonObject q, User me) {
        Audio a = audioFor(i(q, "audio_id"), me);
        Report r = new Report();
        r.userId = me.id;
        r.title = s(q, "title");
        r.content = s(q, "content");
        r.createTime = now();
        a.reports.add(r);
        return null;
    }

    private JsonElement addComment(JsonObject q, User me) {
        Audio a = audioFor(i(q, "audio_id"), me);
        String text = s(q, "content").trim();
        if (text.isEmpty()) throw new ApiError(BAD_REQUEST, "请输入您的评论");
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.audioId = a.id;
        c.authorId = me.id;
        c.uid = a.authorId;
        c.level = 1;
        c.content = text;
        c.createTime = now();
        comments.put(c.id, c);
        notify(a.authorId, 2, a, me);
        return commentItem(c, me);
    }

    private JsonElement commentList(JsonObject q, User me) {
        Audio a = audioFor(i(q, "audio_id"), me);
        List<Comment> all = topComments(a.id);
        return paged(commentCount(a.id), page(all, i(q, "p")).stream().map(c -> commentItem(c, me))
                .collect(Collectors.toList()));
    }

    private Comment comment(int id) {
        Comment c = comments.get(id);
        if (c == null) throw new ApiError(NO_COMMENT, "评论不存在");
        return c;
    }

    private JsonElement replyList(JsonObject q, User me) {
        Comment c = comment(i(q, "comments_id"));
        audioFor(c.audioId, me);
        return array(page(replies(c.parentId == 0 ? c.id : c.parentId), i(q, "p")).stream()
                .map(r -> commentItem(r, me)).collect(Collectors.toList()));
    }

    private JsonElement reply(JsonObject q, User me) {
        Comment target = comment(i(q, "comments_id"));
        Comment parent = target.parentId == 0 ? target : comment(target.parentId);
        Audio a = audioFor(parent.audioId, me);
        String text = s(q, "content").trim();
        if (text.isEmpty()) throw new ApiError(BAD_REQUEST, "请输入您的评论");
        int from = i(q, "from_author_id");
        Comment r = new Comment();
        r.id = nextCommentId++;
        r.audioId = a.id;
        r.parentId = parent.id;
        r.authorId = me.id;
        r.uid = a.authorId;
        r.fromAuthorId = users.containsKey(from) ? from : target.authorId;
        r.level = q.has("level") ? i(q, "level") : 2;
        r.content = text;
        r.createTime = now();
        comments.put(r.id, r);
        notify(a.authorId, 3, a, me);
        return commentItem(r, me);
    }

    private JsonElement giveLike(JsonObject q, User me) {
        Comment c = comment(i(q, "comments_id"));
        audioFor(c.audioId, me);
        if (i(q, "s_type") == 1) {
            if (c.likedBy.contains(me.id)) throw new ApiError(COMMENT_ALREADY_LIKE, "已经喜欢过此评论");
            c.likedBy.add(me.id);
        } else {
            c.likedBy.remove(me.id);
        }
        return null;
    }

    private JsonElement deleteComment(JsonObject q, User me) {
        int replyId = i(q, "reply_id");
        Comment c = comment(replyId != 0 ? replyId : i(q, "comments_id"));
        Audio a = audios.get(c.audioId);
        if (c.authorId != me.id && (a == null || a.authorId != me.id)) throw new ApiError(NOT_ALLOWED, "只能删除自己的评论");
        comments.remove(c.id);
        if (c.parentId == 0) comments.values().removeIf(r -> r.parentId == c.id);
        return null;
    }

    private JsonElement channelList() {
        List<JsonObject> l = new ArrayList<>();
        for (Channel c : channels) {
            long n = audios.values().stream().filter(a -> a.status == 1 && a.channelId == c.id).count();
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("listen_number", c.listenNumber);
            o.addProperty("name", c.name);
            o.addProperty("cover", url(c.cover));
            o.addProperty("audio_number_text", n + "个音频");
            l.add(o);
        }
        return array(l);
    }

    private JsonElement topicInfo(JsonObject q) {
        Topic t = topic(i(q, "topic_id"));
        if (t == null) throw new ApiError(NO_TOPIC, "话题不存在");
        JsonObject o = new JsonObject();
        o.addProperty("topic_id", t.id);
        o.addProperty("topic_name", t.name);
        o.addProperty("topic_num", topicNum(t));
        o.addProperty("topic_heat", topicHeat(t));
        o.addProperty("topic_type", t.jumpType);
        o.addProperty("cover", url(t.cover));
        o.addProperty("create_time", t.createTime);
        o.addProperty("status", 1);
        return o;
    }

    private JsonElement bannerList() {
        List<JsonObject> l = new ArrayList<>();
        for (Banner b : banners) {
            JsonObject o = new JsonObject();
            o.addProperty("create_time", b.createTime);
            o.addProperty("id", b.id);
            o.addProperty("jump_id", b.jumpId);
            o.addProperty("jump_type", b.jumpType);
            o.addProperty("banner_pic", url(b.image));
            o.addProperty("title", b.title);
            l.add(o);
        }
        return array(l);
    }

    private static boolean has(String text, String kw) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(kw);
    }

    private JsonElement searchContent(JsonObject q, User me) {
        String kw = s(q, "kw").trim().toLowerCase(Locale.ROOT);
        if (kw.isEmpty()) return new JsonArray();
        List<Audio> all = feed(me, a -> {
            User author = users.get(a.authorId);
            Topic t = topic(a.topicId);
            return has(a.title, kw) || has(a.subtitle, kw) || has(a.introduction, kw)
                    || (author != null && has(author.name, kw)) || (t != null && has(t.name, kw));
        });
        return array(page(all, i(q, "p")).stream().map(a -> audioItem(a, me)).collect(Collectors.toList()));
    }

    private JsonElement searchUsers(JsonObject q, User me) {
        String kw = s(q, "kw").trim().toLowerCase(Locale.ROOT);
        if (kw.isEmpty()) return new JsonArray();
        List<User> all = users.values().stream().filter(u -> has(u.name, kw) || u.number.equals(kw))
                .collect(Collectors.toList());
        List<JsonObject> l = new ArrayList<>();
        for (User u : page(all, i(q, "p"))) {
            JsonObject o = new JsonObject();
            o.addProperty("author_id", u.id);
            o.addProperty("author_name", u.name);
            o.addProperty("author_avatar", url(u.avatar));
            o.addProperty("author_follow_status", me != null && me.follows.contains(u.id) ? 1 : 0);
            o.addProperty("follow_number", followers(u).size());
            l.add(o);
        }
        return array(l);
    }

    private JsonElement searchTopics(JsonObject q) {
        String kw = s(q, "kw").trim().toLowerCase(Locale.ROOT);
        if (kw.isEmpty()) return new JsonArray();
        List<Topic> all = topics.stream().filter(t -> has(t.name, kw)).collect(Collectors.toList());
        return array(page(all, i(q, "p")).stream().map(this::topicItem).collect(Collectors.toList()));
    }

    private JsonElement recommendContent(User me) {
        List<JsonObject> l = feed(me, a -> true).stream()
                .sorted(Comparator.comparingInt((Audio a) -> a.likedBy.size() + commentCount(a.id)).reversed())
                .limit(6).map(a -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", a.title);
                    return o;
                }).collect(Collectors.toList());
        return array(l);
    }

    private JsonElement recommendTopics() {
        List<JsonObject> l = topicsByHeat().stream().limit(10)
                .map(t -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("status", 1);
                    o.addProperty("topic_heat", topicHeat(t));
                    o.addProperty("topic_id", t.id);
                    o.addProperty("topic_num", topicNum(t));
                    o.addProperty("topic_type", t.jumpType);
                    o.addProperty("topic_name", t.name);
                    return o;
                }).collect(Collectors.toList());
        return array(l);
    }

    private Bank bank(int id) {
        return banks.stream().filter(b -> b.id == id).findFirst()
                .orElseThrow(() -> new ApiError(NO_BANK, "题库不存在"));
    }

    private JsonElement bankList(JsonObject q, User me) {
        List<JsonObject> l = new ArrayList<>();
        for (Bank b : page(banks, i(q, "p"))) {
            JsonObject o = new JsonObject();
            o.addProperty("create_time", b.createTime);
            o.addProperty("id", b.id);
            o.addProperty("is_show", 1);
            o.addProperty("user_number", records.stream().filter(r -> r.bankId == b.id).map(r -> r.authorId)
                    .distinct().count());
            o.addProperty("user_status", me != null && records.stream()
                    .anyMatch(r -> r.bankId == b.id && r.authorId == me.id) ? 1 : 0);
            o.addProperty("title", b.title);
            o.addProperty("cover", url(b.cover));
            l.add(o);
        }
        return array(l);
    }

    private JsonElement questionList(JsonObject q) {
        Bank b = bank(i(q, "bank_id"));
        List<JsonObject> l = new ArrayList<>();
        for (Question qu : b.questions) {
            JsonObject o = new JsonObject();
            o.addProperty("bank_id", b.id);
            o.addProperty("create_time", b.createTime);
            o.addProperty("id", qu.id);
            o.addProperty("title", qu.title);
            o.addProperty("update_time", String.valueOf(b.createTime));
            o.addProperty("bank_name", b.title);
            JsonArray opts = new JsonArray();
            for (Option op : qu.options) {
                JsonObject oo = new JsonObject();
                oo.addProperty("bank_id", b.id);
                oo.addProperty("id", op.id);
                oo.addProperty("question_id", qu.id);
                oo.addProperty("score", op.score);
                oo.addProperty("content", op.content);
                oo.addProperty("create_time", String.valueOf(b.createTime));
                opts.add(oo);
            }
            o.add("option_list", opts);
            l.add(o);
        }
        return array(l);
    }

    private JsonElement testResult(JsonObject q, User me) {
        Bank b = bank(i(q, "bank_id"));
        if (b.results.isEmpty()) throw new ApiError(NO_BANK, "题库没有结果");
        int score = i(q, "total_score");
        Result hit = b.results.stream().filter(r -> score >= r.min && score <= r.max).findFirst()
                .orElse(score < b.results.get(0).min ? b.results.get(0) : b.results.get(b.results.size() - 1));
        Record r = new Record();
        r.id = nextRecordId++;
        r.bankId = b.id;
        r.authorId = me.id;
        r.totalScore = score;
        r.image = hit.image;
        r.createTime = now();
        records.add(r);
        JsonObject o = record(r);
        JsonObject out = new JsonObject();
        out.add("cover", o.get("cover"));
        out.add("url", o.get("url"));
        return out;
    }

    private JsonElement testRecords(JsonObject q, User me) {
        List<Record> all = records.stream().filter(r -> r.authorId == me.id)
                .sorted(Comparator.comparingInt((Record r) -> r.id).reversed()).collect(Collectors.toList());
        return paged(all.size(), page(all, i(q, "p")).stream().map(this::record).collect(Collectors.toList()));
    }

    // ---- outside /api ----

    synchronized JsonElement appVersion() {
        JsonObject o = appVersion.deepCopy();
        if (o.has("url") && !o.get("url").getAsString().isEmpty()) o.addProperty("url", url(o.get("url").getAsString()));
        return o;
    }

    /** Stores an upload; returns {filepath, file_url}. */
    synchronized JsonElement upload(String token, String sType, String fileName, byte[] bytes) {
        need(userOfToken(token));
        if (bytes == null) throw new ApiError(BAD_REQUEST, "请选择文件");
        String ext = "";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && fileName.length() - dot <= 6) ext = fileName.substring(dot).toLowerCase(Locale.ROOT);
        String dir = sType == null || !sType.trim().matches("\\d+") ? "0" : sType.trim();
        String path = "files/upload/" + dir + "/" + (nextUploadId++) + ext;
        files.put(path, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("filepath", path);
        o.addProperty("file_url", url(path));
        return o;
    }

    /** WeChat's /sns/oauth2/access_token and /sns/userinfo (WeChat's own reply form: no envelope, errcode on error). */
    synchronized JsonObject wx(String path, Map<String, String> q) {
        JsonObject o = new JsonObject();
        if (path.equals("/sns/oauth2/access_token")) {
            if (!"authorization_code".equals(q.get("grant_type"))) return wxError(40002, "invalid grant_type");
            // Only checks that appid and secret are present, so any non-empty values pass, unlike
            // WeChat, which rejects an appid or secret that does not belong to a registered app.
            if (q.getOrDefault("appid", "").isEmpty()) return wxError(41002, "appid missing");
            if (q.getOrDefault("secret", "").isEmpty()) return wxError(41004, "appsecret missing");
            // A code works once, as in WeChat, but here it never expires, while WeChat drops an
            // unused code after a few minutes.
            String openid = wxCodes.remove(q.getOrDefault("code", ""));
            if (openid == null) return wxError(40029, "invalid code");
            String token = "wxat-" + Long.toHexString(random.nextLong());
            wxTokens.put(token, openid);
            o.addProperty("access_token", token);
            // The reply claims 7200 seconds, but entries in wxTokens are never removed, so the
            // access token keeps working here after that, unlike WeChat's, which expires.
            o.addProperty("expires_in", 7200);
            // This refresh token is stored nowhere, so it can never be exchanged for a new access
            // token, unlike WeChat's.
            o.addProperty("refresh_token", "wxrt-" + Long.toHexString(random.nextLong()));
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", wxAccounts.get(openid).unionid);
            return o;
        }
        String openid = wxTokens.get(q.getOrDefault("access_token", ""));
        if (openid == null) return wxError(40001, "invalid credential, access_token is invalid or not latest");
        if (!openid.equals(q.get("openid"))) return wxError(40003, "invalid openid");
        WxAccount w = wxAccounts.get(openid);
        o.addProperty("openid", w.openid);
        o.addProperty("nickname", w.nickname);
        o.addProperty("sex", w.sex);
        o.addProperty("language", "zh_CN");
        o.addProperty("city", w.city);
        o.addProperty("province", w.province);
        o.addProperty("country", w.country);
        o.addProperty("headimgurl", url(w.headimgurl));
        o.add("privilege", new JsonArray());
        o.addProperty("unionid", w.unionid);
        return o;
    }

    private static JsonObject wxError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }

    /** The share pages behind audio_share_url and a quiz result's url: /share/audio/ID, /share/result/ID. */
    synchronized String sharePage(String path) {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[3].matches("\\d+")) return null;
        int id = Integer.parseInt(parts[3]);
        if (parts[2].equals("audio")) {
            Audio a = audios.get(id);
            if (a == null || a.status != 1) return null;
            return "<html><head><meta charset=\"utf-8\"><title>" + esc(a.title) + "</title></head><body><h1>"
                    + esc(a.title) + "</h1><img src=\"" + url(a.cover) + "\"><p>" + esc(a.introduction)
                    + "</p><audio controls src=\"" + url(a.audio) + "\"></audio></body></html>";
        }
        if (parts[2].equals("result")) {
            Record r = records.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (r == null) return null;
            String bankName = record(r).get("bank_name").getAsString();
            return "<html><head><meta charset=\"utf-8\"><title>" + esc(bankName) + "</title></head><body><h1>"
                    + esc(bankName) + "</h1><img src=\"" + url(r.image) + "\"></body></html>";
        }
        return null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
