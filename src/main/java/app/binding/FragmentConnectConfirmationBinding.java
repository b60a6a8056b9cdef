/*
 * Holds the views of the invite confirmation page and fills three of them from strings in a
 * Bundle. setParams stores the Bundle, marks it dirty and schedules a rebind. The library later
 * calls executeBindings, which copies and clears the dirty bits under the object lock and then
 * reads the Bundle. The constructor runs invalidateAll, which marks every bit, so the first pass
 * always writes the texts even when no Bundle was set.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_connect_confirmation: the invite confirmation page: image, title, subtitle and confirm button (texts from the flow params variable), and the progress view shown in place of the content.
 */
public class FragmentConnectConfirmationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ProgressBar progress;
    @Nullable
    private Bundle mParams;

    /**
     * Bit 0 (value 1) marks a new params Bundle and bit 1 (value 2) marks a full invalidation. The
     * field starts at -1, with all bits set, until the constructor's invalidateAll sets it to
     * exactly 3.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to the slot it takes in the array that mapBindings fills. Slot 0 is
        // kept for the root, so the array handed to the private constructor has 8 entries, indices
        // 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    public FragmentConnectConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type in the order the static map gives. A layout view of another
     * type makes the cast throw ClassCastException. The root's plain tag is then cleared and this
     * binding is stored on the root, so bind can find it again.
     */
    private FragmentConnectConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.content = (LinearLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.image = (RoundedImageView) bindings[3];
        this.titleView = (TextView) bindings[4];
        this.subtitleView = (TextView) bindings[5];
        this.confirmButton = (MaterialButton) bindings[6];
        this.progress = (ProgressBar) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentConnectConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_connect_confirmation, parent, attachToParent);
    }

    @NonNull
    public static FragmentConnectConfirmationBinding bind(@NonNull View root) {
        return androidx.databinding.DataBindingUtil.bind(root);
    }

    /**
     * The Bundle is stored before the lock is taken. The views change only when the scheduled
     * executeBindings runs, not when this method returns.
     */
    public void setParams(@Nullable Bundle params) {
        this.mParams = params;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Nullable
    public Bundle getParams() {
        return mParams;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside the lock matters: if setParams lands while
            // this pass runs, it sets bit 0 again and asks for another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.os.Bundle params = mParams;
        // Mask 3 covers both bits, so a new Bundle or invalidateAll refreshes all three texts
        // together. With a null Bundle, or a missing key, getString yields null and null is handed
        // to that view. For example, a Bundle holding only CONFIRMATION_TITLE sets the title and
        // passes null for the subtitle and the button.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = params != null ? params.getString("CONFIRMATION_TITLE") : null;
            String subtitle = params != null ? params.getString("CONFIRMATION_SUBTITLE") : null;
            String buttonText = params != null ? params.getString("CONFIRMATION_BUTTON_TEXT") : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, buttonText);
        }
    }
}
