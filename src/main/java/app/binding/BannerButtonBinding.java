/*
 * Binds a BannerButtonAttachment and a click listener into a banner row. Each setter sets its own
 * dirty bit and requests a rebind, and executeBindings takes the bits under the lock and updates
 * only the views those bits cover. setVariable accepts no variables, so the two typed setters are
 * the only way in.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.BannerButtonAttachment;
import com.zalrelin.messenger.utils.ImageBindingAdapter;

/**
 * Binds banner_button_attachment: a banner in a thread item with an icon, the attachment's title
 * and its call-to-action text. The click listener is set on the whole banner; the icon is loaded
 * from the attachment's icon url when it has one.
 */
public class BannerButtonBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_MAP = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the icon is found by id, into slot 3; the banner root and the two text views fill
        // slots 0 to 2 through their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    private final LinearLayout banner;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView ctaText;

    @Nullable
    protected BannerButtonAttachment mAttachment;
    @Nullable
    protected View.OnClickListener mClickListener;

    // 0x1: attachment, 0x2: clickListener, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BannerButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, NO_INCLUDE_MAP, sViewsWithIds));
    }

    private BannerButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.banner = (LinearLayout) bindings[0];
        this.banner.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.ctaText = (TextView) bindings[2];
        this.ctaText.setTag(null);
        this.icon = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Setting the bit under the lock keeps a change that arrives while executeBindings runs
     * pending for the next pass, since execute zeroes the field before it binds.
     */
    public void setAttachment(@Nullable BannerButtonAttachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public BannerButtonAttachment getAttachment() {
        return mAttachment;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerButtonAttachment attachment = mAttachment;
        // 0x5 covers a new attachment (0x1) or a full rebind (0x4). A null attachment clears both
        // texts, and an attachment with an empty or null icon url leaves the icon as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setText(attachment != null ? attachment.title : null);
            this.ctaText.setText(attachment != null ? attachment.ctaText : null);
            if (attachment != null && !TextUtils.isEmpty(attachment.iconURL)) {
                ImageBindingAdapter.loadImage(this.icon, attachment.iconURL);
            }
        }
        // 0x6 covers a new listener (0x2) or a full rebind; for example, setClickListener alone
        // leaves dirtyFlags at 0x2, so 0x2 & 0x5 is 0 and the texts are untouched, while 0x2 & 0x6
        // sets the listener, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            this.banner.setOnClickListener(mClickListener);
        }
    }
}
