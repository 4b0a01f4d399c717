/*
 * Holds the houses that have a 3D tour as a list under code. Each CodeBean gives a house's id,
 * name, address, thumbnail and tag as strings.
 */
package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the houses that have a 3D tour.
 */
public class ThreeHouseBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    public static class CodeBean {
        private String house_id;
        private String house_name;
        private String address;
        /**
         * This is the thumbnail reference exactly as sent; nothing in this class resolves or loads
         * it.
         */
        private String img_thumb;
        private String tag;

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getAddress() {
            return address;
        }

        public String getImg_thumb() {
            return img_thumb;
        }

        public String getTag() {
            return tag;
        }
    }
}
