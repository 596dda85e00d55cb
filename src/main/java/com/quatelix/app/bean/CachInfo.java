/*
 * Holds one package's cache entry, with a text form and a byte-count form, plus a check state
 * stored as type.
 */
package com.quatelix.app.bean;

public class CachInfo {
    /**
     * Values for type; the constructor does not set type, so a new entry starts at 0, which equals
     * TYPE_NOCHECKED.
     */
    public static final int TYPE_CHECKED = 1;
    public static final int TYPE_NOCHECKED = 0;
    private String packageName;//缓存的包名
    /**
     * cache and cachesize are set independently, so changing one through its setter does not
     * update the other.
     */
    private String cache;
    private long cachesize ;
    private int type;

    public CachInfo(String packageName, String cache, long cachesize) {
        this.packageName = packageName;
        this.cache = cache;
        this.cachesize = cachesize;

    }

    public String getCache() {
        return cache;
    }

    public long getCachesize() {
        return cachesize;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setCachesize(long cachesize) {
        this.cachesize = cachesize;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
