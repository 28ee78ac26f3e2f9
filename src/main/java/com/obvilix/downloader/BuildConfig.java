package com.obvilix.downloader;

public final class BuildConfig {
}
