/*
 * Gives typed access to the resend code layout: resend, submit and cancel buttons, a scroll view,
 * a frame container, two progress bars and a bindable message string. It inflates
 * fragment_resend_code_sms through the three-argument inflate. That overload passes the default
 * binding component to the deprecated four-argument overload and on to
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ResendCodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout container;

  /**
   * progress and loadingIndicator are separate MaterialProgressBar views, so showing one does not
   * affect the other.
   */
  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final MaterialProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * message has no setter here, so only a concrete subclass can assign it.
   */
  @Bindable
  protected String message;

  protected ResendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton resendButton, MaterialButton submitButton, ScrollView scrollView,
      FrameLayout container, MaterialProgressBar progress, MaterialProgressBar loadingIndicator,
      MaterialButton cancelButton) {
    // resendButton, submitButton and cancelButton share one type, so passing them in a different
    // order would compile and silently swap the buttons.
    super(_bindingComponent, _root, _localFieldCount);
    this.resendButton = resendButton;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.container = container;
    this.progress = progress;
    this.loadingIndicator = loadingIndicator;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ResendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResendCodeBinding>inflateInternal(inflater, R.layout.fragment_resend_code_sms, root, attachToRoot, component);
  }
}
