// Stand-in for the app's server behind ApiService (the shopping-guide API), which can't be had here.
package com.obvatec.shoppingguide.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.obvatec.shoppingguide.util.crypto.Md5Util;
import com.obvatec.shoppingguide.util.crypto.Rc4Util;
import com.obvatec.shoppingguide.util.format.CharAsciiUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * 本机的接口服务：代理方式接收 App 的全部请求（http 直接转发，https 经 CONNECT 隧道），
 * 用 Rc4Util 与 Rc4KeyUtil 同样的密钥解开表单里的 data，按参数 r 路由，从 catalogue.json 的商品目录算出应答。
 */
public class GuideServer {
    /** App 的 DTK_APPID 与 DTK_APPKEY（清单 meta-data 去掉首尾字符）及 R.array.app_main_index_tab_name */
    private static final Map<String, String> APP_KEYS = Collections.singletonMap("1001", "c0ffee5ec2e7");
    private static final int[] KEY_BASE = {103, 117, 105, 100, 101};
    /** https 基址的主机，证书为它们签发 */
    private static final String[] TLS_HOSTS = {"api.shop.example", "mapi.service.example", "api.guide.example"};
    /** 图片的底色：按地址挑选，使相邻的图片能分辨，其上的文字仍可读；选中的图标（_on）为主题红 */
    private static final int[] PICTURE_COLORS = {0xffd6dc, 0xffe0b2, 0xc8e6c9, 0xbbdefb, 0xe1bee7, 0xfff59d, 0xd7ccc8, 0xb2dfdb};

    private static ServerSocket serverSocket;
    private static SSLContext sslContext;
    private static Catalogue catalogue;
    private static final Gson gson = new Gson();

    private static final Map<String, Set<String>> collections = new HashMap<>();
    private static final List<Map<String, String>> feedback = new ArrayList<>();
    private static final Map<String, String> issuedCodes = new HashMap<>();
    private static final Map<String, String> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final List<String> routes = new ArrayList<>();
    private static final Map<OutputStream, String> subscribers = new HashMap<>();
    private static Map<String, Object> release;
    private static byte[] releaseApk;

    /** 启动（已启动则直接返回端口），并让 https 信任本服务的证书 */
    public static synchronized int start() throws IOException {
        if (serverSocket != null) {
            return serverSocket.getLocalPort();
        }
        try (InputStream in = GuideServer.class.getResourceAsStream("catalogue.json")) {
            InputStream src = in != null ? in : new FileInputStream("stubs/com/obvatec/shoppingguide/server/catalogue.json");
            catalogue = gson.fromJson(new InputStreamReader(src, StandardCharsets.UTF_8), Catalogue.class);
        }
        sslContext = createTls();
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        Thread worker = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serveConnection(socket);
                            }
                        }, "GuideServer-conn");
                        worker.setDaemon(true);
                        worker.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "GuideServer");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public static synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
            serverSocket = null;
        }
    }

    public static synchronized Set<String> getCollections(String uid) {
        return new LinkedHashSet<>(collection(uid));
    }

    public static synchronized List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    public static synchronized String getIssuedCode(String phone) {
        return issuedCodes.get(phone);
    }

    public static synchronized List<String> getRoutes() {
        return new ArrayList<>(routes);
    }

    /** 运营后台改底部导航：第 index 项换成 title / jumpValue（页内 tab），返回换下的 {title, jumpValue}，再调一次即还原 */
    public static synchronized String[] setBottomTab(int index, String title, String jumpValue) {
        JsonObject item = catalogue.modules.getAsJsonObject().getAsJsonObject("global").getAsJsonObject("bottom_guidance")
                .getAsJsonArray("module_data").get(index).getAsJsonObject();
        String[] old = {item.get("title").getAsString(), item.get("jump_value").getAsString()};
        item.addProperty("title", title);
        item.addProperty("jump_value", jumpValue);
        return old;
    }

    /** 发布新版本（apk 为 null 则撤回）：center/version-update 对更低的 version_code 报告它，它的 apk_download 地址送出这个文件 */
    public static synchronized void release(int versionCode, String versionName, int force, byte[] apk) {
        release = null;
        if (apk == null) {
            return;
        }
        String md5;
        try {
            md5 = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(apk)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        releaseApk = apk;
        release = map("latest_version_code", versionCode, "latest_version_name", versionName, "is_force", force,
                "update_description", "修复已知问题，优化体验", "apk_name", "guide_" + versionName, "md5_file", md5,
                "apk_download", "http://download.guide.example/apk/guide_" + versionName + ".apk", "cycle", 0, "time", now());
    }

    /** 把消息发给推送（MQTT）的各订阅者，返回送到的个数 */
    public static synchronized int push(String json) {
        int sent = 0;
        // Every subscriber gets the message under its own stored filter, always as QoS 0, with no
        // topic matching. An MQTT broker delivers only to filters that match the topic of the
        // publish.
        for (Map.Entry<OutputStream, String> sub : subscribers.entrySet()) {
            byte[] topic = sub.getValue().getBytes(StandardCharsets.UTF_8);
            byte[] message = json.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream packet = new ByteArrayOutputStream();
            packet.write(0x30);
            for (int length = 2 + topic.length + message.length; length > 0 || packet.size() == 1; length /= 128) {
                packet.write(length > 127 ? (length % 128) | 0x80 : length);
            }
            packet.write(topic.length >> 8);
            packet.write(topic.length & 0xFF);
            packet.write(topic, 0, topic.length);
            packet.write(message, 0, message.length);
            try {
                sub.getKey().write(packet.toByteArray());
                sub.getKey().flush();
                sent++;
            } catch (IOException ignored) {
            }
        }
        return sent;
    }

    /** 自签证书放进临时密钥库，作为本服务的证书和本进程的信任库 */
    private static SSLContext createTls() throws IOException {
        File dir = java.nio.file.Files.createTempDirectory("guide-server").toFile();
        File store = new File(dir, "guide.p12");
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : TLS_HOSTS) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        }
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        try {
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "guide", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "30", "-dname", "CN=guide.example", "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", "guidepass", "-keypass", "guidepass")
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, "guidepass".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "guidepass".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "guidepass");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return ctx;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void serveConnection(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new java.io.BufferedInputStream(s.getInputStream());
            in.mark(1);
            if (in.read() == 0x10) {
                in.reset();
                serveMqtt(new java.io.DataInputStream(in), s.getOutputStream());
                return;
            }
            in.reset();
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = readHeaders(in);
            if ("CONNECT".equals(requestLine[0])) {
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                String[] hostPort = requestLine[1].split(":");
                try (SSLSocket tls = (SSLSocket) sslContext.getSocketFactory()
                        .createSocket(s, hostPort[0], Integer.parseInt(hostPort[1]), false)) {
                    tls.setUseClientMode(false);
                    InputStream tin = tls.getInputStream();
                    String[] line = readLine(tin).split(" ");
                    serveRequest(line, readHeaders(tin), tin, tls.getOutputStream());
                }
            } else {
                serveRequest(requestLine, headers, in, s.getOutputStream());
            }
        } catch (Exception ignored) {
        }
    }

    /** 推送的 MQTT 3.1.1：应答连接、订阅和心跳，记下订阅者，断开时去掉 */
    private static void serveMqtt(java.io.DataInputStream in, OutputStream out) throws IOException {
        try {
            while (true) {
                int header = in.readUnsignedByte();
                int length = 0;
                for (int digit = 0x80, shift = 0; (digit & 0x80) != 0; shift += 7) {
                    digit = in.readUnsignedByte();
                    length |= (digit & 0x7F) << shift;
                }
                byte[] body = new byte[length];
                in.readFully(body);
                synchronized (GuideServer.class) {
                    // Only CONNECT, SUBSCRIBE, PINGREQ and DISCONNECT get an answer or an effect
                    // here. Any other packet type is read and dropped, so UNSUBSCRIBE gets no
                    // UNSUBACK, unlike a broker.
                    if (header >> 4 == 1) {
                        // CONNECT is accepted with return code 0 without looking at its body, so
                        // client id, protocol level and credentials are never checked.
                        out.write(new byte[]{0x20, 2, 0, 0});
                    } else if (header >> 4 == 8) {
                        // One granted QoS is returned, copied from the packet's last byte, which
                        // is the requested QoS only when the SUBSCRIBE carries a single filter. A
                        // broker grants each filter in the packet.
                        out.write(new byte[]{(byte) 0x90, 3, body[0], body[1], body[body.length - 1]});
                        // Only the first topic filter is kept, one per connection, and a later
                        // SUBSCRIBE replaces it. A broker adds each subscription instead.
                        subscribers.put(out, new String(body, 4, ((body[2] & 0xFF) << 8) | (body[3] & 0xFF), StandardCharsets.UTF_8));
                    } else if (header >> 4 == 12) {
                        out.write(new byte[]{(byte) 0xD0, 0});
                    } else if (header >> 4 == 14) {
                        return;
                    }
                    out.flush();
                }
            }
        } finally {
            synchronized (GuideServer.class) {
                subscribers.remove(out);
            }
        }
    }

    private static void serveRequest(String[] line, Map<String, String> headers, InputStream in, OutputStream out) throws IOException {
        int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
        byte[] body = new byte[length];
        for (int n = 0; n < length; ) {
            int r = in.read(body, n, length - n);
            if (r < 0) {
                break;
            }
            n += r;
        }
        if ("GET".equals(line[0])) {
            byte[] apk;
            synchronized (GuideServer.class) {
                apk = release != null && line[1].equals(release.get("apk_download")) ? releaseApk : null;
            }
            if (apk != null) {
                respond(out, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            respond(out, 200, "image/png", picture(line[1]));
            return;
        }
        int code = 200;
        String json;
        try {
            json = gson.toJson(answer(new String(body, StandardCharsets.UTF_8)));
        } catch (HttpError e) {
            code = e.code;
            json = gson.toJson(map("status", e.code, "data", msg(e.getMessage())));
        } catch (RuntimeException e) {
            code = 500;
            json = gson.toJson(map("status", 500, "data", msg(String.valueOf(e))));
        }
        respond(out, code, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /** 图片地址的应答：64×64 的不透明纯色 PNG（带 alpha 通道，圆角裁剪后角上透明） */
    private static byte[] picture(String path) {
        int rgb = path.contains("_on.") ? 0xff2e4b : PICTURE_COLORS[Math.floorMod(path.hashCode(), PICTURE_COLORS.length)];
        byte[] rows = new byte[64 * (1 + 64 * 4)];
        for (int i = 0; i < rows.length; i++) {
            int x = i % (1 + 64 * 4);
            rows[i] = x == 0 ? 0 : (x - 1) % 4 == 3 ? (byte) 0xff : (byte) (rgb >> (16 - (x - 1) % 4 * 8));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put((byte) 8).put((byte) 6).array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        png.write(type.getBytes(StandardCharsets.US_ASCII), 0, 4);
        png.write(data, 0, data.length);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
            int i = h.indexOf(':');
            if (i > 0) {
                headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
        }
        return headers;
    }

    /** 表单 data=...&length=...&appid=...：校验、解密、路由 */
    static Object answer(String form) {
        Map<String, String> outer = split(form, false);
        if (form.trim().isEmpty()) {
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("status", 0);
            time.put("server_time", now());
            return time;
        }
        String appKey = APP_KEYS.get(outer.get("appid"));
        if (appKey == null) {
            throw new HttpError(403, "unknown appid");
        }
        String plain = decrypt(outer.get("data"), outer.get("appid"), appKey);
        if (!String.valueOf((CharAsciiUtils.sumStrAscii(plain) + 125) % 255).equals(outer.get("length"))) {
            throw new HttpError(400, "bad length");
        }
        Map<String, String> p = split(plain, true);
        String r = p.get("r");
        synchronized (GuideServer.class) {
            routes.add(r);
            return route(r == null ? "" : r, p);
        }
    }

    static String decrypt(String data, String appId, String appKey) {
        StringBuilder keyBase = new StringBuilder();
        for (int c : KEY_BASE) {
            keyBase.append(CharAsciiUtils.intToChar(c));
        }
        String key = Md5Util.md5(appId + keyBase + appKey);
        byte[] cipher;
        try {
            cipher = Base64.getMimeDecoder().decode(data);
        } catch (RuntimeException e) {
            throw new HttpError(400, "undecryptable data");
        }
        // RC4 对称：用 Rc4Util 加密同样长度的零字节得到密钥流，再异或
        byte[] stream = Rc4Util.encrypt(new String(new char[cipher.length]), key);
        for (int i = 0; i < cipher.length; i++) {
            cipher[i] ^= stream[i];
        }
        return new String(cipher, StandardCharsets.UTF_8);
    }

    private static Map<String, String> split(String query, boolean decode) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String value = pair.substring(i + 1);
            if (decode) {
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (Exception ignored) {
                }
            }
            map.put(pair.substring(0, i), value);
        }
        return map;
    }

    private static Object route(String r, Map<String, String> p) {
        String uid = p.containsKey("uid") ? p.get("uid") : "";
        switch (r) {
            case "home/start-page":
                return ok(catalogue.start_pages);
            case "center/initial-config":
                return ok(catalogue.app_config);
            case "home/introduce-pages":
                return ok(catalogue.introduce);
            case "home/index-init":
                return ok(catalogue.common);
            case "modules/modules":
                return ok(catalogue.modules);
            case "home/baidu-appkey":
                return ok(catalogue.baidu);
            case "center/message-address": {
                com.google.gson.JsonObject mqtt = catalogue.mqtt.getAsJsonObject().deepCopy();
                mqtt.addProperty("port", String.valueOf(serverSocket.getLocalPort()));
                return ok(mqtt);
            }
            case "home/classify":
                return ok(classify());
            case "home/agg-class":
                return ok(aggClass("1".equals(p.get("type"))));
            case "recommend/fixed": {
                Map<String, Object> info = map("emptyList", 1, "server_time", now(), "close_btn", 1, "content_source", 1);
                return ok(map("info", info, "list", new ArrayList<>()));
            }
            case "recommend/pop": { // 首页广告弹窗：销量最高的商品，每天一次（close_after 1）
                Goods g = sort(filter(null), "1").get(0);
                Map<String, Object> info = map("emptyList", 0, "server_time", now(), "close_btn", 1, "content_source", 1, "close_after", 1, "img_width", 600);
                return ok(map("info", info, "list", java.util.Arrays.asList(map("ad_id", num(g.id, 0), "title", g.title, "img_url", g.pic, "content_type", 2, "content", g.id))));
            }
            case "recommend/timing-pop": { // 定时弹窗：券额最大的商品，此刻起一小时内
                Goods g = Collections.max(catalogue.goods, Comparator.comparingDouble((Goods x) -> x.coupon_value));
                return ok(java.util.Arrays.asList(map("title", g.title, "image", g.pic, "jump_type", 1, "jump_value", g.id, "width", 600, "start", now() - 60, "end", now() + 3600)));
            }
            case "center/push-callback":
            case "center/user-visit":
            case "center/count":
                return ok(msg(r.equals("center/count") ? String.valueOf(collection(uid).size()) : "欢迎回来"));
            case "center/feedback-new": {
                Map<String, String> fb = new LinkedHashMap<>(p);
                fb.keySet().removeAll(java.util.Arrays.asList("r", "requestId", "app_id", "app_version", "v"));
                feedback.add(fb);
                return ok(msg("反馈成功，感谢您的建议"));
            }
            case "center/version-update":
                if (release != null && num(p.get("version_code"), 0) < (Integer) release.get("latest_version_code")) {
                    return ok(release);
                }
                return ok(map("latest_version_code", 0, "latest_version_name", p.get("version"), "is_force", 0,
                        "update_description", "已是最新版本"));
            case "center/share-app":
                return ok(map("image", "http://img.guide.example/share/app.png"));
            case "center/saving-money":
                return ok(map("saving", saving(uid)));
            case "modules/update-coupon-num":
                return ok(map("total_saving", java.util.Arrays.asList(map("coupon_num", catalogue.goods.size() * 37L, "time", now()))));
            case "home/today-new": {
                Map<String, Object> res = ok(map("total", catalogue.goods.size()));
                return res;
            }
            case "list/search":
                return search(p);
            case "list/whole-net-search": {
                List<Goods> found = filter(keyword(p.get("key_word")));
                return paged(sort(found, p.get("sort")), p, null);
            }
            case "list/associate-words":
                return ok(associate(p.get("kw")));
            case "home/new-search-words": {
                List<Map<String, Object>> words = new ArrayList<>();
                for (String w : catalogue.hot_words) {
                    words.add(map("name", w, "describe", w, "type", 1, "act", 1, "assign", 0, "column", 0, "url", ""));
                }
                return ok(words);
            }
            case "home/hot-categories": {
                List<Map<String, Object>> words = new ArrayList<>();
                for (String w : catalogue.hot_categories) {
                    words.add(map("name", w, "describe", w, "type", 1));
                }
                return ok(words);
            }
            case "list/cid":
            case "list/common":
            case "list/new-class-list":
            case "home/advance-list":
            case "home/snap-up-list":
            case "list/reduce-twice": {
                List<Goods> list = filter(byParams(r, p));
                if (r.equals("home/snap-up-list")) {
                    list = sort(list, "1");
                }
                return paged(sort(list, p.get("sort")), p, null);
            }
            case "details/store-goods": {
                List<Goods> list = filter(byParams(r, p));
                Map<String, Object> res = paged(list, p, "goods");
                if (num(p.get("page"), 1) == 1 && !list.isEmpty()) {
                    ((List<Object>) res.get("data")).add(0, map("type", "store", "dict", store(list.get(0))));
                }
                return res;
            }
            case "center/find-similar": {
                final Goods g = find(p.get("goodsid"));
                return paged(filter(new Predicate<Goods>() {
                    @Override
                    public boolean test(Goods x) {
                        return g != null && x.cid == g.cid && x != g;
                    }
                }), p, null);
            }
            case "home/api-list": {
                final int id = num(p.get("id"), 0);
                final String sub = subName(id);
                List<Goods> list = filter(sub == null ? byParams(r, p) : g -> g.cid == id / 100 && g.sub.equals(sub));
                int page = num(p.get("page"), 1), size = num(p.get("size"), 20);
                List<Object> items = new ArrayList<>();
                for (Goods g : page(list, page, size)) {
                    items.add(g.json("goods"));
                }
                // page：应答里从 0 起算（APIGoodsListActivity 首屏要求 page 为 0）
                return map("total", list.size(), "page", page - 1, "title", sub != null ? sub : categoryName(id), "items", items);
            }
            case "home/recommend": {
                List<Goods> list = sort(filter(null), "1");
                Map<String, Object> res = paged(list, p, null);
                res.put("data", map("saving", saving(uid), "list", res.get("data")));
                return res;
            }
            case "home/rushing-ranking": {
                List<Goods> list = sort(filter(byParams(r, p)), "1");
                Map<String, Object> res = paged(list, p, null);
                res.put("data", map("server_time", now(), "banner", "http://img.guide.example/rank/banner.png",
                        "deadline", now() + 3600, "data", res.get("data")));
                return res;
            }
            case "home/nine-sublist":
            case "home/nine-cate-goods":
                return nine(r, p);
            case "home/nine-point-nine": {
                List<Object> tabs = new ArrayList<>();
                tabs.add(map("id", "0", "title", "精选"));
                for (Category c : catalogue.categories) {
                    tabs.add(map("id", String.valueOf(c.cid), "title", c.name));
                }
                return ok(map("navigation", catalogue.nine_navigation, "category", tabs));
            }
            case "ddq/jhs-group": {
                List<Goods> list = filter(byParams(r, p));
                int page = num(p.get("page"), 1);
                List<Object> items = new ArrayList<>();
                for (Goods g : page(list, page, 20)) {
                    items.add(g.json(null));
                }
                return map("status", 0, "total", list.size(), "serverTime", now(), "list", items);
            }
            case "ddq/ddq-rounds":
                return ok(ddqRounds());
            case "ddq/half-price-rounds":
                return ok(rounds());
            case "ddq/ddq-list-new":
                return ddqList(p.get("round"));
            case "ddq/half-price": {
                final int index = roundIndex(p.get("round"));
                Map<String, Object> res = paged(sort(filter(g -> catalogue.goods.indexOf(g) % catalogue.rounds.size() == index), "2"), p, null);
                res.put("data", map("banner", "http://img.guide.example/half/banner.png", "list", res.get("data")));
                return res;
            }
            case "details/details":
                return details(p.get("id"), uid);
            case "details/detail-img": {
                Goods g = require(p.get("goodsid"));
                List<Object> pics = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    pics.add(map("url", g.pic.replace(".png", "_d" + i + ".png"), "width", 750, "height", 750));
                }
                return ok(pics);
            }
            case "details/goods-kouling": {
                Goods g = require(p.get("id"));
                return ok(map("share_text", g.title + " 券后￥" + g.price + " http://item.guide.example/" + g.goods_id));
            }
            case "details/recommend-list": {
                final Goods g = require(p.get("id"));
                return ok(map("recommend", similar(g, 6), "sales", json(page(sort(filter(x -> x != g), "1"), 1, 6), null)));
            }
            case "center/add-collection":
                require(p.get("id"));
                collection(uid).add(p.get("id"));
                return ok(msg("收藏成功"));
            case "center/del-collection":
                for (String id : p.containsKey("id") ? p.get("id").split(",") : new String[0]) {
                    collection(uid).remove(id.trim());
                }
                return ok(msg("已取消收藏"));
            case "center/collection-list":
                return collectionList(uid);
            case "list/browsing":
                return browsing(p.get("idStr"));
            case "center/send-message": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return fail(1201, "手机号格式不正确");
                }
                if ("register".equals(p.get("scenario")) && users.containsKey(phone)) {
                    return fail(1210, "当前手机号已经注册");
                }
                if (!"register".equals(p.get("scenario")) && !users.containsKey(phone)) {
                    return fail(1212, "该手机号尚未注册");
                }
                issuedCodes.put(phone, String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000)));
                return ok(msg("验证码已发送"));
            }
            case "center/register": {
                String phone = p.get("phone");
                String code = issuedCodes.get(phone);
                if (code == null || !code.equals(p.get("code"))) {
                    return fail(1211, "验证码错误");
                }
                if (users.containsKey(phone)) {
                    return fail(1210, "当前手机号已经注册");
                }
                issuedCodes.remove(phone);
                users.put(phone, String.valueOf(100000 + users.size() + 1));
                passwords.put(phone, p.get("password"));
                return ok(user(phone));
            }
            case "center/login": {
                String phone = p.get("phone");
                if (!users.containsKey(phone)) {
                    return fail(1212, "该手机号尚未注册");
                }
                if (p.containsKey("code") ? !codeOk(phone, p.get("code")) : !passwords.get(phone).equals(p.get("password"))) {
                    return fail(p.containsKey("code") ? 1211 : 1213, p.containsKey("code") ? "验证码错误" : "密码错误");
                }
                return ok(user(phone));
            }
            case "center/reset-password": {
                String phone = p.get("phone");
                if (!users.containsKey(phone)) {
                    return fail(1212, "该手机号尚未注册");
                }
                if (!codeOk(phone, p.get("code"))) {
                    return fail(1211, "验证码错误");
                }
                passwords.put(phone, p.get("password"));
                return ok(msg("密码设置成功"));
            }
            default:
                throw new HttpError(500, "unknown route: " + r);
        }
    }

    private static Map<String, Object> search(Map<String, String> p) {
        final String kw = p.containsKey("key_word") ? p.get("key_word").trim() : "";
        final Predicate<Goods> chosen = goodsFilter(p.get("goods_filter"));
        List<Goods> found = sort(filter(keyword(kw).and(chosen)), p.get("sort"));
        final Set<Integer> cids = new LinkedHashSet<>();
        for (Goods g : found) {
            cids.add(g.cid);
        }
        List<Goods> dim = filter(new Predicate<Goods>() {
            @Override
            public boolean test(Goods g) {
                return cids.contains(g.cid) && !keyword(kw).test(g) && chosen.test(g);
            }
        });
        int page = num(p.get("page"), 1), size = num(p.get("size"), 20);
        Map<String, Object> res = ok(map("data", json(page(found, page, size), null), "data_dim", json(page(dim, page, size), null)));
        res.put("total", found.size());
        res.put("cac_id", "s" + kw.hashCode());
        return res;
    }

    /** 搜索筛选（GoodsListOrderByFilterView 的 JSON）：价格区间、天猫，其余各项按商品标签 */
    private static Predicate<Goods> goodsFilter(String json) {
        final JsonObject f = json == null || json.trim().isEmpty() ? new JsonObject() : gson.fromJson(json, JsonObject.class);
        final String[][] tagged = {{"jin_pai_mai_jia", "金牌卖家"}, {"miao_sha", "秒杀"}, {"yun_fei_xian", "运费险"},
                {"hai_tao", "海淘"}, {"shi_pin", "视频"}};
        final double low = price(f, "price_low", 0), high = price(f, "price_high", Double.MAX_VALUE);
        return g -> {
            if (g.price < Math.min(low, high) || g.price > Math.max(low, high)
                    || (flag(f, "tian_mao") && g.is_tmall != 1)) {
                return false;
            }
            for (String[] t : tagged) {
                if (flag(f, t[0]) && !g.tags.contains(t[1])) {
                    return false;
                }
            }
            return true;
        };
    }

    private static double price(JsonObject f, String key, double def) {
        try {
            return Double.parseDouble(f.get(key).getAsString().trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static boolean flag(JsonObject f, String key) {
        return f.has(key) && !f.get(key).isJsonNull() && f.get(key).getAsInt() == 1;
    }

    private static List<Object> associate(String kw) {
        Set<String> words = new LinkedHashSet<>();
        if (kw != null && !kw.isEmpty()) {
            for (Goods g : catalogue.goods) {
                for (String w : concat(g)) {
                    if (w.contains(kw)) {
                        words.add(w);
                    }
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (String w : words) {
            if (list.size() < 10) {
                list.add(map("val", w));
            }
        }
        return list;
    }

    private static List<Map<String, Object>> classify() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category c : catalogue.categories) {
            list.add(map("cid", c.cid, "title", c.name, "icon", c.icon, "app_pic", c.banner, "subclass", gson.toJson(c.sub_class)));
        }
        return list;
    }

    /** 聚合类目（type=1 为首页标签，最前是精选 cid=-1）：一级、二级都跳到按类目 id 的商品列表（99），二级 id 为 cid*100+序号 */
    private static List<Map<String, Object>> aggClass(boolean home) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (home) {
            list.add(map("cid", -1, "name", "精选", "icon", "", "banner", "", "jump_type", 0, "jump_value", "", "sub_class", new ArrayList<>()));
        }
        for (Category c : catalogue.categories) {
            List<Object> subs = new ArrayList<>();
            for (int i = 0; i < c.sub_class.getAsJsonArray().size(); i++) {
                JsonObject s = c.sub_class.getAsJsonArray().get(i).getAsJsonObject();
                subs.add(map("name", s.get("name").getAsString(), "icon", s.get("icon").getAsString(), "jump_type", 99,
                        "jump_value", String.valueOf(c.cid * 100 + i + 1)));
            }
            list.add(map("cid", c.cid, "name", c.name, "icon", c.icon, "banner", c.banner, "jump_type", 99,
                    "jump_value", String.valueOf(c.cid), "sub_class", subs));
        }
        return list;
    }

    /** 二级类目 id（见 aggClass）的名称；不是二级类目 id 时为 null */
    private static String subName(int id) {
        for (Category c : catalogue.categories) {
            int index = id % 100 - 1;
            if (id / 100 == c.cid && index >= 0 && index < c.sub_class.getAsJsonArray().size()) {
                return c.sub_class.getAsJsonArray().get(index).getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** 今日各场次：已开始的最近一场为当前场 */
    private static List<Map<String, Object>> rounds() {
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        String clock = new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date());
        int current = 0;
        for (int i = 0; i < catalogue.rounds.size(); i++) {
            if (catalogue.rounds.get(i).compareTo(clock) <= 0) {
                current = i;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < catalogue.rounds.size(); i++) {
            String show = catalogue.rounds.get(i);
            String state = i == current ? "正在疯抢" : show.compareTo(clock) <= 0 ? "已开抢" : "即将开始";
            list.add(map("round", day + " " + show + ":00", "round_show", show, "describe", state,
                    "is_current", i == current ? 1 : 0, "over", state, "activity", 0, "round_type", 0));
        }
        return list;
    }

    /** 参数 round 所指的场次（没有时为当前场）的序号 */
    private static int roundIndex(String round) {
        List<Map<String, Object>> rounds = rounds();
        int index = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (round != null ? round.equals(rounds.get(i).get("round")) : (Integer) rounds.get(i).get("is_current") == 1) {
                index = i;
            }
        }
        return index;
    }

    /** 咚咚抢场次：昨今明三天的各场里已开始的最近一场为当前场，连同前后各两场；over 是指示条时间下显示的状态 */
    private static List<Map<String, Object>> ddqRounds() {
        List<Long> starts = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        for (int d = 0; d < 3; d++, day.add(Calendar.DATE, 1)) {
            for (String show : catalogue.rounds) {
                Calendar c = (Calendar) day.clone();
                c.set(Calendar.HOUR_OF_DAY, num(show.substring(0, 2), 0));
                c.set(Calendar.MINUTE, num(show.substring(3), 0));
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                starts.add(c.getTimeInMillis() / 1000);
            }
        }
        int current = 0;
        for (int i = 0; i < starts.size(); i++) {
            if (starts.get(i) <= now()) {
                current = i;
            }
        }
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = current - 2; i <= current + 2; i++) {
            Date start = new Date(starts.get(i) * 1000);
            String state = i == current ? "正在疯抢" : i < current ? "已开抢" : "即将开始";
            list.add(map("round", full.format(start), "round_show", clock.format(start), "describe", state,
                    "is_current", i == current ? 1 : 0, "over", state, "activity", 0, "round_type", 0));
        }
        return list;
    }

    /** 一场的商品：场次在一天里的序号 k，取目录里序号模场数为 k 的商品，开抢时间为该场开始 */
    private static Object ddqList(String round) {
        Date start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(round);
        } catch (Exception e) {
            return fail(1401, "场次不存在");
        }
        int slot = catalogue.rounds.indexOf(new SimpleDateFormat("HH:mm", Locale.ROOT).format(start));
        if (slot < 0) {
            return fail(1401, "场次不存在");
        }
        long startTime = start.getTime() / 1000;
        List<Object> list = new ArrayList<>();
        for (int i = slot; i < catalogue.goods.size(); i += catalogue.rounds.size()) {
            Goods goods = catalogue.goods.get(i);
            Map<String, Object> g = goods.json(null);
            g.put("type", 0);
            g.put("new_words", goods.d_title);
            g.put("start_time", startTime);
            list.add(g);
        }
        return ok(map("is_started", startTime <= now() ? 1 : 0, "current_round", round, "list", list, "banner", new ArrayList<>()));
    }

    /** 九块九：tab（id，0 为精选即全部）的商品每页 6 件，第一页前置该 tab 的疯抢模块（id 为其标签，精选为 -1）；
     *  子列表按模块标签列出九块九商品，-1 为全部按销量 */
    @SuppressWarnings("unchecked")
    private static Object nine(final String r, Map<String, String> p) {
        final String id = p.containsKey("id") ? p.get("id") : "0";
        final int cid = num(id, 0);
        final boolean sub = r.equals("home/nine-sublist");
        List<Goods> list = filter(g -> g.price < 20 && (sub ? "-1".equals(id) || g.tags.contains(id) : cid <= 0 || g.cid == cid));
        Map<String, String> q = new HashMap<>(p);
        q.putIfAbsent("size", "6");
        Map<String, Object> res = paged(sub && "-1".equals(id) ? sort(list, "1") : list, q, "goods");
        if (!sub && num(p.get("page"), 1) == 1 && !list.isEmpty()) {
            List<Goods> hot = sort(new ArrayList<>(list), "1");
            List<Object> data = new ArrayList<>();
            data.add(map("type", "purchase", "id", cid <= 0 ? "-1" : categoryName(cid), "title", cid <= 0 ? "9.9疯抢榜" : categoryName(cid) + "疯抢",
                    "list", json(page(hot, 1, 3), null), "total", hot.size()));
            data.add(map("type", "goods_title", "title", "今日好货"));
            data.addAll((List<Object>) res.get("data"));
            res.put("data", data);
        }
        return res;
    }

    private static Object details(String id, String uid) {
        Goods g = find(id);
        if (g == null) {
            return fail(1301, "商品不存在或已下架");
        }
        Map<String, Object> d = g.json(null);
        d.put("collected", collection(uid).contains(g.id) ? 1 : 0);
        d.put("details", g.title + "，" + g.shop + "正品");
        d.put("goods_tag", g.tags);
        d.put("pic_list", java.util.Arrays.asList(g.pic));
        d.put("quan_price", String.valueOf(g.coupon_value));
        d.put("url", "http://item.guide.example/" + g.goods_id);
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT);
        d.put("quan_start_time", day.format(new Date((now() - 3600) * 1000)));
        d.put("quan_time", day.format(new Date((now() + 7 * 86400) * 1000)));
        d.put("goods_end_time", now() + 7 * 86400);
        d.put("goods_price_text", "券后价");
        d.put("goods_price_type", g.is_tmall == 1 ? "天猫价" : "淘宝价");
        d.put("goods_button_text", "领券购买");
        d.put("goods_quan_text", "立即领券");
        d.put("overdue", 1);
        d.put("label", map("show_label", 0));
        d.put("store", store(g));
        d.put("recommend", similar(g, 6));
        d.put("sales", new ArrayList<>());
        return ok(d);
    }

    /** 验证码与发给该手机号的一致时用掉它 */
    private static boolean codeOk(String phone, String code) {
        return code != null && code.equals(issuedCodes.get(phone)) && issuedCodes.remove(phone) != null;
    }

    private static Map<String, Object> user(String phone) {
        String uid = users.get(phone);
        return map("uid", uid, "saving", saving(uid), "mta_id", "mta" + uid);
    }

    private static Map<String, Object> store(Goods g) {
        return map("shop_name", g.shop, "shop_logo", "http://img.guide.example/shop/" + g.seller_id + ".png",
                "seller_id", g.seller_id, "is_tmall", g.is_tmall, "show_button", 1,
                "dsr", "4.8", "dsr_level", 1, "service", "4.8", "service_level", 1, "delivery", "4.7", "delivery_level", 0);
    }

    private static Object collectionList(String uid) {
        List<Object> valid = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        Set<Integer> cids = new LinkedHashSet<>();
        for (String id : collection(uid)) {
            Goods g = find(id);
            if (g != null) {
                Map<String, Object> m = g.json(null);
                m.put("quan_time_stamp", (Long) m.get("start_time") + 7 * 86400);
                valid.add(m);
                cids.add(g.cid);
            } else {
                invalid.add(map("id", id, "overdue", 1));
            }
        }
        List<Object> recommend = new ArrayList<>();
        for (Goods g : catalogue.goods) {
            if (recommend.size() < 6 && cids.contains(g.cid) && !collection(uid).contains(g.id)) {
                recommend.add(g.json(null));
            }
        }
        return ok(map("valid", valid, "invalid", invalid, "recommend", recommend));
    }

    private static Object browsing(String idStr) {
        List<String> ids = idStr == null ? new ArrayList<String>()
                : gson.<List<String>>fromJson(idStr, new TypeToken<List<String>>() {}.getType());
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            Goods g = find(id);
            Map<String, Object> m = g != null ? g.json(null) : map("id", id);
            m.put("overdue", g != null ? 1 : 0);
            m.put("quan_time_stamp", now() + 7 * 86400);
            list.add(m);
        }
        return ok(list);
    }

    /** cid / id / seller_id / 九块九价格 的筛选 */
    private static Predicate<Goods> byParams(final String r, final Map<String, String> p) {
        final int cid = num(p.containsKey("cid") ? p.get("cid")
                : r.equals("home/api-list") || r.equals("list/new-class-list") ? p.get("id") : null, 0);
        return new Predicate<Goods>() {
            @Override
            public boolean test(Goods g) {
                return (cid <= 0 || g.cid == cid)
                        && (!r.equals("details/store-goods") || g.seller_id.equals(p.get("seller_id")))
                        && (!r.equals("list/reduce-twice") || g.coupon_value >= 10)
                        && (!r.equals("list/common") || concat(g).contains(p.get("common")))
                        && (!r.equals("list/new-class-list") || cid > 0 || concat(g).contains(p.get("id")));
            }
        };
    }

    private static Predicate<Goods> keyword(final String kw) {
        return new Predicate<Goods>() {
            @Override
            public boolean test(Goods g) {
                if (kw == null || kw.isEmpty()) {
                    return false;
                }
                for (String w : concat(g)) {
                    if (w.toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static List<String> concat(Goods g) {
        List<String> words = new ArrayList<>(g.tags);
        words.add(0, g.title);
        words.add(g.sub);
        words.add(categoryName(g.cid));
        return words;
    }

    private static List<Goods> filter(Predicate<Goods> test) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : catalogue.goods) {
            if (test == null || test.test(g)) {
                list.add(g);
            }
        }
        return list;
    }

    /** sort：1/sell 销量从高到低，2/price 价格从低到高，3/price-down 价格从高到低，latest 最新上架（编号大者先），其余按目录顺序 */
    private static List<Goods> sort(List<Goods> list, String sort) {
        Comparator<Goods> c = null;
        if ("1".equals(sort) || "sell".equals(sort)) {
            c = (a, b) -> b.sell_num - a.sell_num;
        } else if ("2".equals(sort) || "price".equals(sort)) {
            c = (a, b) -> Double.compare(a.price, b.price);
        } else if ("3".equals(sort) || "price-down".equals(sort)) {
            c = (a, b) -> Double.compare(b.price, a.price);
        } else if ("latest".equals(sort)) {
            c = (a, b) -> b.id.compareTo(a.id);
        }
        if (c != null) {
            list.sort(c);
        }
        return list;
    }

    private static Map<String, Object> paged(List<Goods> list, Map<String, String> p, String type) {
        int page = num(p.get("page"), 1), size = num(p.get("size"), 20);
        Map<String, Object> res = ok(json(page(list, page, size), type));
        res.put("total", list.size());
        res.put("page", page);
        res.put("size", size);
        res.put("cac_id", p.containsKey("cac_id") ? p.get("cac_id") : "c" + System.identityHashCode(list));
        return res;
    }

    private static List<Goods> page(List<Goods> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<Goods>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static List<Object> json(List<Goods> list, String type) {
        List<Object> out = new ArrayList<>();
        for (Goods g : list) {
            out.add(g.json(type));
        }
        return out;
    }

    private static List<Object> similar(final Goods g, int max) {
        List<Goods> same = filter(x -> x.cid == g.cid && x != g);
        return json(page(same, 1, max), null);
    }

    private static Goods find(String id) {
        for (Goods g : catalogue.goods) {
            if (g.id.equals(id) || g.goods_id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static Goods require(String id) {
        Goods g = find(id);
        if (g == null) {
            throw new HttpError(404, "no goods " + id);
        }
        return g;
    }

    private static String categoryName(int cid) {
        for (Category c : catalogue.categories) {
            if (c.cid == cid) {
                return c.name;
            }
        }
        return "全部";
    }

    /** 已收藏商品的优惠券合计 */
    private static String saving(String uid) {
        double sum = 0;
        for (String id : collection(uid)) {
            Goods g = find(id);
            sum += g == null ? 0 : g.coupon_value;
        }
        return String.valueOf(sum);
    }

    private static Set<String> collection(String uid) {
        Set<String> set = collections.get(uid == null ? "" : uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            collections.put(uid == null ? "" : uid, set);
        }
        return set;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> ok(Object data) {
        return map("status", 0, "server_time", now(), "data", data);
    }

    private static Map<String, Object> fail(int status, String msg) {
        return map("status", status, "server_time", now(), "data", msg(msg));
    }

    private static List<Object> msg(String msg) {
        List<Object> list = new ArrayList<>();
        list.add(map("msg", msg));
        return list;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Catalogue {
        List<Category> categories;
        List<Goods> goods;
        List<String> rounds, hot_words, hot_categories;
        JsonElement start_pages, introduce, app_config, common, modules, nine_navigation, mqtt, baidu;
    }

    private static class Category {
        int cid;
        String name, icon, banner;
        JsonElement sub_class;
    }

    private static class Goods {
        String id, goods_id, title, d_title, pic, sub, seller_id, shop;
        double original_price, coupon_value, price;
        int sell_num, cid, is_tmall;
        List<String> tags;

        /** 各列表 bean 共用的字段（下划线名与驼峰名两套，Gson 只取 bean 里有的） */
        Map<String, Object> json(String type) {
            Map<String, Object> m = map("id", id, "goods_id", goods_id, "goodsid", goods_id, "title", title, "d_title", d_title,
                    "image", pic, "pic", pic, "picUrl", pic, "price", price, "original_price", original_price, "originalPrice", original_price,
                    "coupon_value", coupon_value, "couponValue", coupon_value, "coupon_amount", coupon_value, "coupon_id", "q" + id,
                    "sell_num", sell_num, "saleNum", sell_num, "sold_num", sell_num, "soldVolume", sell_num,
                    "pinPrice", Math.round(price), "price_tag", "券后", "priceTag", "券后", "is_tmall", is_tmall, "mallType", is_tmall,
                    "is_video", 0, "videoFlag", 0, "is_new", 0, "overdue", 0, "tag", 0, "start_time", now() - 3600,
                    "quan_time", "", "goods_tag", tags, "cid", cid);
            if (type != null) {
                m.put("type", type);
            }
            return m;
        }
    }
}
