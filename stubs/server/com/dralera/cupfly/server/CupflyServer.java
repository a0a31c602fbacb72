/*
 * Stands in for the app's backend API, the host that BaseAPI.getUrl names.
 * A small server on the JDK's com.sun.net.httpserver with org.json, its data in memory, started from
 * stubs/server/seed.json. It serves the images under its own image base from stubs/server/images/ and
 * from the uploads it receives.
 */
package com.dralera.cupfly.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class CupflyServer implements HttpHandler {
	public static final String SEED = "stubs/server/seed.json";
	// The newest seed record; older ones are an hour (cafes, replies, notices) or a day (ads) apart.
	static final long SEED_TIME = 1735689600000L;
	static final long HOUR = 3600000L;

	static final String[] USER_FIELDS = ("id name user_id store image_url version profile_thumbnail area sex email birthday phone"
			+ " usertext facebook_id kakao_id joindate deviceid os devicetoken delete_time").split(" ");
	static final String[] CAFE_FIELDS = ("info_story_id store_name cafe_summary area area_detail address lat lng call_number store_hours"
			+ " cafe_menu1 cafe_menu2 cafe_event_text tags2 category cafe_character total_rank around_image writer_id delete_time near").split(" ");

	private final File images;
	private final JSONObject config;
	private final List<JSONObject> users = new ArrayList<>();
	private final Map<String, JSONObject> keys = new HashMap<>();
	private final Set<String> loggedOut = new HashSet<>();
	// Every list below is kept newest first.
	private final List<JSONObject> cafes = new ArrayList<>();
	private final Map<String, Set<String>> likes = new HashMap<>();	// info_story_id -> ids of the users who like it
	private final List<JSONObject> replies = new ArrayList<>();
	private final List<JSONObject> reports = new ArrayList<>();
	private final List<JSONObject> ads = new ArrayList<>();
	private final List<JSONObject> recommended = new ArrayList<>();
	private final List<JSONObject> notices = new ArrayList<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, Integer> asked = new HashMap<>();	// API path -> requests received
	private long clock = SEED_TIME;
	private int seq = 5000;

	private HttpServer http;
	private ExecutorService pool;
	private String base;

	public CupflyServer() throws Exception {
		this(SEED);
	}

	public CupflyServer(String seedPath) throws Exception {
		File seedFile = new File(seedPath);
		images = new File(seedFile.getAbsoluteFile().getParentFile(), "images");
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(seedFile.toPath()), UTF_8));
		config = seed.getJSONObject("config");

		JSONArray a = seed.getJSONArray("users");
		for (int i = 0; i < a.length(); i++) {
			JSONObject u = a.getJSONObject(i);
			u.put("receive_push_flag", true);
			users.add(u);
			if (u.has("accesskey")) keys.put((String) u.remove("accesskey"), u);
			JSONArray l = (JSONArray) u.remove("likes");
			for (int j = 0; l != null && j < l.length(); j++) likers(l.getString(j)).add(u.getString("id"));
		}
		a = seed.getJSONArray("cafes");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i);
			JSONArray rows = new JSONArray();
			JSONArray photos = s.getJSONArray("photos");
			for (int j = 0; j < photos.length(); j++) rows.put(imageRow(photos.getString(j)));
			rows.put(new JSONObject().put("type", "text").put("text", s.getString("cafe_summary")));
			cafes.add(cafe(s, rows, SEED_TIME - i * HOUR));
		}
		a = seed.getJSONArray("replies");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i);
			replies.add(reply(s.getString("info_story_id"), byUserId(s.getString("writer")), s.getString("message"), SEED_TIME - i * HOUR));
		}
		a = seed.getJSONArray("ads");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i), ad = new JSONObject();
			for (String f : "ad_type title in_link out_link android_link".split(" ")) ad.put(f, s.optString(f));
			ad.put("type2", "false").put("view", "true").put("delete", "false").put("creation", String.valueOf(SEED_TIME - i * 24 * HOUR));
			ads.add(ad.put("message_detail", new JSONArray().put(imageRow(s.getString("image")))));
		}
		a = seed.getJSONArray("recommended");
		for (int i = 0; i < a.length(); i++) {
			JSONObject s = a.getJSONObject(i);
			s.put("imagesize", imageRow(s.getString("imageurl")).getString("imagesize"));
			recommended.add(s.put("delete", "false").put("creation", String.valueOf(SEED_TIME - i * HOUR)));
		}
		a = seed.getJSONArray("notices");
		for (int i = 0; i < a.length(); i++) {
			notices.add(new JSONObject().put("id", String.valueOf(i + 1)).put("writer_id", "admin")
					.put("text", a.getJSONObject(i).getString("text")).put("creation", String.valueOf(SEED_TIME - i * HOUR)));
		}
	}

	////////////////// test and launcher API //////////////////

	/** Starts a server on 127.0.0.1; port 0 takes a free port. */
	public static CupflyServer start(int port) throws Exception {
		CupflyServer s = new CupflyServer();
		s.listen(port);
		return s;
	}

	public void listen(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "cupfly-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.start();
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	/** The API base the app appends its paths to, ending in "/". */
	public String baseUrl() {
		return base;
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** A valid access key for the account with this email, created (password "1234") if there is none. */
	public synchronized String issueKey(String email) throws JSONException {
		JSONObject u = byEmail(email);
		if (u == null) u = newUser(email, "1234", email.split("@")[0]);
		return issue(u);
	}

	/** Sets the latest and the minimum app version that the config answers. */
	public synchronized void setVersions(String latest, String min) throws JSONException {
		config.put("android_app_version", latest).put("android_app_min_version", min);
	}

	/** The reports received, newest first. */
	public synchronized List<JSONObject> reports() {
		return new ArrayList<>(reports);
	}

	/** How many requests of this API path ("v1/notice/lookup") have come in. */
	public synchronized int requests(String path) {
		return asked.getOrDefault(path, 0);
	}

	public static void main(String[] args) throws Exception {
		CupflyServer s = start(Integer.parseInt(args[0]));
		System.out.println("CupflyServer: API " + s.baseUrl() + ", images " + s.imageBase());
		Thread.currentThread().join();
	}

	////////////////// HTTP //////////////////

	/** Request parameters: query string, form body and multipart fields; a multipart file part goes to file. */
	static class Req {
		final Map<String, String> p = new HashMap<>();
		byte[] file;

		String s(String k) {
			String v = p.get(k);
			return v == null ? "" : v;
		}

		long n(String k) {
			try {
				return Long.parseLong(s(k));
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	/** An application error: answered with HTTP 200 and this error_code. */
	static class Fail extends RuntimeException {
		final String code;

		Fail(String code) {
			super(code, null, false, false);
			this.code = code;
		}
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			// The raw text, since a doubled leading slash ("//v1/user/logout") parses as an authority.
			String uri = ex.getRequestURI().toString();
			int q = uri.indexOf('?');
			String path = (q < 0 ? uri : uri.substring(0, q)).replaceFirst("^/+", "");
			Req r = new Req();
			if (q >= 0) form(uri.substring(q + 1), r);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) multipart(body, type, r);
			else if (body.length > 0) form(new String(body, UTF_8), r);

			if (path.startsWith("images/")) {
				byte[] img;
				synchronized (this) {
					img = image(path.substring(7));
				}
				if (img == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
				else send(ex, 200, "image/" + path.substring(path.lastIndexOf('.') + 1).replace("jpg", "jpeg"), img);
				return;
			}
			JSONObject reply;
			synchronized (this) {
				asked.merge(path, 1, Integer::sum);
				reply = answer(path, r);
			}
			if (reply == null) send(ex, 404, "text/plain", "no such endpoint".getBytes(UTF_8));
			else send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	private static void form(String s, Req r) {
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int i = kv.indexOf('=');
			r.p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
		}
	}

	private static void multipart(byte[] body, String type, Req r) {
		String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		// ISO-8859-1 maps every byte to one char, so binary parts survive the split.
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) continue;
			String head = part.substring(0, h), data = part.substring(h + 4);
			if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
			String name = attr(head, "name");
			if (attr(head, "filename") != null) r.file = data.getBytes(ISO_8859_1);
			else if (name != null) r.p.put(name, new String(data.getBytes(ISO_8859_1), UTF_8));
		}
	}

	private static String attr(String head, String a) {
		Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private byte[] image(String name) throws IOException {
		if (uploads.containsKey(name)) return uploads.get(name);
		File f = new File(images, name);
		return !name.contains("..") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
	}

	public String imageBase() {
		return base + "images/";
	}

	/** The envelope: result with error_code ("" on success) and body with items and info.image_url. */
	private JSONObject answer(String path, Req r) throws Exception {
		String code = "";
		JSONObject body;
		try {
			body = route(path, r);
			if (body == null) return null;
		} catch (Fail f) {
			code = f.code;
			body = new JSONObject();
		}
		body.put("info", new JSONObject().put("image_url", imageBase()));
		return new JSONObject().put("result", new JSONObject().put("code", "200").put("message", "").put("error_code", code)).put("body", body);
	}

	private static JSONObject items(Object items) throws JSONException {
		return new JSONObject().put("items", items);
	}

	////////////////// endpoints //////////////////

	private JSONObject route(String path, Req r) throws Exception {
		switch (path) {
		case "v1/config/lookup": {
			user(r, false);
			return items(new JSONObject().put("image_server_url", new JSONArray().put(imageBase()))
					.put("android_app_version", config.getString("android_app_version"))
					.put("android_app_min_version", config.getString("android_app_min_version")));
		}
		case "v1/user/lookup":
			return items(info(user(r, false), r.s("accesskey")));
		case "v1/user/login": {
			JSONObject u = byEmail(r.s("email"));
			if (u == null || !u.getString("pw").equals(r.s("pw"))) throw new Fail("3");
			u.put("devicetoken", r.s("devicetoken"));
			return items(info(u, issue(u)));
		}
		case "v1/user/sns_login": {
			JSONObject u = bySns(r.s("type"), r.s("id"));
			if (u == null) throw new Fail("3");
			u.put("devicetoken", r.s("devicetoken"));
			return items(info(u, issue(u)));
		}
		case "v1/user/sns_create": {
			String type = r.s("type");
			if (!type.equals("facebook") && !type.equals("kakao")) throw new Fail("1000");
			if (bySns(type, r.s("id")) != null) throw new Fail("52");
			JSONObject u = newUser("", "", type.equals("facebook") ? "페이스북 사용자" : "카카오 사용자");
			u.put(type + "_id", r.s("id")).put("deviceid", r.s("deviceid"));
			return items(info(u, ""));
		}
		case "v1/user/create": {
			if (byEmail(r.s("email")) != null) throw new Fail("52");
			newUser(r.s("email"), r.s("pw"), r.s("name")).put("phone", r.s("phone")).put("deviceid", r.s("deviceid"));
			return new JSONObject();
		}
		case "v1/user/logout": {
			user(r, false);
			keys.remove(r.s("accesskey"));
			loggedOut.add(r.s("accesskey"));
			return new JSONObject();
		}
		case "v1/user/update": {
			JSONObject u = user(r, false), other = byEmail(r.s("email"));
			if (other != null && other != u) throw new Fail("52");
			for (String f : "name email phone target_phone sex devicetoken".split(" ")) {
				if (r.p.containsKey(f)) u.put(f, r.s(f));
			}
			if (r.p.containsKey("receive_push_flag")) u.put("receive_push_flag", r.s("receive_push_flag").equals("true"));
			return new JSONObject();
		}
		case "v1/user/password_change": {
			JSONObject u = byEmail(r.s("email"));
			if (u == null || !u.getString("pw").equals(r.s("pw"))) throw new Fail("3");
			u.put("pw", r.s("new_pw"));
			return new JSONObject();
		}
		case "v1/user/password": {
			JSONObject u = byEmail(r.s("email"));
			if (u == null) throw new Fail("78");
			String pw = UUID.randomUUID().toString().substring(0, 8);
			u.put("pw", pw);
			System.out.println("[mail] To: " + u.getString("email") + "\n[mail] Subject: 새 비밀번호 안내\n[mail] "
					+ u.getString("name") + "님의 새 비밀번호는 " + pw + " 입니다. 로그인 후 비밀번호를 변경해 주세요.");
			return new JSONObject();
		}
		case "v1/notice/lookup":
			user(r, false);
			return items(page(notices, r));
		case "v1/ad/lookup": {
			// No key check: the two callers read this reply with opposite decoders, so no key error fits both.
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject ad : ads) {
				if (r.n("ad_type") == 0 || Long.parseLong(ad.getString("ad_type")) == r.n("ad_type")) l.add(ad);
			}
			return items(page(l, r));
		}
		case "v1/info_story/detail": {
			JSONObject u = user(r, true);
			return items(out(cafe(r.s("info_story_id"), "2"), u));
		}
		case "v1/info_recommended/lookup": {
			JSONObject u = user(r, true);
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject s : recommended) {
				JSONArray detail = new JSONArray();
				JSONArray ids = s.getJSONArray("cafes");
				for (int i = 0; i < ids.length(); i++) detail.put(out(cafe(ids.getString(i), "2"), u));
				JSONObject o = new JSONObject();
				for (String f : "title imageurl imagesize delete creation".split(" ")) o.put(f, s.getString(f));
				l.add(o.put("info_story_detail", detail.toString()));
			}
			return items(page(l, r));
		}
		case "v1/info_story/area_detail_lookup":
		case "v1/info_story/name_lookup":
		case "v1/info_favorite/lookup": {
			JSONObject u = user(r, false);
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject c : cafes) {
				if (!matches(c, r)) continue;
				if (path.endsWith("name_lookup") && !c.getString("store_name").toLowerCase().contains(r.s("name").toLowerCase())) continue;
				if (path.endsWith("favorite/lookup") && !likers(c.getString("info_story_id")).contains(u.getString("id"))) continue;
				l.add(out(c, u));
			}
			return items(page(l, r));
		}
		case "v1/info_story/find_nearby_area": {
			JSONObject u = user(r, false);
			double lat = Double.parseDouble(r.s("lat")), lng = Double.parseDouble(r.s("lng"));
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject c : cafes) {
				if (matches(c, r) && !c.getString("lat").isEmpty()) {
					l.add(out(c, u).put("distance", distance(lat, lng, c.getDouble("lat"), c.getDouble("lng"))));
				}
			}
			l.sort((x, y) -> Double.compare(x.optDouble("distance"), y.optDouble("distance")));
			JSONArray a = new JSONArray();
			for (int i = (int) Math.max(0, r.n("skip")); i < l.size() && (r.n("limit") <= 0 || a.length() < r.n("limit")); i++) {
				double m = (Double) l.get(i).remove("distance");
				a.put(l.get(i).put("near", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000)));
			}
			return items(a);
		}
		case "v1/info_reply/lookup": {
			user(r, false);
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject o : replies) {
				if (o.getString("info_story_id").equals(r.s("info_story_id"))) l.add(o);
			}
			return items(page(l, r));
		}
		case "v1/info_reply/create": {
			JSONObject u = user(r, false);
			cafe(r.s("info_story_id"), "8");
			replies.add(0, reply(r.s("info_story_id"), u, r.s("message"), stamp()));
			return new JSONObject();
		}
		case "v1/info_reply/delete": {
			JSONObject u = user(r, false);
			for (JSONObject o : replies) {
				if (o.getString("info_reply_id").equals(r.s("info_reply_id"))) {
					if (!o.getString("writer_id").equals(u.getString("user_id"))) throw new Fail("1000");
					replies.remove(o);
					return new JSONObject();
				}
			}
			throw new Fail("8");
		}
		case "v1/report/info_create": {
			JSONObject u = user(r, false), o = new JSONObject().put("writer_id", u.getString("user_id")).put("creation", String.valueOf(stamp()));
			for (String f : "write_couple_id info_reply_id info_story_id info_type message".split(" ")) o.put(f, r.s(f));
			reports.add(0, o);
			System.out.println("[report] " + o);
			return new JSONObject();
		}
		case "v1/like/create":
		case "v1/like/delete": {
			JSONObject u = user(r, true);
			Set<String> s = likers(cafe(r.s("info_story_id"), "2").getString("info_story_id"));
			boolean changed = path.endsWith("create") ? s.add(u.getString("id")) : s.remove(u.getString("id"));
			if (!changed) throw new Fail("1");
			return new JSONObject();
		}
		case "v1/info_story_user/create": {
			JSONObject u = user(r, false), s = new JSONObject();
			JSONArray rows;
			try {
				rows = new JSONArray(r.s("message_detail"));
			} catch (JSONException e) {
				throw new Fail("1000");
			}
			for (String f : "store_name total_rank address tags2".split(" ")) s.put(f, r.s(f));
			// The description, the text row, is the new cafe's summary.
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).optString("type").equals("text")) s.put("cafe_summary", rows.getJSONObject(i).optString("text"));
			}
			s.put("info_story_id", String.valueOf(++seq)).put("writer_id", u.getString("user_id"));
			cafes.add(0, cafe(s, rows, stamp()));
			return new JSONObject();
		}
		case "v1/file/upload": {
			user(r, false);
			String[] size = r.file == null ? null : size(r.file);
			if (size == null) throw new Fail("1000");
			String filePath = "uploads/" + (++seq) + "." + size[2];
			uploads.put(filePath, r.file);
			return items(new JSONObject().put("image_url", imageBase() + filePath).put("file_path", filePath).put("width", size[0]).put("height", size[1]));
		}
		default:
			return null;
		}
	}

	////////////////// data helpers //////////////////

	/** The user of the access key. A key error is "0" under the CF decoder, else 1 for a logged-out key and 2 for an empty or unknown one. */
	private JSONObject user(Req r, boolean cf) {
		JSONObject u = keys.get(r.s("accesskey"));
		if (u == null) throw new Fail(cf ? "0" : loggedOut.contains(r.s("accesskey")) ? "1" : "2");
		return u;
	}

	private String issue(JSONObject u) {
		String key = UUID.randomUUID().toString().replace("-", "");
		keys.put(key, u);
		return key;
	}

	private JSONObject newUser(String email, String pw, String name) throws JSONException {
		String id = String.valueOf(++seq);
		JSONObject u = new JSONObject().put("id", id).put("user_id", "cf" + id).put("email", email).put("pw", pw).put("name", name)
				.put("joindate", String.valueOf(stamp())).put("receive_push_flag", true);
		users.add(u);
		return u;
	}

	/** UserInfoDto: every String field present, "" when unset. */
	private static JSONObject info(JSONObject u, String key) throws JSONException {
		JSONObject o = new JSONObject();
		for (String f : USER_FIELDS) o.put(f, u.optString(f));
		return o.put("accesskey", key).put("delete", false).put("receive_push_flag", u.getBoolean("receive_push_flag")).put("score", 0);
	}

	private JSONObject byEmail(String email) {
		for (JSONObject u : users) {
			if (!email.trim().isEmpty() && u.optString("email").equalsIgnoreCase(email.trim())) return u;
		}
		return null;
	}

	private JSONObject bySns(String type, String id) {
		for (JSONObject u : users) {
			if (!id.isEmpty() && u.optString(type + "_id").equals(id)) return u;
		}
		return null;
	}

	private JSONObject byUserId(String userId) {
		for (JSONObject u : users) {
			if (u.optString("user_id").equals(userId)) return u;
		}
		return null;
	}

	private long stamp() {
		clock = Math.max(System.currentTimeMillis(), clock + 1);
		return clock;
	}

	private Set<String> likers(String infoStoryId) {
		return likes.computeIfAbsent(infoStoryId, k -> new LinkedHashSet<>());
	}

	/** A stored cafe: the info-story fields as strings, tags1 and message_detail as arrays, like_count the base count. */
	private static JSONObject cafe(JSONObject s, JSONArray rows, long creation) throws JSONException {
		JSONObject c = new JSONObject();
		for (String f : CAFE_FIELDS) c.put(f, s.optString(f));
		c.put("address_map", s.optString("address")).put("area_code", s.optInt("area")).put("area_detail_code", s.optInt("area_detail"));
		c.put("tags1", s.has("tags1") ? s.getJSONArray("tags1") : new JSONArray()).put("message_detail", rows).put("is_image", "true");
		return c.put("like_count", s.optInt("like_count")).put("creation", String.valueOf(creation));
	}

	private JSONObject cafe(String id, String missingCode) {
		for (JSONObject c : cafes) {
			if (c.optString("info_story_id").equals(id)) return c;
		}
		throw new Fail(missingCode);
	}

	/** A cafe as the asking user sees it: like_count with everyone's likes, is_like for this user. */
	private JSONObject out(JSONObject c, JSONObject u) throws JSONException {
		Set<String> s = likers(c.getString("info_story_id"));
		return new JSONObject(c.toString()).put("like_count", String.valueOf(c.getInt("like_count") + s.size()))
				.put("is_like", String.valueOf(s.contains(u.getString("id"))));
	}

	private JSONObject reply(String infoStoryId, JSONObject u, String message, long creation) throws JSONException {
		return new JSONObject().put("info_reply_id", String.valueOf(++seq)).put("info_story_id", infoStoryId).put("message", message)
				.put("creation", String.valueOf(creation)).put("writer_id", u.getString("user_id")).put("writer_name", u.getString("name"));
	}

	/** Filters of the list lookups: area and area_detail (0 or -1 = all), tags1 and tags2 (any asked tag), category and cafe_character when > 0. */
	private static boolean matches(JSONObject c, Req r) throws JSONException {
		if (r.n("area") > 0 && c.getInt("area_code") != r.n("area")) return false;
		if (r.n("area_detail") > 0 && c.getInt("area_detail_code") != r.n("area_detail")) return false;
		JSONArray t1 = c.getJSONArray("tags1");
		List<String> tags1 = new ArrayList<>();
		for (int i = 0; i < t1.length(); i++) tags1.add(t1.getString(i));
		if (!anyTag(tags1, r.s("tags1")) || !anyTag(List.of(c.getString("tags2").split("/")), r.s("tags2"))) return false;
		if (r.n("category") > 0 && !List.of(c.getString("category").split("/")).contains(String.valueOf(r.n("category")))) return false;
		return r.n("cafe_character") <= 0 || c.getString("cafe_character").equals(String.valueOf(r.n("cafe_character")));
	}

	/**
	 * The filter screen sends its tags joined by spaces and the write screen by "/". A cafe matches when one of its tags
	 * starts with one asked tag, so the keyword "외부음식" finds "외부음식반입" and "모던한 심플한" finds either.
	 */
	private static boolean anyTag(List<String> have, String asked) {
		if (asked.trim().isEmpty()) return true;
		for (String t : asked.trim().split("[/\\s]+")) {
			for (String h : have) {
				if (h.startsWith(t)) return true;
			}
		}
		return false;
	}

	/** Newest first as given; with time > 0 only records created before it; at most limit records. */
	private static JSONArray page(List<JSONObject> l, Req r) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject o : l) {
			if (r.n("limit") > 0 && a.length() >= r.n("limit")) break;
			if (r.n("time") <= 0 || Long.parseLong(o.getString("creation")) < r.n("time")) a.put(o);
		}
		return a;
	}

	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private JSONObject imageRow(String file) throws Exception {
		String[] size = size(Files.readAllBytes(new File(images, file).toPath()));
		return new JSONObject().put("type", "image").put("imageurl", file).put("imagesize", size[0] + "x" + size[1]);
	}

	/** Width, height and file extension read from the image header, or null when it is no image. */
	private static String[] size(byte[] data) throws IOException {
		try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
			Iterator<ImageReader> it = ImageIO.getImageReaders(in);
			if (!it.hasNext()) return null;
			ImageReader rd = it.next();
			rd.setInput(in);
			String ext = rd.getFormatName().toLowerCase().replace("jpeg", "jpg");
			return new String[] { String.valueOf(rd.getWidth(0)), String.valueOf(rd.getHeight(0)), ext };
		}
	}
}
