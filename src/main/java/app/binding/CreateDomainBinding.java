/*
 * Binds the domain-creation screen: a domain field, a submit button and an included toolbar, plus
 * a hint string that the concrete subclass applies to the views. Instances come from the static
 * inflate methods, which inflate R.layout.fragment_create_domain. The constructor only keeps the
 * references it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class CreateDomainBinding extends androidx.databinding.ViewDataBinding {
  public final EditText domainField;

  public final MaterialButton submitButton;

  public final LabelBinding3 toolbar;

  /**
   * Holds the value passed to setHint, for the concrete subclass to read.
   */
  protected String hint;

  protected CreateDomainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText domainField, MaterialButton submitButton, LabelBinding3 toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.domainField = domainField;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public abstract void setHint(String hint);

  @NonNull
  public static CreateDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_domain, root, attachToRoot, component);
  }
}
