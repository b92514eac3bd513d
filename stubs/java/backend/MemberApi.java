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
 * 律师、积分、意见反馈、版本、广告、字典和地区接口；私信与消息在 MessageApi。
 */
class MemberApi {
    private final Store db;

    private MemberApi(Store db) {
        this.db = db;
    }

    static void register(YuanbaoServer s) {
        MemberApi a = new MemberApi(s.store);
        s.route("app/lawyer/getMemberLawyer", a::getMemberLawyer);
        s.route("app/lawyer/upToLawyer", a::upToLawyer);
        s.route("app/lawyer/updateMemberLawyer", a::updateMemberLawyer);
        s.route("app/lawyer/updateLawyerCertificate", a::updateLawyerCertificate);
        s.route("app/lawyer/replyConsultation", a::replyConsultation);
        s.route("app/integration/integrationDetailsList", a::pointDetails);
        s.route("app/integration/pointRulesList", a::pointRules);
        s.route("app/integration/totalPoint", a::totalPoint);
        s.route("app/integrationRanking/list", a::rankingBoards);
        s.route("app/integration/findRankingList", a::rankingList);
        s.route("app/feedback/saveFeedBack", a::saveFeedBack);
        s.route("app/version/findVersion", a::findVersion);
        s.route("app/advertisement/findAdVertisement", a::findAd);
        s.route("app/dict/dict", a::dict);
        s.route("app/area/list", a::areaList);
    }

    // ---------------------------------------------------------------- 律师

    /**
     * 律师资料（申请律师页用），zynx 为文本
     */
    private Reply getMemberLawyer(Req req) {
        Map<String, Object> user = db.find("users", req.param("uid"));
        return user == null ? Reply.fail("用户不存在") : Reply.ok("查询成功", AccountApi.one(lawyerMap(user)));
    }

    /**
     * 申请成为律师：保存律师资料，账号转为律师（lx "2"），message 为 "upToLawyer"
     */
    private Reply upToLawyer(Req req) {
        Map<String, Object> user = db.find("users", req.param("id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        saveLawyer(req, user);
        user.put("lx", "2");
        user.put("rid", "2");
        user.put("shzt", "1");
        return Reply.ok("upToLawyer", AccountApi.one(lawyerMap(user)));
    }

    /**
     * 保存律师资料（个人资料页或律师资料页），message 为 "lawyer"
     */
    private Reply updateMemberLawyer(Req req) {
        Map<String, Object> user = db.find("users", req.param("id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        AccountApi.copy(req, user, "nc", "csrq", "xb", "sheng", "shi", "qy", "yx", "zynx");
        saveLawyer(req, user);
        return Reply.ok("lawyer", AccountApi.one(db.userMap(user)));
    }

    /**
     * 上传律师资格证（multipart：id, photoType, lszgzs），message 为 "lszgzs"
     */
    private Reply updateLawyerCertificate(Req req) {
        Map<String, Object> user = db.find("users", req.param("id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String url = db.saveFile(req.files.get("lszgzs"));
        user.put("lszgzs", url);
        user.put("lszgzs_s", url);
        return Reply.ok("lszgzs", AccountApi.one(db.userMap(user)));
    }

    /**
     * 律师回复过的咨询：{cnr 咨询内容, csj, id 咨询 id, rnr 回复内容, rsj, rid 回复 id}，新的在前
     */
    private Reply replyConsultation(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : newestFirst(db.where("consult_replies", "uid", req.param("uid")), "sj")) {
            Map<String, Object> c = db.find("consults", (String) r.get("cid"));
            if (c != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.get("id"));
                row.put("cnr", c.get("nr"));
                row.put("csj", c.get("sj"));
                row.put("rid", r.get("id"));
                row.put("rnr", r.get("nr"));
                row.put("rsj", r.get("sj"));
                rows.add(row);
            }
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 律师资料的各字段；擅长领域 scly 传来的是字典值 ",v1,v2,v3,"，存为 sclyval，
     * 另存对应的名称 "[名称1,名称2,名称3]" 为 scly
     */
    private void saveLawyer(Req req, Map<String, Object> user) {
        AccountApi.copy(req, user, "ssls", "sslsdz", "zwjs");
        String codes = req.param("scly");
        if (codes != null) {
            List<String> labels = new ArrayList<>();
            for (String v : codes.split(",")) {
                for (Map<String, Object> d : db.where("dict", "value", v)) {
                    if ("help_yzlx".equals(d.get("type"))) {
                        labels.add((String) d.get("label"));
                    }
                }
            }
            user.put("sclyval", codes);
            user.put("scly", "[" + String.join(",", labels) + "]");
        }
    }

    private Map<String, Object> lawyerMap(Map<String, Object> user) {
        Map<String, Object> map = db.userMap(user);
        if (user.get("zynx") != null && !"".equals(user.get("zynx"))) {
            map.put("zynx", user.get("zynx"));
        }
        return map;
    }

    // ---------------------------------------------------------------- 积分

    private Reply pointDetails(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(db.where("points", "uid", uid(req)), "sj")) {
            rows.add(pick(p, "sj", "mc", "jf"));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    private Reply pointRules(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : db.table("point_rules")) {
            rows.add(pick(p, "mc", "jf"));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    private Reply totalPoint(Req req) {
        Map<String, Object> user = db.find("users", uid(req));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> map = db.userMap(user);
        return Reply.ok("查询成功", AccountApi.one(pick(map, "sumJf", "ranking")));
    }

    /**
     * 排行榜目录：{label, value}，value 作为排行列表的 lb
     */
    private Reply rankingBoards(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : db.table("ranking_boards")) {
            rows.add(pick(b, "label", "value"));
        }
        return Reply.ok("查询成功", rows);
    }

    /**
     * 积分排行：lx 指定的一类用户（没有 lx 时为普通用户），scly 不为空时只取擅长该领域的，按总积分从高到低
     */
    private Reply rankingList(Req req) {
        String lx = req.param("lx") == null ? "1" : req.param("lx");
        String scly = req.param("scly");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : db.where("users", "lx", lx)) {
            if (scly == null || scly.isEmpty() || String.valueOf(u.get("sclyval")).contains("," + scly + ",")) {
                Map<String, Object> map = db.userMap(u);
                map.putIfAbsent("xb", "");
                rows.add(map);
            }
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> m) -> Integer.parseInt((String) m.get("sumJf"))).reversed());
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    // ---------------------------------------------------------------- 其他

    private Reply saveFeedBack(Req req) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid(req));
        row.put("nr", req.param("nr"));
        row.put("sj", Store.now());
        db.insert("feedback", row);
        return Reply.ok("感谢您的反馈", new ArrayList<>());
    }

    /**
     * 版本检查：请求的 version_name 低于最新版本时 has_new_version 为 "1"
     */
    private Reply findVersion(Req req) {
        String latest = "0";
        for (Map<String, Object> v : db.table("versions")) {
            if (compareVersions((String) v.get("version_name"), latest) > 0) {
                latest = (String) v.get("version_name");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("version_name", latest);
        row.put("has_new_version", compareVersions(String.valueOf(req.param("version_name")), latest) < 0 ? "1" : "0");
        return Reply.ok("查询成功", AccountApi.one(row));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 启动页广告，message 为 "广告图"
     */
    private Reply findAd(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ad : db.table("ads")) {
            rows.add(pick(ad, "dkfs", "content", "tp"));
        }
        return Reply.ok("广告图", rows.isEmpty() ? rows : AccountApi.one(rows.get(0)));
    }

    /**
     * 字典：dict_type 为逗号分隔的字典类型，data[0] 以类型为键，值为 [{label, value}]；message 为 "查询成功"
     */
    private Reply dict(Req req) {
        Map<String, Object> all = new LinkedHashMap<>();
        for (String type : String.valueOf(req.param("dict_type")).split(",")) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> d : db.where("dict", "type", type)) {
                items.add(pick(d, "label", "value"));
            }
            all.put(type, items);
        }
        return Reply.ok("查询成功", AccountApi.one(all));
    }

    /**
     * 下一级地区 [{code, name}]：parent_name 为上级名称（顶级为 "中国"），也可以是上级的 code；message 为 "查询成功"
     */
    private Reply areaList(Req req) {
        String parent = req.param("parent_name");
        for (Map<String, Object> a : db.where("areas", "code", parent)) {
            parent = (String) a.get("name");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : db.where("areas", "parent_name", parent)) {
            rows.add(pick(a, "code", "name"));
        }
        return Reply.ok("查询成功", rows);
    }

    // ---------------------------------------------------------------- 共用

    /**
     * 请求里的 uid，没有时为当前用户
     */
    static String uid(Req req) {
        return req.param("uid") != null ? req.param("uid") : req.user();
    }

    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String k : keys) {
            map.put(k, row.get(k));
        }
        return map;
    }

    /**
     * 按时间列从新到旧排好的副本（同一时间的，后加的在前）
     */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        Collections.reverse(list);
        list.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get(key))).reversed());
        return list;
    }
}
