package com.xy.zs.xingye.bean;

import java.util.List;

/**
 * Answer of the user's prizes.
 */
public class MyAwardBean extends BaseBean {
    private List<CodeBean> code;

    public List<CodeBean> getCode() {
        return code;
    }

    /**
     * add_time is the expiry time in milliseconds; award is the prize code (te, yi, er, san, can1, can2).
     */
    public static class CodeBean {
        private long add_time;
        private String award;

        public long getAdd_time() {
            return add_time;
        }

        public String getAward() {
            return award;
        }
    }
}
