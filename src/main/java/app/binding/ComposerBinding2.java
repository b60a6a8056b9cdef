/*
 * Holds references to the composer layout's views: an Epoxy list of attachments, tinted icons,
 * text views, constraint Groups and Guidelines. A subclass passes every view into the constructor,
 * which stores each one in a public final field. The two protected fields hold a
 * ViewActionListener and a ComposerViewModel. No setters are declared for them, so only subclasses
 * and app.binding classes can write them.
 */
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
 * Guideline.
 */
public abstract class ComposerBinding2 extends ViewDataBinding {
  protected ViewActionListener composerController;

  protected ComposerViewModel composerState;

  public final EpoxyRecyclerView attachments;

  public final FrameLayout frameLayout;

  public final Guideline titleText;

  public final Guideline guideline2;

  public final DynamicTintImageView secondaryIcon;

  /**
   * group and group2 are ConstraintLayout Group helpers. Setting the visibility of a Group changes
   * it on every view the Group references, so a view inside a Group can have its own visibility
   * overridden by the Group.
   */
  public final Group group;

  public final Group group2;

  public final TextView composerText2;

  public final DynamicTintImageView leadingIcon;

  public final TextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final DynamicTintImageView imageView3;

  public final TextView textView3;

  public final DynamicTintImageView imageView4;

  /**
   * The only view of the custom ComposerTextView type; the other text fields are plain TextViews.
   */
  public final ComposerTextView actionText;

  /**
   * Arguments must follow the declared order. Two Guidelines and two Groups sit next to each
   * other, so swapping either pair still compiles and silently mixes up the fields.
   */
  protected ComposerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView attachments, FrameLayout frameLayout, Guideline titleText,
      Guideline guideline2, DynamicTintImageView secondaryIcon, Group group, Group group2,
      TextView composerText2, DynamicTintImageView leadingIcon, TextView subtitleText,
      ConstraintLayout contentLayout, DynamicTintImageView imageView3, TextView textView3,
      DynamicTintImageView imageView4, ComposerTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachments = attachments;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.guideline2 = guideline2;
    this.secondaryIcon = secondaryIcon;
    this.group = group;
    this.group2 = group2;
    this.composerText2 = composerText2;
    this.leadingIcon = leadingIcon;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.imageView4 = imageView4;
    this.actionText = actionText;
  }
}
