package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of one page of the user's entry/exit requests.
 */
public class InOutBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    /**
     * status: "1" under review, "2" approved, "3" failed. attr holds the items, each "name,count".
     */
    public static class CodeBean {
        private String id;
        private String room;
        private String status;
        private String time;
        private List<String> attr;

        public String getId() {
            return id;
        }

        public String getRoom() {
            return room;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public List<String> getAttr() {
            return attr;
        }
    }
}
