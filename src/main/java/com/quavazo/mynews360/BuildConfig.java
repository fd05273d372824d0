package com.quavazo.mynews360;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.paperapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SamplePaper";
  public static final int VERSION_CODE = 150;
  public static final String VERSION_NAME = "1.18.3.6";
}
