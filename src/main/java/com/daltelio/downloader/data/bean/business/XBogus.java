/*
 * Declares an empty class with no fields or methods.
 */
package com.daltelio.downloader.data.bean.business;

public class XBogus {
}
