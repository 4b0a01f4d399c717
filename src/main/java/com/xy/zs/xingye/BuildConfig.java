package com.xy.zs.xingye;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xy.zs.xingye";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.6.7";
  public static final boolean LOG_DEBUG = false;
}
