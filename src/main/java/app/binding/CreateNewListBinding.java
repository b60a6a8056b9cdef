/*
 * Exposes the views of the fragment_create_new_list layout, which are a nested ToolbarBinding6, a
 * progress bar and a recycler list, plus a title string. Instances come only from the inflate
 * factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class CreateNewListBinding extends ViewDataBinding {
  /**
   * root holds a ToolbarBinding6 instance, not a View, so that part of the layout is reached
   * through the object in this field.
   */
  @NonNull
  public final ToolbarBinding6 root;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * The list is a DisablePoolEpoxyRecyclerView rather than a plain RecyclerView.
   */
  @NonNull
  public final DisablePoolEpoxyRecyclerView list;

  protected String title;

  protected CreateNewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding6 root, MaterialProgressBar progressBar, DisablePoolEpoxyRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.progressBar = progressBar;
    this.list = list;
  }

  @NonNull
  public static CreateNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here with the fixed fragment_create_new_list layout. If attachToRoot is
    // true and root is non-null, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_new_list, root, attachToRoot, component);
  }
}
