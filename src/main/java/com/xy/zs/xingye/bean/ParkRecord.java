/*
 * One parking record. Durations, fees and times are all strings, so any arithmetic needs parsing
 * first.
 */
package com.xy.zs.xingye.bean;

public class ParkRecord {
  public String car_no;
  public String parking_name;
  public String parking_code;
  public String timelength;
  public String fee_scale;
  public String order_id;
  public String parking_fee;
  public String pay_time;
  public String begin_time;
}
