/*
 * Holds one url string, exposed through a getter only.
 */
package com.just.agentweb.sample.bean;

public class WebBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
