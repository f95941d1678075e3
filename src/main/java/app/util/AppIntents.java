/*
 * Builds ready-made intents for the app's outward actions: a store comment page, a store download
 * page, a terms web page, a custom open action and a text share chooser. The class holds no state;
 * callers reach the one instance through any of its three static fields and start the returned
 * intent themselves.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blackOak.ixvozo.R;

public final class AppIntents {
    /**
     * All three static fields hold the same object, so any alias may be used.
     */
    public static final AppIntents INSTANCE = new AppIntents();
    public static final AppIntents instance = INSTANCE;
    public static final AppIntents Companion = INSTANCE;

    private AppIntents() {}

    public final Intent createCommentIntent() {
        Intent $this$apply = new Intent();
        $this$apply.setAction("android.intent.action.VIEW");
        String s = "myket://comment?id=com.blackOak.ixvozo";
        Uri data = Uri.parse(s);
        $this$apply.setData(data);
        // Pinning the package lets only that store app resolve the intent; if it is absent,
        // starting the intent fails with ActivityNotFoundException.
        $this$apply.setPackage("ir.mservices.market");
        return $this$apply;
    }

    public final Intent createOpenAppIntent() {
        return new Intent("com.ixvozo.main.open");
    }

    public final Intent createWebsiteIntent() {
        Intent $this$apply = new Intent();
        $this$apply.setAction("android.intent.action.VIEW");
        String url = "https://lawapp.example/terms/";
        Uri data = Uri.parse(url);
        $this$apply.setData(data);
        return $this$apply;
    }

    /**
     * Appends a blank line and a localized promotion line with the store link to the caller's
     * text, then wraps the send intent in a chooser.
     */
    public final Intent createShareIntent(Context context, String text) {
        String shareText = text + "\n\n" + context.getString(
            R.string.content_share_app,
            "https://myket.ir/app/com.blackOak.ixvozo"
        );

        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
        shareIntent.setType("text/plain");

        String chooserTitle = context.getString(R.string.label_text_share);
        Intent chooser = Intent.createChooser(shareIntent, chooserTitle);
        // NEW_TASK lets a non-activity context, such as the application context, start the
        // chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooser;
    }

    public final Intent createDownloadIntent() {
        Intent $this$apply = new Intent();
        $this$apply.setAction("android.intent.action.VIEW");
        String uri = "myket://download/com.blackOak.ixvozo";
        Uri data = Uri.parse(uri);
        $this$apply.setData(data);
        $this$apply.setPackage("ir.mservices.market");
        return $this$apply;
    }
}
