/*
 * Gives typed access to the autoresponders screen: an included toolbar binding, a progress bar, an
 * Epoxy list and a stub for an empty state, plus a bindable title. Inflation goes through the
 * three-argument inflate, which supplies the default binding component to the four-argument
 * overload that inflates fragment_autoresponders.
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
import androidx.databinding.ViewStubProxy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class AutorespondersBinding extends ViewDataBinding {
  /**
   * toolbar is the binding of an included layout, not a view, so its own views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding6 toolbar;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * emptyStateStub is a ViewStubProxy rather than a view, so the empty-state layout exists only
   * after the stub is inflated; check isInflated() before reading its root.
   */
  @NonNull
  public final ViewStubProxy emptyStateStub;

  @Bindable
  protected String title;

  protected AutorespondersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding6 toolbar, MaterialProgressBar progress, EpoxyRecyclerView list,
      ViewStubProxy emptyStateStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.progress = progress;
    this.list = list;
    this.emptyStateStub = emptyStateStub;
  }

  @NonNull
  public static AutorespondersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutorespondersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutorespondersBinding>inflateInternal(inflater, R.layout.fragment_autoresponders, root, attachToRoot, component);
  }
}
