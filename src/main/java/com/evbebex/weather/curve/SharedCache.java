/*
 * Holds one int code and one millisecond timestamp in static fields, so every caller in the
 * process reads and overwrites the same pair; both start at 0 and are lost when the process ends.
 */
package com.evbebex.weather.curve;

/**
 * 内存中的简单静态缓存
 */
public final class SharedCache {

    public static final SharedCache   instance = new SharedCache();

    private static int                cachedCode = 0;

    private static long                cachedTime =0;

    private SharedCache(){

    }

    public final int getCachedCode(){
        return cachedCode;
    }

    public final void setCachedCode(int code){
         cachedCode =code;
    }

    public final void setCachedTime(long milliTime){
        cachedTime =milliTime;
    }


    public final long getCachedTime(){
        return cachedTime;
    }

}
