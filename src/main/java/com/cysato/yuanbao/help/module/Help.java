/*
 * Holds one help entry as plain String fields. returnHelp builds an entry from a loosely typed
 * map, and HelpHolder reads it to fill a list row. returnHelp looks up a fixed set of keys, skips
 * values EmptyUtils calls empty, and stores each remaining value's text through the matching
 * setter. Because every value is kept as text, numbers and flags reach callers as strings. The
 * class is Serializable with no declared serialVersionUID, so the JVM derives one from the class
 * shape, and changing the fields stops earlier serialized instances from being read back.
 */
package com.cysato.yuanbao.help.module;

import com.cysato.yuanbao.util.EmptyUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * No constructor is declared, so the implicit no-arg one used by returnHelp creates an instance
 * with every field null.
 */
public class Help implements Serializable {
    private String id;//求助id
    /**
     * Filled from the map key "nr", the only key in returnHelp whose name differs from its field.
     * HelpHolder shows at most its first 50 characters.
     */
    private String aqgs;//求助内容
    /**
     * step keeps the raw value and stepLabel the text for display. HelpHolder shows only
     * stepLabel.
     */
    private String step;//求助流程
    private String stepLabel;//求助流程
    private String sj;//求助时间
    private String uid;
    /**
     * utx and utx_s are filled from keys of the same names. HelpHolder loads the avatar from utx_s
     * only, so a map that carries only utx gives the default image.
     */
    private String utx;//用户头像
    private String yzlx;
    private String yzlxLabel;
    private String sheng;
    private String shi;
    /**
     * This field can be written by both setQu and setQy. returnHelp uses setQy.
     */
    private String qy;
    private String shengfenzheng;
    private String lianxifangshi;
    private String pjsdz;
    private String category;
    private String dlr;//代理人
    private String fqr;//发起人
    private String xm;//姓名
    private String slzt;//受理状态
    private String dzs;//点赞量
    private String pls;//评论量
    /**
     * Stored as text like every other field: a Boolean true in the map becomes "true", so callers
     * compare strings rather than test a boolean.
     */
    private String isSupported;//求助是否被该用户点赞
    private String jjknzm;//经济困难证明
    private String ajsltzs;//案件受理通知书
    private String shengval;
    private String shival;
    private String qyval;
    private String fyztc; //费用支付途径
    private String dept_id;
    /**
     * dept_name and help_ajlb_label are what HelpHolder displays. dept_id and help_ajlb are only
     * stored.
     */
    private String dept_name;
    private String help_ajlb;
    private String help_ajlb_label;

    private String utx_s;//utx路径

    //临时求助信息
    private String rlls;//日历路劲
    private String lid;//id
    private String lnc;//昵称
    private String ltx;//头像路径
    private String ltx_s;//短头像路径
    private String lzynx;//自愿拿出金额
    private String ljf;//经纬度
    private String lsslsdz;//临时受理所在地址
    private String llsls;//临时来源拟处理
    private String lscly;//临时长沟通意愿



    /**
     * Every getter returns its field as stored, and every setter overwrites it with no check, so
     * null can be set explicitly.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAqgs() {
        return aqgs;
    }

    public void setAqgs(String aqgs) {
        this.aqgs = aqgs;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getStepLabel() {
        return stepLabel;
    }

    public void setStepLabel(String stepLabel) {
        this.stepLabel = stepLabel;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUtx() {
        return utx;
    }

    public void setUtx(String utx) {
        this.utx = utx;
    }

    public String getYzlx() {
        return yzlx;
    }

    public void setYzlx(String yzlx) {
        this.yzlx = yzlx;
    }

    public String getYzlxLabel() {
        return yzlxLabel;
    }

    public void setYzlxLabel(String yzlxLabel) {
        this.yzlxLabel = yzlxLabel;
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

    /**
     * Writes qy exactly as setQy does. Its name does not match getQy.
     */
    public void setQu(String qy) {
        this.qy = qy;
    }

    public String getShengfenzheng() {
        return shengfenzheng;
    }

    public void setShengfenzheng(String shengfenzheng) {
        this.shengfenzheng = shengfenzheng;
    }

    public String getLianxifangshi() {
        return lianxifangshi;
    }

    public void setLianxifangshi(String lianxifangshi) {
        this.lianxifangshi = lianxifangshi;
    }

    public String getPjsdz() {
        return pjsdz;
    }

    public void setPjsdz(String pjsdz) {
        this.pjsdz = pjsdz;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDlr() {
        return dlr;
    }

    public void setDlr(String dlr) {
        this.dlr = dlr;
    }

    public String getFqr() {
        return fqr;
    }

    public void setFqr(String fqr) {
        this.fqr = fqr;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getSlzt() {
        return slzt;
    }

    public void setSlzt(String slzt) {
        this.slzt = slzt;
    }

    public String getDzs() {
        return dzs;
    }

    public void setDzs(String dzs) {
        this.dzs = dzs;
    }

    public String getPls() {
        return pls;
    }

    public void setPls(String pls) {
        this.pls = pls;
    }

    public String getIsSupported() {
        return isSupported;
    }

    public void setIsSupported(String isSupported) {
        this.isSupported = isSupported;
    }

    public String getJjknzm() {
        return jjknzm;
    }

    public void setJjknzm(String jjknzm) {
        this.jjknzm = jjknzm;
    }

    public String getAjsltzs() {
        return ajsltzs;
    }

    public void setAjsltzs(String ajsltzs) {
        this.ajsltzs = ajsltzs;
    }
    public String getRlls() {
        return rlls;
    }

    public void setRlls(String rlls) {
        this.rlls = rlls;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLnc() {
        return lnc;
    }

    public void setLnc(String lnc) {
        this.lnc = lnc;
    }

    public String getLtx() {
        return ltx;
    }

    public void setLtx(String ltx) {
        this.ltx = ltx;
    }

    public String getLzynx() {
        return lzynx;
    }

    public void setLzynx(String lzynx) {
        this.lzynx = lzynx;
    }

    public String getLjf() {
        return ljf;
    }

    public void setLjf(String ljf) {
        this.ljf = ljf;
    }

    public String getLsslsdz() {
        return lsslsdz;
    }

    public void setLsslsdz(String lsslsdz) {
        this.lsslsdz = lsslsdz;
    }

    public String getLlsls() {
        return llsls;
    }

    public void setLlsls(String llsls) {
        this.llsls = llsls;
    }

    public String getLscly() {
        return lscly;
    }

    public void setLscly(String lscly) {
        this.lscly = lscly;
    }
    /**
     * Has the same effect as setQu. This is the setter returnHelp calls for the "qy" key.
     */
    public void setQy(String qy) {
        this.qy = qy;
    }

    public String getShengval() {
        return shengval;
    }

    public void setShengval(String shengval) {
        this.shengval = shengval;
    }

    public String getShival() {
        return shival;
    }

    public void setShival(String shival) {
        this.shival = shival;
    }

    public String getQyval() {
        return qyval;
    }

    public void setQyval(String qyval) {
        this.qyval = qyval;
    }
    public String getFyztc() {
        return fyztc;
    }

    public void setFyztc(String fyztc) {
        this.fyztc = fyztc;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getHelp_ajlb() {
        return help_ajlb;
    }

    public void setHelp_ajlb(String help_ajlb) {
        this.help_ajlb = help_ajlb;
    }

    public String getHelp_ajlb_label() {
        return help_ajlb_label;
    }

    public void setHelp_ajlb_label(String help_ajlb_label) {
        this.help_ajlb_label = help_ajlb_label;
    }

    /**
     * HelpHolder reads this as the avatar path and falls back to its default image when it is
     * empty.
     */
    public String getUtx_s() {
        return utx_s;
    }

    public void setUtx_s(String utx_s) {
        this.utx_s = utx_s;
    }

    public String getLtx_s() {
        return ltx_s;
    }

    public void setLtx_s(String ltx_s) {
        this.ltx_s = ltx_s;
    }

    /**
     * Copies each known key of map into a new Help. A key is copied only when EmptyUtils.isEmpty returns
     * false for its value; otherwise that field keeps its default null. The map must not be null,
     * since its first get runs before any check. A value of any type is stored through toString,
     * so a numeric 12 becomes "12". Keys the map holds that are not listed here are ignored.
     */
    public static Help returnHelp(Map map){
        // A field stays null unless its block below sets it, so a caller can test for null to tell
        // that a value was missing or empty in the map.
        Help help  = new Help();
        // Each block calls map.get twice, once for the check and once for the copy. Each block
        // sets a different field, so reordering the blocks does not change the result.
        if (!EmptyUtils.isEmpty(map.get("id"))){
            help.setId(map.get("id").toString());
        }
        // The content arrives under "nr" and lands in aqgs. HelpHolder needs aqgs to be non-null,
        // so items shown there need a non-empty "nr".
        if (!EmptyUtils.isEmpty(map.get("nr"))){
            help.setAqgs(map.get("nr").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("step"))){
            help.setStep(map.get("step").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("stepLabel"))){
            help.setStepLabel(map.get("stepLabel").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("sj"))){
            help.setSj(map.get("sj").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("uid"))){
            help.setUid(map.get("uid").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("utx"))){
            help.setUtx(map.get("utx").toString());
        }
        // utx_s is the path HelpHolder loads into the avatar view, independent of utx above.
        if (!EmptyUtils.isEmpty(map.get("utx_s"))){
            help.setUtx_s(map.get("utx_s").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("yzlx"))){
            help.setYzlx(map.get("yzlx").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("yzlxLabel"))){
            help.setYzlxLabel(map.get("yzlxLabel").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("sheng"))){
            help.setSheng(map.get("sheng").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("shi"))){
            help.setShi(map.get("shi").toString());
        }
        // Goes through setQy. setQu would store the same value.
        if (!EmptyUtils.isEmpty(map.get("qy"))){
            help.setQy(map.get("qy").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("shengfenzheng"))){
            help.setShengfenzheng(map.get("shengfenzheng").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("lianxifangshi"))){
            help.setLianxifangshi(map.get("lianxifangshi").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("pjsdz"))){
            help.setPjsdz(map.get("pjsdz").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("category"))){
            help.setCategory(map.get("category").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("dlr"))){
            help.setDlr(map.get("dlr").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("fqr"))){
            help.setFqr(map.get("fqr").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("xm"))){
            help.setXm(map.get("xm").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("slzt"))){
            help.setSlzt(map.get("slzt").toString());
        }
        // Counts stay text as given: a Double 12.0 in the map is stored as "12.0", not "12", so
        // parse with that in mind.
        if (!EmptyUtils.isEmpty(map.get("dzs"))){
            help.setDzs(map.get("dzs").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("pls"))){
            help.setPls(map.get("pls").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("isSupported"))){
            help.setIsSupported(map.get("isSupported").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("jjknzm"))){
            help.setJjknzm(map.get("jjknzm").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("ajsltzs"))){
            help.setAjsltzs(map.get("ajsltzs").toString());
        }

        // The val fields are copied separately from sheng, shi and qy above, so either member of a
        // pair may be null while the other is set.
        if (!EmptyUtils.isEmpty(map.get("shengval"))){
            help.setShengval(map.get("shengval").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("shival"))){
            help.setShival(map.get("shival").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("qyval"))){
            help.setQyval(map.get("qyval").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("fyztc"))){
            help.setFyztc(map.get("fyztc").toString());
        }
        // dept_name and help_ajlb_label feed HelpHolder's department and case category views. The
        // ids beside them are only stored.
        if (!EmptyUtils.isEmpty(map.get("dept_id"))){
            help.setDept_id(map.get("dept_id").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("dept_name"))){
            help.setDept_name(map.get("dept_name").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("help_ajlb"))){
            help.setHelp_ajlb(map.get("help_ajlb").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("help_ajlb_label"))){
            help.setHelp_ajlb_label(map.get("help_ajlb_label").toString());
        }

        // The remaining blocks fill the fields from rlls to lscly. They follow the same
        // check-then-copy rule as every block above.
        if (!EmptyUtils.isEmpty(map.get("rlls"))){
            help.setRlls(map.get("rlls").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("lid"))){
            help.setLid(map.get("lid").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("lnc"))){
            help.setLnc(map.get("lnc").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("ltx"))){
            help.setLtx(map.get("ltx").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("ltx_s"))){
            help.setLtx_s(map.get("ltx_s").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("lzynx"))){
            help.setLzynx(map.get("lzynx").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("ljf"))){
            help.setLjf(map.get("ljf").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("lsslsdz"))){
            help.setLsslsdz(map.get("lsslsdz").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("llsls"))){
            help.setLlsls(map.get("llsls").toString());
        }
        if (!EmptyUtils.isEmpty(map.get("lscly"))){
            help.setLscly(map.get("lscly").toString());
        }
        // Each call returns a new object. returnHelp only calls get on the map and changes nothing
        // in it.
        return help;
    }
}
