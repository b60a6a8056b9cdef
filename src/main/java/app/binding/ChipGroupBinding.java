/*
 * Binds a layout holding one ChipGroup and leaves to subclasses how a tag string is bound into it.
 */
package app.binding;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends androidx.databinding.ViewDataBinding {

  protected String tagText;
  public final ChipGroup chipGroup;

  protected ChipGroupBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup chipGroup) {
    super(bindingComponent, root, localFieldCount);
    this.chipGroup = chipGroup;
  }

  /**
   * Each subclass decides how the given string maps onto the chip group or onto tagText.
   */
  public abstract void setTags(String tags);
}
