/*
 * Holds three frame layouts (container, header and footer) and a list, plus a bindable title
 * string. No inflate method or setter is declared, so a concrete subclass builds the binding.
 * header and footer are plain FrameLayouts, so callers place content in them by adding child
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

public abstract class FrameStackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final DisablePoolEpoxyRecyclerView list;

  @Bindable
  protected String title;

  protected FrameStackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, FrameLayout header, FrameLayout footer,
      DisablePoolEpoxyRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.footer = footer;
    this.list = list;
  }
}
