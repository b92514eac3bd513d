/*
 * Typed server reply holding the result code, message, data list and optional paging map, all
 * passed straight to BaseResult by the two constructors.
 */
package com.cysato.yuanbao.common.result;

import java.util.List;
import java.util.Map;

/**
 * 封装获取的数据，采用元组的形式进行封装
 * <p>
 * 第一位代表请求后服务器返回的执行结果，字符串：0、失败， 1、成功。
 * <p>
 * 第二位代表错误的时候需要返回错误信息
 * <p>
 * 第三位代表请求正常，则需要返回数据
 * <p>
 * 第四位代表列表查询业务的返回分页数据
 */
public class Result<T> extends BaseResult<T> {

    private static final long serialVersionUID = 1L;

    public Result(String result, String msg, List<T> data) {
        super(result, msg, data);
    }

    public Result(String result, String msg, List<T> data, Map<String, Object> paging) {
        super(result, msg, data, paging);
    }
}
