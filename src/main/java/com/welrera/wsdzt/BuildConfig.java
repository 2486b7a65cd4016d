package com.welrera.wsdzt;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
