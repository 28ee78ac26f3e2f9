package com.daltelio.jsbridge_lib;

public final class R {
}
