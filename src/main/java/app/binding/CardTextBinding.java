/*
 * Binds a title to a card made of three views found by position: the card, an icon and a text
 * view. setTitle, or setVariable with id 116, stores the title, sets bit 0x1 and asks for a
 * rebind. executeBindings then copies the title into the text view and into the content
 * descriptions of the card and the icon. invalidateAll sets bit 0x2, which makes the same copy and
 * also applies the font, so the font is set only on the first pass or after a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTextBinding extends BottomSheetItemGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Pending-change bits: 0x1 means the title changed and 0x2 means everything must be rebound.
     * executeBindings reads and clears them under the object's lock.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final TextView textView;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public CardTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 116 is accepted. Any other id returns false, which tells the caller
        // this layout has no such variable.
        if (116 == variableId) {
            setTitle((CharSequence) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence title = this.mTitle;
        // Mask 0x3 covers both bits. For example, setTitle alone leaves the flags at 0x1, so the
        // text and descriptions update, but 0x1 & 0x2 is 0 and the font step is skipped.
        if ((dirtyFlags & 0x3) != 0) {
            // content descriptions need API level 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(title);
                this.cardView.setContentDescription(title);
            }
            TextViewBindingAdapter.setText(this.textView, title);
        }
        // fonts are applied only on a full rebind
        if ((dirtyFlags & 0x2) != 0) {
            FontUtils2.setFont(this.textView, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so no change notification ever marks this
        // binding dirty.
        return false;
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // Each mapped view's tag is cleared once the view is taken from the bindings array. Slot 1
        // is the icon held by the superclass, slot 0 the card and slot 2 the text view.
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
