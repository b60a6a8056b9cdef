/*
 * Holds typed references to the views of the attach-visit title item (a remove button, a container
 * and an action button) and a bindable title string, and inflates that item's layout. Callers use
 * the three-argument inflate. It forwards to the four-argument overload with the default binding
 * component, and that overload inflates item_attach_visit_title through
 * ViewDataBinding.inflateInternal. The title is pushed in through the abstract setTitle, which a
 * concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public abstract class AttachVisitTitleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton actionButton;

  @Bindable
  protected String title;

  protected AttachVisitTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton removeButton, LinearLayout container, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeButton = removeButton;
    this.container = container;
    this.actionButton = actionButton;
  }

  @NonNull
  public static AttachVisitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever default component the app has set, or
    // null if none was set, so both overloads behave the same when no component is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttachVisitTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttachVisitTitleBinding>inflateInternal(inflater, R.layout.item_attach_visit_title, root, attachToRoot, component);
  }

  /**
   * Abstract setter; the concrete binding stores the title in title and decides when to rebind.
   */
  public abstract void setTitle(@Nullable String title);
}
