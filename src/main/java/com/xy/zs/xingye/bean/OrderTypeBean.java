/*
 * Holds a list of id and name pairs under code. The same shape serves for repair types and for
 * areas.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the repair types (or areas).
 */
public class OrderTypeBean extends BaseBean {
    private List<CodeBean> code;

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
