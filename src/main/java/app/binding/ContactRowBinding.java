/*
 * Binds a contact row made of an icon, a check box and two text lines inside a constraint layout.
 * Each of the four setters stores its value, sets its own dirty bit, notifies observers under the
 * same id that setVariable accepts, and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the views whose inputs changed. The full-rebind bit 0x10 forces every
 * step to run.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.utils.ImageBindingAdapter;
import com.zalrelin.messenger.utils.ImageRequest;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class ContactRowBinding extends AbstractDetailBinding {
  private static final IncludedLayouts sIncludes = null;
  /**
   * With no id map, mapBindings fills all five slots from the layout, and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout rootLayout;

  // Bits: 0x1 title, 0x2 selected, 0x4 detail, 0x8 subtitle, 0x10 full rebind.
  private long dirtyFlags = -1L;

  public ContactRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContactRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (AppCompatCheckBox) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mIcon.setTag(null);
    this.mCheckBox.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mFirstText.setTag(null);
    this.mSecondText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false and change nothing.
    boolean variableSet = true;
    if (79 == variableId) {
      setTitle((String) variable);
    }
    else if (22 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (9 == variableId) {
      setDetail((ImageRequest) variable);
    }
    else if (106 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(ImageRequest Detail) {
    this.mDetail = Detail;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setSelected(Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setter called during this pass sets a
    // fresh bit, which triggers the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String Title = mTitle;
    java.lang.Boolean Selected = mSelected;
    ImageRequest Detail = mDetail;
    java.lang.String Subtitle = mSubtitle;
    int SubtitleVisibility = 0;
    boolean SafeUnboxSelected = false;
    boolean TextUtilsIsEmptySubtitle = false;

    // Each mask pairs one variable bit with 0x10; for example, 0x12 means either selected or a
    // full rebind.
    if ((dirtyFlags & 0x12L) != 0) {
      // A null Selected unboxes to false, which leaves the box unchecked.
      SafeUnboxSelected = ViewDataBinding.safeUnbox(Selected);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // TextUtils.isEmpty treats null and "" alike, so a subtitle of null or "" hides the second
        // line with GONE, while "Ann" shows it.
        TextUtilsIsEmptySubtitle = TextUtils.isEmpty(Subtitle);
        if((dirtyFlags & 0x18L) != 0) {
          if(TextUtilsIsEmptySubtitle) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }
        SubtitleVisibility = TextUtilsIsEmptySubtitle ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // This runs when the detail bit 0x4 or the full bit 0x10 is set, and the image request is
      // passed along even when it is null.
      ImageBindingAdapter.clearImage(this.mIcon, Detail);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.mCheckBox, SafeUnboxSelected);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.mFirstText, Title);
    }
    // Fonts use no variable, so they are applied only on full rebinds.
    if ((dirtyFlags & 0x10L) != 0) {
      FontUtils2.setFont(this.mFirstText, "roboto-regular");
      FontUtils2.setFont(this.mSecondText, "roboto-regular");
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Text and visibility are set in the same step, so the second line's content and its shown
      // state always come from the same subtitle.
      TextViewBindingAdapter.setText(this.mSecondText, Subtitle);
      this.mSecondText.setVisibility(SubtitleVisibility);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
