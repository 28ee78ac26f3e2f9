/*
 * Groups empty nested marker classes under one holder; none of them declares fields or methods, so
 * they carry no data here.
 */
package com.daltelio.downloader.data;

/**
 * 专门用来定一些第三方媒体的数据类型
 */
public class MediaTypes {

    public static class Data{

    }

    public static class Consumer {

    }

    public static class Item {
    }

    public static class Video {


    }

    public static class Media {

    }

    public static class H264 {

    }

    public static class H265 {

    }

    public static class AV1 {

    }

    public static class Stream {

    }

    public static class Note {

    }

}
