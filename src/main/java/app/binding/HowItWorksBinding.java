/*
 * Exposes an image, a button and a text view from its fixed layout, together with a protected
 * AssociateInvite.ConfirmationScreen variable. Instances come only from the inflate factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite;

public abstract class HowItWorksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView text;

  /**
   * confirmation has no setter declared in this class, so it stays null unless a subclass assigns
   * it.
   */
  protected AssociateInvite.ConfirmationScreen confirmation;

  protected HowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialButton button, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.button = button;
    this.text = text;
  }

  @NonNull
  public static HowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that forwards with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads use this one fixed layout resource. Passing attachToRoot as true with a
    // non-null root adds the new view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_how_spruce_works, root, attachToRoot, component);
  }
}
