package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 咨询接口：咨询（/app/consultation）、咨询声援（/app/consultationSupport）、
 * 咨询回复（/app/consultationReply）和回复点赞（/app/consultationReplyLike）。
 * 另有 HelpApi、ContentApi 共用的几个小工具。
 */
public class ConsultApi {

    static void register(YuanbaoServer s) {
        Store st = s.store;
        on(s, "app/consultation/list", req -> list(st, req));
        on(s, "app/consultation/getConsultationDetail", req -> detail(st, req));
        on(s, "app/consultation/saveConsultation", req -> save(st, req));
        on(s, "app/consultation/delete", req -> delete(st, req));
        on(s, "app/consultationSupport/saveConsultationSupport", req -> support(st, req, true));
        on(s, "app/consultationSupport/deleteConsultationSupport", req -> support(st, req, false));
        on(s, "app/consultationSupport/list", req -> supportList(st, req));
        on(s, "app/consultationReply/list", req -> commentList(st, req));
        on(s, "app/consultationReply/replyList", req -> replyList(st, req));
        on(s, "app/consultationReply/saveConsultationReply", req -> saveReply(st, req));
        on(s, "app/consultationReply/deleteReply", req -> deleteReply(st, req));
        on(s, "app/consultationReplyLike/saveConsultationReplyLike", req -> like(st, req, true));
        on(s, "app/consultationReplyLike/deleteConsultationReplyLike", req -> like(st, req, false));
    }

    /**
     * 咨询列表：按类别 lx、内容 nr、发布人 uid、回复过的律师 lawyerId 筛选，新的在前
     */
    static Reply list(Store st, Req req) {
        String lx = p(req, "lx"), nr = p(req, "nr"), uid = p(req, "uid"), lawyerId = p(req, "lawyerId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : newest(st.table("consults"), "sj")) {
            String id = str(c.get("id"));
            if ((lx.isEmpty() || lx.equals(c.get("lx"))) && (nr.isEmpty() || str(c.get("nr")).contains(nr))
                    && (uid.isEmpty() || uid.equals(c.get("uid")))
                    && (lawyerId.isEmpty() || first(st, "consult_replies", "cid", id, "uid", lawyerId) != null)) {
                rows.add(consult(st, c, req.user()));
            }
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    static Reply detail(Store st, Req req) {
        Map<String, Object> c = st.find("consults", p(req, "id"));
        if (c == null) {
            return Reply.fail("咨询不存在");
        }
        return Reply.ok("查询成功", one(consult(st, c, req.user())));
    }

    static Reply save(Store st, Req req) {
        String uid = p(req, "uid");
        Map<String, Object> c = st.insert("consults", row("uid", uid, "lx", dictValue(st, "help_yzlx", p(req, "lx")),
                "nr", p(req, "nr"), "sj", Store.now(), "sjly", p(req, "sjly")));
        st.addPoints(uid, "发布咨询");
        return Reply.ok("发布成功", one(consult(st, c, req.user())));
    }

    /**
     * 删除咨询，连同它的声援、回复和回复的点赞
     */
    static Reply delete(Store st, Req req) {
        String id = p(req, "id");
        if (!st.delete("consults", id)) {
            return Reply.fail("咨询不存在");
        }
        for (Map<String, Object> l : st.where("consult_likes", "cid", id)) {
            st.delete("consult_likes", str(l.get("id")));
        }
        for (Map<String, Object> r : st.where("consult_replies", "cid", id)) {
            removeReply(st, str(r.get("id")));
        }
        return Reply.ok("删除成功", new ArrayList<>());
    }

    /**
     * 声援或取消声援一条咨询；data[0] 为 {dzs, isSupported}
     */
    static Reply support(Store st, Req req, boolean add) {
        String uid = p(req, "uid"), cid = p(req, "cid");
        Map<String, Object> c = st.find("consults", cid);
        if (c == null) {
            return Reply.fail("咨询不存在");
        }
        Map<String, Object> mine = first(st, "consult_likes", "cid", cid, "uid", uid);
        if (add && mine == null) {
            st.insert("consult_likes", row("cid", cid, "uid", uid, "sj", Store.now()));
            tell(st, uid, str(c.get("uid")), "03", "您的咨询收到声援", nc(st, uid) + "声援了您的咨询", cid);
        } else if (!add && mine != null) {
            st.delete("consult_likes", str(mine.get("id")));
        }
        return Reply.ok(add ? "声援成功" : "取消声援成功",
                one(row("dzs", count(st, "consult_likes", "cid", cid), "isSupported", add ? "1" : "0")));
    }

    static Reply supportList(Store st, Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : newest(st.where("consult_likes", "cid", p(req, "cid")), "sj")) {
            rows.add(supporter(st, l));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 一条咨询的评论（顶层回复），新的在前
     */
    static Reply commentList(Store st, Req req) {
        String cid = p(req, "cid");
        Map<String, Object> c = st.find("consults", cid);
        String owner = c == null ? "" : str(c.get("uid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(comments(st, cid), "sj")) {
            rows.add(comment(st, r, req.user(), owner));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 一条评论的对话：评论本身在前，其后是它的回复，按时间先后
     */
    static Reply replyList(Store st, Req req) {
        String id = p(req, "id");
        Map<String, Object> root = st.find("consult_replies", id);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (root != null) {
            rows.add(reply(st, root, req.user()));
            List<Map<String, Object>> replies = st.where("consult_replies", "root_id", id);
            replies.sort(Comparator.comparing(r -> str(r.get("sj"))));
            for (Map<String, Object> r : replies) {
                rows.add(reply(st, r, req.user()));
            }
        }
        return Reply.ok("查询成功", rows);
    }

    /**
     * 评论一条咨询（没有 root_id，对象是 tid 即咨询人）或回复一条评论（root_id、target_user）；
     * data[0].replyCount 为咨询的评论数
     */
    static Reply saveReply(Store st, Req req) {
        String uid = p(req, "uid"), cid = p(req, "cid"), nr = p(req, "nr"), root = p(req, "root_id");
        Map<String, Object> c = st.find("consults", cid);
        if (c == null) {
            return Reply.fail("咨询不存在");
        }
        String target = root.isEmpty() ? (p(req, "tid").isEmpty() ? str(c.get("uid")) : p(req, "tid")) : p(req, "target_user");
        Map<String, Object> r = st.insert("consult_replies", row("cid", cid, "root_id", root, "uid", uid,
                "target_user", target, "nr", nr, "sj", Store.now()));
        st.addPoints(uid, "回复咨询");
        tell(st, uid, target, "03", root.isEmpty() ? "您的咨询有新的回复" : "您收到一条新的回复", nr, cid);
        return Reply.ok("回复成功", one(row("id", r.get("id"), "replyCount", String.valueOf(comments(st, cid).size()))));
    }

    static Reply deleteReply(Store st, Req req) {
        if (st.find("consult_replies", p(req, "id")) == null) {
            return Reply.fail("回复不存在");
        }
        removeReply(st, p(req, "id"));
        return Reply.ok("删除成功", new ArrayList<>());
    }

    /**
     * 点赞或取消点赞一条回复；data[0] 为 {id, dzs, isSupported}
     */
    static Reply like(Store st, Req req, boolean add) {
        String uid = p(req, "uid"), id = p(req, "id");
        Map<String, Object> r = st.find("consult_replies", id);
        if (r == null) {
            return Reply.fail("回复不存在");
        }
        Map<String, Object> mine = first(st, "consult_reply_likes", "rid", id, "uid", uid);
        if (add && mine == null) {
            st.insert("consult_reply_likes", row("rid", id, "uid", uid));
            tell(st, uid, str(r.get("uid")), "03", "您的回复收到点赞", nc(st, uid) + "赞了您的回复", str(r.get("cid")));
        } else if (!add && mine != null) {
            st.delete("consult_reply_likes", str(mine.get("id")));
        }
        return Reply.ok(add ? "点赞成功" : "取消点赞成功",
                one(row("id", id, "dzs", count(st, "consult_reply_likes", "rid", id), "isSupported", add ? "1" : "0")));
    }

    /**
     * 咨询的回复形式（Consult 的字段）
     */
    private static Map<String, Object> consult(Store st, Map<String, Object> c, String me) {
        String id = str(c.get("id")), uid = str(c.get("uid"));
        Map<String, Object> u = user(st, uid);
        return row("id", id, "nr", str(c.get("nr")), "sj", str(c.get("sj")),
                "lx", label(st, "help_yzlx", str(c.get("lx"))), "uid", uid, "nc", str(u.get("nc")),
                "usertxlj", str(u.get("txlj")), "usertxlj_s", str(u.get("txlj_s")),
                "isSupported", flag(me != null && first(st, "consult_likes", "cid", id, "uid", me) != null),
                "isMine", flag(uid.equals(me)), "pls", String.valueOf(comments(st, id).size()),
                "dzs", count(st, "consult_likes", "cid", id), "sjly", str(c.get("sjly")));
    }

    /**
     * 评论的回复形式（ConsultComment 的字段；isMine 为数字）。顶层评论的 root_id 是它自己的 id，
     * 回复它时 app 把这个 root_id 送回来
     */
    private static Map<String, Object> comment(Store st, Map<String, Object> r, String me, String owner) {
        String id = str(r.get("id")), uid = str(r.get("uid"));
        Map<String, Object> m = base(st, r);
        m.put("hfs", count(st, "consult_replies", "root_id", id));
        m.put("dzs", count(st, "consult_reply_likes", "rid", id));
        m.put("isSupported", flag(me != null && first(st, "consult_reply_likes", "rid", id, "uid", me) != null));
        m.put("canReply", flag(uid.equals(me) || owner.equals(me)));
        m.put("isMine", uid.equals(me) ? 1 : 0);
        return m;
    }

    /**
     * 对话里一条的回复形式（Reply 的字段）
     */
    private static Map<String, Object> reply(Store st, Map<String, Object> r, String me) {
        Map<String, Object> m = base(st, r);
        m.put("pid", str(r.get("root_id")));
        m.put("isMine", flag(str(r.get("uid")).equals(me)));
        return m;
    }

    private static Map<String, Object> base(Store st, Map<String, Object> r) {
        String id = str(r.get("id")), root = str(r.get("root_id")), target = str(r.get("target_user"));
        Map<String, Object> u = user(st, str(r.get("uid")));
        return row("id", id, "cid", str(r.get("cid")), "root_id", root.isEmpty() ? id : root,
                "uid", str(r.get("uid")), "nc", str(u.get("nc")), "utx", str(u.get("txlj")),
                "utx_s", str(u.get("txlj_s")), "sj", str(r.get("sj")), "nr", str(r.get("nr")),
                "targetUser", target, "targetUserNc", str(user(st, target).get("nc")), "ulx", str(u.get("lx")));
    }

    /**
     * 咨询的顶层评论
     */
    private static List<Map<String, Object>> comments(Store st, String cid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : st.where("consult_replies", "cid", cid)) {
            if (str(r.get("root_id")).isEmpty()) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * 删除一条回复，连同它的点赞；顶层评论连同它下面的回复
     */
    private static void removeReply(Store st, String id) {
        for (Map<String, Object> r : st.where("consult_replies", "root_id", id)) {
            removeReply(st, str(r.get("id")));
        }
        for (Map<String, Object> l : st.where("consult_reply_likes", "rid", id)) {
            st.delete("consult_reply_likes", str(l.get("id")));
        }
        st.delete("consult_replies", id);
    }

    // ---- HelpApi、ContentApi 共用的小工具 ----

    /**
     * 登记一个接口；处理时锁住 Store，一次请求里的读改写不被别的请求打断
     */
    static void on(YuanbaoServer s, String path, Handler h) {
        s.route(path, req -> {
            synchronized (s.store) {
                return h.handle(req);
            }
        });
    }

    /**
     * 参数值，没有时为 ""
     */
    static String p(Req req, String key) {
        String v = req.param(key);
        return v == null ? "" : v;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /**
     * 由键值对建一行
     */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Map<String, Object>> one(Map<String, Object> m) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    /**
     * 用户行，没有时为空表
     */
    static Map<String, Object> user(Store st, String id) {
        Map<String, Object> u = id == null ? null : st.find("users", id);
        return u == null ? new LinkedHashMap<>() : u;
    }

    static String nc(Store st, String uid) {
        return str(user(st, uid).get("nc"));
    }

    /**
     * 声援者的回复形式（Support 的字段）
     */
    static Map<String, Object> supporter(Store st, Map<String, Object> l) {
        Map<String, Object> u = user(st, str(l.get("uid")));
        return row("id", str(l.get("id")), "uid", str(l.get("uid")), "nc", str(u.get("nc")), "tx_s", str(u.get("txlj_s")));
    }

    /**
     * 两列都相等的第一行，没有时为 null
     */
    static Map<String, Object> first(Store st, String table, String k1, String v1, String k2, String v2) {
        for (Map<String, Object> r : st.where(table, k1, v1)) {
            if (v2.equals(r.get(k2))) {
                return r;
            }
        }
        return null;
    }

    static String count(Store st, String table, String key, String value) {
        return String.valueOf(st.where(table, key, value).size());
    }

    /**
     * 按时间列倒序（新的在前）的副本；时间相同（同一秒）的后加的在前
     */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        Collections.reverse(list);
        list.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get(key))).reversed());
        return list;
    }

    /**
     * 字典值的名称；找不到时原样返回
     */
    static String label(Store st, String type, String value) {
        for (Map<String, Object> d : st.where("dict", "type", type)) {
            if (value.equals(d.get("value"))) {
                return str(d.get("label"));
            }
        }
        return value;
    }

    /**
     * 把 app 送来的字典值或名称统一成值
     */
    static String dictValue(Store st, String type, String v) {
        for (Map<String, Object> d : st.where("dict", "type", type)) {
            if (v.equals(d.get("label"))) {
                return str(d.get("value"));
            }
        }
        return v;
    }

    /**
     * 别人（from）对 to 的内容有了动作时给 to 发一条消息
     */
    static void tell(Store st, String from, String to, String type, String title, String content, String id) {
        if (!to.isEmpty() && !to.equals(from)) {
            st.addMessage(to, type, title, content, id);
        }
    }
}
