/*
 * Holds one points-history row as three text fields; being Serializable lets it ride in an Intent
 * or Bundle.
 */
package com.cysato.yuanbao.points.model;

import java.io.Serializable;

/**
 * 积分明细
 */
public class PointDetails implements Serializable {

    /**
     * 时间
     */
    private String sj;
    /**
     * 名称
     */
    private String mc;
    /**
     * 积分，整数文本，可为负
     */
    private String jf;

    public String getSj() {
        return sj;
    }

    public String getMc() {
        return mc;
    }

    /**
     * Callers must parse the text themselves, for example "-5" with Integer.parseInt.
     */
    public String getJf() {
        return jf;
    }
}
