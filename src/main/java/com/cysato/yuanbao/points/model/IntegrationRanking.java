/*
 * Holds one ranking category as a label and value text pair, read through getters.
 */
package com.cysato.yuanbao.points.model;

/**
 * 积分排行榜分类
 */
public class IntegrationRanking {

    /**
     * 分类名称
     */
    private String label;
    /**
     * 分类值
     */
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
