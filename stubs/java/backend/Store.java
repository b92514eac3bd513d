package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 内存里的数据：若干张表，每行一个 LinkedHashMap（值除注明外都是字符串），由种子文件初始化。
 * 另存上传的文件，由 /files/&lt;名字&gt; 提供。
 * <p>
 * 种子文件形如 { "表名": [ {行}, ... ] }；字符串里的 ${base} 换成本服务的地址。
 * 表 images 的行 {name, color ("#RRGGBB"), width?, height?} 在载入时生成同名的纯色 PNG。
 */
public class Store {
    private static final int PAGE_SIZE = 20;

    private final String base;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Store(String base) {
        this.base = base;
    }

    /**
     * 载入类路径上的一个种子文件；不存在时跳过
     */
    synchronized void load(String resource) throws IOException {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : root.entrySet()) {
                for (JsonElement r : t.getValue().getAsJsonArray()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) {
                        row.put(e.getKey(), value(e.getValue()));
                    }
                    insert(t.getKey(), row);
                    if ("images".equals(t.getKey())) {
                        files.put((String) row.get("name"), png(row));
                    }
                }
            }
        }
    }

    private Object value(JsonElement e) {
        if (e.isJsonPrimitive()) {
            return e.getAsString().replace("${base}", base);
        }
        return YuanbaoServer.GSON.fromJson(e, Object.class);
    }

    /**
     * 整张表（表不存在时建一张空表）。返回行列表的副本，行本身是存着的那一份：
     * 增删行用 insert/delete，改字段直接 put 到行上
     */
    public synchronized List<Map<String, Object>> table(String name) {
        return new ArrayList<>(rows(name));
    }

    private List<Map<String, Object>> rows(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /**
     * id 等于给定值的行，没有时为 null
     */
    public synchronized Map<String, Object> find(String table, String id) {
        for (Map<String, Object> row : rows(table)) {
            if (Objects.equals(row.get("id"), id)) {
                return row;
            }
        }
        return null;
    }

    /**
     * key 列等于 value 的所有行
     */
    public synchronized List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (Objects.equals(row.get(key), value)) {
                list.add(row);
            }
        }
        return list;
    }

    /**
     * 加一行；没有 id 时生成一个
     */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        if (row.get("id") == null) {
            row.put("id", newId());
        }
        rows(table).add(row);
        return row;
    }

    /**
     * 删掉 id 等于给定值的行
     */
    public synchronized boolean delete(String table, String id) {
        return rows(table).removeIf(row -> Objects.equals(row.get("id"), id));
    }

    /**
     * 32 位小写十六进制的新 id
     */
    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 第 pageNo 页（每页 20 条，从 1 开始）
     */
    public static <T> List<T> page(List<T> rows, int pageNo) {
        int from = Math.max(0, (pageNo - 1) * PAGE_SIZE);
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /**
     * 给用户发一条未读消息；type "02" 求助，"03" 咨询，"01" 其他
     */
    public synchronized void addMessage(String toUid, String type, String title, String content, String helpId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", toUid);
        row.put("type", type);
        row.put("title", title);
        row.put("content", content);
        row.put("help_id", helpId == null ? "" : helpId);
        row.put("read_flag", "0");
        row.put("create_date", now());
        insert("messages", row);
    }

    /**
     * 按积分规则 ruleMc 给用户记一笔积分
     */
    public synchronized void addPoints(String uid, String ruleMc) {
        List<Map<String, Object>> rules = where("point_rules", "mc", ruleMc);
        if (rules.isEmpty()) {
            return;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("mc", ruleMc);
        row.put("jf", rules.get(0).get("jf"));
        row.put("sj", now());
        insert("points", row);
    }

    /**
     * 用户的总积分
     */
    public synchronized int sumJf(String uid) {
        int sum = 0;
        for (Map<String, Object> p : where("points", "uid", uid)) {
            sum += Integer.parseInt(String.valueOf(p.get("jf")));
        }
        return sum;
    }

    /**
     * 用户在同类用户（lx 相同）里的积分名次；没有积分时为 0
     */
    public synchronized int ranking(Map<String, Object> user) {
        int mine = sumJf((String) user.get("id"));
        if (mine <= 0) {
            return 0;
        }
        int rank = 1;
        for (Map<String, Object> u : where("users", "lx", (String) user.get("lx"))) {
            if (sumJf((String) u.get("id")) > mine) {
                rank++;
            }
        }
        return rank;
    }

    /**
     * 保存上传的文件，返回它的地址 http://127.0.0.1:PORT/files/&lt;id&gt;.&lt;ext&gt;
     */
    public String saveFile(Upload u) {
        String name = u.fileName == null ? "" : u.fileName;
        int dot = name.lastIndexOf('.');
        String file = newId() + "." + (dot < 0 ? "jpg" : name.substring(dot + 1).toLowerCase());
        synchronized (this) {
            files.put(file, u.data);
        }
        return base + "/files/" + file;
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** userMap 中必须有值的键 */
    private static final String[] REQUIRED = {"id", "login_id", "login_pwd", "mblx", "lx", "rid", "nc"};
    /** userMap 中有值才带的键 */
    private static final String[] OPTIONAL = {"sjh", "txlj", "txlj_s", "xb", "xm", "sheng", "shi", "qy", "csrq",
            "yx", "sfz", "unionid", "openid", "whcd", "zyqk", "zzmm", "scly", "sclyval", "lszgzs", "lszgzs_s",
            "ssls", "sslsdz", "zwjs", "channelId", "shzt"};

    /**
     * 用户的回复形式：必需键不为 null，空的可选键不带，zynx 为数字，sumJf/ranking 由积分算出
     */
    public synchronized Map<String, Object> userMap(Map<String, Object> userRow) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String k : REQUIRED) {
            Object v = userRow.get(k);
            map.put(k, v == null ? "" : v);
        }
        for (String k : OPTIONAL) {
            Object v = userRow.get(k);
            if (v != null && !"".equals(v)) {
                map.put(k, v);
            }
        }
        Object zynx = userRow.get("zynx");
        if (zynx != null && !"".equals(zynx)) {
            map.put("zynx", Double.valueOf(zynx.toString()));
        }
        map.put("sumJf", String.valueOf(sumJf((String) userRow.get("id"))));
        int ranking = ranking(userRow);
        if (ranking > 0) {
            map.put("ranking", String.valueOf(ranking));
        }
        return map;
    }

    /**
     * 生成一张纯色 PNG（占位图）
     */
    private static byte[] png(Map<String, Object> row) throws IOException {
        int w = row.get("width") == null ? 64 : Integer.parseInt(row.get("width").toString());
        int h = row.get("height") == null ? 64 : Integer.parseInt(row.get("height").toString());
        int rgb = Integer.parseInt(row.get("color").toString().substring(1), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
