/*
 * Shows a visit's web page in a WebView with JavaScript, DOM storage and cookies enabled, after
 * clearing its cache, form data and history. With a "visit_url" argument it loads that URL only
 * when its scheme and authority match the server's web base, and titles the toolbar from "name".
 * Without one it fetches the visit by "visit_id", sets the title, and then either loads the
 * fullscreen visit page under "thread_id" or shows a not-available dialog whose confirmation
 * finishes the activity. A progress bar is shown while the request or a page is loading.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewKt;

import app.ui.DialogResultCallback;
import app.ui.UrlOpeningWebViewClient;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ServerUrls;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Visit;
import com.zalrelin.messenger.communication.network.responses.VisitPayload;
import com.zalrelin.messenger.errors.LegacyError;
import com.zalrelin.messenger.utils.ResponseUtils;

import app.binding.WebViewFragmentBinding;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitPreviewWebViewFragment extends NetworkFragment implements DialogResultCallback{

    /**
     * Set in onCreateView; every method that touches views depends on it.
     */
    private WebViewFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebViewFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cookie sync runs only between onResume and onStop.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onStop() {
        super.onStop();
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyWindowInsets(view);
        setToolbar((Toolbar) binding.errorView.getRoot());
        setToolbarDisplayHomeAsUpEnabled(true);

        // need to render cookies into the webview
        CookieSyncManager.createInstance(getContext());
        // Third-party cookies are accepted for this WebView as well as first-party ones.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // toggle the progress bar while pages load
        UrlOpeningWebViewClient client = new UrlOpeningWebViewClient(getContext()) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page events drive the progress bar: a page start shows it and a finish hides it.
                onPageDone(VisitPreviewWebViewFragment.this);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                onPageLoading(VisitPreviewWebViewFragment.this);
            }
        };
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(createChromeClient());

        // ensure cache doesn't retrieve old file
        binding.webView.clearCache(true);
        binding.webView.clearFormData();
        binding.webView.clearHistory();

        // getArguments must be non-null here; an empty or missing visit_url routes to the API
        // lookup.
        String url = getArguments().getString("visit_url");
        if(TextUtils.isEmpty(url)) {
            // need to retrieve visit then load it
            String id = getArguments().getString("visit_id");
            loadVisit(id);
        } else {
            Uri visitUri = Uri.parse(url);
            Uri webBase = Uri.parse(ServerUrls.INSTANCE.getWebBaseUrl());
            // Only URLs whose scheme and host with port equal the web base are loaded with Api's
            // extra headers. Example: an http URL on the same host as an https web base differs in
            // scheme, so nothing loads, though the title is still set.
            if (!TextUtils.isEmpty(url) && TextUtils.equals(webBase.getScheme(), visitUri.getScheme())
                    && TextUtils.equals(webBase.getEncodedAuthority(), visitUri.getEncodedAuthority())) {
                loadUrl(url);
            }
            setToolbarTitle(getArguments().getString("name"));
        }

    }

    private void loadVisit(final String id) {

        // Progress is shown before the request, and both the failure and the response paths hide
        // it first.
        showProgress();
        trackRequest(Api.getService().visitInfo(id), new Callback<VisitPayload>() {
            @Override
            public void onFailure(Call<VisitPayload> call, Throwable t) {
                onPageDone(VisitPreviewWebViewFragment.this);
                LegacyError.INSTANCE.showThrowable(t, VisitPreviewWebViewFragment.this);
            }

            @Override
            public void onResponse(Call<VisitPayload> call, Response<VisitPayload> response) {
                onPageDone(VisitPreviewWebViewFragment.this);
                if(ResponseUtils.isResponseSuccessful(response)) {
                    VisitPayload payload = response.body();
                    // A successful response must carry a body with data and visit.
                    Visit visit = payload.data.visit;

                    setToolbarTitle(visit.name);
                    // Review is blocked unless the visit is triaged, or both submitted and
                    // reviewable. Example: submitted true, canReview false, triaged false gives
                    // (false or true) and true, so the dialog shows; with triaged true the page
                    // loads.
                    if ((!visit.submitted || !visit.canReview ) && !visit.triaged) {
                        // This fragment implements DialogResultCallback; a positive result
                        // finishes the activity and a negative one does nothing.
                        new MessageDialogFragment.MessageDialogBuilder()
                                .setHeading(getString(R.string.visit_in_progress))
                                .setTitle(getString(R.string.visit_review_not_available))
                                .setPositiveText(getString(R.string.okay))
                                .show3(getChildFragmentManager(), "Message_inprogress");
                        return;
                    }

                    loadFullscreenVisitFrom(VisitPreviewWebViewFragment.this, id);
                } else {
                    LegacyError.INSTANCE.showFragmentError(VisitPreviewWebViewFragment.this, ResponseUtils.getError(response));
                }
            }
        });
    }

    private void loadFullscreenVisit(String id) {
        // Example: thread_id "t1" and id "v9" give the web base followed by
        // /thread/t1/visit/v9/fullscreen; appendPath encodes each segment.
        Uri uri = Uri.parse(ServerUrls.INSTANCE.getWebBaseUrl()).buildUpon()
        .appendPath("thread")
                .appendPath(getArguments().getString("thread_id"))
                .appendPath("visit")
                .appendPath(id)
                .appendPath("fullscreen").build();
        loadUrl(uri.toString());
    }

    private void loadUrl(String url) {
        // The extra headers go with this initial request only; the WebView does not add them to
        // later navigations.
        Map<String, String> extraHeaders = Api.getHeadersMapWithCookies();
        binding.webView.loadUrl(url, extraHeaders);

    }

    private void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the page does not shift when the bar toggles.
        binding.progressBar.setVisibility(View.INVISIBLE);
    }


    private WindowInsetsCompat onApplyWindowInsets(
            View v, WindowInsetsCompat insets) {
        // Combining types yields, per side, the largest of the system bar, cutout and keyboard
        // insets. Example: with the keyboard open the bottom padding grows to its height, while
        // top padding stays 0 and the insets pass on unconsumed.
        androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                | WindowInsetsCompat.Type.displayCutout()
                | WindowInsetsCompat.Type.ime());
        ViewKt.updatePadding(binding.container, systemBars.left, 0,
                systemBars.right, systemBars.bottom);

        return insets;
    }

    private void applyWindowInsets(View view) {
        // Registers onApplyWindowInsets on binding.container.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(binding.container, this::onApplyWindowInsets);
    }

    // close the screen once the dialog is confirmed
    @Override
    public void onDialogPositive(DialogInterface dialog, int which, Bundle extras) {
        getActivity().finish();
    }

    @Override
    public void onDialogNegative(DialogInterface dialog, int which, Bundle extras) {
    }


    /**
     * Static wrappers let the anonymous callbacks reach the private progress and loading methods
     * through the fragment instance.
     */
    static void onPageDone(VisitPreviewWebViewFragment fragment) {
        fragment.hideProgress();
    }

    static void onPageLoading(VisitPreviewWebViewFragment fragment) {
        fragment.showProgress();
    }

    static void loadFullscreenVisitFrom(VisitPreviewWebViewFragment fragment, String id) {
        fragment.loadFullscreenVisit(id);
    }

    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                timber.log.Timber.d(message + "  " + lineNumber + " " + sourceID);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is written to the debug log as message, line number and
                // source id.
                timber.log.Timber.d(consoleMessage.message() + "  " + consoleMessage.lineNumber()
                        + " " + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }
        };
    }
}
