/*
 * Temporary-car parking details with every field held as a string, including amounts, times and
 * the isMoreCoupon flag. Sums and time comparisons therefore need parsing, and an absent field
 * stays null.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class TempCarMsg implements Serializable {
    public String parkingName;
    public String actualAmount;
    public String parkingCard;
    public String paulCode;
    public String beginTime;
    public String parkingFee;
    public String parkingCode;
    public String chargeableTime;
    public String isMoreCoupon;
    public String overTime;
    public String cardNo;
    public String carNo;
    public String freeTime;
    public String recordCode;
    public String maxPrice;
    public String maxTime;
    public String endTime;
    public String cardType;
    public String imageUrl;
    public String msgCode;
    public String finalPaymentTime;



}
