/*
 * Declares typed handles to the views of the fragment_agreements layout, plus two static factories
 * that inflate it. A caller gets an instance only through inflate, and its final fields then point
 * at views already created from that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * The constructor is protected and only stores the views it is given, so instances come from the
 * inflate methods below.
 */
public abstract class AgreementsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarDefaultBinding content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LabelBinding3 footer;

  protected AgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToolbarDefaultBinding content, TextView title, TextView subtitle,
      LabelBinding3 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  @NonNull
  public static AgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This convenience overload forwards to the four-argument form, passing DataBindingUtil's
    // default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root only supplies layout parameters for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_agreements, root, attachToRoot, component);
  }
}
