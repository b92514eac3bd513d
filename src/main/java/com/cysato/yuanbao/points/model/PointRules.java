/*
 * Holds one points rule as two text fields with getters; being Serializable lets it be passed in
 * an Intent.
 */
package com.cysato.yuanbao.points.model;

import java.io.Serializable;

/**
 * 积分规则
 */
public class PointRules implements Serializable {

    /**
     * 名称
     */
    private String mc;
    /**
     * 积分
     */
    private String jf;

    public String getMc() {
        return mc;
    }

    public String getJf() {
        return jf;
    }
}
