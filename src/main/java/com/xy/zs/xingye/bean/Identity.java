/*
 * Serializable identity record; areaid and status are ints that default to 0 when unset.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class Identity implements Serializable{
    public String name;
    public String area;
    public String identityid;
    public int areaid;
    public int status;
    public String realName;


}
