package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the value-added services of a building: the home page icons (home) and the
 * service ids (access, comma separated).
 */
public class HomePageSelectBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    public static class CodeBean {
        private String access;
        private List<HomeBean> home;

        public String getAccess() {
            return access;
        }

        public List<HomeBean> getHome() {
            return home;
        }

        public static class HomeBean {
            public String id;
            public String imgurl;
            public String name;
        }
    }
}
