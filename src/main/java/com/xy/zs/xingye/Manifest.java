/*
 * Holds the app's push-message permission name as a string constant.
 */
package com.xy.zs.xingye;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.xy.zs.xingye.permission.JPUSH_MESSAGE";
  }
}
