/*
 * Exposes the get-care screen: a MotionLayout with a header, an Epoxy recycler view, two progress
 * indicators, shadow and status-bar protection views, and four guidelines named for the inset
 * edges. The constructor stores each reference as passed. inflate loads R.layout.fragment_get_care
 * with either the default or a supplied binding component. A message string is held for the
 * subclass, but no setter for it is declared here.
 */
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

public abstract class GetCareBinding extends androidx.databinding.ViewDataBinding {
  public final Guideline bottomInsetGuideline;

  /**
   * Two progress views of different types are kept: this ContentLoadingProgressBar, which the
   * library shows and hides only after short delays so that brief loads don't flash, and the
   * MaterialProgressBar below.
   */
  public final ContentLoadingProgressBar circularProgress;

  public final Guideline endInsetGuideline;

  public final TextView header;

  public final MotionLayout motionLayout;

  public final MaterialProgressBar progress;

  public final View realShadow;

  public final DisablePoolEpoxyRecyclerView recyclerView;

  public final Guideline startInsetGuideline;

  public final View statusBarProtection;

  public final Guideline topInsetGuideline;

  protected String message;

  /**
   * Parameters come in alphabetical order of field name, and each one is assigned to the field
   * with the same name. Callers must pass the views in exactly this order, since several share a
   * type and a wrong order would still compile.
   */
  protected GetCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomInsetGuideline, ContentLoadingProgressBar circularProgress, Guideline endInsetGuideline,
      TextView header, MotionLayout motionLayout, MaterialProgressBar progress,
      View realShadow, DisablePoolEpoxyRecyclerView recyclerView, Guideline startInsetGuideline,
      View statusBarProtection, Guideline topInsetGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInsetGuideline = bottomInsetGuideline;
    this.circularProgress = circularProgress;
    this.endInsetGuideline = endInsetGuideline;
    this.header = header;
    this.motionLayout = motionLayout;
    this.progress = progress;
    this.realShadow = realShadow;
    this.recyclerView = recyclerView;
    this.startInsetGuideline = startInsetGuideline;
    this.statusBarProtection = statusBarProtection;
    this.topInsetGuideline = topInsetGuideline;
  }

  @NonNull
  public static GetCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GetCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_get_care, root, attachToRoot, component);
  }
}
