package com.belroVio.libs.net.basehttp;

/**
 * Envelope of every in-house reply: {"code":200,"msg":"...","data":...}. Only code SUCCESS
 * carries a result; any other code is an error with msg as its text.
 */
public class BaseResultBean<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
