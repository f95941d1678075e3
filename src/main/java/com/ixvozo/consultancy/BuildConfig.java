package com.ixvozo.consultancy;

/**
 * What the Android build generated for this module: the store flavor of the build (myket, as
 * MainActivity's inlined values show) and the name of the Google Play one.
 */
public final class BuildConfig {
    public static final String FLAVOR = "myket";
    public static final String store_googlePlay = "googlePlay";
}
