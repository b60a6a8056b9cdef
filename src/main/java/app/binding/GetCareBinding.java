package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the views from the get-care layout: guidelines, two progress views, a status text, the
 * motion root and a list.
 */
public abstract class GetCareBinding extends androidx.databinding.ViewDataBinding {
  public final Guideline topGuideline;

  public final ContentLoadingProgressBar loadingBar;

  public final Guideline bottomGuideline;

  public final TextView statusText;

  public final MotionLayout motionRoot;

  public final MaterialProgressBar progressIndicator;

  public final View divider;

  /**
   * The list is a project-specific recycler type rather than a plain RecyclerView, so code that
   * casts it must use this type.
   */
  public final DisablePoolEpoxyRecyclerView recyclerView;

  public final Guideline middleGuideline;

  public final View overlay;

  public final Guideline endGuideline;

  /**
   * The message value has no abstract setter here, so only the concrete subclass can apply it.
   */
  protected String message;

  protected GetCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, ContentLoadingProgressBar loadingBar, Guideline bottomGuideline,
      TextView statusText, MotionLayout motionRoot, MaterialProgressBar progressIndicator,
      View divider, DisablePoolEpoxyRecyclerView recyclerView, Guideline middleGuideline,
      View overlay, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.loadingBar = loadingBar;
    this.bottomGuideline = bottomGuideline;
    this.statusText = statusText;
    this.motionRoot = motionRoot;
    this.progressIndicator = progressIndicator;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.middleGuideline = middleGuideline;
    this.overlay = overlay;
    this.endGuideline = endGuideline;
  }

  @NonNull
  public static GetCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed here and must stay the same as the type being returned.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_get_care, root, attachToRoot, component);
  }
}
