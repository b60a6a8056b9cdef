/*
 * Holds typed references to every view of the composer layout, together with three protected
 * variables for the generated subclass to bind. The views are a recycler list, two cards, rows of
 * icons and labels, a send button, a MotionLayout and the text input. The constructor only stores
 * the views it is handed, in parameter order, and does no layout work or listener wiring.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.composer.DynamicMaterialCard;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.composer.StrokeButton;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;

public abstract class ComposerBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final DynamicMaterialCard primaryCard;

  @NonNull
  public final DynamicMaterialCard secondaryCard;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so toggling primaryGroup shows or hides its members together.
   */
  @NonNull
  public final Group primaryGroup;

  /**
   * Barriers and guidelines draw nothing. A Barrier's position follows the farthest edge of the
   * views it references, so anything constrained to startBarrier moves when those views change
   * size.
   */
  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View overlay;

  @NonNull
  public final DynamicTintImageView closeIcon;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final StrokeButton sendButton;

  /**
   * firstRow and secondRow are Groups as well, so one setVisibility call on either one applies to
   * all the views it references in the layout.
   */
  @NonNull
  public final Group firstRow;

  @NonNull
  public final Group secondRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final DynamicTintImageView firstIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final DynamicTintImageView secondIcon;

  /**
   * MotionLayout is a ConstraintLayout subclass that animates between constraint sets. Transitions
   * for this layout are driven through this instance, for example with transitionToEnd.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final DynamicTintImageView thirdIcon;

  @NonNull
  public final DynamicTintImageView fourthIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final DynamicTintImageView fifthIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final ComposerTextView composerText;

  @NonNull
  public final Barrier inputBarrier;

  @NonNull
  public final View inputDivider;

  /**
   * Check the declared types before assigning: the field named viewModel is typed
   * ViewActionListener, and the one named adapter is typed ComposerViewModel.
   */
  protected com.zalrelin.messenger.composer.ViewActionListener viewModel;

  protected com.zalrelin.messenger.composer.ComposerViewModel adapter;

  /**
   * query is a plain String, and this class declares no setter for it.
   */
  protected String query;

  protected ComposerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, View headerDivider, View footerDivider,
      DynamicMaterialCard primaryCard, DynamicMaterialCard secondaryCard, Group primaryGroup,
      Barrier startBarrier, Guideline startGuideline, Guideline endGuideline, View overlay,
      DynamicTintImageView closeIcon, Barrier bottomBarrier, StrokeButton sendButton, Group firstRow,
      Group secondRow, TextView firstLabel, DynamicTintImageView firstIcon, TextView secondLabel,
      DynamicTintImageView secondIcon, MotionLayout motionLayout, DynamicTintImageView thirdIcon,
      DynamicTintImageView fourthIcon, TextView thirdLabel, DynamicTintImageView fifthIcon,
      TextView fourthLabel, TextView fifthLabel, View divider, Barrier titleBarrier,
      ComposerTextView composerText, Barrier inputBarrier, View inputDivider) {
    // The super call has to come first and passes _localFieldCount through unchanged. Because each
    // view field is final, each is assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.primaryGroup = primaryGroup;
    this.startBarrier = startBarrier;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.overlay = overlay;
    this.closeIcon = closeIcon;
    this.bottomBarrier = bottomBarrier;
    this.sendButton = sendButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstLabel = firstLabel;
    this.firstIcon = firstIcon;
    this.secondLabel = secondLabel;
    this.secondIcon = secondIcon;
    this.motionLayout = motionLayout;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.thirdLabel = thirdLabel;
    this.fifthIcon = fifthIcon;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.divider = divider;
    this.titleBarrier = titleBarrier;
    this.composerText = composerText;
    this.inputBarrier = inputBarrier;
    this.inputDivider = inputDivider;
  }
}
