/*
 * Binds a list row with an avatar and name, summary, subtitle, detail and time text views inside a
 * long-press container. Seven setters each store a value in an inherited field, set one bit in
 * mDirtyFlags and request a rebind; executeBindings takes the bits and refreshes only the views
 * they touch. The selected flag couples two views: it decides whether summaryView shows the badge
 * or the caption, and whether detailView shows the caption or nothing. Bits: 0x1 title, 0x2
 * selected, 0x4 subtitle, 0x8 badge, 0x10 icon, 0x20 caption, 0x40 summary, 0x80 full bind.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.utils.ImageRequest;

public class ListItemBinding extends ContactItemBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 7 to 13 are the layout helpers and views found by id; slots 0 to 6 come from binding
    // tags, hence the 14 slots below.
    sViewsWithIds.put(R.id.backgroundView, 7);
    sViewsWithIds.put(R.id.contentStart, 8);
    sViewsWithIds.put(R.id.contentEnd, 9);
    sViewsWithIds.put(com.zalrelin.messenger.R.id.icon, 10);
    sViewsWithIds.put(R.id.textBarrier, 11);
    sViewsWithIds.put(com.zalrelin.messenger.R.id.title, 12);
    sViewsWithIds.put(R.id.bottomBarrier, 13);
  }

  // one bit per changed variable; 0x80 requests the initial full bind
  private long mDirtyFlags = -1L;

  public ListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order decides each superclass parameter: 0 is the long-press root container, 1 to 6 the
    // bound views, and 7 to 13 the background, guidelines, barriers, icon and title found by id.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[7],
        (Barrier) bindings[13], (Guideline) bindings[9], (Guideline) bindings[8],
        (ShapeableImageView) bindings[10], (TextView) bindings[1],
        (LongPressConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[6],
        (TextView) bindings[3], (Barrier) bindings[11], (TextView) bindings[5],
        (TextView) bindings[12]);
    // Clears the binding tags on the root container and the six views this class updates.
    this.avatarView.setTag(null);
    this.nameView.setTag(null);
    this.container.setTag(null);
    this.summaryView.setTag(null);
    this.subtitleView.setTag(null);
    this.detailView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 alone suffices, because every update mask in executeBindings includes it.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * The icon request drives avatarView under property id 2 and bit 0x10.
   */
  public void setIcon(@Nullable ImageRequest Icon) {
    this.item = Icon;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Stored in the summary field, but executeBindings shows it in nameView and hides that view when
   * the text is null or empty.
   */
  public void setSubtitle(@Nullable String Subtitle) {
    this.summary = Subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Stored in the subtitle field; it feeds summaryView or detailView depending on the selected
   * flag.
   */
  public void setCaption(@Nullable String Caption) {
    this.subtitle = Caption;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  /**
   * A null value counts as false once safeUnbox runs in executeBindings.
   */
  public void setSelected(@Nullable Boolean Selected) {
    this.flag = Selected;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  /**
   * Shown in summaryView only while the row is not selected.
   */
  public void setBadge(@Nullable String Badge) {
    this.label = Badge;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  /**
   * Stored in the caption field and shown in subtitleView, which is hidden when the text is null
   * or empty.
   */
  public void setSummary(@Nullable CharSequence Summary) {
    this.caption = Summary;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  /**
   * Shown in timeView under bit 0x1, property id 113.
   */
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Maps seven variable ids to their setters; an unknown id returns false.
    boolean variableSet = true;
    if (2 == variableId) {
      setIcon((ImageRequest) variable);
    } else if (113 == variableId) {
      setTitle((String) variable);
    } else if (64 == variableId) {
      setSelected((Boolean) variable);
    } else if (105 == variableId) {
      setBadge((String) variable);
    } else if (3 == variableId) {
      setSubtitle((String) variable);
    } else if (109 == variableId) {
      setSummary((CharSequence) variable);
    } else if (37 == variableId) {
      setCaption((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared under one lock, so a setter called during the bind triggers
    // another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = this.title;
    Boolean selected = this.flag;
    String subtitle = this.summary;
    String badge = this.label;
    ImageRequest icon = this.item;
    String caption = this.subtitle;
    CharSequence summary = this.caption;
    int summaryVisibility = 0;
    boolean isSelected;

    // 0xaa covers the full bind, caption, badge and selected bits, the inputs of the two
    // selection-dependent texts; if none of them changed, isSelected stays false but neither text
    // is written.
    if ((dirtyFlags & 0xaa) != 0) {
      isSelected = ViewDataBinding.safeUnbox(selected);
      if ((dirtyFlags & 0xa2) != 0) {
        dirtyFlags |= isSelected ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0xaa) != 0) {
        dirtyFlags |= isSelected ? 0x2000L : 0x1000L;
      }
    } else {
      isSelected = false;
    }
    // nameView depends on the subtitle bit 0x4 or a full bind; null or empty text gives GONE.
    long subtitleFlags = dirtyFlags & 0x84L;
    int subtitleVisibility;
    if (subtitleFlags != 0) {
      boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
      if (subtitleFlags != 0) {
        dirtyFlags |= subtitleEmpty ? 0x800L : 0x400L;
      }
      if (subtitleEmpty) {
        subtitleVisibility = View.GONE;
      } else {
        subtitleVisibility = View.VISIBLE;
      }
    } else {
      subtitleVisibility = View.VISIBLE;
    }
    // subtitleView's visibility starts at 0, which is View.VISIBLE, and becomes GONE for null or
    // empty summary text.
    long summaryFlags = dirtyFlags & 0xc0L;
    if (summaryFlags != 0) {
      boolean summaryEmpty = TextUtils.isEmpty(summary);
      if (summaryFlags != 0) {
        dirtyFlags |= summaryEmpty ? 0x8000L : 0x4000L;
      }
      if (summaryEmpty) {
        summaryVisibility = View.GONE;
      }
    }
    // detailView depends only on selected, caption and full bind (0xa2), not on the badge.
    long detailFlags = 0xa2L & dirtyFlags;
    String summaryText = null;
    // a selected item hides the caption in the detail line and shows it in place of the badge
    String detailText = detailFlags != 0 ? isSelected ? "" : caption : null;
    // Example: caption "Call" and badge "New" while unselected give summaryView "New" and
    // detailView "Call"; when selected they give summaryView "Call" and an empty detailView.
    long summaryTextFlags = dirtyFlags & 0xaaL;
    if (summaryTextFlags != 0) {
      summaryText = isSelected ? caption : badge;
    }

    // The avatar changes only on the icon bit or a full bind.
    if ((dirtyFlags & 0x90) != 0) {
      com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatarView, icon);
    }
    if ((dirtyFlags & 0x84) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, subtitle);
      this.nameView.setVisibility(subtitleVisibility);
    }
    if (summaryTextFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summaryText);
    }
    if ((dirtyFlags & 0xc0) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, summary);
      this.subtitleView.setVisibility(summaryVisibility);
    }
    if (detailFlags != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detailText);
    }
    // The title alone drives timeView.
    if ((dirtyFlags & 0x81) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, title);
    }
  }
}
