/*
 * Stand-in for the app's backend server (stubs/server): the data it keeps in memory and the work
 * behind each endpoint. Orders stay unpaid until a test calls StubServer.markPaid.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Store {

    static final long DAY = 86_400_000L;
    static final long TOKEN_LIFE = 30 * DAY;

    /** A refused request: its code and message go into the response body. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final String[] PLAN_FIELDS = {"content", "remark", "lat", "lng", "simpleAddress", "fullAddress", "time"};
    private static final String[] LOVERS_DAY_FIELDS = {"topic", "type", "time"};

    private final String seedText;
    private JSONObject seed;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private final Map<String, JSONObject> couples = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> inboxes = new HashMap<>();
    /** Bind requests to phones that have no account yet: delivered when that phone registers. */
    private final List<JSONObject> invites = new ArrayList<>();
    private final List<JSONObject> plans = new ArrayList<>();
    private final List<JSONObject> loversDays = new ArrayList<>();
    private final Map<String, List<JSONObject>> locations = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final List<JSONObject> payAlarms = new ArrayList<>();
    private long userSeq;
    private long seq;

    Store(String seedText) {
        this.seedText = seedText;
        reset();
    }

    void reset() {
        seed = JSON.parseObject(seedText);
        users.clear();
        tokens.clear();
        couples.clear();
        inboxes.clear();
        invites.clear();
        plans.clear();
        loversDays.clear();
        locations.clear();
        orders.clear();
        feedback.clear();
        payAlarms.clear();
        userSeq = 10001;
        seq = 1;
    }

    private static Failure fail(int code, String msg) {
        return new Failure(code, msg);
    }

    private String nextId() {
        return String.valueOf(seq++);
    }

    // ---- app settings from the seed ----

    Object appConfig() {
        return seed.getJSONObject("appConfig");
    }

    Object shareInfo() {
        return seed.getJSONObject("shareInfo");
    }

    Object serviceContacts() {
        return seed.getJSONArray("serviceContacts");
    }

    Object goodsList() {
        return seed.getJSONArray("goods");
    }

    Object adData() {
        return seed.getJSONObject("ad");
    }

    // ---- accounts and tokens ----

    private JSONObject userByPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (phone.equals(user.getString("username"))) {
                return user;
            }
        }
        return null;
    }

    private static String requirePhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail(400, "手机号码不正确");
        }
        return phone;
    }

    JSONObject login(JSONObject p) {
        String phone = requirePhone(p.getString("phone"));
        String code = p.getString("code");
        if (code == null || !code.matches("\\d{4,6}")) {
            throw fail(400, "验证码错误");
        }
        JSONObject user = userByPhone(phone);
        boolean register = user == null;
        if (register) {
            user = new JSONObject();
            user.put("id", String.valueOf(userSeq++));
            user.put("username", phone);
            users.put(user.getString("id"), user);
            deliverInvites(user);
        }
        JSONObject result = new JSONObject();
        result.put("userInfo", user);
        result.put("tokenInfo", issueToken(user.getString("id")));
        result.put("register", register);
        return result;
    }

    private JSONObject issueToken(String userId) {
        JSONObject info = new JSONObject();
        info.put("token", UUID.randomUUID().toString());
        info.put("expiration", System.currentTimeMillis() + TOKEN_LIFE);
        JSONObject held = new JSONObject();
        held.put("userId", userId);
        held.put("expiration", info.getLongValue("expiration"));
        tokens.put(info.getString("token"), held);
        return info;
    }

    /** The caller's user id, or 401. */
    String authenticate(String token) {
        JSONObject held = token == null ? null : tokens.get(token);
        if (held == null || !users.containsKey(held.getString("userId"))) {
            throw fail(401, "请先登录");
        }
        if (held.getLongValue("expiration") <= System.currentTimeMillis()) {
            tokens.remove(token);
            throw fail(401, "登录已过期，请重新登录");
        }
        return held.getString("userId");
    }

    /** A new token when less than half of this one's life is left, else null. */
    JSONObject refreshToken(String token) {
        JSONObject held = tokens.get(token);
        if (held.getLongValue("expiration") - System.currentTimeMillis() >= TOKEN_LIFE / 2) {
            return null;
        }
        return issueToken(held.getString("userId"));
    }

    Object logout(String token) {
        tokens.remove(token);
        return null;
    }

    Object userInfo(String me) {
        return users.get(me);
    }

    Object deleteUser(String me) {
        JSONObject couple = coupleOf(me);
        if (couple != null) {
            couples.remove(couple.getString("id"));
        }
        users.remove(me);
        tokens.values().removeIf(held -> me.equals(held.getString("userId")));
        inboxes.remove(me);
        invites.removeIf(invite -> me.equals(invite.getString("fromUserId")));
        plans.removeIf(plan -> me.equals(plan.getString("userId")));
        loversDays.removeIf(day -> me.equals(day.getString("userId")));
        locations.remove(me);
        return null;
    }

    // ---- couples, bind requests and messages ----

    private JSONObject coupleOf(String userId) {
        for (JSONObject couple : couples.values()) {
            if (userId.equals(couple.getString("userId1")) || userId.equals(couple.getString("userId2"))) {
                return couple;
            }
        }
        return null;
    }

    private String partnerOf(String userId) {
        JSONObject couple = coupleOf(userId);
        if (couple == null) {
            return null;
        }
        return userId.equals(couple.getString("userId1")) ? couple.getString("userId2") : couple.getString("userId1");
    }

    private List<JSONObject> inbox(String userId) {
        return inboxes.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private void addMessage(String toUserId, int type, String content, String fromUserId) {
        JSONObject msg = new JSONObject();
        msg.put("id", nextId());
        msg.put("type", type);
        msg.put("content", content);
        msg.put("fromUserId", fromUserId);
        msg.put("fromUsername", users.get(fromUserId).getString("username"));
        if (type == 1) {
            msg.put("status", 0);
        }
        msg.put("read", false);
        msg.put("createTime", System.currentTimeMillis());
        inbox(toUserId).add(msg);
    }

    private boolean hasPendingRequest(String fromUserId, String toUserId) {
        for (JSONObject msg : inbox(toUserId)) {
            if (msg.getIntValue("type") == 1 && msg.getIntValue("status") == 0 && fromUserId.equals(msg.getString("fromUserId"))) {
                return true;
            }
        }
        return false;
    }

    private void sendBindRequest(String fromUserId, String toUserId) {
        addMessage(toUserId, 1, users.get(fromUserId).getString("username") + "请求与你绑定情侣关系", fromUserId);
    }

    private void deliverInvites(JSONObject user) {
        for (Iterator<JSONObject> it = invites.iterator(); it.hasNext(); ) {
            JSONObject invite = it.next();
            if (invite.getString("phone").equals(user.getString("username"))) {
                sendBindRequest(invite.getString("fromUserId"), user.getString("id"));
                it.remove();
            }
        }
    }

    Object bind(String me, JSONObject p) {
        String phone = requirePhone(p.getString("username"));
        if (phone.equals(users.get(me).getString("username"))) {
            throw fail(400, "不能绑定自己");
        }
        JSONObject other = userByPhone(phone);
        if (other == null) {
            boolean invited = false;
            for (JSONObject invite : invites) {
                invited |= me.equals(invite.getString("fromUserId")) && phone.equals(invite.getString("phone"));
            }
            if (!invited) {
                JSONObject invite = new JSONObject();
                invite.put("fromUserId", me);
                invite.put("phone", phone);
                invites.add(invite);
            }
            throw fail(307, "对方还未注册，请提醒对方下载APP注册");
        }
        String otherId = other.getString("id");
        if (coupleOf(me) != null || coupleOf(otherId) != null) {
            throw fail(400, "您或对方已绑定他人");
        }
        if (hasPendingRequest(me, otherId)) {
            throw fail(400, "定位申请已发送");
        }
        if (hasPendingRequest(otherId, me)) {
            throw fail(400, "对方已向你发送绑定请求，请在消息中处理");
        }
        sendBindRequest(me, otherId);
        return null;
    }

    Object answerBindRequest(String me, JSONObject p, boolean agree) {
        String msgId = p.getString("msgId");
        JSONObject msg = null;
        for (JSONObject m : inbox(me)) {
            if (m.getString("id").equals(msgId)) {
                msg = m;
            }
        }
        if (msg == null || msg.getIntValue("type") != 1) {
            throw fail(400, "绑定请求不存在");
        }
        if (msg.getIntValue("status") != 0) {
            throw fail(400, "该请求已处理");
        }
        String from = msg.getString("fromUserId");
        if (!users.containsKey(from)) {
            throw fail(400, "对方账号已注销");
        }
        if (agree) {
            if (coupleOf(me) != null || coupleOf(from) != null) {
                throw fail(400, "您或对方已绑定他人");
            }
            JSONObject couple = new JSONObject();
            couple.put("id", nextId());
            couple.put("createTime", System.currentTimeMillis());
            couple.put("userId1", from);
            couple.put("userId2", me);
            couples.put(couple.getString("id"), couple);
        }
        msg.put("status", agree ? 1 : 2);
        msg.put("read", true);
        addMessage(from, 0, users.get(me).getString("username") + (agree ? "同意了你的绑定请求" : "拒绝了你的绑定请求"), me);
        return null;
    }

    Object unbind(String me, JSONObject p) {
        JSONObject couple = couples.get(p.getString("id"));
        if (couple == null) {
            throw fail(317, "已解除关系");
        }
        if (!me.equals(couple.getString("userId1")) && !me.equals(couple.getString("userId2"))) {
            throw fail(403, "无权解除该关系");
        }
        couples.remove(couple.getString("id"));
        return null;
    }

    Object coupleInfo(String me) {
        JSONObject couple = coupleOf(me);
        if (couple == null) {
            return null;
        }
        JSONObject partner = users.get(partnerOf(me));
        JSONObject other = new JSONObject();
        other.put("coupleId", couple.getString("id"));
        other.put("userId", partner.getString("id"));
        other.put("username", partner.getString("username"));
        other.put("vipExpires", partner.getLong("vipExpires"));
        List<JSONObject> points = locations.get(partner.getString("id"));
        if (points != null && !points.isEmpty()) {
            other.put("location", points.get(points.size() - 1));
        }
        JSONObject result = new JSONObject();
        result.put("id", couple.getString("id"));
        result.put("createTime", couple.getLong("createTime"));
        result.put("otherHalfInfo", other);
        return result;
    }

    Object unreadCount(String me) {
        int count = 0;
        for (JSONObject msg : inbox(me)) {
            count += msg.getBooleanValue("read") ? 0 : 1;
        }
        return count;
    }

    Object messages(String me) {
        List<JSONObject> list = new ArrayList<>(inbox(me));
        Collections.reverse(list);
        return list;
    }

    Object readMessages(String me) {
        for (JSONObject msg : inbox(me)) {
            msg.put("read", true);
        }
        return null;
    }

    // ---- plans and anniversaries: kept by their author, listed to both partners ----

    private Object addRecord(List<JSONObject> records, String[] fields, String me, JSONObject p, String required, String emptyMessage) {
        String text = p.getString(required);
        if (text == null || text.trim().isEmpty()) {
            throw fail(400, emptyMessage);
        }
        if (p.getLong("time") == null) {
            throw fail(400, "时间不能为空");
        }
        JSONObject record = new JSONObject(true);
        record.put("id", nextId());
        record.put("userId", me);
        for (String field : fields) {
            record.put(field, p.get(field));
        }
        records.add(record);
        return null;
    }

    private Object listRecords(List<JSONObject> records, String me) {
        String partner = partnerOf(me);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject record : records) {
            String author = record.getString("userId");
            if (author.equals(me) || author.equals(partner)) {
                list.add(record);
            }
        }
        list.sort((a, b) -> Long.compare(a.getLongValue("time"), b.getLongValue("time")));
        return list;
    }

    private Object deleteRecord(List<JSONObject> records, String me, String id) {
        for (JSONObject record : records) {
            if (record.getString("id").equals(id)) {
                if (!me.equals(record.getString("userId"))) {
                    throw fail(403, "只能删除自己添加的记录");
                }
                records.remove(record);
                return null;
            }
        }
        throw fail(400, "记录不存在");
    }

    Object addPlan(String me, JSONObject p) {
        if (p.getDouble("lat") == null || p.getDouble("lng") == null) {
            throw fail(400, "约会地点不能为空");
        }
        return addRecord(plans, PLAN_FIELDS, me, p, "content", "约会主题不能为空");
    }

    Object plans(String me) {
        return listRecords(plans, me);
    }

    Object deletePlan(String me, JSONObject p) {
        return deleteRecord(plans, me, p.getString("id"));
    }

    Object addLoversDay(String me, JSONObject p) {
        if (p.getInteger("type") == null) {
            throw fail(400, "纪念日类型不能为空");
        }
        return addRecord(loversDays, LOVERS_DAY_FIELDS, me, p, "topic", "纪念日名称不能为空");
    }

    Object loversDays(String me) {
        return listRecords(loversDays, me);
    }

    Object deleteLoversDay(String me, JSONObject p) {
        return deleteRecord(loversDays, me, p.getString("id"));
    }

    // ---- locations ----

    Object uploadLocation(String me, JSONObject p) {
        if (p.getDouble("lat") == null || p.getDouble("lng") == null) {
            throw fail(400, "位置不能为空");
        }
        JSONObject point = new JSONObject(true);
        point.put("lat", p.getDouble("lat"));
        point.put("lng", p.getDouble("lng"));
        point.put("city", p.getString("city"));
        point.put("time", System.currentTimeMillis());
        locations.computeIfAbsent(me, id -> new ArrayList<>()).add(point);
        return null;
    }

    Object track(String me, JSONObject p) {
        String userId = p.getString("userId");
        Long date = p.getLong("date");
        if (userId == null || date == null) {
            throw fail(400, "请求参数错误");
        }
        if (!userId.equals(me) && !userId.equals(partnerOf(me))) {
            throw fail(403, "只能查看自己或对象的轨迹");
        }
        List<JSONObject> day = new ArrayList<>();
        for (JSONObject point : locations.getOrDefault(userId, new ArrayList<>())) {
            long time = point.getLongValue("time");
            if (time >= date && time < date + DAY) {
                day.add(point);
            }
        }
        return day;
    }

    // ---- feedback ----

    Object addFeedback(String me, JSONObject p) {
        String content = p.getString("content");
        if (content == null || content.isEmpty()) {
            throw fail(400, "反馈内容不能为空");
        }
        if (content.length() > 100) {
            throw fail(400, "反馈内容不能超过100字");
        }
        JSONObject entry = new JSONObject();
        entry.put("userId", me);
        entry.put("version", p.getString("version"));
        entry.put("channel", p.getString("channel"));
        entry.put("content", content);
        entry.put("time", System.currentTimeMillis());
        feedback.add(entry);
        return null;
    }

    // ---- billing ----

    private JSONObject goodsById(Integer id) {
        for (Object goods : seed.getJSONArray("goods")) {
            if (id != null && id.equals(((JSONObject) goods).getInteger("id"))) {
                return (JSONObject) goods;
            }
        }
        return null;
    }

    Object randomPay(String me, JSONObject p) {
        JSONObject goods = goodsById(p.getInteger("goodsId"));
        if (goods == null) {
            throw fail(400, "商品不存在");
        }
        JSONObject config = seed.getJSONObject("appConfig");
        boolean ali = p.getBooleanValue("supportAli") && config.getBooleanValue("supportAlipay");
        boolean wx = p.getBooleanValue("supportWx") && config.getBooleanValue("supportWechatPay");
        if (!ali && !wx) {
            throw fail(400, "暂无可用的支付方式");
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
        String payId = UUID.randomUUID().toString().replace("-", "");
        String amount = String.format("%.2f", goods.getBigDecimal("nowPrice"));
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("payMethod", ali ? 0 : 1);
        order.put("payId", payId);
        order.put("paymentBody", ali ? alipayOrder(orderId, amount, goods.getString("name")) : wechatOrder(payId));
        JSONObject held = new JSONObject();
        held.put("userId", me);
        held.put("goodsId", goods.getInteger("id"));
        held.put("status", "unpaid");
        orders.put(orderId, held);
        return order;
    }

    /**
     * An Alipay app order string. The stand-in holds no merchant key: its "sign" is a digest of the
     * signed part, so nothing here can confirm a payment.
     */
    private String alipayOrder(String orderId, String amount, String subject) {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", orderId);
        biz.put("total_amount", amount);
        biz.put("subject", subject);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", seed.getJSONObject("pay").getString("alipayAppId"));
        params.put("biz_content", biz.toJSONString());
        params.put("charset", "utf-8");
        params.put("format", "JSON");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
        }
        // sign_type says RSA2, which Alipay defines as an SHA256withRSA signature under the
        // merchant's private key; this sign is only the base64 of a plain SHA-256 digest, so
        // Alipay itself would reject the order string.
        String sign = Base64.getEncoder().encodeToString(digest(plain.toString()));
        return encoded.append("sign=").append(URLEncoder.encode(sign, StandardCharsets.UTF_8)).toString();
    }

    /**
     * The JSON of a WeChat app payment request (the client reads "package" into packageValue). The
     * sign is a digest, as above.
     */
    private String wechatOrder(String payId) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", seed.getJSONObject("shareInfo").getString("wxAppId"));
        params.put("partnerid", seed.getJSONObject("pay").getString("wxPartnerId"));
        params.put("prepayid", "wx" + payId);
        params.put("package", "Sign=WXPay");
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        StringBuilder sign = new StringBuilder();
        // WeChat Pay signs these fields with a merchant secret included; this sign uses no secret,
        // only a SHA-256 digest written as upper-case hex, so WeChat's own check would not accept
        // it.
        for (byte b : digest(plain.toString())) {
            sign.append(String.format("%02X", b));
        }
        JSONObject body = new JSONObject(true);
        body.putAll(params);
        body.put("sign", sign.toString());
        return body.toJSONString();
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject ownOrder(String me, String orderId) {
        JSONObject order = orderId == null ? null : orders.get(orderId);
        if (order == null || !me.equals(order.getString("userId"))) {
            throw fail(400, "订单不存在");
        }
        return order;
    }

    Object orderStatus(String me, JSONObject p) {
        return ownOrder(me, p.getString("orderId")).getString("status");
    }

    Object cancelOrder(String me, JSONObject p) {
        JSONObject order = ownOrder(me, p.getString("orderId"));
        if ("success".equals(order.getString("status"))) {
            throw fail(400, "订单已支付，无法取消");
        }
        order.put("status", "closed");
        return null;
    }

    Object payAlarm(String me, JSONObject p) {
        JSONObject alarm = new JSONObject();
        alarm.put("userId", me);
        alarm.put("payMethod", p.getInteger("payMethod"));
        alarm.put("payId", p.getString("payId"));
        alarm.put("time", System.currentTimeMillis());
        payAlarms.add(alarm);
        return null;
    }

    /** Marks an unpaid order paid and extends its buyer's VIP time; false when there is no such unpaid order. */
    boolean markPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null || !"unpaid".equals(order.getString("status"))) {
            return false;
        }
        order.put("status", "success");
        JSONObject user = users.get(order.getString("userId"));
        if (user != null) {
            long now = System.currentTimeMillis();
            long from = Math.max(now, user.getLongValue("vipExpires"));
            user.put("vipExpires", from + goodsById(order.getInteger("goodsId")).getLongValue("effectiveDays") * DAY);
        }
        return true;
    }
}
