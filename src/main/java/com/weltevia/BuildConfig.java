package com.weltevia;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.weltevia.ajt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "6.1.13";
  public static final String BASE_URL = "https://app.example/";
  public static final String CHANNEL = "vivo";
}
