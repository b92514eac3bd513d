/*
 * Holds one progress entry of a help request as text fields with getters only; being Serializable
 * lets it travel inside an Intent extra.
 */
package com.cysato.yuanbao.help.process.module;

import java.io.Serializable;

/**
 * 求助进度。Serializable，作为 "ADD_PROCESS"/"ADD_PROCESS_CREAT" extra 传递
 */
public class HelpProcess implements Serializable {

    private String id;
    private String uid;
    /**
     * 时间
     */
    private String sj;
    /**
     * 进度描述
     */
    private String describe;
    /**
     * "1" 表示当前用户添加的进度
     */
    private String isMine;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getSj() {
        return sj;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the raw flag text, since no boolean helper exists; callers compare it with "1"
     * themselves.
     */
    public String getIsMine() {
        return isMine;
    }
}
