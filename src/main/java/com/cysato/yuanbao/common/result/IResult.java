/*
 * Serializable result type with the two result codes, "1" for success and "0" for failure.
 */
package com.cysato.yuanbao.common.result;

import java.io.Serializable;

public interface IResult extends Serializable {

    String RESULT_SUCCESS = "1";
    String RESULT_FAILURE = "0";
}
