package com.belroVio.libs.net;

import android.app.Application;

public class RxApp {
    public static String BASE_URL;


    private RxApp() {
    }

    public static final RxApp getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Created on the first getInstance call; JVM class initialisation guarantees a single instance
     * across threads.
     */
    private static class LazyHolder {
        private static final RxApp INSTANCE = new RxApp();
    }

    public static Application application;

    /**
     * Stored in a static field, so GetLinkPresenter sees it and does nothing until this has been
     * called.
     */
    public void init(Application app) {
        application = app;
    }

    public void setBaseUrl(String url){
        BASE_URL = url;
    }

    /** The host setting: while BASE_URL is set, a fixed http(s) host in the code is pointed at it (scheme and host replaced, path kept). */
    public static String url(String fixedUrl) {
        if (BASE_URL == null || fixedUrl == null || !fixedUrl.startsWith("http")) {
            return fixedUrl;
        }
        int pathStart = fixedUrl.indexOf('/', fixedUrl.indexOf("://") + 3);
        String base = BASE_URL.endsWith("/") ? BASE_URL : BASE_URL + "/";
        return pathStart < 0 ? base : base + fixedUrl.substring(pathStart + 1);
    }

}
