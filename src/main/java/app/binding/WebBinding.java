/*
 * Gives typed access to the web screen: an included toolbar binding, a content-loading progress
 * bar, a frame layout and a WebView, plus a bindable url. It inflates fragment_web through the
 * three-argument inflate, which passes the default binding component to the deprecated
 * four-argument overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class WebBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding6 toolbar;

  /**
   * progress is a ContentLoadingProgressBar, so its show and hide calls wait for a minimum delay
   * and display time instead of toggling immediately.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final FrameLayout webFrame;

  @NonNull
  public final WebView webView;

  /**
   * url holds the bound URL; this base class does not load it into the WebView.
   */
  @Bindable
  protected String url;

  protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding6 toolbar, ContentLoadingProgressBar progress, FrameLayout webFrame,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.progress = progress;
    this.webFrame = webFrame;
    this.webView = webView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }
}
