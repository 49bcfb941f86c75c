/*
 * Holds a public stream_id string, null until its setter runs.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class StreamIDParam extends BaseHttpParam {
    public String stream_id;

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }
}
