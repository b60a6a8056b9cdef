/*
 * Holds typed references to every view of the message composer layout. These are the message list,
 * the input field and its container, four tinted image buttons, the title, hint and counter texts,
 * two constraint groups and two guidelines. Two bindable properties sit beside them:
 * composerState, typed as a ViewActionListener, and viewModel, typed as a ComposerViewModel. No
 * inflate method or setter is declared here, so a concrete subclass builds the binding, passes
 * these views through the constructor and assigns both properties.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.composer.ViewActionListener;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;

public abstract class ComposerBinding5 extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView messageList;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final DynamicTintImageView sendButton;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once, so showing
   * or hiding attachmentsGroup or recipientsGroup affects several views together.
   */
  @NonNull
  public final Group attachmentsGroup;

  @NonNull
  public final Group recipientsGroup;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final DynamicTintImageView emojiButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final DynamicTintImageView micButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final DynamicTintImageView cameraButton;

  @NonNull
  public final ComposerTextView inputField;

  @Bindable
  protected ViewActionListener composerState;

  @Bindable
  protected ComposerViewModel viewModel;

  protected ComposerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView messageList, Guideline startGuideline, Guideline endGuideline,
      DynamicTintImageView sendButton, Group attachmentsGroup, Group recipientsGroup,
      TextView counterText, DynamicTintImageView emojiButton, TextView titleText,
      ConstraintLayout inputContainer, DynamicTintImageView micButton, TextView hintText,
      DynamicTintImageView cameraButton, ComposerTextView inputField) {
    // Each view argument must be the instance from the inflated layout; the fields are final, so
    // they cannot be pointed at other views later.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageList = messageList;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.sendButton = sendButton;
    this.attachmentsGroup = attachmentsGroup;
    this.recipientsGroup = recipientsGroup;
    this.counterText = counterText;
    this.emojiButton = emojiButton;
    this.titleText = titleText;
    this.inputContainer = inputContainer;
    this.micButton = micButton;
    this.hintText = hintText;
    this.cameraButton = cameraButton;
    this.inputField = inputField;
  }
}
