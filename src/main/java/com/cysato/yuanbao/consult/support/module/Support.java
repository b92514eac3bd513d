/*
 * Holds one supporter's two text fields for display, with getters and no setters.
 */
package com.cysato.yuanbao.consult.support.module;

/**
 * 声援 (点赞) 用户
 */
public class Support {

    /**
     * 昵称
     */
    private String nc;
    /**
     * 头像缩略图
     */
    private String tx_s;

    public String getNc() {
        return nc;
    }

    public String getTx_s() {
        return tx_s;
    }
}
