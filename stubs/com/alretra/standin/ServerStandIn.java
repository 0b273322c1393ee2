// Stand-in for the maker's servers (not reachable here): account (register, sign-in, codes, tokens, user info,
// avatars), devices, firmware info, flight logs and feedback, no-fly zones, academy, service cases and the shop,
// answered on 127.0.0.1 (HTTPS 443, HTTP 80) for the host names in data/hosts. It keeps what it is sent in a
// generic store and serves the config, firmware, no-fly, academy and product lists from the files in data/.
// Billing stays unpaid (only setPaid, a test's own call, marks a purchase); activation and 4G licences refuse.
package com.alretra.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.x509.X509V3CertificateGenerator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

/**
 * Routes every request to a lambda that the constructor registers, keyed by path or by
 * "label:path", where the label is the first part of the Host name. All routes and store changes
 * run under this object's lock, while request parsing and response writing happen outside it. The
 * TLS and RSA keys are static, so every instance in the JVM shares them. The store, tokens, codes
 * and files belong to one instance and live only in memory.
 */
public class ServerStandIn {
    static final String HOST = "127.0.0.1";
    static final int HTTPS_PORT = 443, HTTP_PORT = 80;
    /**
     * Password for both the in-memory key store that holds the TLS key and the truststore.jks that
     * keys() writes; clients load the trust store with it.
     */
    static final char[] STORE_PASSWORD = "changeit".toCharArray();
    /** Data files; the app's working directory is the project's base directory. */
    static final Path DATA = Paths.get(System.getProperty("alretra.standin.data", "stubs/com/alretra/standin/data"));
    /** Where the trust store (truststore.jks) is written. */
    static final Path OUT = Paths.get(System.getProperty("alretra.standin.dir", "target/standin"));
    /**
     * Page size for the legacy log lists, the academy pages and the case lists; 23 rows make (23 +
     * 10 - 1) / 10 = 3 pages.
     */
    static final int PAGE = 10;

    /** One TLS key per JVM, so a JVM that has loaded the trust store keeps trusting later starts; the RSA key is fixed (data/). */
    private static KeyPair tlsKey, rsaKey;
    /**
     * Set once by keys(); until then seal() throws and open() returns null.
     */
    private static X509Certificate tlsCert, rsaCert;

    /**
     * LONG_OR_DOUBLE makes whole JSON numbers from the data files Long, so an id of 3 prints as
     * "3" rather than "3.0" when first(), matches() and the product lookups compare it with
     * request text.
     */
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final SecureRandom random = new SecureRandom();
    /**
     * The key is a path without its leading slash, or "label:path" for a route that only one host
     * label reaches; handle() tries the labelled key first.
     */
    private final Map<String, Route> routes = new HashMap<>();
    /** The generic store: table name to rows. */
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    /**
     * Maps an account to its latest code; issuing again overwrites it, and nothing removes a code
     * after it matches.
     */
    private final Map<String, String> codes = new HashMap<>();
    /**
     * Maps a plain token to a user id. Insertion order lets tokenOf() pick the newest token, and
     * several tokens per user can be live at once.
     */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /**
     * Keys are "serial/item", built by setPaid() and looked up by getFunctions and order().
     */
    private final Set<String> paid = new HashSet<>();
    /**
     * Uploaded bytes by name; handle() serves an entry when its key equals the request's host +
     * "/" + path.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService executor;
    /**
     * One counter serves row ids in every table and upload names, so no two rows share an id, even
     * across tables.
     */
    private int nextId = 1;

    /**
     * The value a route returns decides the reply in handle(): null gives 404, a byte[] is sent
     * raw, a String as-is, and anything else as JSON.
     */
    interface Route {
        Object answer(Req r) throws Exception;
    }

    /** A request: its host, path, fields (query, form or multipart) and uploaded files. */
    static class Req {
        String host, path;
        /**
         * Query fields are read first and body fields after, so a body field replaces a query
         * field of the same name.
         */
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        /**
         * Missing fields read as "", so routes test isEmpty() and never see null.
         */
        String p(String key) {
            return p.getOrDefault(key, "");
        }
    }

    /**
     * Only registers routes; nothing listens until start().
     */
    public ServerStandIn() {
        account();
        devices();
        logs();
        noFly();
        academy();
        cases();
        billing();
    }

    public static void main(String[] args) throws Exception {
        new ServerStandIn().start();
        System.out.println("Server stand-in on " + HOST + ": HTTPS " + HTTPS_PORT + ", HTTP " + HTTP_PORT
                + "; trust store " + OUT.resolve("truststore.jks").toAbsolutePath());
    }

    /**
     * keys() must run first so that tlsKey and tlsCert exist. Both servers share one handler and a
     * cached thread pool, so requests run in parallel up to the lock in handle().
     */
    public synchronized void start() throws Exception {
        keys();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore ks = KeyStore.getInstance("JKS");
        ks.load(null, null);
        ks.setKeyEntry("standin", tlsKey.getPrivate(), STORE_PASSWORD, new Certificate[]{tlsCert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD);
        // Null trust managers and a null random pick the platform defaults; only the key managers
        // matter, because client certificates are not requested.
        ssl.init(kmf.getKeyManagers(), null, null);
        executor = Executors.newCachedThreadPool();
        // A backlog of 0 lets the system choose its default queue length.
        HttpsServer https = HttpsServer.create(new InetSocketAddress(HOST, HTTPS_PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            // The "/" context receives every path, so all routing happens in handle().
            server.createContext("/", this::handle);
            server.setExecutor(executor);
            server.start();
            servers.add(server);
        }
    }

    public synchronized void stop() {
        // stop(0) closes at once without waiting for exchanges in progress, and shutdownNow()
        // interrupts running handlers.
        servers.forEach(s -> s.stop(0));
        servers.clear();
        executor.shutdownNow();
    }

    /** The verification code last issued for an account (mobile number or email). */
    public synchronized String codeFor(String account) {
        // Returns null if no code was ever issued to that account; the code is plain, as written
        // to the outbox.
        return codes.get(account);
    }

    /** The plain token last issued to an account (username, email or mobile). */
    public synchronized String tokenOf(String account) {
        // The reduce keeps the last match, which in the map's insertion order is the newest token;
        // the result is null if the account or any token for it is unknown.
        Map<String, Object> user = account(account);
        return user == null ? null : tokens.entrySet().stream().filter(e -> e.getValue().equals(user.get("id")))
                .map(Map.Entry::getKey).reduce((a, b) -> b).orElse(null);
    }

    /** Marks a purchase for a drone (a paid mode's identification code, "carefree" or "replacement"); only tests call it. */
    public synchronized void setPaid(String sn, String item) {
        // The item must match what is checked later: a mode's identification_code for
        // getFunctions, or "carefree" or "replacement" for order().
        paid.add(sn + "/" + item);
    }

    /** The rows of a table (users, devices, droneLogs, flightLogs, feedback, noFlyApplies, cases, orders, ...). */
    public synchronized List<Map<String, Object>> rows(String table) {
        // Creates an empty table on first use and returns the live list, so a caller's add or
        // remove changes the store.
        return store.computeIfAbsent(table, t -> new ArrayList<>());
    }

    // ---------------- account ----------------

    private void account() {
        // Code 417 means the number is already taken; otherwise a fresh code replaces any earlier
        // one.
        on("account/Home/app/getregistersms", r -> {
            if (account(r.p("number")) != null) return m("code", 417, "msg", "registered");
            issue(r.p("number"));
            return m("code", 200, "msg", "sent");
        });
        on("account/Home/login/mobilerauthenticationsms", r -> {
            issue(r.p("number"));
            return m("code", 200, "msg", "sent");
        });
        // Unlike the SMS routes, this route returns the plain code itself in data.
        on("account/Home/login/emailvalidate.html", r -> account(r.p("email")) != null ? m("code", 418, "msg", "registered")
                : m("code", 200, "data", issue(r.p("email"))));
        // Both reset routes answer 416 for an unknown account and otherwise return the new code,
        // sealed, under "key".
        on("account/Home/app/getresetpasswordsms", r -> resetCode(r.p("number")));
        on("account/Home/app/getresetpasswordemailsms", r -> resetCode(r.p("email")));
        on("account/Home/login/mobileregister", r -> {
            String number = r.p("number");
            // The checks run in order: 418 for a missing number or deviceid, 301 for a taken
            // number, 417 for a wrong code.
            if (number.isEmpty() || r.p("deviceid").isEmpty()) return m("code", 418);
            if (account(number) != null) return m("code", 301);
            // The app sends the code encrypted; open() gives null for anything it cannot decrypt,
            // and a null code never matches.
            if (!codeMatches(number, open(r.p("code")))) return m("code", 417);
            return signedIn(insert("users", m("username", number, "mobile", number, "email", "", "password", r.p("password"),
                    "country", r.p("country"))));
        });
        // Email sign-up needs no code; email and username are both set to the address, and mobile
        // is left empty.
        on("account/Home/app/appemailregister", r -> {
            String email = r.p("email");
            if (email.isEmpty() || r.p("deviceid").isEmpty()) return m("code", 418);
            if (account(email) != null) return m("code", 301);
            return signedIn(insert("users", m("username", email, "email", email, "mobile", "", "password", r.p("password"),
                    "country", r.p("country"))));
        });
        on("account/Home/app/applogin", r -> {
            // The username may be an email, a mobile number or a username, since account() checks
            // all three; the password is compared as plain text.
            if (r.p("username").isEmpty() || r.p("deviceid").isEmpty()) return m("code", 418);
            Map<String, Object> user = account(r.p("username"));
            if (user == null) return m("code", 416);
            // Stored passwords come from r.p(), so they are never null, even when the field was
            // absent ("").
            if (!user.get("password").equals(r.p("password"))) return m("code", 417);
            return signedIn(user);
        });
        on("account/Home/app/apploginusemobile", r -> {
            Map<String, Object> user = account(r.p("number"));
            if (user == null) return m("code", 416);
            if (!codeMatches(r.p("number"), open(r.p("code")))) return m("code", 417);
            return signedIn(user);
        });
        on("account/Home/app/resetpasswordbymobile", r -> resetPassword(r.p("number"), r));
        on("account/Home/app/resetpasswordbyemail", r -> resetPassword(r.p("email"), r));
        // The token is opened and sealed again, so the answer carries a fresh sealing of the same
        // plain token.
        on("account/Home/app/appgetuserinfo", r -> {
            Map<String, Object> user = user(r);
            return user == null ? m("code", 417) : userInfo(user, seal(open(r.p("token"))));
        });
        on("account/Home/app/updateapptoken", r -> m("code", user(r) == null ? 417 : 200));
        // Each field is overwritten with "" when the request omits it.
        on("account/Home/app/updateuserinfo", r -> {
            Map<String, Object> user = user(r);
            if (user == null) return m("code", 417);
            user.put("sex", r.p("sex"));
            user.put("country", r.p("country"));
            user.put("app_nick", r.p("nick"));
            return m("code", 200);
        });
        // Only the first uploaded file is kept; the answer is the URL that handle() will serve it
        // at.
        on("account/Home/File/appfaceupload", r -> r.files.isEmpty() ? m("code", 400)
                : m("code", 200, "imgurl", keep("https://www.vendor.example/", r)));
        on("account/Home/File/appfaceupdate", r -> {
            Map<String, Object> user = user(r);
            if (user == null) return m("code", 417);
            user.put("facesmall", r.p("imgurl"));
            user.put("facebig", r.p("imgurl"));
            return m("code", 200);
        });
        // Drops only the request's own token; the user's other tokens stay valid.
        on("account/Home/app/applogout", r -> {
            Map<String, Object> user = user(r);
            if (user == null) return m("code", 417);
            tokens.remove(open(r.p("token")));
            return m("code", 200, "tongbu", "");
        });
        // Removes every token of the user and then the user row, so later sign-ins for that
        // account fail with 416.
        on("account/Home/app/apploginban", r -> {
            Map<String, Object> user = user(r);
            if (user == null) return m("code", 417);
            tokens.values().removeIf(id -> id.equals(user.get("id")));
            rows("users").remove(user);
            return m("code", 200, "tongbu", "");
        });
        on("account/Home/app/appwebloginusetoken", r -> m("code", user(r) == null ? 417 : 200, "tongbu", "",
                "shopurl", "https://mall.vendor.example/", "forumurl", "https://www.vendor.example/"));
        // account() also matches email and username, so an email or username sent as mobile finds
        // the user too.
        on("account/Home/login/logincheckmobile", r -> {
            Map<String, Object> user = account(r.p("mobile"));
            return user == null ? m("code", 416, "message", "not registered")
                    : m("code", 200, "data", m("email", user.get("email"), "mobile", user.get("mobile")));
        });
        // The file goes out as the String read from disk, so handle() sends it without encoding it
        // again.
        on("account/Home/Appconfig/index.html", r -> data("appconfig.json"));
        on("account/Home/Appupdate/index.html", r -> m("code", 600, "data", json("appconfig.json").get("appupdate")));
        // These identity routes answer 1 for success and 0 for failure, unlike the account routes,
        // which use 200.
        on("index/identity_authentication/uploads.html", r -> r.files.isEmpty() ? m("code", 0, "msg", "no file")
                : m("code", 1, "data", m("url", keep("https://after-sale.vendor.example/", r))));
        on("index/identity_authentication/app.html", r -> {
            // The code is compared as sent, without open(), unlike the mobile sign-up and sign-in
            // routes.
            if (!codeMatches(r.p("phone"), r.p("code"))) return m("code", 0, "msg", "wrong code");
            // Any earlier record for the same uid is removed first, so each uid has at most one.
            rows("authentications").removeIf(a -> a.get("uid").equals(r.p("uid")));
            insert("authentications", fields(r, "uid", "realname", "phone", "email", "identity_card_img1", "identity_card_img2"));
            return m("code", 1, "msg", "ok");
        });
        on("index/identity_authentication/isAuthentication.html", r -> {
            Map<String, Object> a = first("authentications", "uid", r.p("uid"));
            return a == null ? m("code", 0, "msg", "not authenticated") : m("code", 1, "data", a);
        });
    }

    private String issue(String account) {
        // The code is six digits with zero padding: a draw of 4271 becomes "004271".
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        // Sent as the server would send a text or mail: to the console and to the outbox file.
        System.out.println("Code for " + account + ": " + code);
        try {
            // An I/O failure here becomes unchecked, so handle() answers 500 even though the code
            // is already stored.
            Files.createDirectories(OUT);
            Files.write(OUT.resolve("outbox"), (account + " " + code + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return code;
    }

    private boolean codeMatches(String account, String code) {
        // Codes are not consumed, so the same code keeps working until a new one is issued for the
        // account.
        return code != null && code.equals(codes.get(account));
    }

    private Object resetCode(String account) {
        if (account(account) == null) return m("code", 416, "errorMsg", "account not registered");
        // The reset key is the new code, sealed the same way as a token.
        return m("code", 200, "key", seal(issue(account)));
    }

    private Object resetPassword(String account, Req r) {
        Map<String, Object> user = account(account);
        if (user == null) return m("code", 416);
        // The code arrives encrypted, as for mobile sign-up.
        if (!codeMatches(account, open(r.p("code")))) return m("code", 417);
        user.put("password", r.p("password"));
        return m("code", 200);
    }

    /** The user whose email, mobile or username is the given account. */
    private Map<String, Object> account(String account) {
        // Without this check, "" would match every user who registered with the other kind of
        // account, because the unused email or mobile is stored as "".
        if (account.isEmpty()) return null;
        // The first match in insertion order wins; each user is compared by email, then mobile,
        // then username.
        return rows("users").stream().filter(u -> account.equals(u.get("email")) || account.equals(u.get("mobile"))
                || account.equals(u.get("username"))).findFirst().orElse(null);
    }

    /**
     * The user of a request's encrypted token, or null. The app cannot open the sealed token (it opens it with the
     * maker's key) and sends "" in its place; then the user is the signed-in account the request's id names, or
     * else its username or account.
     */
    private Map<String, Object> user(Req r) {
        String token = open(r.p("token"));
        // The request's username, or failing that its account field, names the user only when no
        // id is sent; an unknown name leaves the id empty.
        Map<String, Object> named = r.p("id").isEmpty() ? account(r.p("username").isEmpty() ? r.p("account") : r.p("username")) : null;
        String id = named != null ? (String) named.get("id") : r.p("id");
        id = "".equals(token) && tokens.containsValue(id) ? id : tokens.get(token);
        return id == null ? null : first("users", "id", id);
    }

    private Object signedIn(Map<String, Object> user) {
        // The token is 128 random bits in hex; the plain token stays here and the app receives
        // only its sealed form.
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, (String) user.get("id"));
        return userInfo(user, seal(token));
    }

    /**
     * Copies the user row into a new map, so removing the password and setting the token leave the
     * stored row unchanged.
     */
    private Map<String, Object> userInfo(Map<String, Object> user, String sealedToken) {
        Map<String, Object> answer = m("code", 200, "msg", "ok", "level", "1", "tongbu", "");
        answer.putAll(user);
        answer.remove("password");
        answer.put("token", sealedToken);
        return answer;
    }

    // ---------------- devices ----------------

    private void devices() {
        // Reached only from a host whose first label is dl; academyapi:index/api/getDrone shares
        // the same path on another host.
        on("dl:index/api/getDrone", r -> m("code", 100, "data", all("devices", "email", r.p("email"))));
        on("index/api/getDroneBySn", r -> {
            Map<String, Object> device = first("devices", "serial_number", r.p("sn"));
            return device == null ? m("code", 998, "msg", "unknown drone") : m("code", 100, "data", device);
        });
        // Type 1 binds the drone and creates its row if needed; types 2 and 3 attach a remote to a
        // known drone; type 11 unbinds, but only for the email that holds the drone.
        on("index/api/drone", r -> {
            Map<String, Object> device = first("devices", "serial_number", r.p("sn"));
            switch (r.p("type")) {
                case "1":
                    if (device == null) device = insert("devices", m("serial_number", r.p("sn"), "losted", 0));
                    device.put("sku", r.p("sku"));
                    device.put("name", r.p("sku"));
                    device.put("email", r.p("email"));
                    device.put("ostype", r.p("ostype"));
                    // getDroneLog later reports bind_time as the drone's active_date.
                    device.put("bind_time", now());
                    return m("code", 100, "data", "bound");
                case "2":
                case "3":
                    if (device == null) return m("code", 998, "msg", "unknown drone");
                    // A new remote replaces any earlier one for the drone.
                    device.put("remote", m("remote_sn", r.p("remote_sn")));
                    device.put("email", r.p("email"));
                    return m("code", 100, "data", "bound");
                case "11":
                    // Unbinding clears the email instead of removing the row, so the drone keeps
                    // its id and bind_time.
                    if (device == null || !r.p("email").equals(device.get("email"))) return m("code", 998, "msg", "not bound");
                    device.put("email", "");
                    device.remove("remote");
                    return m("code", 100, "data", "unbound");
                default:
                    return m("code", 400, "msg", "unknown type");
            }
        });
        on("index/api/droneLog.html", r -> {
            // The fields are copied into a Map<String, Object> so that insert() can add the id;
            // every field is stored as sent.
            insert("droneLogs", new LinkedHashMap<>(r.p));
            return m("code", 100, "msg", "ok");
        });
        on("index/api/getDroneLog.html", r -> {
            List<Map<String, Object>> logs = all("droneLogs", "serial_number", r.p("serial_number"));
            Map<String, Object> device = first("devices", "serial_number", r.p("serial_number"));
            // Every field of the app's AbnormalList; the drone's activation date is the stand-in's first record of it (binding).
            Map<String, Object> list = m("crash", byType(logs, "crash"), "repairs", byType(logs, "repairs"),
                    "active_date", device == null ? "" : device.get("bind_time"), "rid_sn", "", "cn_notice", "", "en_notice", "",
                    "droneTry", "", "maintenance_notice", 0, "allow_m_lottery", 0, "remoteForbiden", 0, "maintenance_discount", 0,
                    "LastMaintenanceNumFlights", 0, "LastMaintenanceFlightTime", 0);
            // Each log whose type is not already a key holding a list is put under its type, so
            // among several logs of one type the last one wins; crash and repairs stay lists.
            for (Map<String, Object> log : logs) {
                if (!list.containsKey(log.get("type")) || !(list.get(log.get("type")) instanceof List)) list.put((String) log.get("type"), log);
            }
            return m("code", 100, "data", list);
        });
        // Always answers that no replacement service was bought, whatever the drone.
        on("index/api/canReplace", r -> m("code", 0, "msg", "no replacement service bought"));
        on("index/index/info", r -> data("firmware.json"));
    }

    private static List<Map<String, Object>> byType(List<Map<String, Object>> logs, String type) {
        // Uses type.equals, so logs without a type fall into neither list.
        return logs.stream().filter(l -> type.equals(l.get("type"))).collect(Collectors.toList());
    }

    // ---------------- flight logs and feedback ----------------

    private void logs() {
        on("new_flight_log/api.php", r -> {
            String user = r.p("user"), folder = r.p("folderOpt");
            switch (r.p("act")) {
                case "upload":
                    // An upload with the same file name, user and folder replaces the earlier row
                    // and its bytes.
                    if (!r.files.containsKey("file")) return m("status", "400", "msg", "no file");
                    rows("flightLogs").removeIf(l -> l.get("fileName").equals(r.p("fileName")) && l.get("user").equals(user)
                            && l.get("folderOpt").equals(folder));
                    Map<String, Object> log = fields(r, "user", "folderOpt", "fileName", "createTime", "postData");
                    log.put("size", r.files.get("file").length);
                    files.put("flightlog/" + user + "/" + folder + "/" + r.p("fileName"), r.files.get("file"));
                    insert("flightLogs", log);
                    return m("status", "100", "msg", "ok");
                case "search":
                    // Search returns every matching name in one page: current_page and pages are
                    // both 1, or both 0 when nothing matches.
                    List<String> names = rows("flightLogs").stream().filter(l -> l.get("user").equals(user) && l.get("folderOpt").equals(folder))
                            .map(l -> (String) l.get("fileName")).collect(Collectors.toList());
                    return m("status", "100", "files", names, "current_page", names.isEmpty() ? 0 : 1, "pages", names.isEmpty() ? 0 : 1);
                case "delete":
                    files.remove("flightlog/" + user + "/" + folder + "/" + r.p("fileName"));
                    // Answers 404 when no row matched; the bytes are dropped either way.
                    boolean removed = rows("flightLogs").removeIf(l -> l.get("fileName").equals(r.p("fileName")) && l.get("user").equals(user)
                            && l.get("folderOpt").equals(folder));
                    return m("status", removed ? "100" : "404", "msg", removed ? "deleted" : "no such file");
                default:
                    return m("status", "400", "msg", "unknown act");
            }
        });
        // Each folder gets its own upload, list and clean routes, and the lambdas capture folder.
        for (String folder : new String[]{"flight_log", "fall_log"}) {
            on(folder + "/upload.php", r -> {
                if (!r.files.containsKey("file")) return m("status", "400", "msg", "no file");
                // A file uploaded twice under one name replaces its bytes but adds a second list
                // row.
                files.put(folder + "/" + r.fileNames.get("file"), r.files.get("file"));
                insert("legacyLogs", m("folder", folder, "deviceid", r.p("deviceid"), "fileName", r.fileNames.get("file")));
                return m("status", "100", "msg", "ok");
            });
            on(folder + "/list.php", r -> {
                List<Map<String, Object>> logs = all("legacyLogs", "folder", folder).stream()
                        .filter(l -> ((String) l.get("fileName")).contains(r.p("key"))).collect(Collectors.toList());
                // A page number below 1, or one that is not a number, becomes 1.
                int page = (int) Math.max(1, number(r.p("page")));
                // With no match the answer is the bare text "nofiles", not JSON. Example: with 23
                // matches and page 3, pages is 3 and files holds the names at indexes 20 to 22.
                return logs.isEmpty() ? "nofiles" : m("current_page", page, "pages", (logs.size() + PAGE - 1) / PAGE,
                        "files", slice(logs, page, PAGE).stream().map(l -> l.get("fileName")).collect(Collectors.toList()));
            });
            on(folder + "/clean.php", r -> {
                // Removes only the folder's list rows; the stored bytes stay in files.
                rows("legacyLogs").removeIf(l -> folder.equals(l.get("folder")));
                return m("status", "100", "msg", "cleaned");
            });
        }
        on("api/flightRoute/add", r -> {
            if (r.p("json").isEmpty()) return m("code", 400, "msg", "no route");
            // The JSON body is parsed into a map; signature is the header's text, or "null" when
            // the header was absent.
            insert("flightRoutes", m("route", gson.fromJson(r.p("json"), Map.class), "signature", r.p("signature")));
            return m("code", 200, "msg", "ok");
        });
        on("suggest_log/api.php", r -> feedback("feedback", r));
        on("Exception_log/api.php", r -> feedback("exceptions", r));
    }

    private Object feedback(String table, Req r) {
        // At least one uploaded file is required.
        if (r.files.isEmpty()) return m("status", "400", "msg", "no file");
        Map<String, Object> row = new LinkedHashMap<>(r.p);
        r.files.forEach((field, bytes) -> {
            // nextId is read before insert() takes it, so the path carries the row's future id:
            // with nextId 7, a file shot.png becomes feedback/7/shot.png and the row's id is "7".
            // Two files with the same original name share a key, and the later one replaces the
            // earlier.
            String name = table + "/" + nextId + "/" + r.fileNames.get(field);
            files.put(name, bytes);
            row.put(field, name);
        });
        insert(table, row);
        return m("status", "100", "code", 100, "msg", "ok");
    }

    // ---------------- no-fly zones ----------------

    private void noFly() {
        on("droneactive/drone_stop.php", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            // Each top-level key of nofly.json becomes one entry. The URL path is
            // droneactive/nofly plus the key, and handle() maps that path back to the key, so keys
            // must start with "/": key "/cn" gives a path ending in nofly/cn, and handle() looks
            // up "/cn".
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(data("nofly.json")).getAsJsonObject().entrySet()) {
                list.add(m("filename", e.getKey(), "update_time", e.getValue().getAsJsonObject().get("update_time").getAsString(),
                        "url", "https://api.example/droneactive/nofly" + e.getKey()));
            }
            return m("code", 1, "data", list);
        });
        on("index/no_fly_zone/app.html", r -> {
            // Only a uid that names a stored user may apply.
            if (first("users", "id", r.p("uid")) == null) return m("code", 0, "message", "unknown user");
            // Every field sent is kept; status 0 and an empty certificate_id mark the application
            // as new.
            Map<String, Object> apply = new LinkedHashMap<>(r.p);
            apply.putIfAbsent("address_image", "");
            apply.put("status", 0);
            apply.put("create_time", now());
            apply.put("certificate_id", "");
            insert("noFlyApplies", apply);
            return m("code", 1, "message", "ok");
        });
        on("index/no_fly_zone/appCancel.html", r -> {
            Map<String, Object> apply = first("noFlyApplies", "id", r.p("id"));
            // Only the uid that created the application may cancel it; a wrong uid is answered as
            // if the application did not exist.
            if (apply == null || !apply.get("uid").equals(r.p("uid"))) return m("code", 0, "message", "no such application");
            rows("noFlyApplies").remove(apply);
            return m("code", 1, "message", "ok");
        });
        // Uses pages of 20 here, unlike the PAGE size used for cases.
        on("index/no_fly_zone/appList.html", r -> m("code", 1, "data", page(all("noFlyApplies", "uid", r.p("uid")), r, 20)));
    }

    // ---------------- academy ----------------

    private void academy() {
        on("index/api/getVideoCategory", r -> m("code", 100, "data", academyList("categories", r)));
        // pages() answers the page count and one slice, without current_page.
        on("index/api/getMedias", r -> m("code", 100, "data", pages(academyList("medias", r), r)));
        on("index/api/getMediasByCidMarks", r -> {
            // marks is tested as a substring, so marks "12" also lets through items with mark 1 or
            // 2; empty marks lets every item through.
            List<Map<String, Object>> list = academyList("medias", r).stream()
                    .filter(v -> r.p("marks").isEmpty() || r.p("marks").contains(String.valueOf(v.get("mark")))).collect(Collectors.toList());
            return m("code", 100, "data", pages(list, r));
        });
        // Shares its path with dl:index/api/getDrone; the host's first label tells the two apart.
        on("academyapi:index/api/getDrone", r -> m("code", 100, "data", academyList("drones", r)));
        on("index/api/getManuals", r -> m("code", 100, "data", academyList("manuals", r)));
        on("index/api/getFaqs", r -> m("code", 100, "data", pages(academyList("faqs", r), r)));
        on("academyapi:index/api/getFunctions.html", r -> m("code", 100, "data", json("academy.json").get("push")));
        on("index/activity/index", r -> m("code", 1, "data", gson.fromJson(data("events.json"), List.class)));
    }

    /** The academy list filtered by the request's lang, cid and pid, whichever it sends (0: any). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> academyList(String name, Req r) throws IOException {
        // academy.json is read and parsed on every call, so edits to it take effect without a
        // restart.
        List<Map<String, Object>> list = gson.fromJson(json("academy.json").get(name), List.class);
        return list.stream().filter(v -> matches(v, "lang", r) && matches(v, "cid", r) && matches(v, "pid", r)).collect(Collectors.toList());
    }

    private static boolean matches(Map<String, Object> row, String key, Req r) {
        // A filter is skipped when the request omits it, sends "0", or the item has no such field;
        // lang=en with cid=0 filters by language only.
        if (r.p(key).isEmpty() || r.p(key).equals("0") || !row.containsKey(key)) return true;
        // String.valueOf turns a Long 3 from the file into "3" for the comparison.
        return r.p(key).equals(String.valueOf(row.get(key)));
    }

    private Map<String, Object> pages(List<Map<String, Object>> list, Req r) {
        int page = (int) Math.max(1, number(r.p("page")));
        return m("pages", (list.size() + PAGE - 1) / PAGE, "data", slice(list, page, PAGE));
    }

    // ---------------- service cases ----------------

    private void cases() {
        on("index/service/products.html", r -> m("code", 1, "message", "ok", "data", json("products.json").get("cases")));
        on("index/cases/uploads.html", r -> r.files.isEmpty() ? m("code", 0, "message", "no file")
                : m("code", 1, "message", "ok", "data", m("url", keep("https://after-sale.vendor.example/", r))));
        on("index/activity/uploads.html", r -> r.files.isEmpty() ? m("code", 0, "message", "no file")
                : m("code", 1, "message", "ok", "data", m("url", keep("https://after-sale.vendor.example/", r))));
        on("index/cases/app.html", r -> {
            // Both email and sn are required before the product is looked up.
            if (r.p("email").isEmpty() || r.p("sn").isEmpty()) return m("code", 0, "message", "email and sn are required");
            // product_id is matched as text against each product's id from products.json.
            Map<String, Object> product = productList("cases").stream()
                    .filter(p -> String.valueOf(p.get("id")).equals(r.p("product_id"))).findFirst().orElse(null);
            if (product == null) return m("code", 0, "message", "unknown product");
            // An is_lost that is not a whole number counts as 0; the times are Unix seconds,
            // unlike the formatted now() strings used elsewhere.
            Map<String, Object> c = m("email", r.p("email"), "product_name", product.get("name"), "serial_number", r.p("sn"),
                    "title", r.p("content"), "content", r.p("content"), "description", r.p("content"), "phone", r.p("phone"),
                    "log", r.p("log"), "losted", (int) number(r.p("is_lost")), "done", 0, "create_time", System.currentTimeMillis() / 1000,
                    "update_time", System.currentTimeMillis() / 1000);
            List<Map<String, Object>> imgs = new ArrayList<>();
            // imgs is a ";"-separated list; empty pieces, such as one left by a trailing ";", are
            // dropped.
            for (String img : r.p("imgs").split(";")) if (!img.isEmpty()) imgs.add(m("imgs_urls", img));
            c.put("imgs", imgs);
            // repair_id needs the id that insert() assigns, so it is set afterwards: id "12" gives
            // "R12".
            insert("cases", c).put("repair_id", "R" + c.get("id"));
            return m("code", 1, "message", "ok");
        });
        on("index/cases/appList.html", r -> m("code", 1, "message", "ok", "data", page(all("cases", "email", r.p("email")), r, PAGE)));
        on("index/cases/appDetails.html", r -> {
            Map<String, Object> c = first("cases", "id", r.p("id"));
            return c == null ? m("code", 0, "message", "no such case") : m("code", 1, "message", "ok", "data", c);
        });
        on("index/cases/appDelete.html", r -> {
            Map<String, Object> c = first("cases", "id", r.p("id"));
            // Only the email that filed the case may delete it.
            if (c == null || !c.get("email").equals(r.p("email"))) return m("code", 0, "message", "no such case");
            rows("cases").remove(c);
            return m("code", 1, "message", "ok");
        });
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> productList(String name) throws IOException {
        // Parsed afresh on each call, so callers may change the returned maps, as getFunctions
        // does with is_buy, without touching the file or later answers.
        return gson.fromJson(json("products.json").get(name), List.class);
    }

    // ---------------- billing (unpaid), activation and licences (refused) ----------------

    private void billing() {
        on("functions:index/api/getFunctions.html", r -> {
            List<Map<String, Object>> modes = new ArrayList<>();
            for (Map<String, Object> mode : productList("functions")) {
                String code = (String) mode.get("identification_code");
                // is_buy is 1 only after setPaid(sn, identification_code); no route adds to paid.
                mode.put("is_buy", paid.contains(r.p("sn") + "/" + code) ? 1 : 0);
                // Counts the trials rows that tryNum recorded for this drone and mode; nothing
                // limits how many there are.
                mode.put("already_try_num", all("trials", "sn", r.p("sn")).stream().filter(t -> code.equals(t.get("code"))).count());
                modes.add(mode);
            }
            return m("code", 1, "msg", "ok", "data", modes);
        });
        on("functions:index/api/tryNum.html", r -> {
            insert("trials", m("sn", r.p("sn"), "code", r.p("identification_code")));
            return m("code", 1, "msg", "ok");
        });
        on("functions:index/api/getDiscount.html", r -> m("code", 0, "msg", "no discount"));
        on("functions:index/api/orderForApp.html", r -> {
            // The order is recorded under the mode's identification_code, but the answer is always
            // unpaid, with empty data.
            order(r, r.p("identification_code"));
            return m("code", 1, "msg", "unpaid", "data", "");
        });
        on("index/api/canBuyCarefree", r -> m("code", 100, "data", m("lastBuyTime", ""), "other", json("products.json").get("carefree_activity")));
        // Served as raw bytes, so handle() sends it as application/octet-stream.
        on("carefree:banner.png", r -> Files.readAllBytes(DATA.resolve("banner.png")));
        on("index/api/getCarefreeProductBySn", r -> m("code", 100, "data", json("products.json").getAsJsonArray("carefree").get(0)));
        on("index/api/getProductBySn.html", r -> m("code", 1, "data", trialDrone(r)));
        on("index/api/carefree", r -> m("code", 100, "data", order(r, "carefree")));
        on("index/api2/carefreeForApp", r -> m("code", 1, "data", order(r, "carefree")));
        on("index/api2/replacementForApp.html", r -> m("code", 1, "data", order(r, "replacement")));
        // orderid is "O" plus the order's row id, as order() assigns it.
        on("index/api/getCarefreeOrder", r -> {
            Map<String, Object> order = first("orders", "orderid", r.p("orderid"));
            return order == null ? m("code", 998, "msg", "no order") : m("code", 100, "data", order);
        });
        on("index/api/tryOrder.html", r -> m("code", 0, "msg", "no trial order", "data", m("pay_status", 0)));
        for (String path : new String[]{"4g:index/api/getModule.html", "index/api3/getModule.html", "4g:index/api/orderForApp.html",
                "index/api3/orderForApp.html", "index/api3/updatePromotionModule.html", "index/api/getOqcLicese.html",
                "index/api3/getRtmToken.html", "index/api3/getRtcToken.html", "droneactive/license.php", "droneactive/index.php",
                "index/api/getCertification.html", "index/api/droneActiveSearch.html"}) {
            // Every path in the list gets the same refusal.
            on(path, r -> m("code", 0, "msg", "refused: activation and 4G licences are not available here"));
        }
        for (String path : new String[]{"index/oqc_login/login.html", "index/oqc_login/isLogin.html", "index/oqc_login/logout.html",
                "index/oqc/statistics.html", "index/login/login.html", "index/login/isLogin.html", "index/login/logout.html",
                "index/sales_register/register.html", "index/excellent_register/register.html"}) {
            on(path, r -> m("code", 0, "message", "no staff (OQC or dealer) accounts here"));
        }
    }

    /** The trial machine's product (the app's AirCarefreeBean): its trial began when the stand-in first saw it; state 1, the app's own start. */
    private Map<String, Object> trialDrone(Req r) throws IOException {
        // Uses the first carefree product. The first request for a serial records when its trial
        // began, and later requests report that same addtime.
        Map<String, Object> product = productList("carefree").get(0);
        // The currency defaults to cny; the price is the product field named by the currency, and
        // null when the product has no such field.
        String sn = r.p("serial_number"), currency = r.p("currency_type").isEmpty() ? "cny" : r.p("currency_type");
        Map<String, Object> trial = first("droneTries", "sn", sn);
        if (trial == null) trial = insert("droneTries", m("sn", sn, "addtime", now()));
        return m("id", product.get("id"), "name", product.get("name"), "sn", sn, "istry", 1, "try_discount", 0, "balance", 0,
                "discount", 0, "total", 0, "droneTry", m("addtime", trial.get("addtime"), "description", "1"),
                "carefree_price", product.get(currency), "carefree_img", product.get("url"), "currency_type", currency);
    }

    /** Records an order for the drone (every field of the app's OrderBean), unpaid unless a test marked the item paid. */
    private Map<String, Object> order(Req r, String item) throws IOException {
        // When products.json has no member named item, product is empty, and product_id,
        // product_sku and product_price come out null.
        Map<String, Object> product = json("products.json").has(item) ? productList(item).get(0) : m();
        Map<String, Object> order = m("email", "", "name", "", "email_address", "", "post_code", "", "country", "", "province", "",
                "city", "", "address", "", "phone", "", "flight_log", 0, "currency_type", "cny", "pay_method", "", "payUrl", "",
                "pay_time", "", "pay_money", "", "send_email", 0, "done", 0, "back_express_company", "", "back_express_number", "",
                "new_sn", "", "operator", "", "operate_time", "");
        // Request fields replace the defaults, so a currency_type that is sent picks the
        // product_price below; after that, the computed fields overwrite anything the request sent
        // under their names.
        order.putAll(r.p);
        // sn wins over serial_number when both are sent; with neither, serial_number is "".
        String sn = r.p.containsKey("sn") ? r.p("sn") : r.p("serial_number");
        order.put("serial_number", sn);
        order.put("product_id", product.get("id"));
        order.put("product_name", item);
        order.put("product_sku", product.get("sku"));
        order.put("product_price", product.get(order.get("currency_type")));
        order.put("create_time", now());
        // The order counts as paid only if setPaid was called for this serial and item before it.
        order.put("pay_status", paid.contains(sn + "/" + item) ? 1 : 0);
        // orderid follows from the id that insert() assigns: "O" + "15" gives "O15".
        insert("orders", order).put("orderid", "O" + order.get("id"));
        return order;
    }

    // ---------------- HTTP ----------------

    private void on(String route, Route answer) {
        // A later registration under the same key replaces the earlier route.
        routes.put(route, answer);
    }

    /**
     * Parses the request outside the lock, then picks and runs the route under it, so the routes
     * and the maps they use see one request at a time.
     */
    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req r = request(exchange);
            Object answer;
            synchronized (this) {
                // A host "dl.a.b" gives the label "dl", so a route "dl:path" is tried before
                // "path"; an empty host gives the label "" and reaches only plain routes.
                String label = r.host.split("\\.")[0];
                Route route = routes.containsKey(label + ":" + r.path) ? routes.get(label + ":" + r.path) : routes.get(r.path);
                // Without a route, an uploaded file is served when host/path equals the key that
                // keep() stored, such as "a.b/uploads/5_x.png".
                answer = route != null ? route.answer(r) : files.get(r.host + "/" + r.path);
                if (answer == null && r.path.startsWith("droneactive/nofly/")) {
                    // The no-fly path is answered with the nofly.json member named by the rest of
                    // the path, leading slash included.
                    answer = json("nofly.json").get(r.path.substring("droneactive/nofly".length()));
                }
                if (answer == null && r.path.startsWith("firmware/") && Files.isRegularFile(DATA.resolve(r.path))) {
                    answer = Files.readAllBytes(DATA.resolve(r.path)); // the packages firmware.json's "file" names
                }
            }
            if (answer == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                type = "application/octet-stream";
                out = (byte[]) answer;
            } else {
                // A String is sent as-is, so data files and texts such as "nofiles" are not quoted
                // as JSON strings.
                out = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any exception, including one caused by bad request input, becomes a 500 whose msg is
            // the exception's text.
            status = 500;
            out = ("{\"code\":500,\"msg\":" + gson.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // In HttpExchange a length of 0 selects chunked transfer, so an empty byte[] answer is
        // sent as an empty chunked body.
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req request(HttpExchange exchange) throws IOException {
        Req r = new Req();
        String host = exchange.getRequestHeaders().getFirst("Host");
        // Drops any port: "a.b:443" becomes "a.b"; a missing Host gives "" and so reaches only
        // unlabelled routes.
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        // Leading slashes are removed so that paths match the route keys: "/index/api/drone"
        // becomes "index/api/drone".
        r.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        form(exchange.getRequestURI().getRawQuery(), r.p);
        byte[] body = exchange.getRequestBody().readAllBytes();
        // String.valueOf turns a missing header into "null", which matches none of the checks
        // below.
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            // The boundary is taken with or without quotes, so boundary="xyz" and boundary=xyz
            // both give xyz. ISO-8859-1 maps each byte to one char, so file bytes survive the
            // round trip through String.
            multipart(new String(body, StandardCharsets.ISO_8859_1), contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (contentType.startsWith("application/json")) {
            // A JSON body is kept whole under "json", beside the signature header, which is "null"
            // when absent.
            r.p.put("json", new String(body, StandardCharsets.UTF_8));
            r.p.put("signature", String.valueOf(exchange.getRequestHeaders().getFirst("signature")));
        } else if (body.length > 0) {
            // Any other non-empty body is read as URL-encoded form fields.
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        // Null or empty input adds nothing.
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without "=" or with an empty name are skipped; URLDecoder turns "+" into a
            // space.
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Parts of a multipart body, read as ISO-8859-1 so each char is one byte. */
    private static void multipart(String body, String boundary, Req r) {
        // Splitting on "--" + boundary also yields the preamble and the closing "--" piece;
        // neither contains a blank line, so both are skipped below.
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            // Drops the CRLF that comes before the next boundary.
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            // The \b keeps "filename=" from matching as name=, because no word boundary falls
            // between "file" and "name".
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                // Getting the bytes back as ISO-8859-1 restores the uploaded bytes exactly.
                r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name, headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                // Text fields are decoded again as UTF-8, so non-ASCII values read correctly.
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Keeps the request's uploaded file and answers the URL it is served at. */
    private String keep(String base, Req r) {
        // Takes only the first file in HashMap order; every caller first checks that r.files is
        // not empty, since next() would otherwise throw.
        String field = r.files.keySet().iterator().next();
        // Characters other than letters, digits, '.', '_' and '-' become '_': "my photo.jpg" with
        // nextId 5 gives "uploads/5_my_photo.jpg".
        String path = "uploads/" + (nextId++) + "_" + r.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        // The files key drops the scheme and the trailing slash from base, giving
        // "host/uploads/5_my_photo.jpg", the form handle() looks up; the returned URL keeps base
        // as given.
        files.put(base.replaceAll("https?://|/$", "") + "/" + path, r.files.get(field));
        return base + path;
    }

    // ---------------- store ----------------

    private Map<String, Object> insert(String table, Map<String, Object> row) {
        // Ids are Strings, and any id the row already carries, such as one the app sent, is
        // overwritten.
        row.put("id", String.valueOf(nextId++));
        rows(table).add(row);
        return row;
    }

    private Map<String, Object> first(String table, String key, String value) {
        // Compares String.valueOf of the field, so both a Long 3 from a data file and a stored "3"
        // match "3"; value must not be null.
        return rows(table).stream().filter(row -> value.equals(String.valueOf(row.get(key)))).findFirst().orElse(null);
    }

    private List<Map<String, Object>> all(String table, String key, String value) {
        return rows(table).stream().filter(row -> value.equals(String.valueOf(row.get(key)))).collect(Collectors.toList());
    }

    /**
     * Missing request fields are stored as "".
     */
    private static Map<String, Object> fields(Req r, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys) row.put(key, r.p(key));
        return row;
    }

    /**
     * A page below 1, or one that is not a number, counts as page 1; total is the size of the full
     * list.
     */
    private static Map<String, Object> page(List<Map<String, Object>> list, Req r, int size) {
        int page = (int) Math.max(1, number(r.p("page")));
        return m("current_page", page, "per_page", size, "total", list.size(), "data", slice(list, page, size));
    }

    private static List<Map<String, Object>> slice(List<Map<String, Object>> list, int page, int size) {
        // Both ends are clamped to the list size, so a page past the end gives an empty list: 4
        // rows, size 10 and page 3 give subList(4, 4). The result is a view of the list.
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments alternate key and value, and an odd count throws; LinkedHashMap keeps this
        // order in the JSON output.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static long number(String s) {
        // Only an optional minus and digits are parsed, so "", "2.5" or "x" give 0; a number too
        // big for a long throws, and handle() turns that into a 500.
        return s.matches("-?\\d+") ? Long.parseLong(s) : 0;
    }

    private static String now() {
        // Local time of this JVM, to the second.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String data(String name) throws IOException {
        // Read from disk, as UTF-8, on every call.
        return Files.readString(DATA.resolve(name));
    }

    private static JsonObject json(String name) throws IOException {
        return JsonParser.parseString(data(name)).getAsJsonObject();
    }

    // ---------------- keys ----------------

    /**
     * The app's own sealing: 20 random characters, then Base64 of RSA. The server seals with its private key
     * (tokens, reset keys) and opens what the app encrypted with the certificate in rsacert.der (the app's asset
     * is a copy of data/rsacert.der; data/rsakey.der is its PKCS#8 private key).
     */
    private String seal(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsaKey.getPrivate());
            // The 20-character prefix is random text that open() discards; the Base64 after it is
            // the RSA block. Failures become an IllegalStateException, which handle() answers with
            // 500.
            return randomText(20) + Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String open(String sealed) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey.getPrivate());
            // MIME decoding tolerates line breaks in the Base64. Input shorter than 20 characters,
            // badly encoded, or not made for this key makes this return null instead of throwing.
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sealed.substring(20))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private String randomText(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    /** Makes the TLS certificate for the host names in data/hosts, writes the trust store, and loads the fixed RSA key. */
    private static synchronized void keys() throws Exception {
        // The TLS key and certificate are made only once per JVM; later calls only rewrite the
        // trust store with the same certificate.
        if (tlsKey == null) {
            List<GeneralName> names = new ArrayList<>();
            for (String line : Files.readAllLines(DATA.resolve("hosts"))) {
                String[] words = line.trim().split("\\s+");
                for (int i = 1; i < words.length; i++) names.add(new GeneralName(GeneralName.dNSName, words[i]));
            }
            tlsKey = keyPair(2048);
            tlsCert = certificate(tlsKey, new GeneralNames(names.toArray(new GeneralName[0])));
            rsaCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(Files.readAllBytes(DATA.resolve("rsacert.der"))));
            // Pairs the certificate's public key with the PKCS#8 private key from rsakey.der.
            rsaKey = new KeyPair(rsaCert.getPublicKey(), KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(DATA.resolve("rsakey.der")))));
        }
        Files.createDirectories(OUT);
        KeyStore trust = KeyStore.getInstance("JKS");
        trust.load(null, null);
        // The trust store holds only the TLS certificate, so a client that loads it trusts this
        // server's certificate and no other.
        trust.setCertificateEntry("standin", tlsCert);
        try (FileOutputStream os = new FileOutputStream(OUT.resolve("truststore.jks").toFile())) {
            trust.store(os, STORE_PASSWORD);
        }
    }

    private static KeyPair keyPair(int bits) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(bits);
        return generator.generateKeyPair();
    }

    @SuppressWarnings("deprecation")
    private static X509Certificate certificate(KeyPair key, GeneralNames names) throws Exception {
        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        X500Principal subject = new X500Principal("CN=Server stand-in");
        long now = System.currentTimeMillis();
        // The serial number is the current time in milliseconds.
        generator.setSerialNumber(BigInteger.valueOf(now));
        generator.setIssuerDN(subject);
        generator.setSubjectDN(subject);
        // Valid from one day (86400000 ms) before now until 3650 days after, so a client whose
        // clock is up to a day behind still accepts it.
        generator.setNotBefore(new Date(now - 86400000L));
        generator.setNotAfter(new Date(now + 3650L * 86400000L));
        generator.setPublicKey(key.getPublic());
        generator.setSignatureAlgorithm("SHA256withRSA");
        // Without names, no subjectAlternativeName extension is added.
        if (names != null) generator.addExtension(Extension.subjectAlternativeName, false, names);
        // Signed with its own private key and given the same issuer and subject, so the
        // certificate is self-signed.
        return generator.generate(key.getPrivate());
    }
}
