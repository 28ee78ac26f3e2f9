/*
 * Declares an empty public class with no fields or methods.
 */
package com.daltelio.downloader.data.database;

public class MediaConvert {
}
