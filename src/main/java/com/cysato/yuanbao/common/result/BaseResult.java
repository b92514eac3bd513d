/*
 * Holds one server reply in the shape result, message, data list, extData map and paging map,
 * filled by Gson from JSON whose keys match the field names, with msg also accepted for message.
 * The constructors build a reply in code, but neither of them sets extData, and paging can be set
 * but has no getter here.
 */
package com.cysato.yuanbao.common.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * 服务器返回数据的统一封装：{result, message, data:[...], extData:{...}, paging:{...}}
 * <p>
 * 字段名与服务器返回的 JSON 一致，由 Gson 直接解析；message 也接受 "msg"。
 */
public class BaseResult<T> implements IResult {

    private static final long serialVersionUID = 1L;

    /**
     * 执行结果："1" 成功，"0" 失败
     */
    private String result;

    /**
     * 提示信息
     */
    @SerializedName(value = "message", alternate = {"msg"})
    private String message;

    /**
     * 返回的数据列表
     */
    private List<T> data;

    /**
     * 附加数据
     */
    private Map<String, Object> extData;

    /**
     * 分页数据
     */
    private Map<String, Object> paging;

    /**
     * Leaves extData and paging null, so getExtData on an object built this way returns null.
     */
    public BaseResult(String result, String msg, List<T> data) {
        this.result = result;
        this.message = msg;
        this.data = data;
    }

    public BaseResult(String result, String msg, List<T> data, Map<String, Object> paging) {
        this(result, msg, data);
        this.paging = paging;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }

    public Map<String, Object> getExtData() {
        return extData;
    }
}
