package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.composer.ViewActionListener;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;

/**
 * Binding without inflate helpers, so instances come only from a subclass or from DataBindingUtil
 * given the layout. Field names are as given and do not always match the view type: titleText is a
 * Guideline and composerText is an image view.
 */
public abstract class ComposerBinding2 extends ViewDataBinding {
  /**
   * Listener the layout can call for view actions.
   */
  protected ViewActionListener mComposerController;

  /**
   * State the layout reads to render the composer.
   */
  protected ComposerViewModel mComposerState;

  public final EpoxyRecyclerView secondaryIcon;

  public final FrameLayout frameLayout;

  public final Guideline titleText;

  public final Guideline guideline2;

  public final DynamicTintImageView composerText;

  public final Group group;

  public final Group group2;

  public final TextView composerText2;

  public final DynamicTintImageView imageView2;

  public final TextView subtitleText;

  public final ConstraintLayout constraintLayout;

  public final DynamicTintImageView imageView3;

  public final TextView textView3;

  public final DynamicTintImageView imageView4;

  public final ComposerTextView actionText;

  /**
   * Argument order must match the order the subclass passes views in; each is stored unchanged in
   * the field of the same name.
   */
  protected ComposerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView secondaryIcon, FrameLayout frameLayout, Guideline titleText,
      Guideline guideline2, DynamicTintImageView composerText, Group group, Group group2,
      TextView composerText2, DynamicTintImageView imageView2, TextView subtitleText,
      ConstraintLayout constraintLayout, DynamicTintImageView imageView3, TextView textView3,
      DynamicTintImageView imageView4, ComposerTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryIcon = secondaryIcon;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.guideline2 = guideline2;
    this.composerText = composerText;
    this.group = group;
    this.group2 = group2;
    this.composerText2 = composerText2;
    this.imageView2 = imageView2;
    this.subtitleText = subtitleText;
    this.constraintLayout = constraintLayout;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.imageView4 = imageView4;
    this.actionText = actionText;
  }
}
