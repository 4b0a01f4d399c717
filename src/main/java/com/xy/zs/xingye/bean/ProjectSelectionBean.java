package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the projects (houses) a document number can be applied for.
 */
public class ProjectSelectionBean extends BaseBean {
    private List<CodeBean> code;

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
