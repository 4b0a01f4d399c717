/*
 * Wraps a response-shaped result: a success flag, a status code, a message, an untyped Data
 * payload and a count, each behind a plain getter and setter with no checks.
 */
package com.xy.zs.xingye.bean;

public class VisitBean {
    private boolean Success;
    private int StatusCode;
    private String Message;
    /**
     * Typed as Object, so callers must check and cast its runtime type; it is null until set.
     */
    private Object Data;
    /**
     * Defaults to 0 and is not tied to the actual size of Data.
     */
    private int DataCount;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public int getDataCount() {
        return DataCount;
    }

    public void setDataCount(int dataCount) {
        DataCount = dataCount;
    }
}
