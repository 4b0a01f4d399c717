/*
 * Generic reply wrapper: a numeric status, a text message and a payload of type T held in code.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class BaseCallModel<T> implements Serializable {
    public int status;
    public String message;
    public T code;

    public boolean isSuccess(){
        // Only status 200 counts as success; message is not consulted.
        return this.status == 200;
    }
    @Override
    public String toString() {
        return "BaseCallModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", code=" + code +
                '}';
    }
}
