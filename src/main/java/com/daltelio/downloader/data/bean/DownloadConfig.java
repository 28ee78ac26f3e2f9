/*
 * The static initializer loads the library the first time the class is used, so the first call to
 * any getter triggers loading, and a missing library fails class initialization. Each static
 * native method returns a string from native code; RedBookParser3 reads rl3 and h3 as its URL base
 * and Host header.
 */
package com.daltelio.downloader.data.bean;

/**
 * 由本地库 red_ad 提供的配置值
 */
public class DownloadConfig {

    static {
        System.loadLibrary("red_ad");
    }

    public static native String rv();

    public static native String a(int p0);


    public static native String ri();

    public static native String rl2();

    public static native String rl3();

    public static native String h();

    public static native String h2();

    public static native String h3();

    public static native String ct2();

}
