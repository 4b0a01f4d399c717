package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the repair types (or areas).
 */
public class OrderTypeBean {
    private int status;
    private String message;
    private List<CodeBean> code;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CodeBean> getCode() {
        return code;
    }

    public static class CodeBean {
        private String id;
        private String type_name;

        public String getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
