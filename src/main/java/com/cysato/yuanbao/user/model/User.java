/*
 * Holds one user's profile as string fields plus two Date audit fields, and builds it from a
 * generic key-value map in mapToUser. That method reads seven keys with no check and copies 25
 * optional keys only when EmptyUtils reports them non-empty. It leaves the other ten fields at
 * their defaults. Its map keys match the field names, except that sclyvl is read from "sclyval".
 */
package com.cysato.yuanbao.user.model;

import com.cysato.yuanbao.util.EmptyUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class User implements Serializable {
    private String id;// 主键ID
    private String login_id;// 系统登录账户
    private String rid;// 角色id
    private String login_pwd;// 登录密码
    /**
     * mapToUser does not fill this field, so it stays null unless setCookie is called.
     */
    private String cookie;
    /**
     * Read from one of the seven required keys in mapToUser, like id, login_id, login_pwd, mblx,
     * rid and nc.
     */
    private String lx;// 手机注册还是微信注册
    private char del_flag;// 是否删除
    private String mblx;// 手机型号
    private String nc;// 昵称
    private String sjh;// 手机号
    /**
     * txlj and txlj_s are filled from separate keys, so one can be set while the other stays null.
     * The same holds for lszgzs and lszgzs_s.
     */
    private String txlj;// 头像路径
    private String txlj_s;// 头像路径
    private String xm;// 姓名
    private String xb;// 性别
    private String sheng;// 省
    private String shi;// 市
    private String qy;// 区域
    private String csrq;// 出生日期
    private String yx;// 邮箱
    private String sfz;// 身份证号
    private String openid;// 微信openid
    private String unionid;// 微信unionid
    private String channelId;
    private String whcd;// 文化程度
    private String zzmm;// 政治面貌
    private String zyqk;// 从业情况
    private String lszgzs;// 教师资格证照
    private String lszgzs_s;// 教师资格证照
    private String zwjs;// 职务/职称
    private String scly;// 来源途径
    /**
     * mapToUser fills this from the map key "sclyval", not "sclyvl". A map keyed by the field name
     * leaves it null.
     */
    private String sclyvl;// 来源途径
    /**
     * Stored with the last two characters of the source value removed; see the worked example in
     * mapToUser.
     */
    private String zynx;// 专业年限
    private String ssls;// 所属列室
    private String sslsdz;// 所属列室代码
    /**
     * mapToUser never assigns shzt or the audit fields below it through remarks, so after that
     * call they are null.
     */
    private String shzt;// 审核状态
    private String create_by;// 创建者
    /**
     * Kept as java.util.Date, while UserMessage keeps its dates as plain strings.
     */
    private Date create_date;// 创建时间
    private String update_by;// 修改者
    private Date update_date;// 修改时间
    private String remarks;// 备注信息
    /**
     * sumJf and ranking are held as strings and are set only through their setters. mapToUser
     * leaves them null.
     */
    private String sumJf;
    private String ranking;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getLogin_pwd() {
        return login_pwd;
    }

    public void setLogin_pwd(String login_pwd) {
        this.login_pwd = login_pwd;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public char getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(char del_flag) {
        this.del_flag = del_flag;
    }

    public String getMblx() {
        return mblx;
    }

    public void setMblx(String mblx) {
        this.mblx = mblx;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getNc() {
        return nc;
    }

    public void setNc(String nc) {
        this.nc = nc;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public String getWhcd() {
        return whcd;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    public String getSjh() {
        return sjh;
    }

    public void setSjh(String sjh) {
        this.sjh = sjh;
    }

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getSfz() {
        return sfz;
    }

    public void setSfz(String sfz) {
        this.sfz = sfz;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getQy() {
        return qy;
    }

    public void setQy(String qy) {
        this.qy = qy;
    }

    public String getTxlj() {
        return txlj;
    }

    public void setTxlj(String txlj) {
        this.txlj = txlj;
    }

    public String getZwjs() {
        return zwjs;
    }

    public void setZwjs(String zwjs) {
        this.zwjs = zwjs;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getZyqk() {
        return zyqk;
    }

    public void setZyqk(String zyqk) {
        this.zyqk = zyqk;
    }

    public String getLszgzs() {
        return lszgzs;
    }

    public void setLszgzs(String lszgzs) {
        this.lszgzs = lszgzs;
    }

    public String getScly() {
        return scly;
    }

    public void setScly(String scly) {
        this.scly = scly;
    }

    public String getSclyvl() {
        return sclyvl;
    }

    public void setSclyvl(String sclyvl) {
        this.sclyvl = sclyvl;
    }

    public String getSsls() {
        return ssls;
    }

    public void setSsls(String ssls) {
        this.ssls = ssls;
    }

    public String getSslsdz() {
        return sslsdz;
    }

    public void setSslsdz(String sslsdz) {
        this.sslsdz = sslsdz;
    }

    public String getShzt() {
        return shzt;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public Date getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Date create_date) {
        this.create_date = create_date;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public Date getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(Date update_date) {
        this.update_date = update_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getZynx() {
        return zynx;
    }

    public void setZynx(String zynx) {
        this.zynx = zynx;
    }

    public String getSumJf() {
        return sumJf;
    }

    public void setSumJf(String sumJf) {
        this.sumJf = sumJf;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTxlj_s() {
        return txlj_s;
    }

    public void setTxlj_s(String txlj_s) {
        this.txlj_s = txlj_s;
    }

    public String getLszgzs_s() {
        return lszgzs_s;
    }

    public void setLszgzs_s(String lszgzs_s) {
        this.lszgzs_s = lszgzs_s;
    }

    /**
     * Builds a new User from a map of raw values by calling toString on each value it uses. The
     * map is only read, and nothing is checked beyond the emptiness tests.
     */
    public static User mapToUser(Map<String, Object> map){
        User user = new User();
        // These seven keys are read with no check. If a key is missing or its value is null, get
        // returns null and toString throws NullPointerException, so the map must carry all seven.
        // A value of any type is turned into text; for example, an Integer 5 under "rid" becomes
        // "5".
        user.setId(map.get("id").toString());
        user.setLogin_id(map.get("login_id").toString());
        user.setLogin_pwd(map.get("login_pwd").toString());
        user.setMblx(map.get("mblx").toString());
        user.setLx(map.get("lx").toString());
        user.setRid(map.get("rid").toString());
        user.setNc(map.get("nc").toString());
        // 以下字段需要判断是否为空，不为空才设置进去
        if (!EmptyUtils.isEmpty(map.get("sjh"))){
            // If EmptyUtils treats a value as empty, the setter is skipped and the field stays
            // null rather than holding an empty string.
            user.setSjh(map.get("sjh").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("txlj"))){
            user.setTxlj(map.get("txlj").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("txlj_s"))){
            user.setTxlj_s(map.get("txlj_s").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("xb"))){
            user.setXb(map.get("xb").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("xm"))){
            user.setXm(map.get("xm").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("sheng"))){
            user.setSheng(map.get("sheng").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("shi"))){
            user.setShi(map.get("shi").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("qy"))){
            user.setQy(map.get("qy").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("csrq"))){
            user.setCsrq(map.get("csrq").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("yx"))){
            user.setYx(map.get("yx").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("sfz"))){
            user.setSfz(map.get("sfz").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("unionid"))){
            user.setUnionid(map.get("unionid").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("whcd"))){
            user.setWhcd(map.get("whcd").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("zyqk"))){
            user.setZyqk(map.get("zyqk").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("openid"))){
            user.setOpenid(map.get("openid").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("scly"))){
            user.setScly(map.get("scly").toString());
        }
        // The key "sclyval" and the setter setSclyvl are paired here. Renaming either side must
        // keep this pairing in step.
        if (!EmptyUtils.isEmpty(map.get("sclyval"))){
            user.setSclyvl(map.get("sclyval").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("zynx"))){
            // The last two characters are dropped. For example, "12.0" has length 4, so
            // substring(0, 2) gives "12". A one-character value makes the end index -1, so
            // substring throws StringIndexOutOfBoundsException. A two-character value becomes "".
            String zynx = map.get("zynx").toString();
            user.setZynx(zynx.substring(0,zynx.length() - 2));
        }
        if (!EmptyUtils.isEmpty(map.get("lszgzs"))){
            user.setLszgzs(map.get("lszgzs").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("lszgzs_s"))){
            user.setLszgzs_s(map.get("lszgzs_s").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("zzmm"))){
            user.setZzmm(map.get("zzmm").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("sslsdz"))){
            user.setSslsdz(map.get("sslsdz").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("ssls"))){
            user.setSsls(map.get("ssls").toString());
        }

        if (!EmptyUtils.isEmpty(map.get("channelId"))){
            user.setChannelId(map.get("channelId").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("zwjs"))){
            user.setZwjs(map.get("zwjs").toString());
        }
        // Each assigned field holds the String returned by toString, so replacing map entries
        // afterwards does not change the returned User.
        return user;
    }
}
