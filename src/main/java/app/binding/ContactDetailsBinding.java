/*
 * Binds a contact-details layout: an avatar image, a name line, two subtitle lines whose
 * visibility follows their text, and an included stub layout for tags. Each of the four setters
 * stores its value in an inherited field, ORs one bit into mDirtyFlags, notifies the property id
 * and requests a rebind. executeBindings later takes and clears all bits under the lock and
 * updates only the views whose bits are set. Bit 0x1 is the title, 0x2 the second subtitle, 0x4
 * the contact image, 0x8 the first subtitle, and 0x10 a full rebind that also applies fonts.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ImageRequest;
import com.zalrelin.messenger.utils.FontUtils2;

public class ContactDetailsBinding extends ContactBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5 to 10 of the array built by mapBindings are the views found by these ids, while
    // slots 0 to 4 come from the layout's binding tags, so the slot count of 11 passed below must
    // reach index 10.
    sViewsWithIds.put(R.id.tagsData, 5);
    sViewsWithIds.put(com.zalrelin.messenger.R.id.info, 6);
    sViewsWithIds.put(R.id.call, 7);
    sViewsWithIds.put(R.id.videocall, 8);
    sViewsWithIds.put(com.zalrelin.messenger.R.id.message, 9);
    sViewsWithIds.put(R.id.fax, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // one bit per changed variable; 0x10 requests the initial full bind
  private long mDirtyFlags = -1L;

  public ContactDetailsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ContactDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order decides which view each superclass parameter receives: slot 1 is the avatar, 2 to
    // 4 the three text views, 5 the tags stub wrapped in a ViewStubProxy so it can be inflated
    // later, and 6 to 10 the image views found by id.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[7],
        (ImageView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[9],
        (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
        new ViewStubProxy((ViewStub) bindings[5]), (ImageView) bindings[8]);
    // Clears the layout binding tags from the root and the four bound views once mapBindings has
    // used them.
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    this.subtitle.setTag(null);
    this.subtitle2.setTag(null);
    // Ties the stub's binding, once inflated, to this binding so executeBindings can run it.
    this.tagsData.setContainingBinding(this);
    setRootTag(root);
    // Sets the full-rebind bit so the first pass binds every view and applies the fonts.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // mDirtyFlags starts at -1, so this is true from construction until the first executeBindings.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the bits rather than ORing them: bit 0x10 alone makes every update block in
      // executeBindings run, because each of their masks includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * The contact request drives the avatar under bit 0x4 and property id 9; the three text setters
   * below follow the same store, flag, notify, rebind order.
   */
  @Override
  public void setContact(@Nullable ImageRequest Contact) {
    this.mContact = Contact;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  /**
   * Stored as mTitle and shown in the name view under bit 0x1, property id 79.
   */
  @Override
  public void setTitle(@Nullable CharSequence Subtitle) {
    this.mTitle = Subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  /**
   * Shown in the subtitle view under bit 0x8; null or empty text hides that view.
   */
  @Override
  public void setSubtitleText(@Nullable CharSequence Summary) {
    this.mSubtitleText = Summary;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  /**
   * Shown in the subtitle2 view under bit 0x2; null or empty text hides that view.
   */
  @Override
  public void setSubtitle2Text(@Nullable CharSequence Header) {
    this.mSubtitle2Text = Header;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  /**
   * Maps the layout's variable ids to the typed setters; an unknown id changes nothing and returns
   * false, and a value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (79 == variableId) {
      setTitle((CharSequence) variable);
    } else if (107 == variableId) {
      setSubtitle2Text((CharSequence) variable);
    } else if (9 == variableId) {
      setContact((ImageRequest) variable);
    } else if (106 == variableId) {
      setSubtitleText((CharSequence) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No observable fields are tracked, so no field change ever triggers a rebind.
   */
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
    // Reading and zeroing the bits in one locked step means a setter called while the views update
    // sets a fresh bit and gets its own pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharSequence subtitle = this.mTitle;
    CharSequence header = this.mSubtitle2Text;
    ImageRequest contact = this.mContact;
    CharSequence summary = this.mSubtitleText;
    // Bits 0x2 or 0x10 mean the second subtitle must be redrawn; for example setSubtitle2Text("")
    // gives flags 0x2, the mask keeps 0x2, the text is empty, so subtitle2 becomes GONE.
    long headerFlags = dirtyFlags & 0x12L;
    int hiddenVisibility = View.GONE;
    int summaryVisibility = 0;
    int headerVisibility;

    if (headerFlags != 0) {
      boolean headerEmpty = TextUtils.isEmpty(header);
      if (headerFlags != 0) {
        dirtyFlags |= headerEmpty ? 0x40L : 0x20L;
      }
      if (headerEmpty) {
        headerVisibility = View.GONE;
      } else {
        headerVisibility = View.VISIBLE;
      }
    } else {
      headerVisibility = View.VISIBLE;
    }
    // Bits 0x8 or 0x10 recompute the first subtitle's visibility: non-empty text gives VISIBLE,
    // null or empty text gives GONE.
    long summaryFlags = dirtyFlags & 0x18L;
    if (summaryFlags != 0) {
      boolean summaryEmpty = TextUtils.isEmpty(summary);
      if (summaryFlags != 0) {
        dirtyFlags |= summaryEmpty ? 0x100L : 0x80L;
      }
      summaryVisibility = !summaryEmpty ? View.VISIBLE : hiddenVisibility;
    }

    // The avatar is redrawn only when the contact changes or on a full bind.
    if ((dirtyFlags & 0x14) != 0) {
      com.zalrelin.messenger.utils.ImageBindingAdapter.clearImage(this.avatar, contact);
    }
    if ((dirtyFlags & 0x11) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, subtitle);
    }
    // Fonts are set only on a full bind, so a later setter never reapplies them.
    if ((dirtyFlags & 0x10) != 0) {
      FontUtils2.setFont(this.name, "roboto-regular");
      FontUtils2.setFont(this.subtitle, "roboto-regular");
      FontUtils2.setFont(this.subtitle2, "roboto-regular");
    }
    if ((dirtyFlags & 0x18) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, summary);
      this.subtitle.setVisibility(summaryVisibility);
    }
    if ((dirtyFlags & 0x12) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle2, header);
      this.subtitle2.setVisibility(headerVisibility);
    }
    // The tags stub has a binding only after it has been inflated; until then there is nothing to
    // run.
    if (this.tagsData.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.tagsData.getBinding());
    }
  }
}
