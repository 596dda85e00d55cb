/*
 * Stand-in for the app's own server (https://www.api-host.example/v1/ and https://www.app.example/v1/):
 * a small HTTP server on the loopback interface. The code's hosts are pointed at it through
 * RxApp.BASE_URL (system property quatelix.base_url). In-house paths answer in the BaseResultBean
 * envelope {"code":200,"msg":"success","data":...}; every other path is handed to
 * ThirdPartyApis.answer(path, params).
 *
 * Plain by default: no house ad, the member is never VIP, orders are never paid. Tests steer it
 * through the public knobs below.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class StandInServer {

    /** Envelope code of a successful answer (BaseResultBean.SUCCESS). */
    public static final int OK = 200;
    /** Envelope code the fail knob answers with. */
    public static final int ERROR = 500;

    /** One request as received: path without the leading "/" and "v1/", and its fields. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    // ---- knobs -------------------------------------------------------------------------------

    /**
     * Version/getCurrent switch fields, by the record's field name: ad_switch, game_switch,
     * appreciate_switch, vip_upgrade, ad_hp_on, ad_zgn_on, ad_gn2_on, ad_gn3_on, ad_tc_on,
     * ad_center_no, ad_left_on, ad_cp_on, ad_jcms_on, ad_table_on. All "1" at start. Any other
     * record field (forced_update, is_new, version_code, update_content ...) may be put here too
     * and overrides the plain value.
     */
    public final Map<String, String> version = new ConcurrentHashMap<>();
    /** Version/getCurrent ad_kind_list: qs, gdt, csj; "1" at start. */
    public final Map<String, String> adKindList = new ConcurrentHashMap<>();
    /**
     * Version/versionAdSwitch: group (qs, gdt, csj) to switch (kp, cp, hp, eckp, eccp; gdt and
     * csj also cjjlsp, gnjlsp) to "0"/"1"; "1" at start.
     */
    public final Map<String, Map<String, String>> adSwitch = new ConcurrentHashMap<>();
    /** Member/getInfo record: m_type 0 = ordinary user (2 month, 3 year, 4/5 agreement). */
    public volatile int memberType = 0;
    /** Member/getInfo m_end_time, unix seconds. */
    public volatile long memberEndTime = 0;
    /** Member/getInfo sign_data ("" = no agreement signed). */
    public volatile String memberSignData = "";
    /** Member/getInfo plans (peizhi); numbers as text. Four plans (types 2, 3, 4, 5) at start. */
    public final List<Map<String, Object>> plans = new CopyOnWriteArrayList<>();
    /** Ad/getRandomInfo house ad, null = none (ad_id ""). Set with setHouseAd. */
    public volatile Map<String, String> houseAd = null;
    /**
     * In-house paths (e.g. "Member/getInfo") answered with envelope code ERROR and data null;
     * "*" = every in-house path.
     */
    public final Set<String> failPaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /** Paths (in-house or third-party) answered with HTTP 500 and a non-JSON body; "*" = all. */
    public final Set<String> httpErrorPaths = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    // ---- records -----------------------------------------------------------------------------

    /** Every request received, in order. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** Every Feedback/setUserFeedback form as sent. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger orderNo = new AtomicInteger();

    private StandInServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        reset();
    }

    /** Starts a server on a free loopback port. */
    public static StandInServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-server");
                t.setDaemon(true);
                return t;
            });
            final StandInServer standIn = new StandInServer(http, executor);
            http.createContext("/", standIn::handle);
            http.setExecutor(executor);
            http.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Back to the plain state: switches all "1", no house ad, no VIP, default plans, no errors, records cleared. */
    public void reset() {
        setAllSwitches("1");
        memberType = 0;
        memberEndTime = 0;
        memberSignData = "";
        plans.clear();
        plans.add(plan(2, "12.00", "", "30", "", "", ""));
        plans.add(plan(3, "68.00", "", "365", "", "", ""));
        plans.add(plan(4, "9.90", "", "30", "3", "", ""));
        plans.add(plan(5, "9.90", "1.00", "30", "", "1", "0"));
        houseAd = null;
        failPaths.clear();
        httpErrorPaths.clear();
        requests.clear();
        feedback.clear();
    }

    /** Sets every Version/getCurrent switch, ad_kind_list entry and ad switch to value ("0"/"1"). */
    public void setAllSwitches(String value) {
        for (String key : new String[]{"ad_switch", "game_switch", "appreciate_switch", "vip_upgrade", "ad_hp_on",
                "ad_zgn_on", "ad_gn2_on", "ad_gn3_on", "ad_tc_on", "ad_center_no", "ad_left_on", "ad_cp_on",
                "ad_jcms_on", "ad_table_on"}) {
            version.put(key, value);
        }
        for (String group : new String[]{"qs", "gdt", "csj"}) {
            adKindList.put(group, value);
            Map<String, String> switches = new ConcurrentHashMap<>();
            for (String key : new String[]{"kp", "cp", "hp", "eckp", "eccp"}) {
                switches.put(key, value);
            }
            if (!"qs".equals(group)) {
                switches.put("cjjlsp", value);
                switches.put("gnjlsp", value);
            }
            adSwitch.put(group, switches);
        }
    }

    /** One Version/versionAdSwitch switch, e.g. setAdSwitch("csj", "eccp", "0"). */
    public void setAdSwitch(String group, String key, String value) {
        adSwitch.get(group).put(key, value);
    }

    /** A member record (test code only): type 2/3/4/5, end in unix seconds, sign_data. */
    public void setMember(int type, long endTimeSeconds, String signData) {
        memberType = type;
        memberEndTime = endTimeSeconds;
        memberSignData = signData == null ? "" : signData;
    }

    /** A house ad for Ad/getRandomInfo (type "1" link, "2" text, "3" download). */
    public void setHouseAd(String adId, String type, String title, String linkUrl, String imgUrl) {
        Map<String, String> ad = new LinkedHashMap<>();
        ad.put("ad_id", adId);
        ad.put("type", type);
        ad.put("title", title);
        ad.put("content", title);
        ad.put("link_url", linkUrl);
        ad.put("img_url", imgUrl);
        ad.put("image_url", imgUrl);
        houseAd = ad;
    }

    /** Fields of every request to path (in-house paths without "v1/", e.g. "Ad/incClickNum"). */
    public List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                list.add(request.params);
            }
        }
        return list;
    }

    /** Fields of the last request to path, or null. */
    public Map<String, String> lastRequest(String path) {
        List<Map<String, String>> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(String path) {
        return requests(path).size();
    }

    // ---- answering ---------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            String inHouse = path.startsWith("v1/") ? path.substring(3) : path;
            Map<String, String> params = new LinkedHashMap<>();
            FormParser.parseUrlEncoded(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            FormParser.parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, params);

            boolean known = isInHouse(inHouse);
            String recordPath = known ? inHouse : path;
            requests.add(new Request(recordPath, Collections.unmodifiableMap(params)));

            if (httpErrorPaths.contains("*") || httpErrorPaths.contains(recordPath)) {
                send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/html; charset=utf-8", "<html><body>500 Internal Server Error</body></html>");
                return;
            }
            if (known) {
                JSONObject envelope = new JSONObject(true);
                if (failPaths.contains("*") || failPaths.contains(inHouse)) {
                    envelope.put("code", ERROR);
                    envelope.put("msg", "服务器错误");
                    envelope.put("data", null);
                } else {
                    envelope.put("code", OK);
                    envelope.put("msg", "success");
                    envelope.put("data", answerInHouse(inHouse, params));
                }
                send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", JSON.toJSONString(envelope, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue));
                return;
            }
            String answer = ThirdPartyApis.answer(path, params);
            if (answer == null) {
                send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain; charset=utf-8", "no stand-in for " + path);
            } else {
                send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", answer);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain; charset=utf-8", String.valueOf(t));
        }
    }

    private static final String[] IN_HOUSE = {"Version/getCurrent", "Version/versionAdSwitch", "Member/getInfo",
            "Member/payVip", "Member/payVipAgreement", "Member/payVipAgreement1", "Member/payVipAgreementBreak",
            "Member/logoff", "Ad/getRandomInfo", "Ad/incClickNum", "Ad/incPopNum", "Ad/staticPop",
            "Contact/getRandomInfo", "countDetail", "countLoadDetail", "Feedback/setUserFeedback", "Agreement/getlink"};

    private static boolean isInHouse(String path) {
        for (String p : IN_HOUSE) {
            if (p.equals(path)) {
                return true;
            }
        }
        return false;
    }

    private Object answerInHouse(String path, Map<String, String> params) {
        switch (path) {
            case "Version/getCurrent":
                return versionRecord(params);
            case "Version/versionAdSwitch":
                return adSwitchRecord();
            case "Member/getInfo":
                return memberRecord();
            case "Member/payVip":
            case "Member/payVipAgreement1":
                return order(params, "");
            case "Member/payVipAgreement":
                return order(params, "https://openapi.alipay.com/gateway.do?");
            case "Ad/getRandomInfo":
                return houseAdRecord(params);
            case "Feedback/setUserFeedback":
                feedback.add(Collections.unmodifiableMap(new LinkedHashMap<>(params)));
                return "";
            case "Contact/getRandomInfo":
                return new JSONObject();
            case "Agreement/getlink":
                return new ArrayList<Object>();
            default:
                // counters, statistics, agreement break, logoff: accepted, nothing to send back
                return "";
        }
    }

    private JSONObject versionRecord(Map<String, String> params) {
        JSONObject data = new JSONObject(true);
        data.put("id", 1);
        data.put("version_code", params.containsKey("version_code") ? params.get("version_code") : "1");
        data.put("version_name", params.containsKey("version_name") ? params.get("version_name") : "1.0");
        data.put("os", 2);
        data.put("update_content", "");
        data.put("download_url", "");
        data.put("app_market", 1);
        data.put("app_application_id", params.containsKey("app_application_id") ? params.get("app_application_id") : "");
        data.put("package_size", 0);
        data.put("forced_update", 0);
        data.put("create_time", "");
        data.put("is_deleted", 0);
        data.put("is_new", 0);
        data.put("shelves", 1);
        data.putAll(version);
        data.put("ad_kind_list", new JSONObject(new LinkedHashMap<String, Object>(adKindList)));
        return data;
    }

    private JSONObject adSwitchRecord() {
        JSONObject data = new JSONObject(true);
        for (String group : new String[]{"qs", "gdt", "csj"}) {
            data.put(group, new JSONObject(new LinkedHashMap<String, Object>(adSwitch.get(group))));
        }
        return data;
    }

    private JSONObject memberRecord() {
        JSONObject data = new JSONObject(true);
        data.put("m_end_time", memberEndTime);
        data.put("m_type", memberType);
        data.put("sign_data", memberSignData);
        data.put("peizhi", new ArrayList<>(plans));
        return data;
    }

    private JSONObject order(Map<String, String> params, String prefix) {
        String type = params.get("type");
        String price = "";
        for (Map<String, Object> plan : plans) {
            if (String.valueOf(plan.get("type")).equals(type)) {
                Object first = plan.get("first_pay_price");
                price = first != null && !"".equals(first) ? String.valueOf(first) : String.valueOf(plan.get("price"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("pay_info", prefix + "app_id=standin&method=alipay.trade.app.pay&out_trade_no=SI"
                + orderNo.incrementAndGet() + "&total_amount=" + price + "&subject=VIP" + type);
        data.put("pay_money", price);
        return data;
    }

    private JSONObject houseAdRecord(Map<String, String> params) {
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"ad_id", "type", "link_url", "img_url", "image_url", "title", "content",
                "app_name", "apk_url", "package_size", "click_num", "pop_num", "is_show", "position", "create_time"}) {
            data.put(key, "");
        }
        data.put("type", "1");
        data.put("position", params.containsKey("position") ? params.get("position") : "");
        Map<String, String> ad = houseAd;
        if (ad != null) {
            data.putAll(ad);
            data.put("is_show", "1");
        }
        return data;
    }

    private static Map<String, Object> plan(int type, String price, String firstPayPrice, String cycleDay,
                                            String freeDay, String maxPayTime, String giftDays) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("type", type);
        plan.put("price", price);
        plan.put("first_pay_price", firstPayPrice);
        plan.put("cycle_day", cycleDay);
        plan.put("get_free_day", freeDay);
        plan.put("max_pay_time", maxPayTime);
        plan.put("last_zengsong_day", giftDays);
        return plan;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
