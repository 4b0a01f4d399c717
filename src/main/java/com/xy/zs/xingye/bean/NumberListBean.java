/*
 * Holds one page of document numbers as a list under code. Each CodeBean describes one number and
 * exposes its string fields only through getters.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of one page of the user's document numbers.
 */
public class NumberListBean extends BaseBean {
    /**
     * Has one element per number on this page. It is null when nothing fills it.
     */
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    public static class CodeBean {
        private String id;
        private String time;
        private String title;
        private String cases;
        private String department;
        private String name;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getCases() {
            return cases;
        }

        public String getDepartment() {
            return department;
        }

        public String getName() {
            return name;
        }
    }
}
