/*
 * Binding base for a screen with an AppBarLayout and a MaterialToolbar, a progress bar, a content
 * frame, a ComposeView and a footer, placed with four Guidelines. The subclass receives an
 * ImageRequest uiState plus title and subtitle strings through three abstract setters that match
 * the three protected fields. There are no inflate helpers, so instances come from the subclass or
 * from DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelin.messenger.utils.ImageRequest;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
  protected ImageRequest uiState;

  protected String title;

  protected String subtitle;

  /**
   * The four Guidelines (bottom, footer, title and top) are constraint anchors that draw nothing.
   * Moving one shifts every view constrained to it.
   */
  public final Guideline bottomGuideline;

  public final ComposeView composeView;

  public final FrameLayout contentFrame;

  public final MaterialToolbar toolbar;

  public final Guideline footerGuideline;

  public final AppBarLayout appBar;

  public final MaterialProgressBar progressBar;

  public final Guideline titleGuideline;

  public final LinearLayout footer;

  public final Guideline topGuideline;

  /**
   * All four Guideline parameters share one type, so their order must follow the declaration.
   */
  protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, ComposeView composeView, FrameLayout contentFrame,
      MaterialToolbar toolbar, Guideline footerGuideline, AppBarLayout appBar,
      MaterialProgressBar progressBar, Guideline titleGuideline, LinearLayout footer,
      Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.composeView = composeView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.footerGuideline = footerGuideline;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.titleGuideline = titleGuideline;
    this.footer = footer;
    this.topGuideline = topGuideline;
  }

  public abstract void setUiState(ImageRequest uiState);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);
}
