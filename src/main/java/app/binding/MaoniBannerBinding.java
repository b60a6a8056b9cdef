/*
 * Concrete binding for a list-item banner. It unpacks the inflated views into
 * ListItemBaseBinding's fields, tracks which of four variables changed as bits in dirtyFlags, and
 * in executeBindings writes only the changed values to the views. Setters store a value, set its
 * bit under the lock, notify observers and request a rebind. executeBindings then snapshots and
 * clears the bits and runs each block whose mask matches. The constructor's invalidateAll sets
 * 0x10, which matches every mask, so the first pass writes every view, fonts included.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class MaoniBannerBinding extends ListItemBaseBinding {
  /**
   * The layout includes no other layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Gives array slots 5 to 7 to views found by id. Slots 0 to 4 come from views the layout tags
   * for binding.
   */
  private static final SparseIntArray viewIdToIndex;

  @NonNull
  private final ConstraintLayout root;

  // 0x1..0x8 mark the four variables as changed, 0x10 requests a full rebind
  private long dirtyFlags = -1;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.info, 5);
    viewIdToIndex.put(com.zalrelin.messenger.R.id.more, 6);
    viewIdToIndex.put(R.id.icon, 7);
  }

  public MaoniBannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills an array of 8 slots, which the private
    // constructor unpacks. The count must exceed the highest slot index, 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdToIndex));
  }

  private MaoniBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match ListItemBaseBinding's constructor parameters, because that
    // decides which view each inherited field receives. localFieldCount is 0 since no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.avatar.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.name.setTag(null);
    this.subtitle.setTag(null);
    this.subtitle2.setTag(null);
    // Links the root view back to this binding, so the binding can later be looked up from the
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags, and true again
        // after any setter runs.
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x10 alone already matches every mask in
        // executeBindings and any pending variable bits would add nothing.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Routes a generic variable id to its typed setter. An unknown id returns false and changes
      // nothing, and a value of the wrong type for a known id throws ClassCastException at the
      // cast.
      if (79 == variableId) {
          setSubtitle((java.lang.CharSequence) variable);
      }
      else if (107 == variableId) {
          setTitle((java.lang.CharSequence) variable);
      }
      else if (9 == variableId) {
          setAvatar((com.zalrelin.messenger.utils.ImageRequest) variable);
      }
      else if (106 == variableId) {
          setSubtitleText((java.lang.CharSequence) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setSubtitle(@Nullable java.lang.CharSequence Subtitle) {
      // Each setter follows the same order: store the value, set its bit under the lock, notify
      // observers with the same id setVariable uses, then request a rebind. Setting the bit before
      // requesting ensures the scheduled pass sees the change.
      this.mSubtitle = Subtitle;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(79);
      super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable java.lang.CharSequence Title) {
      this.mTitle = Title;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(107);
      super.requestRebind();
  }
  @Override
  public void setAvatar(@Nullable com.zalrelin.messenger.utils.ImageRequest avatar) {
      this.mAvatar = avatar;
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
  }
  @Override
  public void setSubtitleText(@Nullable java.lang.CharSequence ManysubtitleText) {
      // This value is stored in mBody, which executeBindings reads back as subtitleText.
      this.mBody = ManysubtitleText;
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(106);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          // Reading and clearing under one lock means a setter that runs during this pass sets a
          // fresh bit and schedules another pass rather than being lost. For example, setTitle
          // then setAvatar leave 0x6, so the title block (0x6 & 0x12) and avatar block (0x6 &
          // 0x14) run while the subtitle (0x11) and font (0x10) blocks are skipped.
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }

      java.lang.CharSequence subtitle = (java.lang.CharSequence) this.mSubtitle;
      java.lang.CharSequence title = (java.lang.CharSequence) this.mTitle;
      com.zalrelin.messenger.utils.ImageRequest avatar = (com.zalrelin.messenger.utils.ImageRequest) this.mAvatar;
      java.lang.CharSequence subtitleText = (java.lang.CharSequence) this.mBody;

      int tvBodyAndroidVisibilityVisibleInvisibleGone = 0;
      boolean androidTextTextUtilsIsEmptySubtitleText = false;
      int tvSubtitleAndroidVisibilityVisibleInvisibleGone = 0;
      boolean androidTextTextUtilsIsEmptyTitle = false;

      // Mask 0x12 matches a title change or a full rebind. TextUtils.isEmpty is true for both null
      // and "", and either case makes subtitle2 GONE so it takes no space.
      if ((dirtyFlags & 0x12L) != 0) {
                androidTextTextUtilsIsEmptyTitle = TextUtils.isEmpty(title);
                if((dirtyFlags & 0x12L) != 0) {
                    if(androidTextTextUtilsIsEmptyTitle) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                tvBodyAndroidVisibilityVisibleInvisibleGone = androidTextTextUtilsIsEmptyTitle ? View.GONE : View.VISIBLE;
      }
      // The same rule applies to subtitleText and the subtitle view under mask 0x18: null or empty
      // gives GONE.
      if ((dirtyFlags & 0x18L) != 0) {
                androidTextTextUtilsIsEmptySubtitleText = TextUtils.isEmpty(subtitleText);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidTextTextUtilsIsEmptySubtitleText) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                tvSubtitleAndroidVisibilityVisibleInvisibleGone = androidTextTextUtilsIsEmptySubtitleText ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0x14L) != 0) {
            // Runs on an avatar change or a full rebind, passing the avatar ImageView and the new
            // request to ImageBindingAdapter.clearImage.
            com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatar, avatar);
      }
      if ((dirtyFlags & 0x11L) != 0) {
            // setContentDescription only exists from API level 4 onward, which is why the build
            // level is checked first.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                root.setContentDescription(subtitle);
            }
            // The value from setSubtitle becomes both the root's content description and the text
            // of name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, subtitle);
      }
      if ((dirtyFlags & 0x10L) != 0) {
            // Fonts depend on no variable, so they are applied only on a full rebind.
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.name, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.subtitle, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.subtitle2, "roboto-regular");
      }
      if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setVisibility(tvSubtitleAndroidVisibilityVisibleInvisibleGone);
      }
      if ((dirtyFlags & 0x12L) != 0) {
            // The visibility used here was computed in the 0x12 block above under the same mask.
            // Its initial value 0 equals View.VISIBLE, so it is only a placeholder.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle2, title);
            this.subtitle2.setVisibility(tvBodyAndroidVisibilityVisibleInvisibleGone);
      }
  }
}
