/*
 * Binds the public profile screen: a RelativeLayout root, a Toolbar and a fragment container, plus
 * a protected title string. Static helpers inflate the fragment_public_profile layout through the
 * data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;

public abstract class PublicProfileBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Held for subclasses, for example to bind into the toolbar; this class does not use it.
   */
  protected String titleText;
  public final RelativeLayout rootLayout;
  public final Toolbar toolbar;
  public final FrameLayout fragmentContainer;

  protected PublicProfileBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, Toolbar toolbar, FrameLayout fragmentContainer) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Delegates to the full overload with DataBindingUtil's default component.
   */
  public static PublicProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_public_profile through inflateInternal, adding the root to parent
   * only when attachToParent is true.
   */
  @Deprecated
  public static PublicProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_public_profile, parent, attachToParent, bindingComponent);
  }

}
