package com.solravex.tesalocklibrary;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.solravex.tesalocklibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "4.0.2";
  public static final String BASE_URL = "https://api.lockservice.example/";
  public static final String BASE_URL_TEST = "https://test.lockservice.example/";
  public static final int LOCK_OPENNING_DELAY_AFTER_DETECTION = 500;
  public static final int LOCK_OPENNING_GUARD_DELAY = 500;
}
