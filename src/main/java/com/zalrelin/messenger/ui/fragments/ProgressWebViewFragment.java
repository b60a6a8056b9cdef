/*
 * Shows a WebView with a loading layout over it until the loaded page's own script reports that it
 * is ready or has failed. Each page start cancels any pending hide and calls holdView on the
 * toggler. Each page finish injects, once per navigation, listeners for two custom window events.
 * Those listeners call the "_local_" bridge, which posts to the main thread and calls releaseHold
 * after 200 ms. The toggler's listener, set in onCreate, swaps visibility between the WebView and
 * the loading layout.
 */
package com.zalrelin.messenger.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import app.binding.ProgressWebviewBinding;
import app.ui.LoadingViewToggler;
import app.ui.UrlOpeningWebViewClient;

import com.zalrelin.messenger.ServerUrls;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.utils.DimensionUtils;

import java.util.Map;

import timber.log.Timber;

public class ProgressWebViewFragment extends WebViewFragmentCompat {

    /**
     * JavascriptInterface methods run on a WebView background thread, so they post here.
     * hideProgressTask is queued on this same handler so that removeCallbacks can cancel it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LoadingViewToggler progressController = new LoadingViewToggler(false);
    /**
     * Cleared on every page start and set after the listeners are injected, so a repeated
     * onPageFinished for the same navigation does not add them again.
     */
    private boolean jsInjected;
    /**
     * Assigned in onCreateView; the two visibility methods read it, so they work only once the
     * view exists.
     */
    private ProgressWebviewBinding binding;

    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Timber.i(consoleMessage.message() + "  " + consoleMessage.lineNumber() + " " + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }
        };
    }

    /**
     * Does nothing without a WebView; otherwise it shows the page and removes the loading layout
     * from layout with GONE.
     */
    private void showWebView() {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        DimensionUtils.setVisibilityIfChanged(webView, View.VISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.webviewLayout, View.GONE);
    }

    public interface Marker {

    }

    // Exposed to the page's scripts as "_local_"; called when the page signals it has loaded or failed.
    @Keep
    private class _local_ {

        _local_() {
        }

        @JavascriptInterface
        @Keep
        public void finishedLoading() {

            // Hops to the main thread, because WebView and view updates belong there.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressDelayed();
                }
            });
        }


        @JavascriptInterface
        @Keep
        public void errorLoading() {

            // A failure is handled exactly like success: the overlay is simply hidden, leaving
            // whatever the page rendered visible.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hideProgressDelayed();
                }
            });
        }
    }

    /**
     * A single shared instance, so that removeCallbacks can find and cancel it.
     */
    private Runnable hideProgressTask = new Runnable() {
        @Override
        public void run() {
            progressController.releaseHold();
        }
    };

    /**
     * If the ready event arrives at time t, the hold is released at t plus 200 ms, unless a new
     * page starts first and resetLoadingState cancels it.
     */
    protected void hideProgressDelayed() {
        handler.postDelayed(hideProgressTask, 200);
    }

    /**
     * The script result is discarded because the callback is null.
     */
    public static void evaluateScript(WebView webView, String script) {
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript(script, null);
    }

    public void injectLoadingListeners() {
        // Defines global functions that forward the page's TargetContentReady and
        // TargetContentError window events to the bridge object registered under the same
        // "_local_" name. Without these events from the page, the hold is never released.
        evaluateScript(getWebView(), "window.addEventListener('TargetContentReady', _local_finishedLoading, false);" +
                "function _local_finishedLoading() {" +
                "       _local_.finishedLoading();" +
                "}");
        evaluateScript(getWebView(), "window.addEventListener('TargetContentError', _local_errorLoading, false);" +
                "function _local_errorLoading() {" +
                "       _local_.errorLoading();" +
                "}");
    }

    /**
     * The WebView is made INVISIBLE rather than GONE, so it keeps its layout size while covered.
     */
    private void showLoadingView() {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }

        DimensionUtils.setVisibilityIfChanged(webView, View.INVISIBLE);
        DimensionUtils.setVisibilityIfChanged(binding.webviewLayout, View.VISIBLE);
    }

    public void loadPage(String url) {
        // Headers are built on every call, so cookies are current for each load.
        Map<String, String> headers = Api.getHeadersMapWithCookies();
        WebView webView = getWebView();
        if (webView != null) {
            Timber.d(">>>> loadUrl() called with: url = [" + url + "]");
            webView.loadUrl(url, headers);
        }
    }

    /**
     * Cancelling first stops a hide still pending from the previous page from releasing the hold
     * meant for the new one.
     */
    protected void resetLoadingState() {
        handler.removeCallbacks(hideProgressTask);
        progressController.holdView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The second view is the loading layout and the first view is the page.
        progressController.setListener(new LoadingViewToggler.ViewSwitchListener() {
            @Override
            public void onSecondViewShown() {
                showLoadingView();
            }

            @Override
            public void onFirstViewShown() {
                showWebView();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View webView = super.onCreateView(inflater, container, savedInstanceState);
        binding = ProgressWebviewBinding.inflate(inflater, container, false);
        // The WebView becomes the first child of the binding's container.
        binding.container.addView(webView, 0);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = getWebView();
        // Returning true consumes every long press, so the WebView's default long-press behaviour
        // never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are allowed only for this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        webSettings.setDatabaseEnabled(true);


        webView.setWebViewClient(new UrlOpeningWebViewClient(getContext()) {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Timber.d(">>>> onPageFinished() called with: jsInjected = [" + jsInjected + "], url = [" + url + "]");
                if (jsInjected) {
                    return;
                }

                injectLoadingListeners();
                jsInjected = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Timber.d(">>>> onPageStarted() called with: jsInjected = [" + jsInjected + "], url = [" + url + "], favicon = [" + favicon + "]");
                jsInjected = false;
                resetLoadingState();
            }
        });
        webView.setWebChromeClient(createChromeClient());


        // The name must match the object that the scripts in injectLoadingListeners call.
        webView.addJavascriptInterface(new _local_(), "_local_");

        String url = getArguments().getString("url");
        // Only URLs that start with the web base URL are loaded; an empty, missing or foreign URL
        // leaves the WebView blank.
        if (!TextUtils.isEmpty(url) && url.startsWith(ServerUrls.INSTANCE.getWebBaseUrl())) {

            loadPage(url);
        }
        // Runs whether or not a page was loaded, once the listener and binding exist.
        progressController.updateView();
    }
}
