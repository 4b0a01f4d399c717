/*
 * Holds the property fee answer for one account as a single code object. That object also carries
 * the invoice details stored for the account, so the fee and the invoice can be read together.
 */
package com.xy.zs.xingye.bean;

/**
 * Answer of the property fee of an account, with its stored invoice details.
 */
public class PropertyFreeBean extends BaseBean {
    private CodeBean code;

    public CodeBean getCode() {
        return code;
    }

    /**
     * status is the invoice kind: "1" personal, "2" company, other values none.
     */
    public static class CodeBean {
        private String name;
        private String area;
        /**
         * The fee and the money both arrive as strings, so parse them before doing any arithmetic.
         */
        private String property_fee;
        private String money;
        /**
         * Compare this as text with "1" or "2". Any other value, including null, means no invoice
         * kind applies, so the title, mobile, number, address and tell fields should not be relied
         * on then.
         */
        private String status;
        private String invoice_id;
        private String title;
        private String mobile;
        private String number;
        private String address;
        private String tell;

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }

        public String getProperty_fee() {
            return property_fee;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getInvoice_id() {
            return invoice_id;
        }

        public String getTitle() {
            return title;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNumber() {
            return number;
        }

        public String getAddress() {
            return address;
        }

        public String getTell() {
            return tell;
        }
    }
}
