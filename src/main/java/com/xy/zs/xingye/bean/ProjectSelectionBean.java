package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the projects (houses) a document number can be applied for.
 */
public class ProjectSelectionBean {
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
        private String housename;

        public String getId() {
            return id;
        }

        public String getHousename() {
            return housename;
        }
    }
}
