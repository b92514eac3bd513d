package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 后端替身（stand-in of the app's backend server, see YuanbaoServer）的一部分。
 *
 * 账号接口：登录、短信验证码、注册、找回/修改密码、用户资料、头像、手机号绑定，
 * 以及微信登录（含微信开放平台 sns 两个接口的替身）与微信绑定。
 */
class AccountApi {
    private final YuanbaoServer s;
    private final Store db;
    private final Random random = new Random();

    private AccountApi(YuanbaoServer s) {
        this.s = s;
        this.db = s.store;
    }

    static void register(YuanbaoServer s) {
        AccountApi a = new AccountApi(s);
        s.route("app/member/login", a::login);
        s.route("app/member/checkIdentifyingCode", a::smsCode);
        s.route("app/member/register", a::register);
        s.route("app/member/forgetPassword", a::forgetPassword);
        s.route("app/member/updatePassword", a::updatePassword);
        s.route("app/member/getUserById", a::getUserById);
        s.route("app/member/updateMemberUser", a::updateMemberUser);
        s.route("app/member/updateTx", a::updateTx);
        s.route("app/member/whetherExistence", a::whetherExistence);
        s.route("app/member/whetherExistencePhone", a::whetherExistence);
        s.route("app/member/updatePhone", a::updatePhone);
        s.route("app/member/bindingPhone", a::bindingPhone);
        s.route("app/member/WXRegister", a::wxRegister);
        s.route("app/member/whetherExistenceWX", a::whetherExistenceWX);
        s.route("app/member/bindWX", a::bindWX);
        s.route("app/member/relieveWX", a::relieveWX);
        s.route("sns/oauth2/access_token", a::wxAccessToken);
        s.route("sns/userinfo", a::wxUserInfo);
    }

    /**
     * 登录：yhm 为登录名或手机号，mm 为密码
     */
    private Reply login(Req req) {
        Map<String, Object> user = byPhone(req.param("yhm"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!String.valueOf(user.get("login_pwd")).equals(req.param("mm"))) {
            return Reply.fail("密码错误");
        }
        return Reply.ok("登录成功", one(db.userMap(user)));
    }

    /**
     * 短信验证码：生成 6 位验证码记在该手机号下（这里没有短信网关，验证码只在服务器上），回一行空数据，不带 message
     */
    private Reply smsCode(Req req) {
        String phone = req.param("yhm");
        String code = String.format("%06d", random.nextInt(1000000));
        for (Map<String, Object> row : db.where("codes", "sjh", phone)) {
            db.delete("codes", (String) row.get("id"));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sjh", phone);
        row.put("code", code);
        db.insert("codes", row);
        return Reply.ok(null, one(new LinkedHashMap<>()));
    }

    /**
     * 注册：手机号未被使用、验证码 code 是发给它的时建一个普通用户（lx "1"），并记注册积分
     */
    private Reply register(Req req) {
        String phone = req.param("yhm");
        if (byPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!codeOf(phone, req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        Map<String, Object> user = newUser("用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.put("login_id", phone);
        user.put("login_pwd", req.param("mm"));
        user.put("sjh", phone);
        db.insert("users", user);
        db.addPoints((String) user.get("id"), "注册");
        return Reply.ok("注册成功", one(db.userMap(user)));
    }

    /**
     * 找回密码：验证码 code 是发给 login_id 这个手机号的时，按登录名（或手机号）重设密码
     */
    private Reply forgetPassword(Req req) {
        if (!codeOf(req.param("login_id"), req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        Map<String, Object> user = byPhone(req.param("login_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        user.put("login_pwd", req.param("xmm"));
        return Reply.ok("修改成功", one(db.userMap(user)));
    }

    /**
     * 修改密码：原密码 ymm 对了才改成 xmm
     */
    private Reply updatePassword(Req req) {
        Map<String, Object> user = db.find("users", req.param("id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!String.valueOf(user.get("login_pwd")).equals(req.param("ymm"))) {
            return Reply.fail("原密码错误");
        }
        user.put("login_pwd", req.param("xmm"));
        return Reply.ok("密码修改成功", new ArrayList<>());
    }

    private Reply getUserById(Req req) {
        Map<String, Object> user = db.find("users", req.param("id"));
        return user == null ? Reply.fail("用户不存在") : Reply.ok("查询成功", one(db.userMap(user)));
    }

    /**
     * 保存普通用户资料，message 为 "member"
     */
    private Reply updateMemberUser(Req req) {
        Map<String, Object> user = db.find("users", req.param("id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        copy(req, user, "nc", "csrq", "xb", "sheng", "shi", "qy", "yx");
        return Reply.ok("member", one(db.userMap(user)));
    }

    /**
     * 上传头像（multipart：id, tx），message 为 "tx"
     */
    private Reply updateTx(Req req) {
        Map<String, Object> user = db.find("users", req.param("id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String url = db.saveFile(req.files.get("tx"));
        user.put("txlj", url);
        user.put("txlj_s", url);
        return Reply.ok("tx", one(db.userMap(user)));
    }

    /**
     * 手机号是否已被别的账号使用：空闲时不带 message
     */
    private Reply whetherExistence(Req req) {
        Map<String, Object> other = byPhone(req.param("sjh"));
        boolean taken = other != null && !other.get("id").equals(req.param("uid"));
        return Reply.ok(taken ? "该手机号已注册" : null, new ArrayList<>());
    }

    /**
     * 修改手机号：新号不能被别的账号使用，新号的验证码 code 和原号的验证码 old_code 都要对
     */
    private Reply updatePhone(Req req) {
        Map<String, Object> user = db.find("users", req.param("uid"));
        String phone = req.param("new_phone");
        Map<String, Object> other = byPhone(phone);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (other != null && other != user) {
            return Reply.fail("该手机号已被其他账号使用");
        }
        if (!codeOf(phone, req.param("code")) || !codeOf((String) user.get("sjh"), req.param("old_code"))) {
            return Reply.fail("验证码错误");
        }
        if (user.get("login_id").equals(user.get("sjh"))) {
            user.put("login_id", phone);
        }
        user.put("sjh", phone);
        return Reply.ok("手机号修改成功", one(wxUserMap(user)));
    }

    /**
     * 微信账号绑定手机号（验证码 code 须是发给它的）：号码已注册时（密码须对）把微信并入那个账号，否则给当前账号设上手机号和密码
     */
    private Reply bindingPhone(Req req) {
        Map<String, Object> user = db.find("users", req.param("uid"));
        String phone = req.param("sjh");
        Map<String, Object> other = byPhone(phone);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!codeOf(phone, req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        if (other != null && other != user) {
            if (!String.valueOf(other.get("login_pwd")).equals(req.param("pwd"))) {
                return Reply.fail("密码错误");
            }
            other.put("unionid", user.get("unionid"));
            other.put("openid", user.get("openid"));
            db.delete("users", (String) user.get("id"));
            return Reply.ok("绑定成功", one(wxUserMap(other)));
        }
        user.put("login_id", phone);
        user.put("sjh", phone);
        user.put("login_pwd", req.param("pwd"));
        return Reply.ok("绑定成功", one(wxUserMap(user)));
    }

    /**
     * 微信登录：按 unionid 找账号，没有时新建一个普通用户（lx "1"）并记注册积分
     */
    private Reply wxRegister(Req req) {
        List<Map<String, Object>> found = db.where("users", "unionid", req.param("unionid"));
        Map<String, Object> user;
        if (found.isEmpty()) {
            user = newUser(req.param("nc"));
            user.put("login_id", "wx_" + req.param("openid"));
            user.put("xb", req.param("xb"));
            user.put("unionid", req.param("unionid"));
            user.put("openid", req.param("openid"));
            user.put("txlj", req.param("tx"));
            user.put("txlj_s", req.param("tx"));
            db.insert("users", user);
            db.addPoints((String) user.get("id"), "注册");
        } else {
            user = found.get(0);
        }
        return Reply.ok("登录成功", one(wxUserMap(user)));
    }

    /**
     * 该微信是否已绑定别的账号：未绑定时不带 message
     */
    private Reply whetherExistenceWX(Req req) {
        boolean taken = false;
        for (Map<String, Object> u : db.where("users", "unionid", req.param("unionid"))) {
            taken |= !u.get("id").equals(req.param("uid"));
        }
        return Reply.ok(taken ? "该微信已绑定其他账号" : null, new ArrayList<>());
    }

    /**
     * 把微信绑定到当前账号（从别的账号上解下）
     */
    private Reply bindWX(Req req) {
        Map<String, Object> user = db.find("users", req.param("uid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String unionid = req.param("unionid");
        for (Map<String, Object> u : db.where("users", "unionid", unionid)) {
            user.put("openid", u.get("openid"));
            u.put("unionid", "");
            u.put("openid", "");
        }
        user.put("unionid", unionid);
        return Reply.ok("绑定成功", one(wxUserMap(user)));
    }

    /**
     * 解除微信绑定
     */
    private Reply relieveWX(Req req) {
        Map<String, Object> user = db.find("users", req.param("uid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        user.put("unionid", "");
        user.put("openid", "");
        return Reply.ok("解绑成功", one(db.userMap(user)));
    }

    /**
     * 微信 sns/oauth2/access_token 的替身：令牌和 openid、unionid 都由 code 推出
     */
    private Reply wxAccessToken(Req req) {
        // Only code is read here; WeChat's access_token endpoint also takes appid, secret and
        // grant_type and answers an error for a bad or used code, but this stub accepts any code,
        // checks nothing else and never fails.
        String code = req.param("code");
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("access_token", "token_" + code);
        json.put("expires_in", "7200");
        json.put("refresh_token", "refresh_" + code);
        json.put("openid", "openid_" + code);
        json.put("unionid", "unionid_" + code);
        json.put("scope", "snsapi_userinfo");
        return Reply.raw(json);
    }

    /**
     * 微信 sns/userinfo 的替身：昵称等由 openid 推出
     */
    private Reply wxUserInfo(Req req) {
        // The access_token that WeChat's userinfo endpoint requires is not read here; the profile
        // comes from the openid alone and no request is refused.
        String code = req.param("openid").substring("openid_".length());
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("openid", "openid_" + code);
        json.put("unionid", "unionid_" + code);
        json.put("nickname", "微信用户" + code.substring(Math.max(0, code.length() - 4)));
        // Every user is reported with sex "1" and an avatar served by this local server, where
        // WeChat gives each user's own values and image address.
        json.put("sex", "1");
        json.put("headimgurl", "http://127.0.0.1:" + s.port() + "/files/wx.png");
        return Reply.raw(json);
    }

    /**
     * 登录名或手机号为 phone 的用户
     */
    private Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> u : db.table("users")) {
            if (phone != null && (phone.equals(u.get("login_id")) || phone.equals(u.get("sjh")))) {
                return u;
            }
        }
        return null;
    }

    /**
     * code 是不是发给手机号 phone 的验证码
     */
    private boolean codeOf(String phone, String code) {
        for (Map<String, Object> row : db.where("codes", "sjh", phone)) {
            if (row.get("code").equals(code)) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> newUser(String nc) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", db.newId());
        user.put("login_pwd", "");
        user.put("lx", "1");
        user.put("mblx", "android");
        user.put("rid", "1");
        user.put("nc", nc);
        user.put("create_date", Store.now());
        return user;
    }

    /**
     * 微信登录、绑定和换手机号回复里的用户：userMap 外加 tx（头像）和 channelid
     */
    private Map<String, Object> wxUserMap(Map<String, Object> user) {
        Map<String, Object> map = db.userMap(user);
        map.put("tx", map.get("txlj"));
        map.put("channelid", map.get("channelId"));
        return map;
    }

    /**
     * 把请求里出现的这些参数抄到行上
     */
    static void copy(Req req, Map<String, Object> row, String... keys) {
        for (String k : keys) {
            if (req.param(k) != null) {
                row.put(k, req.param(k));
            }
        }
    }

    static List<Object> one(Object row) {
        return new ArrayList<>(Collections.singletonList(row));
    }
}
