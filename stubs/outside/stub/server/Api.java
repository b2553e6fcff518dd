// Stand-in for the app's server: each path's work on users, works, shares, uploads and orders kept in memory.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

/** One method per path; call() dispatches by path and is synchronized, so the state needs no other lock. */
public class Api {
    static final String OK = "200", NO_USER = "-1", NO_CREDIT = "-4", BAD = "400";
    /** Points per HD / fast draw, and per normal draw once the free draws are gone. */
    static final int HD_SCORE = 10, DRAW_SCORE = 5;
    static final String MJ_MODEL = "3";
    static final String[][] MODELS = {{"1", "通用模型", "1"}, {"2", "动漫模型", "2"}, {MJ_MODEL, "MJ模型", "2"}};
    static final String[][] STYLES = {
            {"1", "写实", "油画", "水彩", "素描", "国风", "赛博朋克", "像素", "黏土", "版画", "剪纸"},
            {"2", "日漫", "美漫", "Q版", "厚涂", "赛璐璐"},
            {MJ_MODEL, "默认", "电影感", "插画", "摄影", "3D渲染"}};
    static final String[] SIZES = {"1:1", "1:2", "4:3", "3:4", "16:9", "9:16"};
    static final int[][] PIXELS = {{512, 512}, {384, 768}, {640, 480}, {480, 640}, {640, 360}, {360, 640}};
    static final String[] TIPS = {"清晨薄雾中的山间小镇，暖色阳光", "一只戴着围巾的橘猫坐在窗台上看雪",
            "未来城市的夜景，霓虹灯倒映在雨后的街道", "古风少女在竹林中抚琴，衣袂飘飘", "宇航员在花海中仰望星空",
            "海边的白色灯塔，晚霞满天", "森林深处发光的蘑菇和萤火虫", "雪山下的湖泊，湖面如镜",
            "蒸汽朋克风格的飞艇穿过云层", "樱花树下的老式电车站"};
    static final String[][] PLANS = {{"1", "月度会员", "28", "58"}, {"2", "季度会员", "68", "168"},
            {"3", "年度会员", "198", "588"}, {"4", "永久会员", "298", "998"}};
    static final String[][] SCORE_PACKS = {{"100", "10"}, {"300", "28"}, {"1000", "88"}};
    static final String[][] PAGES = {{"user_xy", "用户协议"}, {"user_yszc", "隐私政策"}, {"customer", "在线客服"},
            {"member_xy", "会员服务协议"}, {"auto_sub_xy", "自动续费协议"}};

    static class User {
        String id, wxCode, deviceId, token, nickName;
        int role = 1, score, freeDraws;
        long offerStart;
    }

    static class Work {
        String id, userId, words, negativeWords, styleId, visitKey, visitPerc;
        int size, status;
        boolean hd;
        long createDate;
        int checks;
    }

    static class Share {
        String id, workId, userId;
        long createDate;
        final Set<String> likes = new HashSet<>();
    }

    static class Upload {
        String key, userId;
        final String name, type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Order {
        String id, userId, orderType, orderTarget, amount;
        boolean paid;
    }

    static class Reply {
        final String code, msg;
        final Object data;

        Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static class FileBody {
        final String type;
        final byte[] bytes;

        FileBody(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> byToken = new LinkedHashMap<>();
    final Map<String, Work> works = new LinkedHashMap<>();
    final Map<String, Share> shares = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<String> suggestions = new ArrayList<>();
    final List<String> logoffReasons = new ArrayList<>();
    private long seq = 1000;
    private String latestName;
    private int latestCode, freeDraws;
    private boolean forceUpdate;
    private long delayMs;

    public synchronized void setLatestVersion(String name, int code, boolean force) {
        latestName = name;
        latestCode = code;
        forceUpdate = force;
    }

    /** Free draws a user gets when first logging in. */
    public synchronized void setFreeDraws(int count) {
        freeDraws = count;
    }

    /** How long a draw takes to finish and a share to pass review. */
    public synchronized void setDelayMs(long ms) {
        delayMs = ms;
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static Reply ok(String msg, Object data) {
        return new Reply(OK, msg, data);
    }

    private static Reply fail(String msg) {
        return new Reply(BAD, msg, null);
    }

    /** While an update is forced, an older app (user-device "android_time_version_device_1") is told to check the version ("-3"). */
    synchronized Reply outdated(String device, String path) {
        String[] parts = device == null ? new String[0] : device.split("_");
        if (!forceUpdate || parts.length < 3 || path.equals("/version/checkVersion")) return null;
        String[] mine = (parts[2] + "..").split("\\.", -1), latest = (latestName + "..").split("\\.", -1);
        if (Arrays.compare(version(mine[0], mine[1], mine[2]), version(latest[0], latest[1], latest[2])) >= 0) return null;
        return new Reply("-3", "请更新到最新版本后使用", null);
    }

    /** The answer to an API path, or null for a path this server does not have. */
    synchronized Reply call(String path, Map<String, String> p, String token, Upload upload, String base) {
        User user = byToken.get(token);
        if (!token.isEmpty() && user == null && !path.equals("/user/login") && !path.equals("/version/checkVersion")) {
            return new Reply(NO_USER, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "/user/login": return login(p, base);
            case "/version/checkVersion": return checkVersion(p, base);
            case "/draw/getModels": return getModels(p);
            case "/draw/getStyles": return getStyles(p, base);
            case "/draw/getTips": return getTips(p);
            case "/draw/getCzConfig": return getCzConfig(user);
            case "/draw/getShareDatas": return getShareDatas(p, user, base);
            case "/draw/imgDetail": return imgDetail(p, user, base);
            case "/draw/getImgs":
                if (user == null) return ok("成功", page(new ArrayList<Work>(), p, w -> null));
                return getImgs(p, user, base);
            default:
                break;
        }
        if (!Arrays.asList("/user/userCenter", "/user/logout", "/user/logoff", "/user/addSuggestion",
                "/user/memberCenter", "/draw/drawImg", "/draw/checkImg", "/draw/delImgs", "/file/multiUpload",
                "/draw/delVisitImg", "/draw/publishShare", "/draw/giveLike", "/draw/myShare", "/draw/deleteShare",
                "/order/prePay", "/order/pay").contains(path)) {
            return null;
        }
        if (user == null) return new Reply(NO_USER, "请先登录", null);
        switch (path) {
            case "/user/userCenter": return userCenter(user, base);
            case "/user/logout":
                byToken.remove(user.token);
                user.token = null;
                return ok("退出登录成功", null);
            case "/user/logoff": return logoff(p, user);
            case "/user/addSuggestion": return addSuggestion(p, user);
            case "/user/memberCenter": return memberCenter(user, base);
            case "/draw/drawImg": return drawImg(p, user);
            case "/draw/checkImg": return checkImg(p, user, base);
            case "/draw/delImgs": return delImgs(p, user);
            case "/file/multiUpload": return multiUpload(upload, user, base);
            case "/draw/delVisitImg": return delVisitImg(p, user);
            case "/draw/publishShare": return publishShare(p, user);
            case "/draw/giveLike": return giveLike(p, user);
            case "/draw/myShare": return myShare(p, user, base);
            case "/draw/deleteShare": return deleteShare(p, user);
            case "/order/prePay": return prePay(p, user);
            default: return pay(p, user);
        }
    }

    // ---- users ----

    private Reply login(Map<String, String> p, String base) {
        String code = p.getOrDefault("wxCode", "");
        if (code.isEmpty()) return fail("微信授权失败，请重试");
        if (!"2".equals(p.get("type"))) return fail("不支持的登录方式");
        // Users are keyed on the wxCode itself, with no exchange against WeChat. In real WeChat
        // login, a code is single-use and the server trades it with WeChat for an openid. There,
        // logging in again always brings a new code. Here, the same code string always finds the
        // same user, and a new code always makes a new user.
        User user = users.values().stream().filter(u -> u.wxCode.equals(code)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.id = nextId();
            user.wxCode = code;
            user.nickName = "微信用户" + user.id;
            user.freeDraws = freeDraws;
            users.put(user.id, user);
        }
        user.deviceId = p.getOrDefault("deviceId", "");
        if (user.token != null) byToken.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        JSONObject info = new JSONObject(true).fluentPut("id", user.id).fluentPut("nickName", user.nickName)
                .fluentPut("phone", "").fluentPut("headImg", base + "files/img/head.png").fluentPut("role", user.role)
                .fluentPut("managerRole", 0).fluentPut("memberExpireDate", 0).fluentPut("inviteCode", "IV" + user.id);
        return ok("登录成功", new JSONObject(true).fluentPut("token", user.token).fluentPut("userInfo", info));
    }

    private Reply userCenter(User user, String base) {
        JSONArray packs = new JSONArray();
        for (String[] pack : SCORE_PACKS) packs.add(new JSONObject(true).fluentPut("score", pack[0]).fluentPut("price", pack[1]));
        return ok("成功", new JSONObject(true).fluentPut("headImg", base + "files/img/head.png")
                .fluentPut("nickName", user.nickName).fluentPut("score", String.valueOf(user.score))
                .fluentPut("role", user.role).fluentPut("memberExpireDate", 0).fluentPut("scoreConfig", packs)
                .fluentPut("user_xy_url", base + "pages/user_xy.html").fluentPut("user_yszc_url", base + "pages/user_yszc.html")
                .fluentPut("customerUrl", base + "pages/customer.html")
                .fluentPut("wxCustomerImg", base + "files/img/wx_customer.png").fluentPut("wxQunImg", base + "files/img/wx_qun.png"));
    }

    private Reply logoff(Map<String, String> p, User user) {
        String reason = p.getOrDefault("reason", "").trim();
        if (reason.isEmpty()) return fail("请输入注销原因");
        logoffReasons.add(reason);
        byToken.remove(user.token);
        users.remove(user.id);
        works.values().removeIf(w -> w.userId.equals(user.id));
        shares.values().removeIf(s -> s.userId.equals(user.id));
        shares.values().forEach(s -> s.likes.remove(user.id));
        uploads.values().removeIf(u -> u.userId.equals(user.id));
        orders.values().removeIf(o -> o.userId.equals(user.id));
        return ok("注销成功", null);
    }

    private Reply addSuggestion(Map<String, String> p, User user) {
        String content = p.getOrDefault("content", "").trim();
        String email = p.getOrDefault("email", "").trim();
        if (content.isEmpty()) return fail("请输入反馈内容");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("请输入正确的邮箱");
        suggestions.add(user.id + "|" + email + "|" + content);
        return ok("反馈成功！", null);
    }

    private Reply memberCenter(User user, String base) {
        if (user.offerStart == 0) user.offerStart = System.currentTimeMillis();
        JSONArray plans = new JSONArray();
        for (String[] plan : PLANS) {
            plans.add(new JSONObject(true).fluentPut("roleType", Integer.parseInt(plan[0])).fluentPut("topTitle", plan[1])
                    .fluentPut("price", plan[2]).fluentPut("costPrice", plan[3]).fluentPut("buttonTitle", "立即开通")
                    .fluentPut("isChoice", plans.isEmpty()));
        }
        String[] reviews = {"出图很快，风格也多", "会员不限次数，用起来很方便", "画头像很好看"};
        JSONArray evaList = new JSONArray();
        for (int i = 0; i < reviews.length; i++) {
            evaList.add(new JSONObject(true).fluentPut("id", String.valueOf(i + 1)).fluentPut("nickName", "用户" + (i + 1))
                    .fluentPut("head_img", base + "files/img/eva_" + (i + 1) + ".png").fluentPut("roleName", PLANS[i][1])
                    .fluentPut("content", reviews[i]));
        }
        long left = Math.max(0, 86400 - (System.currentTimeMillis() - user.offerStart) / 1000);
        return ok("成功", new JSONObject(true).fluentPut("memberConfigs", plans).fluentPut("evaList", evaList)
                .fluentPut("memberXieyiUrl", base + "pages/member_xy.html")
                .fluentPut("autoSubXieyiUrl", base + "pages/auto_sub_xy.html").fluentPut("payEndTime", left));
    }

    // ---- drawing ----

    private Reply getModels(Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (String[] m : MODELS) {
            // source 1 is the drawing page, which has its own MJ tab; source 2 is the gallery.
            if ("1".equals(p.get("source")) && m[0].equals(MJ_MODEL)) continue;
            list.add(new JSONObject(true).fluentPut("id", m[0]).fluentPut("modelName", m[1])
                    .fluentPut("type", Integer.parseInt(m[2])).fluentPut("status", 1));
        }
        return ok("成功", list);
    }

    private static String[] stylesOf(String modelId) {
        for (String[] s : STYLES) if (s[0].equals(modelId)) return s;
        return null;
    }

    /** The style with this id ("<modelId><n>"), as {modelId, name}, or null. */
    private static String[] style(String styleId) {
        for (String[] s : STYLES) {
            for (int i = 1; i < s.length; i++) if ((s[0] + i).equals(styleId)) return new String[]{s[0], s[i]};
        }
        return null;
    }

    private Reply getStyles(Map<String, String> p, String base) {
        String modelId = "1".equals(p.get("isMj")) ? MJ_MODEL : p.getOrDefault("modelId", "");
        if (modelId.isEmpty()) modelId = MODELS[0][0];
        String[] styles = stylesOf(modelId);
        if (styles == null) return fail("模型不存在");
        JSONArray list = new JSONArray();
        for (int i = 1; i < styles.length; i++) {
            list.add(new JSONObject(true).fluentPut("id", modelId + i).fluentPut("modelId", modelId)
                    .fluentPut("name", styles[i]).fluentPut("icon", base + "files/style/" + modelId + i + ".png")
                    .fluentPut("number", String.valueOf(i)).fluentPut("status", 0));
        }
        return ok("成功", list);
    }

    private Reply getTips(Map<String, String> p) {
        List<String> pool = new ArrayList<>(Arrays.asList(TIPS));
        Collections.shuffle(pool);
        JSONArray list = new JSONArray();
        for (int i = 0; i < 6; i++) {
            list.add(new JSONObject(true).fluentPut("id", String.valueOf(Arrays.asList(TIPS).indexOf(pool.get(i)) + 1))
                    .fluentPut("modelId", p.getOrDefault("modelId", "")).fluentPut("words", pool.get(i)));
        }
        return ok("成功", list);
    }

    private Reply getCzConfig(User user) {
        JSONObject data = new JSONObject(true).fluentPut("openHd", true).fluentPut("fhdScore", HD_SCORE).fluentPut("mjModelId", MJ_MODEL);
        if (user != null) data.put("freeCount", String.valueOf(user.freeDraws));
        return ok("成功", data);
    }

    private Reply drawImg(Map<String, String> p, User user) {
        String words = p.getOrDefault("words", "").trim();
        String[] style = style(p.getOrDefault("styleId", ""));
        int size = parse(p.get("size"), -1);
        if (words.isEmpty()) return fail("请输入画画描述");
        if (words.length() > 500) return fail("描述不能超过500字");
        if (style == null) return fail("请选择风格");
        if (size < 1 || size > SIZES.length) return fail("请选择图片尺寸");
        String visitKey = p.getOrDefault("visitImg", "");
        if (!visitKey.isEmpty() && (!uploads.containsKey(visitKey) || !uploads.get(visitKey).userId.equals(user.id))) {
            return fail("参考图不存在，请重新上传");
        }
        boolean hd = "1".equals(p.get(style[0].equals(MJ_MODEL) ? "fastModel" : "isFHD"));
        if (hd) {
            if (user.score < HD_SCORE) return new Reply(NO_CREDIT, "积分不足，开通会员或购买积分后可继续使用", null);
            user.score -= HD_SCORE;
        } else if (user.role == 2) {
            // members draw at normal quality without spending anything
        } else if (user.freeDraws > 0) {
            user.freeDraws--;
        } else if (user.score >= DRAW_SCORE) {
            user.score -= DRAW_SCORE;
        } else {
            return new Reply(NO_CREDIT, "免费次数已用完，开通会员或购买积分后可继续创作", null);
        }
        Work work = new Work();
        work.id = nextId();
        work.userId = user.id;
        work.words = words;
        work.negativeWords = p.getOrDefault("negativeWords", "");
        work.styleId = p.get("styleId");
        work.size = size;
        work.hd = hd;
        work.visitKey = visitKey;
        work.visitPerc = p.getOrDefault("visitPerc", "");
        work.createDate = System.currentTimeMillis();
        works.put(work.id, work);
        return ok("提交成功，正在生成", new JSONObject().fluentPut("imgId", work.id));
    }

    /** A work is done once the delay has passed or it has been checked twice. */
    private void advance(Work work) {
        if (work.status == 0 && (work.checks >= 2 || System.currentTimeMillis() - work.createDate >= delayMs)) {
            work.status = 1;
        }
    }

    private Work mine(Map<String, String> p, String key, User user) {
        Work work = works.get(p.getOrDefault(key, ""));
        return work != null && work.userId.equals(user.id) ? work : null;
    }

    private Reply checkImg(Map<String, String> p, User user, String base) {
        Work work = mine(p, "imgId", user);
        if (work == null) return fail("作品不存在");
        work.checks++;
        advance(work);
        return ok("成功", new JSONObject(true).fluentPut("status", work.status).fluentPut("failReason", "")
                .fluentPut("url", work.status == 1 ? workUrl(work, base) : ""));
    }

    private static String workUrl(Work work, String base) {
        return base + "files/work/" + work.id + ".png";
    }

    private Reply getImgs(Map<String, String> p, User user, String base) {
        List<Work> list = new ArrayList<>();
        for (Work w : works.values()) if (w.userId.equals(user.id)) list.add(0, w);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return ok("成功", page(list, p, w -> {
            advance(w);
            return new JSONObject(true).fluentPut("id", w.id).fluentPut("status", w.status)
                    .fluentPut("url", w.status == 1 ? workUrl(w, base) : "").fluentPut("createDate", w.createDate)
                    .fluentPut("failReason", "").fluentPut("modelName", modelName(w))
                    .fluentPut("indexDate", format.format(new Date(w.createDate))).fluentPut("indexTitle", modelName(w));
        }));
    }

    private static String modelName(Work work) {
        String modelId = style(work.styleId)[0];
        for (String[] m : MODELS) if (m[0].equals(modelId)) return m[1];
        return "";
    }

    private Share shareOf(Work work) {
        return shares.values().stream().filter(s -> s.workId.equals(work.id)).findFirst().orElse(null);
    }

    private boolean approved(Share share) {
        return share != null && System.currentTimeMillis() - share.createDate >= delayMs;
    }

    private Reply imgDetail(Map<String, String> p, User user, String base) {
        Work work = works.get(p.getOrDefault("imgId", ""));
        Share share = work == null ? null : shareOf(work);
        if (work == null || !(user != null && work.userId.equals(user.id) || approved(share))) return fail("作品不存在");
        advance(work);
        User owner = users.get(work.userId);
        String[] style = style(work.styleId);
        int[] px = pixels(work);
        JSONArray images = new JSONArray();
        if (work.status == 1) {
            images.add(new JSONObject(true).fluentPut("url", workUrl(work, base)).fluentPut("downloadUrl", workUrl(work, base)));
        }
        return ok("成功", new JSONObject(true).fluentPut("words", work.words).fluentPut("negativeWords", work.negativeWords)
                .fluentPut("hasVisitImg", !work.visitKey.isEmpty()).fluentPut("modelId", Integer.parseInt(style[0]))
                .fluentPut("modelName", modelName(work)).fluentPut("styleId", work.styleId).fluentPut("styleName", style[1])
                .fluentPut("nickName", owner.nickName).fluentPut("headImgUrl", base + "files/img/head.png")
                .fluentPut("size", work.size).fluentPut("sizeStr", SIZES[work.size - 1])
                .fluentPut("resolution", px[0] + "x" + px[1]).fluentPut("isMJ", style[0].equals(MJ_MODEL))
                .fluentPut("isFHD", work.hd).fluentPut("createDate", work.createDate)
                .fluentPut("shareId", share == null ? "" : share.id).fluentPut("goodsCount", share == null ? 0 : share.likes.size())
                .fluentPut("hasLike", share != null && user != null && share.likes.contains(user.id)).fluentPut("imgUrl", images));
    }

    private Reply delImgs(Map<String, String> p, User user) {
        String ids = p.getOrDefault("imgIds", "");
        if (ids.trim().isEmpty()) return fail("请选择作品");
        int removed = 0;
        for (String id : ids.split(",")) {
            Work work = works.get(id.trim());
            if (work != null && work.userId.equals(user.id)) {
                works.remove(work.id);
                shares.values().removeIf(s -> s.workId.equals(work.id));
                removed++;
            }
        }
        return removed == 0 ? fail("作品不存在") : ok("删除成功", null);
    }

    private Reply multiUpload(Upload upload, User user, String base) {
        if (upload == null || upload.bytes.length == 0) return fail("请选择要上传的图片");
        upload.key = "up" + nextId() + "_" + upload.name.replaceAll("[^A-Za-z0-9._-]", "_");
        upload.userId = user.id;
        uploads.put(upload.key, upload);
        return ok("上传成功", new JSONObject(true).fluentPut("keys", new JSONArray().fluentAdd(upload.key))
                .fluentPut("fileUrls", new JSONArray().fluentAdd(base + "files/upload/" + upload.key)));
    }

    private Reply delVisitImg(Map<String, String> p, User user) {
        Upload upload = uploads.get(p.getOrDefault("key", ""));
        if (upload == null || !upload.userId.equals(user.id)) return fail("图片不存在");
        uploads.remove(upload.key);
        return ok("删除成功", null);
    }

    // ---- sharing ----

    private Reply publishShare(Map<String, String> p, User user) {
        Work work = mine(p, "imgId", user);
        if (work == null) return fail("作品不存在");
        advance(work);
        if (work.status != 1) return fail("作品还未生成完成，暂不能发布");
        if (shareOf(work) != null) return fail("该作品已发布");
        Share share = new Share();
        share.id = nextId();
        share.workId = work.id;
        share.userId = user.id;
        share.createDate = System.currentTimeMillis();
        shares.put(share.id, share);
        return ok("发布成功，请等待审核", null);
    }

    private Reply getShareDatas(Map<String, String> p, User user, String base) {
        String modelId = p.getOrDefault("modelId", "-1");
        List<Share> list = new ArrayList<>();
        for (Share s : shares.values()) {
            Work work = works.get(s.workId);
            if (approved(s) && (modelId.isEmpty() || modelId.equals("-1") || style(work.styleId)[0].equals(modelId))) {
                list.add(0, s);
            }
        }
        return ok("成功", page(list, p, s -> {
            Work work = works.get(s.workId);
            return new JSONObject(true).fluentPut("id", work.id).fluentPut("url", workUrl(work, base))
                    .fluentPut("hasLike", user != null && s.likes.contains(user.id))
                    .fluentPut("goodsCount", s.likes.size()).fluentPut("size", work.size);
        }));
    }

    private Reply giveLike(Map<String, String> p, User user) {
        Share share = shares.get(p.getOrDefault("id", ""));
        if (share == null || !approved(share)) return fail("作品不存在");
        String status = p.getOrDefault("status", "");
        if (status.equals("1")) share.likes.add(user.id);
        else if (status.equals("0")) share.likes.remove(user.id);
        else return fail("参数错误");
        return ok(status.equals("1") ? "点赞成功" : "已取消点赞", new JSONObject(true)
                .fluentPut("goodsCount", share.likes.size()).fluentPut("hasLike", share.likes.contains(user.id)));
    }

    private Reply myShare(Map<String, String> p, User user, String base) {
        List<Share> list = new ArrayList<>();
        for (Share s : shares.values()) if (s.userId.equals(user.id)) list.add(0, s);
        return ok("成功", page(list, p, s -> {
            Work work = works.get(s.workId);
            return new JSONObject(true).fluentPut("id", s.id).fluentPut("imgId", work.id).fluentPut("url", workUrl(work, base))
                    .fluentPut("words", work.words).fluentPut("createDate", s.createDate)
                    .fluentPut("shareStatus", approved(s) ? 1 : 0).fluentPut("failReason", "");
        }));
    }

    private Reply deleteShare(Map<String, String> p, User user) {
        Share share = shares.get(p.getOrDefault("id", ""));
        if (share == null || !share.userId.equals(user.id)) return fail("作品不存在");
        shares.remove(share.id);
        return ok("删除成功", null);
    }

    private static <T> JSONObject page(List<T> all, Map<String, String> p, Function<T, JSONObject> item) {
        int num = Math.max(1, parse(p.get("pageNum"), 1));
        int size = Math.max(1, parse(p.get("pageSize"), 15));
        List<JSONObject> list = all.stream().skip((long) (num - 1) * size).limit(size).map(item).collect(Collectors.toList());
        return new JSONObject().fluentPut("page", new JSONObject(true).fluentPut("total", all.size()).fluentPut("list", list));
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- orders: billing is a stand-in, so an order is made but never paid ----

    private Reply prePay(Map<String, String> p, User user) {
        String type = p.getOrDefault("orderType", "");
        String target = p.getOrDefault("orderTarget", "");
        if (!target.equals("1") && !target.equals("2")) return fail("请选择支付方式");
        String amount = null;
        if (type.equals("6")) {
            int index = parse(p.get("scoreIndex"), -1);
            if (index < 0 || index >= SCORE_PACKS.length) return fail("请选择积分套餐");
            amount = SCORE_PACKS[index][1];
        } else {
            for (String[] plan : PLANS) if (plan[0].equals(type)) amount = plan[2];
            if (amount == null) return fail("请选择会员套餐");
        }
        Order order = new Order();
        order.id = "OD" + nextId();
        order.userId = user.id;
        order.orderType = type;
        order.orderTarget = target;
        order.amount = amount;
        orders.put(order.id, order);
        return ok("下单成功", new JSONObject().fluentPut("orderId", order.id));
    }

    private Reply pay(Map<String, String> p, User user) {
        Order order = orders.get(p.getOrDefault("orderId", ""));
        if (order == null || !order.userId.equals(user.id)) return fail("订单不存在");
        if (order.orderTarget.equals("2")) {
            return ok("成功", new JSONObject().fluentPut("orderStr", "out_trade_no=" + order.id
                    + "&total_amount=" + order.amount + ".00&subject=order" + order.orderType + "&sign=unsigned"));
        }
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // WeChat Pay's app SDK needs the app's registered appId and a sign computed over these
        // fields. Here the appId is empty and the sign is the literal "unsigned", and the prepayid
        // is made from the order id rather than got from WeChat.
        return ok("成功", new JSONObject(true).fluentPut("appId", "").fluentPut("partnerid", "stub_merchant")
                .fluentPut("prepayid", "wx" + order.id).fluentPut("noncestr", nonce)
                .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .fluentPut("package", "Sign=WXPay").fluentPut("sign", "unsigned"));
    }

    // ---- version ----

    private static int[] version(String a, String b, String c) {
        return new int[]{parse(a, 0), parse(b, 0), parse(c, 0)};
    }

    private Reply checkVersion(Map<String, String> p, String base) {
        int[] mine = version(p.get("v1"), p.get("v2"), p.get("v3"));
        String[] latest = (latestName + "..").split("\\.", -1);
        int[] newest = version(latest[0], latest[1], latest[2]);
        if (Arrays.compare(mine, newest) >= 0) return ok("已是最新版本", null);
        return ok("发现新版本", new JSONObject(true).fluentPut("appType", 1).fluentPut("osType", 1)
                .fluentPut("sort", latestCode).fluentPut("forceUpdate", forceUpdate ? 1 : 0)
                .fluentPut("content", "新版本 " + latestName + " 已发布，更新后体验更多功能")
                .fluentPut("androidDownUrl", base + "files/apk/app-" + latestName + ".apk"));
    }

    // ---- files ----

    private static int[] pixels(Work work) {
        int[] px = PIXELS[work.size - 1];
        // HD doubles the size; on the MJ model the same flag means the fast lane, which does not.
        return work.hd && !style(work.styleId)[0].equals(MJ_MODEL) ? new int[]{px[0] * 2, px[1] * 2} : px;
    }

    /** The file at this path (/files/..., /pages/...), or null. */
    synchronized FileBody file(String path) {
        String[] part = path.split("/");
        if (part.length != 3 && part.length != 4) return null;
        String name = part[part.length - 1];
        String stem = name.replaceAll("\\.[^.]*$", "");
        if (path.startsWith("/pages/")) {
            for (String[] page : PAGES) {
                if ((page[0] + ".html").equals(name)) {
                    String html = "<html><head><meta charset=\"utf-8\"><title>" + page[1] + "</title></head><body><h3>"
                            + page[1] + "</h3><p>这是本机服务器提供的" + page[1] + "页面。</p></body></html>";
                    return new FileBody("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
            return null;
        }
        if (part.length != 4) return null;
        switch (part[2]) {
            case "work": {
                Work work = works.get(stem);
                if (work == null) return null;
                advance(work);
                if (work.status != 1) return null;
                int[] px = pixels(work);
                int hue = style(work.styleId)[1].hashCode();
                return new FileBody("image/png", Png.picture(px[0], px[1], Png.color(hue), Png.color(work.words.hashCode())));
            }
            case "upload": {
                Upload upload = uploads.get(name);
                return upload == null ? null : new FileBody(upload.type, upload.bytes);
            }
            case "style":
                return style(stem) == null ? null : new FileBody("image/png", Png.picture(96, 96, Png.color(stem.hashCode()), 0xFFFFFF));
            case "img":
                return new FileBody("image/png", Png.picture(240, 240, Png.color(stem.hashCode()), 0xFFFFFF));
            case "apk":
                if (!name.equals("app-" + latestName + ".apk")) return null;
                return new FileBody("application/vnd.android.package-archive", Png.apk(latestName));
            default:
                return null;
        }
    }
}
