package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * Reply of Config/getNetworkSpeedtest. No caller reads a member of it.
 */
public class ConfigBean {
}
