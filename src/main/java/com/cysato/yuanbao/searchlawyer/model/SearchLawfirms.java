/*
 * Declares six private text fields for one law-firm search row, with no constructor arguments or
 * accessors.
 */
package com.cysato.yuanbao.searchlawyer.model;

/**
 * 律师事务所搜索结果 (/app/lawyerfirm/searchLawyerFirm)
 */
public class SearchLawfirms {

    private String id;
    private String name;
    private String address;
    private String phone;
    private String lat;
    private String lng;
}
