/*
 * Abstract data-binding base for a web page screen: a FrameLayout container, a WebView, a progress
 * bar and an error view, with a nullable url variable. The error view is itself a LabelBinding3
 * binding, so its views are reached through that object. The static inflate forwards to
 * inflateWithComponent with the default component, which inflates fragment_webview.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A binding object, not a view; its layout's views are reached through it.
     */
    @NonNull
    public final LabelBinding3 errorView;

    @NonNull
    public final WebView webView;

    @Nullable
    protected String url;

    protected WebViewFragmentBinding(final Object _bindingComponent, final View _root,
                                     final int _localFieldCount, final FrameLayout container,
                                     final ProgressBar progressBar,
                                     final LabelBinding3 errorView, final WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.webView = webView;
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component is null unless the app registered one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewFragmentBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise a non-null root
        // only supplies layout parameters. The cast holds only if fragment_webview is bound to
        // this class.
        return (WebViewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
    }
}
