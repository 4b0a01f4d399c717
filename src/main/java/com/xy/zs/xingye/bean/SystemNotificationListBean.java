/*
 * Holds one page of notices under code. A notice's status is the only value that can change after
 * reading: its setter lets a caller update it in place, for example to "2" once the notice is
 * opened.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of one page of notices.
 */
public class SystemNotificationListBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    /**
     * status: "1" unread, "2" read.
     */
    public static class CodeBean {
        private String pNoticeId;
        private String title;
        private String content;
        private String createTime;
        private String status;

        public String getPNoticeId() {
            return pNoticeId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        /**
         * This assigns the field on this object only and does nothing else, so any change made
         * here stays local.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
