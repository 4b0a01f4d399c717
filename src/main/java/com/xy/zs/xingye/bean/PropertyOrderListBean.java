/*
 * Holds one page of paid property fee orders as a list under code. Each CodeBean gives the order
 * number, the room as house, seat and room number, and the payment's time, way and amount.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of one page of paid property fee orders.
 */
public class PropertyOrderListBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    public static class CodeBean {
        private String order_sn;
        private String house_name;
        private String seat_name;
        private String room_num;
        private String pay_time;
        private String pay_type;
        /**
         * The amount is a string as sent, so parse it before summing amounts across orders.
         */
        private String money;

        public String getOrder_sn() {
            return order_sn;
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

        public String getPay_time() {
            return pay_time;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getMoney() {
            return money;
        }
    }
}
