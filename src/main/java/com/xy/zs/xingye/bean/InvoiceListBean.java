/*
 * Holds the user's invoice titles as a list under code, with one CodeBean per stored title, each
 * read through getters. BaseBean supplies the status and message.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the user's invoice titles.
 */
public class InvoiceListBean extends BaseBean {
    /**
     * Has one element per stored title. It stays null when nothing fills it, so check it before
     * iterating.
     */
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    /**
     * status "1" is a personal title (title, mobile), "2" a company title (the other fields).
     */
    public static class CodeBean {
        private String id;
        private String title;
        /**
         * This is text, not a number, so compare it with "1" or "2" as strings. A value other than
         * these two fits neither kind of title, and then it is unclear which fields to read.
         */
        private String status;
        private String number;
        private String tell;
        private String address;
        private String bank;
        private String account_nub;
        private String type;
        private String mobile;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getNumber() {
            return number;
        }

        public String getTell() {
            return tell;
        }

        public String getAddress() {
            return address;
        }

        public String getBank() {
            return bank;
        }

        public String getAccount_nub() {
            return account_nub;
        }

        public String getType() {
            return type;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
