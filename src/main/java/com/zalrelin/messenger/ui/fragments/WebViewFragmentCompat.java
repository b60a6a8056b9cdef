/*
 * Hosts a WebView built in code as the fragment's whole view. The WebView outlives onDestroyView
 * and is destroyed either when the next view is created or in onDestroy, while getWebView hides it
 * whenever no view is attached. Pause and resume are forwarded to it.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebViewFragmentCompat extends BaseFragment {

    private WebView webView;
    
    private boolean viewActive;

    public WebView getWebView() {
        // Returns null between onDestroyView and the next onCreateView, even while the instance
        // still exists.
        if (viewActive) {
            return webView;
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A WebView left from an earlier view is destroyed before its replacement is made, so only
        // one exists at a time.
        if (webView != null) {
            webView.destroy();
        }
        webView = new WebView(getContext());
        viewActive = true;
        return webView;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        viewActive = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // No null check: onCreateView has already created the WebView whenever onPause or onResume
        // runs.
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }
}
