package com.jaltalio.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaltalio.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 70000;
  public static final String VERSION_NAME = "7.0.0";
  public static final String OAK = "YOUR_OAK_KEY";
}
