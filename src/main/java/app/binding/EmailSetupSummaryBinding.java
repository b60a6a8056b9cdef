/*
 * Binds a summary screen in which title, subtitle and body text sit in a LinearLayout under an
 * included toolbar. Three strings are stored for the concrete subclass to push into those views.
 * Abstract setters are declared only for title and subtitle. Instances come from the static
 * inflate methods, which inflate R.layout.fragment_email_setup_summary.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public abstract class EmailSetupSummaryBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView bodyText;

  public final LinearLayout container;

  public final LabelBinding3 toolbarLayout;

  protected String title;

  protected String subtitle;

  /**
   * Unlike title and subtitle, body has no abstract setter declared here, so nothing in this class
   * writes it.
   */
  protected String body;

  protected EmailSetupSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView bodyText, LinearLayout container,
      LabelBinding3 toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.container = container;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  @NonNull
  public static EmailSetupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailSetupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_setup_summary, root, attachToRoot, component);
  }
}
