/*
 * Base of every response wrapper, holding code, message and success flag; subclasses add a typed
 * data field. The JSONField name on both accessors reads and writes the flag under the key
 * isSuccessful, where fastjson would otherwise name the property successful after the getter.
 */
package com.lanradex.appointment2.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Common part of every server response: {"code":200,"msg":"成功","isSuccessful":true,"data":...}.
 * Written in Java so that Kotlin reads the flag both as {@code resp.isSuccessful} and as
 * {@code resp.isSuccessful()}.
 */
public class Resp {

    private int code;

    private String msg = "";

    private boolean successful;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @JSONField(name = "isSuccessful")
    public boolean isSuccessful() {
        return successful;
    }

    @JSONField(name = "isSuccessful")
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }
}
