/*
 * Holds the detail answer of one repair order. BaseBean supplies the status and message, and code
 * carries the order's fields together with its progress steps. No field has a setter, so callers
 * can only read the values through the getters.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of one repair order's detail, with its progress steps (audit).
 */
public class DetailsMaintenanceBean extends BaseBean {
    /**
     * Stays null when nothing fills it, as Java leaves any unset object field, so check it before
     * reading the order.
     */
    private CodeBean code;

    public CodeBean getCode() {
        return code;
    }

    /**
     * thumbs is a JSON array of relative image paths, sent as a string.
     */
    public static class CodeBean {
        private String content;
        private String persion;
        private String persion_tel;
        private String area_name;
        private String type_name;
        private String house_name;
        private String seat_name;
        private String room_num;
        /**
         * This is a plain string, not a list, so a caller must parse it as a JSON array before
         * using any path.
         */
        private String thumbs;
        /**
         * Each AuditBean is one progress step with a title and a time. The list stays null unless
         * filled, so check it before looping.
         */
        private List<AuditBean> audit;

        public String getContent() {
            return content;
        }

        public String getPersion() {
            return persion;
        }

        public String getPersion_tel() {
            return persion_tel;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getSeat_name() {
            return seat_name;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getThumbs() {
            return thumbs;
        }

        public List<AuditBean> getAudit() {
            return audit;
        }

        public static class AuditBean {
            private String title;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
