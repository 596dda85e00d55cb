/*
 * Stand-in for the third-party data APIs the code calls: ShowAPI (route.showapi.com: almanac,
 * horoscope, dream dictionary, today in history, brain teasers, translation, and any other
 * "NNN-N" path) and Tencent translation (tmt.tencentcloudapi.com, api.ai.qq.com/fcgi-bin/nlp/*).
 * StandInServer calls answer(path, params) for each path it does not know itself. Every answer is
 * built from the request's own fields, in the envelope and field names the project's beans read.
 * Tests may set `failing` to get an error reply on every path.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Pattern;

public final class ThirdPartyApis {

    /** While true, every path of its own answers an error (ShowAPI res_code -1, Tencent ret -1). */
    public static volatile boolean failing = false;

    private static final Pattern SHOWAPI = Pattern.compile("\\d+-\\d+");
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    // first day of each sign by month (Capricorn from Dec 22 onwards)
    private static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    private ThirdPartyApis() {
    }

    /**
     * The JSON body for a path of its own (leading "/" and any query string ignored), or null.
     */
    public static String answer(String path, Map<String, String> params) {
        if (path == null) {
            return null;
        }
        if (params == null) {
            params = Collections.emptyMap();
        }
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.startsWith("fcgi-bin/nlp/") || (p.isEmpty() && "TextTranslate".equals(params.get("Action")))) {
            return tencent(p, params).toJSONString();
        }
        if (!SHOWAPI.matcher(p).matches()) {
            return null;
        }
        JSONObject env = new JSONObject(true);
        env.put("showapi_res_id", p + "-" + System.nanoTime());
        env.put("showapi_fee_num", 0);
        if (failing) {
            env.put("showapi_res_code", -1);
            env.put("showapi_res_error", "stand-in error");
            env.put("showapi_res_body", new JSONObject());
            return env.toJSONString();
        }
        JSONObject body = showapiBody(p, params);
        if (body == null) {
            env.put("showapi_res_code", -1);
            env.put("showapi_res_error", "bad request");
            env.put("showapi_res_body", new JSONObject());
        } else {
            env.put("showapi_res_code", 0);
            env.put("showapi_res_error", "");
            env.put("showapi_res_body", body);
        }
        return env.toJSONString();
    }

    private static JSONObject showapiBody(String p, Map<String, String> params) {
        JSONObject body = new JSONObject(true);
        body.put("ret_code", 0);
        switch (p) {
            case "856-2":
            case "856-4":
                return almanac(params.get("ymd"), body);
            case "872-1":
                return constellation(params, body);
            case "1601-2": {
                String kw = params.get("keyWords");
                if (kw == null || kw.isEmpty()) {
                    return null;
                }
                JSONArray list = new JSONArray();
                list.add(item("title", "梦见" + kw, "content", "梦见" + kw + "：" + "关键词“" + kw + "”的解梦条目。"));
                body.put("list", list);
                return body;
            }
            case "119-42": {
                String date = params.get("date");
                if (date == null || !date.matches("\\d{4}")) {
                    return null;
                }
                int month = Integer.parseInt(date.substring(0, 2));
                int day = Integer.parseInt(date.substring(2));
                JSONObject it = new JSONObject(true);
                it.put("year", "");
                it.put("month", "" + month);
                it.put("day", "" + day);
                it.put("title", month + "月" + day + "日");
                it.put("content", "1".equals(params.get("needContent")) ? month + "月" + day + "日的历史事件。" : "");
                JSONArray list = new JSONArray();
                list.add(it);
                body.put("list", list);
                return body;
            }
            case "1618-3": {
                int len = parseInt(params.get("len"), 1);
                JSONArray list = new JSONArray();
                for (int i = 1; i <= len; i++) {
                    list.add(sum(len, i));
                }
                body.put("list", list);
                return body;
            }
            case "1618-2": {
                int page = parseInt(params.get("page"), 1);
                JSONArray list = new JSONArray();
                for (int i = 1; i <= 10; i++) {
                    list.add(sum(page, i));
                }
                body.put("currentPage", page);
                body.put("contentlist", list);
                return body;
            }
            case "2546-1": {
                JSONObject resp = translationResponse(params);
                resp.put("TargetText", translate(params.get("Target"), params.get("SourceText")));
                body.put("ret_code", "0");
                body.put("remark", "");
                body.put("Response", resp);
                return body;
            }
            case "2546-4": {
                String data = params.get("Data");
                JSONObject resp = translationResponse(params);
                resp.put("SessionUuid", params.get("SessionUuid"));
                // The source text is only a placeholder holding the length of Data: a
                // 1200-character Data gives "图片(1200字符)". Real image translation recognizes the
                // text in the picture and locates each piece. Here one value always comes back, in
                // a fixed 100 by 20 box at 0,0.
                String source = "图片(" + (data == null ? 0 : data.length()) + "字符)";
                JSONObject value = new JSONObject(true);
                value.put("SourceText", source);
                value.put("TargetText", translate(params.get("Target"), source));
                value.put("X", 0);
                value.put("Y", 0);
                value.put("W", 100);
                value.put("H", 20);
                JSONArray values = new JSONArray();
                values.add(value);
                JSONObject record = new JSONObject(true);
                record.put("Value", values);
                resp.put("ImageRecord", record);
                body.put("ret_code", "0");
                body.put("remark", "");
                body.put("Response", resp);
                return body;
            }
            case "2546-2": {
                String data = params.get("Data");
                JSONObject resp = translationResponse(params);
                resp.put("SessionUuid", params.get("SessionUuid"));
                // As with images, no speech is recognized. The source text only records the length
                // of Data, and it is then tagged as the translation.
                String source = "语音(" + (data == null ? 0 : data.length()) + "字符)";
                resp.put("SourceText", source);
                resp.put("TargetText", translate(params.get("Target"), source));
                body.put("ret_code", "0");
                body.put("Response", resp);
                return body;
            }
            default: {
                // any other ShowAPI call (e.g. the caller-given fortune URL): echo its own fields
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey().startsWith("showapi_")) {
                        continue;
                    }
                    if (sb.length() > 0) {
                        sb.append('，');
                    }
                    sb.append(e.getKey()).append('：').append(e.getValue());
                }
                body.put("remark", sb.toString());
                return body;
            }
        }
    }

    private static JSONObject almanac(String ymd, JSONObject body) {
        String digits = ymd == null ? "" : ymd.replaceAll("\\D", "");
        if (digits.length() != 8) {
            return null;
        }
        int year = Integer.parseInt(digits.substring(0, 4));
        int month = Integer.parseInt(digits.substring(4, 6));
        int day = Integer.parseInt(digits.substring(6));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        body.put("gongli", year + "年" + month + "月" + day + "日 " + WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        // The stem-branch and animal change on 1 January of the Gregorian year given. The real
        // almanac changes them only at the start of the lunar year, so early-January dates differ
        // from it here.
        body.put("ganzhi", STEMS[Math.floorMod(year - 4, 10)] + BRANCHES[Math.floorMod(year - 4, 12)] + "年");
        body.put("shengxiao", ANIMALS[Math.floorMod(year - 4, 12)]);
        body.put("xingzuo", sign(month, day));
        return body;
    }

    private static JSONObject constellation(Map<String, String> params, JSONObject body) {
        String star = params.get("star");
        if (star == null || star.isEmpty()) {
            return null;
        }
        body.put("ret_code", "0");
        body.put("star", star);
        Calendar now = Calendar.getInstance();
        String today = date(now);
        body.put("day", period(star, "今日", today));
        if ("1".equals(params.get("needTomorrow"))) {
            Calendar tomorrow = (Calendar) now.clone();
            tomorrow.add(Calendar.DAY_OF_MONTH, 1);
            body.put("tomorrow", period(star, "明日", date(tomorrow)));
        }
        if ("1".equals(params.get("needWeek"))) {
            Calendar weekStart = (Calendar) now.clone();
            weekStart.add(Calendar.DAY_OF_MONTH, -((weekStart.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            Calendar weekEnd = (Calendar) weekStart.clone();
            weekEnd.add(Calendar.DAY_OF_MONTH, 6);
            JSONObject week = period(star, "本周", date(weekStart) + "-" + date(weekEnd));
            week.remove("lucky_direction");
            week.remove("lucky_time");
            week.put("health_txt", star + "本周健康运平稳。");
            week.put("lucky_day", date(weekStart));
            week.put("week_notice", star + "本周提示：注意用眼休息。");
            week.put("xrxz", star);
            body.put("week", week);
        }
        if ("1".equals(params.get("needMonth"))) {
            JSONObject month = period(star, "本月", now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月");
            month.remove("day_notice");
            month.remove("lucky_color");
            month.remove("lucky_time");
            month.put("month_advantage", star + "本月优势：专注。");
            month.put("month_weakness", star + "本月弱势：急躁。");
            month.put("xrxz", star);
            month.put("yfxz", star);
            body.put("month", month);
        }
        if ("1".equals(params.get("needYear"))) {
            JSONObject year = new JSONObject(true);
            year.put("time", now.get(Calendar.YEAR) + "年");
            year.put("oneword", star + now.get(Calendar.YEAR) + "年运势");
            String[] keys = {"general", "love", "money", "work"};
            String[] labels = {"综合", "爱情", "财富", "事业"};
            for (int i = 0; i < keys.length; i++) {
                year.put(keys[i] + "_index", "" + score(star + keys[i]));
                year.put(keys[i] + "_txt", star + "年度" + labels[i] + "运势。");
            }
            year.put("health_txt", star + "年度健康运势。");
            body.put("year", year);
        }
        return body;
    }

    private static JSONObject period(String star, String label, String time) {
        JSONObject reading = new JSONObject(true);
        reading.put("time", time);
        reading.put("day_notice", star + label + "提示。");
        reading.put("general_txt", star + label + "整体运势。");
        reading.put("love_txt", star + label + "爱情运势。");
        reading.put("money_txt", star + label + "财运。");
        reading.put("work_txt", star + label + "事业运势。");
        for (String k : new String[]{"summary", "love", "money", "work"}) {
            // The star ratings and lucky number come from hashing the sign and label, with no date
            // involved. The same sign therefore gets the same figures on every day, and the texts
            // are fixed templates, unlike a real horoscope service, whose forecasts change.
            reading.put(k + "_star", "" + (1 + score(star + label + k) % 5));
        }
        reading.put("lucky_num", "" + (1 + score(star + label) % 9));
        reading.put("lucky_color", "");
        reading.put("lucky_direction", "");
        reading.put("lucky_time", "");
        reading.put("grxz", star);
        return reading;
    }

    private static JSONObject tencent(String p, Map<String, String> params) {
        JSONObject reply = new JSONObject(true);
        if (failing) {
            reply.put("ret", -1);
            reply.put("msg", "stand-in error");
            return reply;
        }
        String source;
        String target;
        if (p.isEmpty()) {
            source = params.get("SourceText");
            target = params.get("Target");
        } else if (p.endsWith("nlp_texttranslate")) {
            source = params.get("text");
            target = params.get("target");
        } else if (p.endsWith("nlp_imagetranslate")) {
            String image = params.get("image");
            // The Tencent image and speech paths read no text from the media either. Only its
            // character count goes into the source, so a missing or empty image still yields
            // "图片(0字符)" rather than the empty-text error.
            source = "图片(" + (image == null ? 0 : image.length()) + "字符)";
            target = params.get("target");
        } else if (p.endsWith("nlp_speechtranslate")) {
            String chunk = params.get("speech_chunk");
            source = "语音(" + (chunk == null ? 0 : chunk.length()) + "字符)";
            target = params.get("target");
        } else {
            reply.put("ret", 16389);
            reply.put("msg", "unknown api");
            return reply;
        }
        if (source == null || source.isEmpty()) {
            reply.put("ret", 16394);
            reply.put("msg", "empty text");
            return reply;
        }
        JSONObject data = new JSONObject(true);
        data.put("source_text", source);
        data.put("target_text", translate(target, source));
        reply.put("ret", 0);
        reply.put("msg", "ok");
        reply.put("data", data);
        return reply;
    }

    private static JSONObject translationResponse(Map<String, String> params) {
        JSONObject resp = new JSONObject(true);
        resp.put("RequestId", "req-" + System.nanoTime());
        resp.put("Source", params.get("Source"));
        resp.put("Target", params.get("Target"));
        return resp;
    }

    /** The plain "translation": the text tagged with its target language. */
    private static String translate(String target, String text) {
        // Returns the text unchanged, with the target code in brackets in front: target "en" and
        // text "你好" give "[en] 你好". A real translation service returns the text rendered in the
        // target language, so any code that checks the wording of a translation sees only this
        // tag.
        return "[" + target + "] " + text;
    }

    private static JSONObject sum(int a, int b) {
        return item("question", a + "加" + b + "等于几？", "answer", "" + (a + b));
    }

    private static JSONObject item(String k1, String v1, String k2, String v2) {
        JSONObject o = new JSONObject(true);
        o.put(k1, v1);
        o.put(k2, v2);
        return o;
    }

    private static String sign(int month, int day) {
        return day >= SIGN_START[month - 1] ? SIGNS[month] : SIGNS[month - 1];
    }

    private static String date(Calendar c) {
        return c.get(Calendar.YEAR) + "." + (c.get(Calendar.MONTH) + 1) + "." + c.get(Calendar.DAY_OF_MONTH);
    }

    private static int score(String s) {
        return Math.floorMod(s.hashCode(), 100);
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
