package com.galnenix.android.efundny.tank;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
