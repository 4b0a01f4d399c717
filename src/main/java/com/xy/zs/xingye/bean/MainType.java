/*
 * Serializable type entry that pairs a display name with an int id.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class MainType implements Serializable {
    public String TypeName;
    public int TypeId;
}
