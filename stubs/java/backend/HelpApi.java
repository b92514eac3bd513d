package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.ConsultApi.count;
import static backend.ConsultApi.dictValue;
import static backend.ConsultApi.first;
import static backend.ConsultApi.flag;
import static backend.ConsultApi.label;
import static backend.ConsultApi.nc;
import static backend.ConsultApi.newest;
import static backend.ConsultApi.on;
import static backend.ConsultApi.one;
import static backend.ConsultApi.p;
import static backend.ConsultApi.row;
import static backend.ConsultApi.str;
import static backend.ConsultApi.supporter;
import static backend.ConsultApi.tell;
import static backend.ConsultApi.user;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 求助接口：求助（/app/assistance）、声援（/app/assistanceSupport）、评论（/app/assistanceComment）、
 * 进展（/app/assistanceProcess）和律师申请受理（/app/assistanceAcceptance）。
 */
public class HelpApi {

    /** 求助材料：每种存原图地址 name 和缩略图地址 name_s */
    private static final String[] FILES = {"identity_card_z", "identity_card_f", "jjknzm", "ajsltzs", "suzhuang", "sqwts"};
    /** 表单里原样保存的字段 */
    private static final String[] FIELDS = {"fqr", "shenfenzheng", "lianxifangshi", "nr", "sheng", "shi", "qu", "dlr",
            "category", "sjly"};

    static void register(YuanbaoServer s) {
        Store st = s.store;
        on(s, "app/assistance/listH5", req -> list(st, req));
        on(s, "app/assistance/getAssistanceDetail", req -> detail(st, req));
        on(s, "app/assistance/saveAssistance", req -> save(st, req));
        on(s, "app/assistance/upHelpMaterial", req -> upload(st, req));
        on(s, "app/assistanceSupport/saveAssistanceSupport", req -> support(st, req, true));
        on(s, "app/assistanceSupport/deleteAssistanceSupport", req -> support(st, req, false));
        on(s, "app/assistanceSupport/list", req -> supportList(st, req));
        on(s, "app/assistanceComment/list", req -> commentList(st, req));
        on(s, "app/assistanceComment/saveAssistanceComment", req -> saveComment(st, req));
        on(s, "app/assistanceComment/deleteAssistanceComment", req -> deleteComment(st, req));
        on(s, "app/assistanceCommentLike/saveAssistanceCommentLike", req -> commentLike(st, req));
        on(s, "app/assistanceProcess/list", req -> processList(st, req));
        on(s, "app/assistanceProcess/save", req -> saveProcess(st, req));
        on(s, "app/assistanceProcess/delete", req -> deleteProcess(st, req));
        on(s, "app/assistanceAcceptance/save", req -> accept(st, req));
    }

    /**
     * 求助列表：按类别 lx、内容 nr、发起人 uid、受理律师 lawyerId、直通车类别 category 筛选，新的在前
     */
    static Reply list(Store st, Req req) {
        String lx = p(req, "lx"), nr = p(req, "nr"), uid = p(req, "uid"), lawyerId = p(req, "lawyerId"),
                category = p(req, "category");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> h : newest(st.table("helps"), "sj")) {
            if ((lx.isEmpty() || lx.equals(h.get("yzlx"))) && (nr.isEmpty() || str(h.get("nr")).contains(nr))
                    && (uid.isEmpty() || uid.equals(h.get("uid"))) && (lawyerId.isEmpty() || lawyerId.equals(h.get("lid")))
                    && (category.isEmpty() || category.equals(h.get("category")))) {
                rows.add(help(st, h, req.user()));
            }
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 求助详情：列表的字段，加上表单、材料、状态、对当前用户的权限标记、声援者和受理律师
     */
    static Reply detail(Store st, Req req) {
        Map<String, Object> h = st.find("helps", p(req, "id"));
        if (h == null) {
            return Reply.fail("求助不存在");
        }
        String me = req.user(), id = str(h.get("id")), uid = str(h.get("uid")), lid = str(h.get("lid"));
        Map<String, Object> m = help(st, h, me);
        m.put("unc", nc(st, uid));
        m.put("sqsj", str(h.get("sj")));
        m.put("yzlx", label(st, "help_yzlx", str(h.get("yzlx"))));
        m.put("yzlxval", str(h.get("yzlx")));
        for (String k : FIELDS) {
            m.put(k, str(h.get(k)));
        }
        m.put("qy", str(h.get("qu")));
        m.put("shengval", str(h.get("sheng")));
        m.put("shival", str(h.get("shi")));
        m.put("qyval", str(h.get("qu")));
        m.put("jjknzmlx", label(st, "jjknzm_lx", str(h.get("jjknzmlx"))));
        m.put("jjknzmlxval", str(h.get("jjknzmlx")));
        m.put("suzhuanglx", label(st, "suzhuang_lx", str(h.get("suzhuanglx"))));
        m.put("suzhuanglxval", str(h.get("suzhuanglx")));
        m.put("zt", status(h));
        m.put("ztval", str(h.get("zt")));
        for (String f : FILES) {
            if (!str(h.get(f)).isEmpty()) {
                m.put(f, str(h.get(f)));
                m.put(f + "_s", str(h.get(f + "_s")));
            }
        }
        m.put("isMine", flag(uid.equals(me)));
        m.put("canEdit", flag(uid.equals(me) && "0".equals(h.get("zt"))));
        m.put("canInputProcess", flag(uid.equals(me) || (!lid.isEmpty() && lid.equals(me))));
        m.put("canAcceptance", canAccept(st, h, me));
        m.put("supportlist", supporters(st, id, 1));
        Map<String, Object> lawyer = lid.isEmpty() ? null : st.find("users", lid);
        if (lawyer != null) {
            Map<String, Object> l = st.userMap(lawyer);
            l.remove("login_pwd");
            m.put("lawyer", l);
        }
        return Reply.ok("查询成功", one(m));
    }

    /**
     * 发起（无 id）或更新（有 id）求助；材料文件随后由 upHelpMaterial 上传，这里送来的本地路径不用
     */
    static Reply save(Store st, Req req) {
        String id = p(req, "id");
        Map<String, Object> h;
        if (id.isEmpty()) {
            h = st.insert("helps", row("uid", p(req, "uid"), "sj", Store.now(), "zt", "0", "lid", ""));
            for (String k : FIELDS) {
                h.put(k, "");
            }
        } else {
            h = st.find("helps", id);
            if (h == null) {
                return Reply.fail("求助不存在");
            }
        }
        for (String k : FIELDS) {
            if (req.param(k) != null) {
                h.put(k, req.param(k));
            }
        }
        if (req.param("yzlx") != null) {
            h.put("yzlx", dictValue(st, "help_yzlx", req.param("yzlx")));
        }
        if (req.param("jjknzmlx") != null) {
            h.put("jjknzmlx", dictValue(st, "jjknzm_lx", req.param("jjknzmlx")));
        }
        if (req.param("suzhuanglx") != null) {
            h.put("suzhuanglx", dictValue(st, "suzhuang_lx", req.param("suzhuanglx")));
        }
        if (id.isEmpty()) {
            st.addPoints(str(h.get("uid")), "发起求助");
        }
        return Reply.ok(id.isEmpty() ? "发起成功" : "更新成功", one(row("id", str(h.get("id")))));
    }

    /**
     * 上传求助材料（multipart：id 和各个材料文件）
     */
    static Reply upload(Store st, Req req) {
        Map<String, Object> h = st.find("helps", p(req, "id"));
        if (h == null) {
            return Reply.fail("求助不存在");
        }
        for (String f : FILES) {
            Upload u = req.files.get(f);
            if (u != null) {
                String url = st.saveFile(u);
                h.put(f, url);
                h.put(f + "_s", url);
            }
        }
        if (req.files.get("sqwts") != null) {
            h.put("dlr", "1");
        }
        return Reply.ok("上传成功", one(row("id", str(h.get("id")))));
    }

    /**
     * 声援或取消声援；extData 为 {dzs, isSupported}，data 为声援者
     */
    static Reply support(Store st, Req req, boolean add) {
        String uid = p(req, "uid"), hid = p(req, "hid");
        Map<String, Object> h = st.find("helps", hid);
        if (h == null) {
            return Reply.fail("求助不存在");
        }
        Map<String, Object> mine = first(st, "help_supports", "hid", hid, "uid", uid);
        if (add && mine == null) {
            st.insert("help_supports", row("hid", hid, "uid", uid, "sj", Store.now()));
            st.addPoints(uid, "声援求助");
            tell(st, uid, str(h.get("uid")), "02", "您的求助收到声援", nc(st, uid) + "声援了您的求助", hid);
        } else if (!add && mine != null) {
            st.delete("help_supports", str(mine.get("id")));
        }
        return Reply.ok(add ? "声援成功" : "取消声援成功", supporters(st, hid, 1))
                .ext(row("dzs", count(st, "help_supports", "hid", hid), "isSupported", add ? "1" : "0"));
    }

    static Reply supportList(Store st, Req req) {
        return Reply.ok("查询成功", supporters(st, p(req, "hid"), req.pageNo()));
    }

    static Reply commentList(Store st, Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : newest(st.where("help_comments", "hid", p(req, "hid")), "sj")) {
            rows.add(comment(st, c, req.user()));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 评论求助；消息为 "success"，data[0] 为新评论加上求助的评论数 pls
     */
    static Reply saveComment(Store st, Req req) {
        String uid = p(req, "uid"), hid = p(req, "hid"), nr = p(req, "nr");
        Map<String, Object> h = st.find("helps", hid);
        if (h == null) {
            return Reply.fail("求助不存在");
        }
        Map<String, Object> c = st.insert("help_comments", row("hid", hid, "uid", uid, "nr", nr, "sj", Store.now()));
        st.addPoints(uid, "评论求助");
        tell(st, uid, str(h.get("uid")), "02", "您的求助有新的评论", nr, hid);
        Map<String, Object> m = comment(st, c, uid);
        m.put("pls", count(st, "help_comments", "hid", hid));
        return Reply.ok("success", one(m));
    }

    /**
     * 当前用户 uid 点赞或取消点赞一条评论；data[0] 为 support_flag（切换后是否已赞）和点赞数 dzs
     */
    static Reply commentLike(Store st, Req req) {
        String uid = p(req, "uid"), id = p(req, "id");
        if (st.find("help_comments", id) == null) {
            return Reply.fail("评论不存在");
        }
        Map<String, Object> mine = first(st, "help_comment_likes", "cid", id, "uid", uid);
        if (mine == null) {
            st.insert("help_comment_likes", row("cid", id, "uid", uid));
        } else {
            st.delete("help_comment_likes", str(mine.get("id")));
        }
        return Reply.ok("success", one(row("support_flag", String.valueOf(mine == null),
                "dzs", count(st, "help_comment_likes", "cid", id))));
    }

    static Reply deleteComment(Store st, Req req) {
        if (!st.delete("help_comments", p(req, "id"))) {
            return Reply.fail("评论不存在");
        }
        return Reply.ok("删除成功", new ArrayList<>());
    }

    /**
     * 求助的进展，后写的在前
     */
    static Reply processList(Store st, Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = st.where("help_process", "hid", p(req, "hid"));
        for (int i = all.size() - 1; i >= 0; i--) {
            rows.add(process(all.get(i), req.user()));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 新增（无 id）或修改（有 id）一条进展；发起人以外的人写的进展通知发起人
     */
    static Reply saveProcess(Store st, Req req) {
        String uid = p(req, "uid"), hid = p(req, "hid");
        Map<String, Object> h = st.find("helps", hid);
        if (h == null) {
            return Reply.fail("求助不存在");
        }
        Map<String, Object> pr = st.find("help_process", p(req, "id"));
        if (pr == null) {
            pr = st.insert("help_process", row("hid", hid, "uid", uid));
        }
        pr.put("sj", p(req, "sj"));
        pr.put("describe", p(req, "describe"));
        tell(st, uid, str(h.get("uid")), "02", "您的求助有新的进展", p(req, "describe"), hid);
        return Reply.ok("保存成功", one(process(pr, req.user())));
    }

    static Reply deleteProcess(Store st, Req req) {
        if (!st.delete("help_process", p(req, "id"))) {
            return Reply.fail("进展不存在");
        }
        return Reply.ok("删除成功", new ArrayList<>());
    }

    /**
     * 律师申请受理；extData.canAcceptance "1" 申请成功，"2" 已申请过
     */
    static Reply accept(Store st, Req req) {
        String uid = p(req, "uid"), hid = p(req, "hid");
        if (st.find("helps", hid) == null) {
            return Reply.fail("求助不存在");
        }
        if (first(st, "help_acceptances", "hid", hid, "uid", uid) != null) {
            return Reply.ok("您已申请受理", new ArrayList<>()).ext(row("canAcceptance", "2"));
        }
        st.insert("help_acceptances", row("hid", hid, "uid", uid, "sj", Store.now()));
        return Reply.ok("申请受理成功", new ArrayList<>()).ext(row("canAcceptance", "1"));
    }

    /**
     * 求助的列表形式（Help 的字段；内容在 aqgs，详情另用 nr）
     */
    private static Map<String, Object> help(Store st, Map<String, Object> h, String me) {
        String id = str(h.get("id")), uid = str(h.get("uid")), lid = str(h.get("lid")), yzlx = str(h.get("yzlx"));
        Map<String, Object> u = user(st, uid);
        String fqr = str(h.get("fqr"));
        return row("id", id, "aqgs", str(h.get("nr")), "nr", str(h.get("nr")), "sj", str(h.get("sj")),
                "uid", uid, "utx", str(u.get("txlj")), "utx_s", str(u.get("txlj_s")),
                "xm", fqr.isEmpty() ? str(u.get("nc")) : fqr, "step", str(h.get("zt")), "stepLabel", status(h),
                "yzlx", yzlx, "yzlxLabel", label(st, "help_yzlx", yzlx),
                "help_ajlb", yzlx, "help_ajlb_label", label(st, "help_yzlx", yzlx),
                "dept_name", str(user(st, lid).get("ssls")), "lid", lid, "category", str(h.get("category")),
                "pls", count(st, "help_comments", "hid", id), "dzs", count(st, "help_supports", "hid", id),
                "isSupported", flag(me != null && first(st, "help_supports", "hid", id, "uid", me) != null));
    }

    /**
     * 受理状态的名称：zt "0" 待受理，"1" 受理中，"2" 已结案
     */
    private static String status(Map<String, Object> h) {
        switch (str(h.get("zt"))) {
            case "1":
                return "受理中";
            case "2":
                return "已结案";
            default:
                return "待受理";
        }
    }

    /**
     * 当前用户能否申请受理："1" 可申请（律师、案件无人受理、未申请过），"2" 已申请，其他 "0"
     */
    private static String canAccept(Store st, Map<String, Object> h, String me) {
        if (me == null || !"2".equals(user(st, me).get("lx")) || !str(h.get("lid")).isEmpty() || me.equals(h.get("uid"))) {
            return "0";
        }
        return first(st, "help_acceptances", "hid", str(h.get("id")), "uid", me) != null ? "2" : "1";
    }

    private static List<Map<String, Object>> supporters(Store st, String hid, int pageNo) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : newest(st.where("help_supports", "hid", hid), "sj")) {
            rows.add(supporter(st, l));
        }
        return Store.page(rows, pageNo);
    }

    /**
     * 评论的回复形式（HelpComment 的字段；dzs 为点赞数，isSupported 为 me 是否已赞；求助评论没有回复，hfs 为 "0"）
     */
    private static Map<String, Object> comment(Store st, Map<String, Object> c, String me) {
        String id = str(c.get("id"));
        Map<String, Object> u = user(st, str(c.get("uid")));
        return row("id", id, "hid", str(c.get("hid")), "uid", str(c.get("uid")), "nc", str(u.get("nc")),
                "utx_s", str(u.get("txlj_s")), "sj", str(c.get("sj")), "nr", str(c.get("nr")),
                "dzs", count(st, "help_comment_likes", "cid", id), "hfs", "0",
                "isSupported", flag(me != null && first(st, "help_comment_likes", "cid", id, "uid", me) != null));
    }

    /**
     * 进展的回复形式（HelpProcess 的字段）
     */
    private static Map<String, Object> process(Map<String, Object> pr, String me) {
        return row("id", str(pr.get("id")), "hid", str(pr.get("hid")), "uid", str(pr.get("uid")),
                "sj", str(pr.get("sj")), "describe", str(pr.get("describe")), "isMine", flag(str(pr.get("uid")).equals(me)));
    }
}
