/*
 * Serializable pair of a building name and an int id, the same shape as Building without cityid.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class BuildSeat implements Serializable {
  public String housename;//楼宇名字
    public int id;
}
