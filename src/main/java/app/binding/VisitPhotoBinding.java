/*
 * Exposes the views of the fragment_visit_photo_screen layout and a subtitle string. The views are
 * a nested BaseTitleBinding2 header, a RecyclerView and a nested ToolbarBinding4 footer. Instances
 * come only from the inflate factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;

public abstract class VisitPhotoBinding extends ViewDataBinding {
  /**
   * header and footer hold binding objects rather than Views, so the views they cover are reached
   * through those objects.
   */
  @NonNull
  public final BaseTitleBinding2 header;

  /**
   * recyclerView is a plain RecyclerView, which shows nothing until an adapter is set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding4 footer;

  protected String subtitle;

  protected VisitPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBinding2 header, RecyclerView recyclerView, ToolbarBinding4 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @NonNull
  public static VisitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that forwards with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads inflate the fixed fragment_visit_photo_screen layout. If attachToRoot is true
    // and root is non-null, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_visit_photo_screen, root, attachToRoot, component);
  }
}
