/*
 * Binds a screen of two FrameLayouts, an outer container and a layout meant to hold a web view,
 * plus an int progress value for the subclass. Instances come from the static inflate methods,
 * which inflate R.layout.fragment_progress_webview. The constructor only stores the two
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public abstract class ProgressWebviewBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout container;

  public final FrameLayout webviewLayout;

  /**
   * This is a primitive int, so it reads 0 until something assigns it.
   */
  protected int progressValue;

  protected ProgressWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout webviewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webviewLayout = webviewLayout;
  }

  @NonNull
  public static ProgressWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_progress_webview, root, attachToRoot, component);
  }
}
