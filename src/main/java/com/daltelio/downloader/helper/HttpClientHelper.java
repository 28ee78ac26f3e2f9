package com.daltelio.downloader.helper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

/**
 * Holds one OkHttpClient and one Gson, built eagerly in the static `_instance` and shared by
 * callers such as the video DAO.
 */
public class HttpClientHelper {

    public static HttpClientHelper _instance = new HttpClientHelper();

    public OkHttpClient httpClient;

    public Gson gson;


    public HttpClientHelper() {
        this.httpClient = new OkHttpClient();
        this.gson = new Gson();
    }
}
