package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the award record list: the latest award winners shown in the home page marquee.
 */
public class AwardRecordBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    public static class CodeBean {
        private String house_name;
        private String mobile;
        private String award_name;

        public String getHouse_name() {
            return house_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAward_name() {
            return award_name;
        }
    }
}
