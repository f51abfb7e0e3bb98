package com.velsadex.fingerprint.blood.group.detector;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
