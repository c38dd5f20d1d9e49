/*
 * Success needs the exact status "ok"; null or any other status reads as failure.
 */
package com.evbebex.weather.model;

/** The WAQI feed answer: {"status": "ok", "data": {...}}. */
public final class AqiResponse {
    private String status;
    private AqiModel data;

    public boolean isSuccess() {
        return "ok".equals(status);
    }

    public AqiModel getData() {
        return data;
    }
}
