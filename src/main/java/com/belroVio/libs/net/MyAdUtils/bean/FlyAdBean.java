package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * Ad list kept under pref "FLY_AD_KEY" (parsed by SplashFullVideoActivity). No caller reads a
 * member of it.
 */
public class FlyAdBean {
}
