/*
 * Holds the detail answer of one entry/exit request: the applicant's fields and the requested
 * items under code, all read-only through getters.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of one entry/exit request's detail.
 */
public class EntryExitDelBean extends BaseBean {
    private CodeBean code;

    public CodeBean getCode() {
        return code;
    }

    /**
     * attr holds the items, each "name,count".
     */
    public static class CodeBean {
        private String username;
        private String room;
        private String card;
        private String mobile;
        private String time;
        private String housename;
        private String seatname;
        /**
         * Each entry packs an item name and its count into one string split by a comma, for
         * example "chair,2", so callers split it themselves before showing the two parts.
         */
        private List<String> attr;

        public String getUsername() {
            return username;
        }

        public String getRoom() {
            return room;
        }

        public String getCard() {
            return card;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTime() {
            return time;
        }

        public String getHousename() {
            return housename;
        }

        public String getSeatname() {
            return seatname;
        }

        public List<String> getAttr() {
            return attr;
        }
    }
}
