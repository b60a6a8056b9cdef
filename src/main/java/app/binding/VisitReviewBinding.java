/*
 * Binding base for the fragment_visit_review layout: a nested ToolbarBinding6 header, a progress
 * bar and a DisablePoolEpoxyRecyclerView list. The three-argument inflate hands the default
 * component to the deprecated overload. inflateInternal then builds the views and the subclass
 * that fills these three fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class VisitReviewBinding extends ViewDataBinding {
  /**
   * Protected and set by no method in this class, so only subclasses and app.binding classes can
   * write visitId.
   */
  protected String visitId;

  /**
   * Nested binding for the header, whose own fields give access to the header's views.
   */
  public final ToolbarBinding6 reviewHeader;

  public final MaterialProgressBar progressBar;

  public final DisablePoolEpoxyRecyclerView reviewList;

  protected VisitReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding6 reviewHeader, MaterialProgressBar progressBar,
      DisablePoolEpoxyRecyclerView reviewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewHeader = reviewHeader;
    this.progressBar = progressBar;
    this.reviewList = reviewList;
  }

  public static VisitReviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitReviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_visit_review, root, attachToRoot, component);
  }
}
