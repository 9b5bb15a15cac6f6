package com.valvadex.waterhub;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valvadex.waterhub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "base";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "V01.01.1";
}
