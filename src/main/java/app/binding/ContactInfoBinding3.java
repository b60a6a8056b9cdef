/*
 * Binds one contact-info row: a label and a value text view inside a linear layout, both filled
 * from a single ContactInfo. setContactInfo stores the object, sets bit 0x1, notifies property id
 * 58 and requests a rebind. invalidateAll sets bit 0x2, which executeBindings treats as a full
 * bind that also applies fonts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.utils.FontUtils2;

public class ContactInfoBinding3 extends ContactInfoBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout contactLayout;
  @NonNull
  private final TextView labelView;
  @NonNull
  private final TextView valueView;

  private long mDirtyFlags = -1L;

  public ContactInfoBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, all found by binding tags since no ids are mapped: 0 is the root layout, 1 the
    // label, 2 the value.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ContactInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.contactLayout = (LinearLayout) bindings[0];
    this.contactLayout.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    this.valueView = (TextView) bindings[2];
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Flags start at -1, so this is true from construction until the first bind.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Passing null clears both texts on the next bind instead of failing.
   */
  public void setContactInfo(@Nullable ContactInfo ContactInfo) {
    this.contactInfo = ContactInfo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 58 is accepted; any other id returns false and changes nothing.
    if (58 == variableId) {
      setContactInfo((ContactInfo) variable);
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
    // The bits are swapped out under the lock, so a setter that runs during this bind schedules
    // another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zalrelin.messenger.communication.network.responses.ContactInfo contactInfo = this.contactInfo;
    java.lang.String contactInfoValue = null;
    java.lang.String contactInfoLabel = null;

    // A null ContactInfo leaves both strings null, so the views end up with no text.
    if ((dirtyFlags & 0x3) != 0) {
      if (contactInfo != null) {
        contactInfoValue = contactInfo.value;
        contactInfoLabel = contactInfo.label;
      }
    }

    if ((dirtyFlags & 0x3) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, contactInfoLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, contactInfoValue);
    }
    // The label and value get different fonts, applied only on a full bind.
    if ((dirtyFlags & 0x2) != 0) {
      FontUtils2.setFont(this.labelView, "roboto-medium");
      FontUtils2.setFont(this.valueView, "roboto-regular");
    }
  }
}
