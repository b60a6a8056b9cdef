/*
 * Binds the visit media section title item. It exposes no view fields, only a bindable label set
 * through the abstract setLabel. The three-argument inflate supplies the default binding component
 * to the deprecated four-argument overload. That overload inflates item_visit_media_section_title
 * through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class VisitMediaSectionTitleBinding extends ViewDataBinding {
  @Bindable
  protected String label;

  protected VisitMediaSectionTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view arguments are passed, so the inflated views are reached only through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VisitMediaSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitMediaSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VisitMediaSectionTitleBinding>inflateInternal(inflater, R.layout.item_visit_media_section_title, root, attachToRoot, component);
  }

  public abstract void setLabel(@Nullable String label);
}
