package com.cyrebex.android.models;

public class CrashReportModel {
    /**
     * Public fields named in upper case; their names are the keys of the report.
     */
    public String APP_VERSION_CODE, APP_VERSION_NAME, ANDROID_VERSION, PHONE_REG_NUMBER, PHONE_MODEL, PACKAGE_NAME
            , BRAND, PRODUCT, STACK_TRACE;
}
