/*
 * Binds a list screen: an Epoxy recycler view in a ConstraintLayout with an included toolbar and
 * two progress indicators, plus a list title string for the subclass. Instances come from the
 * static inflate methods, which inflate R.layout.fragment_simple_list_with_toolbar_and_background
 * with the default or a supplied binding component. The constructor only stores the references it
 * is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class SimpleListWithToolbarBinding extends androidx.databinding.ViewDataBinding {
  public final ContentLoadingProgressBar loadingBar;

  public final ConstraintLayout rootLayout;

  /**
   * The toolbar is an included layout with its own binding, so its views are reached through this
   * field.
   */
  public final ToolbarBinding6 toolbarInclude;

  public final MaterialProgressBar spinner;

  public final DisablePoolEpoxyRecyclerView list;

  protected String listTitle;

  protected SimpleListWithToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loadingBar, ConstraintLayout rootLayout,
      ToolbarBinding6 toolbarInclude, MaterialProgressBar spinner,
      DisablePoolEpoxyRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.toolbarInclude = toolbarInclude;
    this.spinner = spinner;
    this.list = list;
  }

  @NonNull
  public static SimpleListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, following LayoutInflater's rules.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_list_with_toolbar_and_background, root, attachToRoot, component);
  }
}
