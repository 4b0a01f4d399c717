package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of one page of the user's repair orders.
 */
public class RepairListBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    /**
     * state: "1" pending, "2" dispatched, "3" repairing, "4" to review, "5" rated, "6" reviewed.
     * thumbs is a JSON array of relative image paths, sent as a string.
     */
    public static class CodeBean {
        private int order_id;
        private String state;
        private String order_no;
        private String content;
        private String thumbs;
        private String order_time;
        private String start_time;
        private String complate_time;
        private String comment_time;

        public int getOrder_id() {
            return order_id;
        }

        public String getState() {
            return state;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getContent() {
            return content;
        }

        public String getThumbs() {
            return thumbs;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getComplate_time() {
            return complate_time;
        }

        public String getComment_time() {
            return comment_time;
        }
    }
}
