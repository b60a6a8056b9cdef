/*
 * Holds typed references to the views of a message composer: an Epoxy list, guidelines, tinted
 * attach, camera, mic and send buttons, groups, hints and the composer text view. Two protected
 * fields, a ViewActionListener and a SendButtonState, sit beside the views for subclasses to bind.
 * This class only stores what its constructor receives, and the ViewDataBinding base owns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;

public abstract class ComposerBinding4 extends androidx.databinding.ViewDataBinding {

  /**
   * Action listener kept for subclasses, for example to wire click handlers; nothing in this class
   * calls it.
   */
  protected com.zalrelin.messenger.composer.ViewActionListener viewModel;
  /**
   * State object kept for subclasses to bind; this class never reads it.
   */
  protected com.zalrelin.messenger.composer.SendButtonState adapterState;
  public final EpoxyRecyclerView recyclerView;
  /**
   * ConstraintLayout Guidelines are invisible anchors that other views constrain to; they only
   * affect positioning.
   */
  public final Guideline startGuideline;
  public final Guideline endGuideline;
  public final DynamicTintImageView attachButton;
  /**
   * A ConstraintLayout Group applies visibility to every view it references at once, so the attach
   * and send controls can each be shown or hidden with a single call.
   */
  public final Group attachGroup;
  public final Group sendGroup;
  public final TextView placeholderText;
  public final DynamicTintImageView cameraButton;
  public final TextView inputHint;
  public final ConstraintLayout inputLayout;
  public final DynamicTintImageView micButton;
  public final TextView inputLabel;
  public final DynamicTintImageView sendButton;
  public final ComposerTextView composerText;

  /**
   * Stores each view passed in after the base constructor runs; the final fields cannot be
   * reassigned later.
   */
  protected ComposerBinding4(Object bindingComponent, View root, int localFieldCount, EpoxyRecyclerView recyclerView, Guideline startGuideline, Guideline endGuideline, DynamicTintImageView attachButton, Group attachGroup, Group sendGroup, TextView placeholderText, DynamicTintImageView cameraButton, TextView inputHint, ConstraintLayout inputLayout, DynamicTintImageView micButton, TextView inputLabel, DynamicTintImageView sendButton, ComposerTextView composerText) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.attachButton = attachButton;
    this.attachGroup = attachGroup;
    this.sendGroup = sendGroup;
    this.placeholderText = placeholderText;
    this.cameraButton = cameraButton;
    this.inputHint = inputHint;
    this.inputLayout = inputLayout;
    this.micButton = micButton;
    this.inputLabel = inputLabel;
    this.sendButton = sendButton;
    this.composerText = composerText;
  }

}
