package com.daltelio.downloader.application;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One shared executor for the background work: parsing, database and file copies.
 */
public final class AppExecutors {
    public static final AppExecutors instance = new AppExecutors();

    public final Executor ioExecutor = Executors.newFixedThreadPool(3);
}
