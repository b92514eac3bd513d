package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.MemberApi.newestFirst;
import static backend.MemberApi.pick;
import static backend.MemberApi.uid;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 私信、消息和未读数接口。
 */
class MessageApi {
    private final Store db;

    private MessageApi(Store db) {
        this.db = db;
    }

    static void register(YuanbaoServer s) {
        MessageApi a = new MessageApi(s.store);
        s.route("app/appchats/list", a::chatList);
        s.route("app/appchatm/list", a::myChats);
        s.route("app/appchatm/saveAppChatM", a::saveChat);
        s.route("app/appchatm/getMyChatCount", a::chatCount);
        s.route("app/message/list", a::messageList);
        s.route("app/message/getMessageDetail", a::messageDetail);
        s.route("app/messageRecord/delete", a::deleteMessage);
        s.route("app/messageRecord/isUnread", a::messageCount);
        s.route("app/member/getMyNoticeCount", a::noticeCount);
    }

    // ---------------------------------------------------------------- 私信

    /**
     * 与某人的私信（uid 与 tid 之间），按时间先后；第 1 页是最近的 20 条。对方发来的标为已读
     */
    private Reply chatList(Req req) {
        String uid = uid(req);
        String tid = req.param("tid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : newestFirst(db.table("chats"), "sj")) {
            boolean sent = uid.equals(c.get("uid")) && tid.equals(c.get("tid"));
            boolean received = tid.equals(c.get("uid")) && uid.equals(c.get("tid"));
            if (received) {
                c.put("read_flag", "1");
            }
            if (sent || received) {
                rows.add(chatMap(c, uid));
            }
        }
        List<Map<String, Object>> page = Store.page(rows, req.pageNo());
        Collections.reverse(page);
        return Reply.ok("查询成功", page);
    }

    /**
     * 我的私信：每个联系人一行，uid/utx/unc 为对方，nr/sj 为最后一条，read_flag "0" 表示有未读
     */
    private Reply myChats(Req req) {
        String uid = uid(req);
        Map<String, Map<String, Object>> byPeer = new LinkedHashMap<>();
        for (Map<String, Object> c : newestFirst(db.table("chats"), "sj")) {
            String peer = uid.equals(c.get("uid")) ? (String) c.get("tid") : uid.equals(c.get("tid")) ? (String) c.get("uid") : null;
            if (peer == null) {
                continue;
            }
            if (!byPeer.containsKey(peer)) {
                Map<String, Object> row = new LinkedHashMap<>();
                Map<String, Object> u = db.find("users", peer);
                row.put("id", c.get("id"));
                row.put("uid", peer);
                row.put("utx", avatar(u));
                row.put("unc", u == null ? "" : u.get("nc"));
                row.put("tid", uid);
                row.put("nr", c.get("nr"));
                row.put("sj", c.get("sj"));
                row.put("read_flag", "1");
                byPeer.put(peer, row);
            }
            if (uid.equals(c.get("tid")) && "0".equals(c.get("read_flag"))) {
                byPeer.get(peer).put("read_flag", "0");
            }
        }
        return Reply.ok("查询成功", Store.page(new ArrayList<>(byPeer.values()), req.pageNo()));
    }

    private Reply saveChat(Req req) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid(req));
        row.put("tid", req.param("tid"));
        row.put("nr", req.param("nr"));
        row.put("sj", Store.now());
        row.put("read_flag", "0");
        db.insert("chats", row);
        return Reply.ok("发送成功", AccountApi.one(chatMap(row, uid(req))));
    }

    private Reply chatCount(Req req) {
        return count(unreadChats(uid(req)));
    }

    private Map<String, Object> chatMap(Map<String, Object> c, String me) {
        Map<String, Object> u = db.find("users", (String) c.get("uid"));
        Map<String, Object> t = db.find("users", (String) c.get("tid"));
        Map<String, Object> row = pick(c, "id", "uid", "tid", "nr", "sj", "read_flag");
        row.put("utx", avatar(u));
        row.put("unc", u == null ? "" : u.get("nc"));
        row.put("ttx", avatar(t));
        row.put("tnc", t == null ? "" : t.get("nc"));
        row.put("isMine", me.equals(c.get("uid")) ? "1" : "0");
        return row;
    }

    private int unreadChats(String uid) {
        int n = 0;
        for (Map<String, Object> c : db.where("chats", "tid", uid)) {
            n += "0".equals(c.get("read_flag")) ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------------------------------------- 消息

    private Reply messageList(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : newestFirst(db.where("messages", "uid", uid(req)), "create_date")) {
            rows.add(messageMap(m));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 消息详情，同时标为已读；message 为 "success"
     */
    private Reply messageDetail(Req req) {
        Map<String, Object> m = db.find("messages", req.param("id"));
        if (m == null) {
            return Reply.fail("消息不存在");
        }
        m.put("read_flag", "1");
        return Reply.ok("success", AccountApi.one(messageMap(m)));
    }

    private Reply deleteMessage(Req req) {
        return db.delete("messages", req.param("id")) ? Reply.ok("删除成功", new ArrayList<>()) : Reply.fail("消息不存在");
    }

    private Reply messageCount(Req req) {
        return count(unreadMessages(uid(req)));
    }

    /**
     * 个人中心红点：未读消息与未读私信之和
     */
    private Reply noticeCount(Req req) {
        return count(unreadMessages(uid(req)) + unreadChats(uid(req)));
    }

    private Map<String, Object> messageMap(Map<String, Object> m) {
        Map<String, Object> row = pick(m, "id", "type", "title", "content", "help_id", "create_date");
        row.put("r_id", m.get("id"));
        row.put("r_user_id", m.get("uid"));
        row.put("r_readFlag", m.get("read_flag"));
        return row;
    }

    private int unreadMessages(String uid) {
        int n = 0;
        for (Map<String, Object> m : db.where("messages", "uid", uid)) {
            n += "0".equals(m.get("read_flag")) ? 1 : 0;
        }
        return n;
    }

    // ---------------------------------------------------------------- 共用

    private static Reply count(int n) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("count", String.valueOf(n));
        return Reply.ok("查询成功", AccountApi.one(row));
    }

    private static String avatar(Map<String, Object> user) {
        if (user == null) {
            return "";
        }
        Object tx = user.get("txlj_s") != null && !"".equals(user.get("txlj_s")) ? user.get("txlj_s") : user.get("txlj");
        return tx == null ? "" : tx.toString();
    }
}
