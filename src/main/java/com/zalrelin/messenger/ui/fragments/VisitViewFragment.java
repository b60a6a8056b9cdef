/*
 * Shows a visit page in a WebView, with cookies enabled and JavaScript, DOM storage and database
 * storage switched on. onViewCreated sets up the WebView, then either loads the passed visit URL
 * directly or fetches the visit by id and picks one of two outcomes. A reviewable or triaged visit
 * loads the fullscreen page; any other visit gets a message dialog instead. The progress bar is
 * driven both by the network request and by the page start and finish callbacks. Cookie syncing
 * runs only between onResume and onStop.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import androidx.appcompat.widget.Toolbar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.Api;
import com.zalrelin.messenger.communication.network.responses.Visit;
import com.zalrelin.messenger.communication.network.responses.VisitPayload;
import com.zalrelin.messenger.databinding.VisitViewBinding;
import com.zalrelin.messenger.ui.helper.DialogActionListener;
import com.zalrelin.messenger.ui.helper.VisitWebViewClient;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.ResponseUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitViewFragment extends NetworkFragment implements DialogActionListener {
    /**
     * Set in onCreateView; every helper below reaches the views through it.
     */
    private VisitViewBinding binding;

    private void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the page does not shift when
        // loading toggles.
        binding.progress.setVisibility(View.INVISIBLE);
    }

    private void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches visit info, sets the toolbar title from it, and either loads the fullscreen page or
     * explains why it cannot.
     */
    private void loadVisit(final String visitId) {
        showLoading();
        trackRequest(Api.getService().visitInfo(visitId), new Callback<VisitPayload>() {
            @Override
            public void onFailure(Call<VisitPayload> call, Throwable throwable) {
                hideLoading();
                BaymaxUtils.showThrowable(VisitViewFragment.this, throwable);
            }

            @Override
            public void onResponse(Call<VisitPayload> call, Response<VisitPayload> response) {
                hideLoading();

                if (ResponseUtils.isSuccess(response)) {
                    Visit visit = response.body().data.visit;
                    setToolbarTitle(visit.name);
                    // Example: submitted=true, canReview=false, triaged=false gives false, so the
                    // dialog is shown; triaged=true alone is enough to load the page.
                    if ((visit.submitted && visit.canReview) || visit.triaged) {
                        loadFullscreenVisit(visitId);
                    } else {
                        MessageDialogFragment.MessageDialogBuilder builder = new MessageDialogFragment.MessageDialogBuilder();
                        builder.setHeading(getString(R.string.visit_in_progress));
                        builder.setTitle(getString(R.string.visit_review_not_available));
                        builder.setPositiveText(getString(R.string.okay));
                        // onDialogPositiveClick below finishes the hosting activity.
                        builder.show3(getChildFragmentManager(), "Message_inprogress");
                    }
                } else {
                    BaymaxUtils.showErrors(VisitViewFragment.this, ResponseUtils.getErrors(response));
                }
            }
        });
    }

    /**
     * Both console overloads log the message, line and source through Timber at error level, so
     * page script output shows up in the app log.
     */
    private WebChromeClient createConsoleLogClient() {
        return new WebChromeClient() {

            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
                timber.log.Timber.e(message + "  " + lineNumber + " " + sourceID);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage msg) {
                timber.log.Timber.e(msg.message() + "  " + msg.lineNumber() + " " + msg.sourceId());
                return super.onConsoleMessage(msg);
            }
        };
    }

    private void loadUrlWithCookies(String url) {
        // The map from Api is sent as extra request headers on this load only.
        Map<String, String> headers = Api.getHeadersMapWithCookies();
        binding.webView.loadUrl(url, headers);
    }

    /**
     * appendPath encodes each segment; thread_id "t1" and visitId "v9" give the path
     * thread/t1/visit/v9/fullscreen under the fixed host.
     */
    private void loadFullscreenVisit(String visitId) {
        String url = Uri.parse("https://app.messaging.example").buildUpon()
                .appendPath("thread")
                .appendPath(getArguments().getString("thread_id"))
                .appendPath("visit")
                .appendPath(visitId)
                .appendPath("fullscreen")
                .build().toString();

        loadUrlWithCookies(url);
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which, Bundle extras) {
        getActivity().finish();
    }

    @Override
    public void onDialogNegativeClick(DialogInterface dialog, int which, Bundle extras) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VisitViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopSync in onStop. getInstance here relies on createInstance in
        // onViewCreated, which runs before the first onResume.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    public void onStop() {
        super.onStop();
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar((Toolbar) binding.toolbarLayout.getRoot());
        setToolbarDisplayHomeAsUpEnabled(true);
        // Must come before any CookieSyncManager.getInstance call, including the one in onResume.
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // An explicit database path is set only below KitKat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            settings.setDatabasePath(getContext().getDir("database", 0).getPath());
        }
        // Overrides the page callbacks so the progress bar follows each page load.
        VisitWebViewClient webViewClient = new VisitWebViewClient(getContext()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
        };
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(createConsoleLogClient());
        // Clears the cache, form data and history before the first load, so each visit opens
        // without state left over from earlier pages.
        binding.webView.clearCache(true);
        binding.webView.clearFormData();
        binding.webView.clearHistory();
        // The web view client is also exposed to the page's JavaScript.
        binding.webView.addJavascriptInterface(webViewClient, "__S_VERSION__");

        // A non-empty visit_url takes priority; only when it is empty is the visit looked up by
        // visit_id.
        String visitUrl = getArguments().getString("visit_url");

        if (TextUtils.isEmpty(visitUrl)) {
            final String visitId = getArguments().getString("visit_id");
            loadVisit(visitId);
        } else {
            Uri visitUri = Uri.parse(visitUrl);
            // The URL is loaded only if its scheme is https and its host matches the app host.
            // Otherwise nothing is loaded, but the title is still set from the name argument.
            if (!TextUtils.isEmpty(visitUrl) && "https".equals(visitUri.getScheme())
                    && "app.messaging.example".equals(visitUri.getHost())) {
                loadUrlWithCookies(visitUrl);
            }
            setToolbarTitle(getArguments().getString("name"));
        }
    }
}
