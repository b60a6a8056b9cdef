/*
 * Concrete binding that pushes a question string and an answer string into a row's text views.
 * Each setter records one dirty bit under the object's lock and requests a rebind. executeBindings
 * later takes and clears those bits in one step and updates only the views whose bits are set. Bit
 * 0x1 marks the question, 0x2 the answer, and 0x4 a full refresh from invalidateAll, which also
 * applies the fonts.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MediaItemBinding extends VisitPhotoQuestionSlotBinding {
    /**
     * Null because the layout has no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps view ids to slots 4 to 8 of the bindings array; the other slots come from views the
     * layout tags for binding.
     */
    private static final android.util.SparseIntArray sparseIds;

    @NonNull
    private final LinearLayout container2;

    @NonNull
    private final TextView label;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Maps nine slots, 0 to 8, in one pass over root and hands the array to the private
     * constructor.
     */
    public MediaItemBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, includes, sparseIds));
    }

    private MediaItemBinding(@Nullable final DataBindingComponent component, @NonNull final View root, final Object[] bindings) {
        // Super gets the views in slots 1 and 3 to 8; slots 0 and 2 are kept in private fields of
        // this class.
        super(component, root, 0, (FrameLayout)bindings[7], (ImageView)bindings[8], (TextView)bindings[3], (ImageView)bindings[5], (FrameLayout)bindings[4], (TextView)bindings[1], (ImageView)bindings[6]);
        // All bits stay set until invalidateAll below replaces them with 0x4, so
        // hasPendingBindings is true throughout construction.
        this.dirtyFlags = -1L;
        // Clears the tag that was used to find this view during mapping.
        this.questionLabel.setTag((Object)null);
        (this.container2 = (LinearLayout)bindings[0]).setTag((Object)null);
        this.label = (TextView)bindings[2];
        this.label.setTag((Object)null);
        this.answerLabel.setTag((Object)null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show their layout defaults.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 79 is the question and 114 the answer. Any other id returns false so the caller knows
        // this layout has no such variable, and a value that is not a String fails the cast.
        if (79 == variableId) {
            this.setQuestion((String)variable);
            return true;
        }
        if (114 == variableId) {
            this.setAnswer((String)variable);
            return true;
        }
        return false;
    }

    @Override
    public void setQuestion(@Nullable final String questionText) {
        // Stores the value, sets bit 0x1, notifies property 79 and requests a rebind; the views
        // change only in the next executeBindings.
        this.questionText = questionText;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setAnswer(@Nullable final String answerText) {
        // Same pattern with bit 0x2 and property 114.
        this.answerText = answerText;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String questionText = this.questionText;
        final String answerText = this.answerText;
        // 0x6 (answer or full refresh) drives label, 0x5 (question or full refresh) drives
        // answerLabel, and 0x4 alone drives the fonts. For example, after only setAnswer the flags
        // are 0x2: 0x6 & 0x2 is nonzero while 0x5 & 0x2 and 0x4 & 0x2 are zero, so only label
        // changes.
        final long bindingValues = 0x6L & dirtyFlags;
        final long bindingValues2 = 0x5L & dirtyFlags;
        final long bindingValues3 = 0x4L & dirtyFlags;
        int label = 0;
        if (bindingValues != 0x0L) {
            final boolean empty = TextUtils.isEmpty((CharSequence)answerText);
            if (bindingValues != 0x0L) {
                if (empty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // An empty or null answer hides label; non-empty shows it.
            label = (empty ? View.GONE : View.VISIBLE);
        }
        if (bindingValues3 != 0x0L) {
            // Fonts do not depend on the variables, so they are set only on a full refresh.
            FontUtils2.setFont(this.questionLabel, "roboto-regular");
            FontUtils2.setFont(this.label, "roboto-regular");
            FontUtils2.setFont(this.answerLabel, "roboto-regular");
        }
        if (bindingValues != 0x0L) {
            // label gets answerText and, just below, the visibility worked out above.
            TextViewBindingAdapter.setText(this.label, (CharSequence)answerText);
            this.label.setVisibility(label);
        }
        if (bindingValues2 != 0x0L) {
            // answerLabel gets questionText, under the question mask.
            TextViewBindingAdapter.setText(this.answerLabel, (CharSequence)questionText);
        }
    }

    static {
        includes = null;
        (sparseIds = new android.util.SparseIntArray()).put(R.id.imageParent, 4);
        MediaItemBinding.sparseIds.put(com.zalrelin.messenger.R.id.image, 5);
        MediaItemBinding.sparseIds.put(R.id.play, 6);
        MediaItemBinding.sparseIds.put(com.zalrelin.messenger.R.id.add, 7);
        MediaItemBinding.sparseIds.put(R.id.addIcon, 8);
    }
}
