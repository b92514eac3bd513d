package backend;

import java.util.Map;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 解析后的一次请求：JSON 请求体（扁平对象，值一律转成字符串）、multipart/form-data，
 * 或 GET 的查询串。
 */
public class Req {
    /** 未登录时 app 送的 appUser */
    static final String LOGGED_OUT = ")(*&^%$#@!0987654321";

    public final Map<String, String> params;
    public final Map<String, Upload> files;

    Req(Map<String, String> params, Map<String, Upload> files) {
        this.params = params;
        this.files = files;
    }

    /**
     * 取参数，没有时为 null
     */
    public String param(String key) {
        return params.get(key);
    }

    /**
     * 当前用户：appUser 参数；缺省或为未登录标记时为 null
     */
    public String user() {
        String u = params.get("appUser");
        return u == null || LOGGED_OUT.equals(u) ? null : u;
    }

    /**
     * 页码：pageNo 参数，缺省为 1
     */
    public int pageNo() {
        String p = params.get("pageNo");
        return p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
    }
}
