/*
 * Serializable building record with a name, an int id and a string cityid.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class Building implements Serializable {
    public String housename;//楼宇名字
    public int id;
    public String cityid;

    @Override
    public String toString() {
        // Quotes the two string fields but not id, for example Building{housename='A', id=3,
        // cityid='null'}.
        return "Building{" +
                "housename='" + housename + '\'' +
                ", id=" + id +
                ", cityid='" + cityid + '\'' +
                '}';
    }
}
