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
    public void init(Application weakReferenceContext) {
        application = weakReferenceContext;
    }

    public void setBaseUrl(String url){
        BASE_URL = url;
    }

}
