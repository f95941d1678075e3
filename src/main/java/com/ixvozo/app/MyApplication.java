package com.ixvozo.app;

import android.os.Build;

import com.orhanobut.hawk.Hawk;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

import javax.net.ssl.SSLContext;

/**
 * Enables TLS 1.2 only below API 21 and only after the preference store is built.
 */
public final class MyApplication extends androidx.multidex.MultiDexApplication {
    // The running application, for code that has no context of its own (ServiceProvider).
    public static MyApplication instance;

    // Older devices need the updated security provider before TLS 1.2 can be used
    private final void enableTls12() {
        try {
            ProviderInstaller.installIfNeeded(this.getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments select the default key managers, trust managers and random source.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (Exception e) {
            // Any failure is only printed, so startup continues without TLS 1.2.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        // Firebase starts from its provider; where providers are not run (tests), this starts it from the same resources.
        FirebaseApp.initializeApp(this);
        if (Build.VERSION.SDK_INT < 21) {
            this.enableTls12();
        }
    }
}
