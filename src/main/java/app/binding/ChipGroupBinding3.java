/*
 * Abstract base that keeps the chip group view and a selectedTags string, leaving each subclass's
 * setSelectedTags to decide how the string is stored and when views refresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding3 extends ViewDataBinding {
  public final ChipGroup chipGroup;

  protected String selectedTags;

  protected ChipGroupBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
  }

  public abstract void setSelectedTags(String SelectedTags);
}
