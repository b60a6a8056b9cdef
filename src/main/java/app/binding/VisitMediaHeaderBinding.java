/*
 * Binds the visit media screen header, a layout with no id-mapped views, through two abstract
 * setters for title and subtitle strings. Static helpers inflate item_visit_media_screen_header
 * through the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalrelin.messenger.R;

public abstract class VisitMediaHeaderBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Held for subclasses, which fill them through the abstract setters.
   */
  protected String title;
  protected String subtitle;

  /**
   * No views are passed here, because the binding exposes only the two strings and no view
   * references.
   */
  protected VisitMediaHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static VisitMediaHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_visit_media_screen_header through inflateInternal, attaching the root
   * only when attachToParent is true.
   */
  @Deprecated
  public static VisitMediaHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_visit_media_screen_header, parent, attachToParent, bindingComponent);
  }

}
