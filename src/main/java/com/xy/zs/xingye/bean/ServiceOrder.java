/*
 * Serializable service order: int ids and status, plus text for the user, address, content, time,
 * image and contact details.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class ServiceOrder implements Serializable {
    public int wyorderId;
    public int houseId;
    public String userName;
    public String Address;
    public String content;
    public String orderTime;
    public int userId;
    public int status;
    public String thumb;
    public String ContactPersion;
    public String ContactNumber;
}
