/*
 * A WebViewClient that intercepts navigation. URLs the deep-link router can route open as in-app
 * intents, and all other URLs go to a browser intent, so the WebView loads a link itself only when
 * the router produces no intent. Cookies are synced after each page finishes.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrelin.messenger.utils.ActivityLauncher;
import com.zalrelin.messenger.utils.DeepLinkRouter;
import com.zalrelin.messenger.utils.IntentFactory;

import timber.log.Timber;

public class UrlOpeningWebViewClient extends WebViewClient {
    private final Context context;

    public UrlOpeningWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance was
        // called earlier.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Timber.d(">>>>> shouldOverrideUrlLoading() called with: url = [" + request.getUrl() + "]");
        // Both overloads go through handleUrl, so routing is the same whichever variant the
        // WebView calls.
        return handleUrl(view, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Timber.d(">>>>> shouldOverrideUrlLoading() called with: url = [" + url + "]");
        return handleUrl(view, Uri.parse(url));
    }

    private boolean handleUrl(WebView view, Uri uri) {
        // Deep links open inside the app; any other URL is opened externally
        if (!DeepLinkRouter.isRoutable(uri)) {
            openUrlExternally(view, uri);
            return true;
        }

        Intent intent = DeepLinkRouter.of(uri).createIntent(context);

        if (intent == null) {
            // false lets the WebView load the URL itself.
            return false;
        }

        context.startActivity(intent);
        return true;
    }

    private void openUrlExternally(WebView view, Uri uri) {
        Intent intent = IntentFactory.buildBrowserIntent(uri);
        // Launches with the WebView's context rather than the context passed to the constructor.
        ActivityLauncher.launch(view.getContext(), intent);
    }
}
