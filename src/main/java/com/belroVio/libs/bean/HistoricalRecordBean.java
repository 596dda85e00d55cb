/*
 * Plain holder for one stored measurement: average speed, maximum speed and network latency as
 * Strings, plus a long time. The no-argument constructor leaves the strings null and time at 0,
 * while the four-argument one sets all four at once.
 */
package com.belroVio.libs.bean;

public class HistoricalRecordBean {

    private String aveSpeed;
    private String maxSpeed;
    private String networkLatency;
    /**
     * Primitive long, so a record built with the empty constructor and never given a time reads 0.
     */
    private long time;

    public HistoricalRecordBean() {
    }

    public HistoricalRecordBean(String aveSpeed, String maxSpeed, String networkLatency, long time) {
        this.aveSpeed = aveSpeed;
        this.maxSpeed = maxSpeed;
        this.networkLatency = networkLatency;
        this.time = time;
    }

    public String getAveSpeed() {
        return aveSpeed;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getNetworkLatency() {
        return networkLatency;
    }

    public long getTime() {
        return time;
    }

    public void setAveSpeed(String aveSpeed) {
        this.aveSpeed = aveSpeed;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setNetworkLatency(String networkLatency) {
        this.networkLatency = networkLatency;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
