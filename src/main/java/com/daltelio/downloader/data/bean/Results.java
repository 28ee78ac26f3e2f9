/*
 * Declares an empty class with no fields or methods.
 */
package com.daltelio.downloader.data.bean;

public class Results {
}
