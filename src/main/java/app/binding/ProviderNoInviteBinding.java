/*
 * Binding base for fragment_provider_no_invite_detected, a screen with a message text and an
 * invite button. Callers use the three-argument inflate, which passes the default component down
 * to inflateInternal. The subclass assigns both views through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class ProviderNoInviteBinding extends ViewDataBinding {
  /**
   * Protected and set by no method in this class, so only subclasses and app.binding classes can
   * write providerName.
   */
  protected String providerName;

  public final MaterialButton inviteButton;

  public final TextView messageText;

  protected ProviderNoInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton inviteButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
    this.messageText = messageText;
  }

  public static ProviderNoInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderNoInviteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provider_no_invite_detected, root, attachToRoot, component);
  }
}
