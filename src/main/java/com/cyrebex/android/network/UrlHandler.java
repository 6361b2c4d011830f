package com.cyrebex.android.network;

/**
 * Base URLs of the ballot server. The server's address is the single setting Host (host or
 * host:port); every URL ends with "/" as Retrofit requires of a base URL.
 */
public class UrlHandler {

    /**
     * Set by SplashActivity after its HTTPS probe: true when HTTPS failed, so plain http is used.
     */
    public static boolean ForceHttp = false;

    public static String Host = "ballotapp.example";

    private static String getScheme() {
        return ForceHttp ? "http://" : "https://";
    }

    public static String getBaseUrl() {
        return getScheme() + Host + "/";
    }

    /**
     * This currently equals the base URL and follows ForceHttp in the same way.
     */
    public static String getCaptchaUrl() {
        return getBaseUrl();
    }

    public static String getCrashReportUrl() {
        return getBaseUrl();
    }

    /**
     * Always https, whatever ForceHttp says, since it is the probe that decides ForceHttp.
     */
    public static String getCaptchaUrlForHTTPSTest() {
        return "https://" + Host + "/";
    }
}
