/*
 * Gives typed access to the layout fragment_entity_picker_assign_conversation: a constraint
 * container, a divider, an included toolbar binding, a progress bar and a list, plus a bindable
 * title. It inflates that layout through the three-argument inflate. That overload passes the
 * default binding component to the four-argument overload, which calls
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class EntityPickerAssignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * toolbar is an included ToolbarBinding6, the same type AutorespondersBinding and WebBinding
   * hold, so its views are reached through toolbar rather than through this binding.
   */
  @NonNull
  public final ToolbarBinding6 toolbar;

  @NonNull
  public final MaterialProgressBar progress;

  @NonNull
  public final DisablePoolEpoxyRecyclerView list;

  @Bindable
  protected String title;

  protected EntityPickerAssignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View divider, ToolbarBinding6 toolbar,
      MaterialProgressBar progress, DisablePoolEpoxyRecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.toolbar = toolbar;
    this.progress = progress;
    this.list = list;
  }

  @NonNull
  public static EntityPickerAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntityPickerAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EntityPickerAssignBinding>inflateInternal(inflater, R.layout.fragment_entity_picker_assign_conversation, root, attachToRoot, component);
  }
}
