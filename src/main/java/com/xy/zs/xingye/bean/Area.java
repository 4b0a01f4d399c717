/*
 * Serializable holder for a single name, so Java serialization can carry it between components.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class Area implements Serializable {
    public String name;

}
