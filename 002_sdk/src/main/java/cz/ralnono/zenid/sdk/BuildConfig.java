package cz.ralnono.zenid.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cz.ralnono.zenid.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String ZENID_ANDROID_VERSION = "5.3.9";
}
