package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.ConsultApi.newest;
import static backend.ConsultApi.on;
import static backend.ConsultApi.one;
import static backend.ConsultApi.p;
import static backend.ConsultApi.row;
import static backend.ConsultApi.str;
import static backend.ConsultApi.user;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 内容接口：文章（app/article）、直通车专区（/app/directarea）和律所搜索（/app/lawyerfirm）。
 */
public class ContentApi {

    static void register(YuanbaoServer s) {
        Store st = s.store;
        on(s, "app/article/list", req -> articles(st, req));
        on(s, "app/article/returnArticleDetail", req -> article(st, req));
        on(s, "app/directarea/directAreaDetail", req -> area(st, req));
        on(s, "app/directarea/whetherOpenDirectArea", req -> openAreas(st, req));
        on(s, "app/directarea/list", req -> Reply.ok("查询成功", Store.page(st.table("directareas"), req.pageNo())));
        on(s, "app/lawyerfirm/searchLawyerFirm", req -> lawFirms(st, req));
    }

    /**
     * 一个栏目（category_id）的文章，新的在前
     */
    static Reply articles(Store st, Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : newest(st.where("articles", "category_id", p(req, "category_id")), "create_date")) {
            rows.add(article(a));
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    static Reply article(Store st, Req req) {
        Map<String, Object> a = st.find("articles", p(req, "id"));
        if (a == null) {
            return Reply.fail("文章不存在");
        }
        return Reply.ok("查询成功", one(article(a)));
    }

    static Reply area(Store st, Req req) {
        Map<String, Object> z = st.find("directareas", p(req, "id"));
        if (z == null) {
            return Reply.fail("专区不存在");
        }
        return Reply.ok("查询成功", one(z));
    }

    /**
     * 某地开通的直通车专区：地区取参数 sheng、shi，没有时取当前用户资料里的省、市；
     * 专区的 shi 为空时全省通用。没有开通时 data 为 []
     */
    static Reply openAreas(Store st, Req req) {
        Map<String, Object> u = user(st, req.user());
        String sheng = p(req, "sheng").isEmpty() ? str(u.get("sheng")) : p(req, "sheng");
        String shi = p(req, "shi").isEmpty() ? str(u.get("shi")) : p(req, "shi");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> z : st.where("directareas", "sheng", sheng)) {
            if (!sheng.isEmpty() && (str(z.get("shi")).isEmpty() || shi.equals(z.get("shi")))) {
                rows.add(z);
            }
        }
        return Reply.ok("查询成功", rows);
    }

    /**
     * 名称或地址含关键字 name 的律所
     */
    static Reply lawFirms(Store st, Req req) {
        String name = p(req, "name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : st.table("lawfirms")) {
            if (str(f.get("name")).contains(name) || str(f.get("address")).contains(name)) {
                rows.add(row("id", str(f.get("id")), "name", str(f.get("name")), "address", str(f.get("address")),
                        "phoneNum", str(f.get("phoneNum"))));
            }
        }
        return Reply.ok("查询成功", Store.page(rows, req.pageNo()));
    }

    /**
     * 文章的回复形式（News、Opo 的字段）
     */
    private static Map<String, Object> article(Map<String, Object> a) {
        return row("id", str(a.get("id")), "title", str(a.get("title")), "imageurl", str(a.get("imageurl")),
                "description", str(a.get("description")), "create_date", str(a.get("create_date")), "url", str(a.get("url")));
    }
}
