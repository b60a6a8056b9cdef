/*
 * Concrete binding for a text bubble with a caption TextView and a TouchThroughTextView body. Each
 * of three variables sets one dirty bit (description 0x1, title 0x2, message 0x4), and
 * invalidateAll sets 0x8 for a full refresh. executeBindings takes and clears the bits under the
 * object lock. It then uses description for the caption's text, its visibility and the body's side
 * margins, message for the body's text, and title for the body's hint.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.ViewBindingAdapters;

public class TextBubbleBinding extends TouchTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Null because every bound view is found through its binding tag, so no id lookup is needed.
     */
    @Nullable
    private static final SparseIntArray sparseIds;

    @NonNull
    private final LinearLayout container;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public TextBubbleBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // Three slots: 0 the container, 1 titleText and 2 bodyText.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, TextBubbleBinding.sparseIds));
    }

    private TextBubbleBinding(final DataBindingComponent component, final View root,
                              final Object[] bindings) {
        super(component, root, 0, (TextView)bindings[1], (TouchThroughTextView)bindings[2]);
        // All bits stay set until invalidateAll below replaces them with 0x8.
        this.dirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        (this.container = (LinearLayout)bindings[0]).setTag((Object)null);
        this.bodyText.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ids 67, 52 and 111 map to description, title and message. message is cast to
        // CharSequence, so styled text is kept; any other id returns false.
        if (67 == variableId) {
            this.setDescription((String)variable);
            return true;
        }
        if (52 == variableId) {
            this.setTitle((String)variable);
            return true;
        }
        if (111 == variableId) {
            this.setMessage((CharSequence)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable final String caption) {
        // Stored in title, which executeBindings uses as the body's hint.
        this.title = caption;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable final String subtitle) {
        // Sets bit 0x1, which drives the caption text, its visibility and the body margins.
        this.description = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable final CharSequence message) {
        // Sets bit 0x4 and notifies property 111 before requesting a rebind.
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter that runs during binding keeps
            // its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String subtitle = this.description;
        final String caption = this.title;
        final CharSequence message = this.message;
        // 0x9 covers a description change or full refresh, 0xC a message change or full refresh,
        // and 0xA a title change or full refresh.
        final long bindingValues = 0x9L & dirtyFlags;
        float bindingValues2 = 0.0f;
        int titleText = 0;
        final long bindingValues4 = 0xCL & dirtyFlags;
        final long bindingValues5 = 0xAL & dirtyFlags;
        if (bindingValues != 0x0L) {
            // TextUtils.isEmpty treats null and "" alike.
            final boolean empty = TextUtils.isEmpty((CharSequence)subtitle);
            if (bindingValues != 0x0L) {
                if (empty) {
                    dirtyFlags |= 0xA0L;
                }
                else {
                    dirtyFlags |= 0x50L;
                }
            }
            // An empty or null subtitle hides titleText.
            titleText = (empty ? View.GONE : View.VISIBLE);
            final TextView bodyText = this.bodyText;
            // getDimension returns pixels as a float. For example, a null description gives a GONE
            // caption and margins from R.dimen.dp_8, while "Hi" gives a VISIBLE caption and
            // margins from R.dimen.dp_0.
            bindingValues2 = bodyText.getResources().getDimension(empty ? R.dimen.dp_8 : R.dimen.dp_0);
        }
        if (bindingValues != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, (CharSequence)subtitle);
            this.titleText.setVisibility(titleText);
            // Start and end margins always get the same value.
            ViewBindingAdapters.setStartMargin(this.bodyText, bindingValues2);
            ViewBindingAdapters.setEndMargin(this.bodyText, bindingValues2);
        }
        // Fonts are set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            FontUtils2.setFont(this.titleText, "roboto-regular");
            FontUtils2.setFont(this.bodyText, "roboto-regular");
        }
        if (bindingValues4 != 0x0L) {
            TextViewBindingAdapter.setText(this.bodyText, (CharSequence) message);
        }
        if (bindingValues5 != 0x0L) {
            // The title variable becomes the body's hint, which shows only while the body's text
            // is empty.
            this.bodyText.setHint((CharSequence) caption);
        }
    }

    static {
        sparseIds = null;
        includes = null;
    }
}
