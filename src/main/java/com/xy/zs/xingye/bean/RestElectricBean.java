/*
 * Holds the remaining electricity of an account as one code object, pairing the reading with the
 * time it was read.
 */
package com.xy.zs.xingye.bean;

/**
 * Answer of the remaining electricity of an account.
 */
public class RestElectricBean extends BaseBean {
    private CodeBean code;

    public CodeBean getCode() {
        return code;
    }

    public static class CodeBean {
        private String remain_power;
        private String read_time;

        public String getRemain_power() {
            return remain_power;
        }

        public String getRead_time() {
            return read_time;
        }
    }
}
