// Stand-in for Fabric Crashlytics (not served here): a kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;

public class Crashlytics extends Fabric.Kit {
}
