/*
 * Extends the progress web view by injecting script that reports the page's readiness and
 * load-error events back to Java through a JavaScript interface. A ready event stores the query it
 * carries in loadedQuery, and both callbacks post to the main thread through handler2.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

public class PracticeProfileWebViewFragment extends ProgressWebViewFragment {

    private String loadedQuery;
    private Handler handler2;

    public PracticeProfileWebViewFragment() {
        this.handler2 = new Handler(Looper.getMainLooper());
    }

    @Override
    public void injectLoadingListeners() {
        super.injectLoadingListeners();

        // Listens for the page's TargetContentReady event and passes event.detail.query to
        // finishedLoading.
        evaluateScript(
                getWebView(),
                "function SpruceAndroid_finishedLoading(event) {" +
                        "       SpruceAndroid.finishedLoading(event.detail.query);" +
                        "}" +
                        "window.addEventListener('TargetContentReady', " +
                        "SpruceAndroid_finishedLoading, false);");

        // onDeviceReady is referenced before its declaration, which works because JavaScript
        // hoists function declarations.
        evaluateScript(
                getWebView(),
                "window.addEventListener('TargetContentError', onDeviceReady, false);" +
                        "function onDeviceReady() {" +
                        "       SpruceAndroid.errorLoading();" +
                        "}");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered under the same name the injected script calls; WebView exposes only the
        // methods marked with @JavascriptInterface.
        getWebView().addJavascriptInterface(new SpruceAndroid(), "SpruceAndroid");
    }

    @Keep
    private class SpruceAndroid {
        @Keep
        @JavascriptInterface
        public void finishedLoading(String query) {
            Timber.d(">>>>>>>> SpruceAndroid finishedLoading() called:" + query);
            loadedQuery = query;
            handler2.post(new Runnable() {

                @Override
                public void run() {
                    // No load callback is set, so there is nothing to notify.
                }
            });
        }

        @Keep
        @JavascriptInterface
        public void errorLoading() {
            handler2.post(new Runnable() {

                @Override
                public void run() {
                    Timber.d(">>>>>>>> SpruceAndroid errorLoading() called");
                }
            });
        }
    }
}
