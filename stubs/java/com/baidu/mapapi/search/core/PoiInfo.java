package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map SDK's PoiInfo, which no package registry serves; only the members
 * this app reads.
 */
public class PoiInfo {
    public String name;
    public String address;
    public String phoneNum;
}
