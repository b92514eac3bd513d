package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 一次回复：{result, message, msg, data, extData}。message 与 msg 同值，data 总是数组。
 */
public class Reply {
    final Map<String, Object> json;

    private Reply(Map<String, Object> json) {
        this.json = json;
    }

    private static Reply of(String result, String message, List<?> data) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("result", result);
        if (message != null) {
            json.put("message", message);
            json.put("msg", message);
        }
        json.put("data", data == null ? new ArrayList<>() : data);
        return new Reply(json);
    }

    /**
     * 成功（result "1"）；message 为 null 时不带 message/msg 两个键
     */
    public static Reply ok(String message, List<?> data) {
        return of("1", message, data);
    }

    /**
     * 失败（result "0"），data 为 []
     */
    public static Reply fail(String message) {
        return of("0", message, null);
    }

    /**
     * 附加 extData
     */
    public Reply ext(Map<String, Object> extData) {
        json.put("extData", extData);
        return this;
    }

    /**
     * 原样的 JSON 对象（微信登录替身用）
     */
    public static Reply raw(Map<String, Object> json) {
        return new Reply(json);
    }

    String toJson() {
        return YuanbaoServer.GSON.toJson(json);
    }
}
