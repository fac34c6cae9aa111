package com.galnoto.fieldweb;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galnoto.fieldweb";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 127;
  public static final String VERSION_NAME = "4.4.8";
  public static final String DIRECTORY = "/FWApi/api/";
  public static final String GETLEADFORM = System.getProperty("fieldweb.getleadform", "https://portal.example/LeadForm/LeadForm?Node=");
  public static final String GETLINK = System.getProperty("fieldweb.getlink", "https://portal.example/EnquiryForm/EnquiryForm?Node=");
  public static final String PROTOCOL = System.getProperty("fieldweb.protocol", "https://");
  public static final String SERVICE_IP = System.getProperty("fieldweb.service_ip", "portal.example");
}
