/*
 * Exposes the views of the fragment_enable_notifications layout, which are an enable button, a
 * skip button, a scroll view, a container and a progress bar. It also declares a message variable
 * whose abstract setter the generated subclass implements. Callers inflate first and then call
 * setMessage; until then the message field is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class EnableNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton enableButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * message is kept as a plain String, and callers change it only through setMessage.
   */
  protected String message;

  protected EnableNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton enableButton, ScrollView scrollView, MaterialButton skipButton,
      FrameLayout container, MaterialProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableButton = enableButton;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.container = container;
    this.progressBar = progressBar;
  }

  /**
   * The setter is abstract, so how the message reaches the layout is decided by the subclass that
   * inflateInternal creates.
   */
  public abstract void setMessage(String message);

  @NonNull
  public static EnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnableNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enable_notifications, root, attachToRoot, component);
  }
}
