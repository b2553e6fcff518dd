package com.zendano.spiritual_painting_ai;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zendano.person_painting_ai";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "2.1.16";
  // Field from build type: release
  public static final int RegisterType = 1;
}
