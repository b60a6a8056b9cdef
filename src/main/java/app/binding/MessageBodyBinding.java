/*
 * Binds a message row: a ConstraintLayout root, a "more" ImageView found by id and two tagged
 * TextViews. setSubtitle stores into primaryText, which is shown in subtitleView. setText stores
 * into secondaryText, which is passed through Message.processTags and shown as a Spannable in
 * titleView. Each setter marks its own dirty bit, so executeBindings redoes only the work for the
 * changed value, or all of it on a full invalidate.
 */
package app.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.responses.Message;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MessageBodyBinding extends TextFieldBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The more icon fills slot 3; slot 0 is the root, 1 subtitleView and 2 titleView.
        sViewsWithIds.put(R.id.more, 3);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Bits used: 0x1 subtitle, 0x2 text, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public MessageBodyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private MessageBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is routed to its setter; unknown ids return false.
        if (116 == variableId) {
            setSubtitle((String) variable);
        }
        else if (111 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        // Stored in the inherited primaryText field, which executeBindings writes into
        // subtitleView.
        super.primaryText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        // Stored in the inherited secondaryText field, which executeBindings processes for
        // titleView.
        super.secondaryText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleValue = primaryText;
        String textValue = secondaryText;
        Spannable processedText = null;

        // 0x6 is a text change or a full invalidate. A subtitle-only change (0x1) skips
        // processTags, so the text is not processed again.
        if ((dirtyFlags & 0x6L) != 0) {
            // the text is shown with its tags processed
            processedText = Message.processTags(textValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, processedText);
        }
        // 0x5 is a subtitle change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
    }
}
