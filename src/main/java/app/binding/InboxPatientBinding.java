/*
 * Binds the patient inbox screen: a content column, header texts, a MotionLayout, a
 * SwipeRefreshLayout, a fragment container, guidelines, dividers, an empty-state text and two
 * kinds of progress bar. A protected statusText string is kept for subclasses. The abstract class
 * only stores the views its constructor receives, and the static inflate helpers build it from the
 * fragment_inbox_patient layout through the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class InboxPatientBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Held for subclasses to bind; nothing in this class uses it.
   */
  protected String statusText;
  public final LinearLayout contentLayout;
  public final TextView headerTitle;
  public final TextView headerSubtitle;
  public final Guideline topGuideline;
  /**
   * ContentLoadingProgressBar holds back show and hide for a short minimum time, so brief loads do
   * not make it flicker.
   */
  public final ContentLoadingProgressBar loadingProgress;
  public final Guideline bottomGuideline;
  public final TextView emptyText;
  /**
   * MotionLayout animates between constraint sets, so views placed inside it can move as its
   * transitions run.
   */
  public final MotionLayout motionLayout;
  public final MaterialProgressBar progressBar;
  public final View topDivider;
  public final Guideline middleGuideline;
  public final View bottomDivider;
  /**
   * SwipeRefreshLayout adds pull-to-refresh to its child; its listener and refreshing state are
   * set by whoever owns the binding.
   */
  public final SwipeRefreshLayout refreshLayout;
  /**
   * Container for placing a fragment inside this screen.
   */
  public final FrameLayout fragmentContainer;
  public final Guideline endGuideline;

  /**
   * Passes the base arguments up first, then stores every view; the order of parameters must match
   * what callers pass.
   */
  protected InboxPatientBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, TextView headerTitle, TextView headerSubtitle, Guideline topGuideline, ContentLoadingProgressBar loadingProgress, Guideline bottomGuideline, TextView emptyText, MotionLayout motionLayout, MaterialProgressBar progressBar, View topDivider, Guideline middleGuideline, View bottomDivider, SwipeRefreshLayout refreshLayout, FrameLayout fragmentContainer, Guideline endGuideline) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.topGuideline = topGuideline;
    this.loadingProgress = loadingProgress;
    this.bottomGuideline = bottomGuideline;
    this.emptyText = emptyText;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.topDivider = topDivider;
    this.middleGuideline = middleGuideline;
    this.bottomDivider = bottomDivider;
    this.refreshLayout = refreshLayout;
    this.fragmentContainer = fragmentContainer;
    this.endGuideline = endGuideline;
  }

  /**
   * Delegates with the default DataBindingComponent.
   */
  public static InboxPatientBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_inbox_patient through inflateInternal and attaches the root only
   * when attachToParent is true.
   */
  @Deprecated
  public static InboxPatientBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inbox_patient, parent, attachToParent, bindingComponent);
  }

}
