/*
 * Holds the progress bar of the download screen with bindable title and subtitle strings, and
 * inflates fragment_download. Both strings reach the binding only through the abstract setTitle
 * and setSubtitle, which a concrete subclass implements. The three-argument inflate forwards to
 * the deprecated overload with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class DownloadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true and a
    // non-null root, the inflated view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DownloadBinding>inflateInternal(inflater, R.layout.fragment_download, root, attachToRoot, component);
  }
}
