package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * Reply of Contact/getRandomInfo. No caller reads a member of it.
 */
public class ContactBean {
}
