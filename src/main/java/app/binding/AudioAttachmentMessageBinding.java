/*
 * Binds a layout whose root FrameLayout wraps an included audio_attachment layout and a cancel
 * image, and shows a title and a subtitle on it. Each string arrives through its setter or through
 * setVariable, which records a dirty bit and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock. It then hands both strings to the container through
 * FontUtils2 and flushes the contained binding playerView. The constructor maps and tags the views
 * before invalidateAll, so the first pass sees a finished object and rebinds everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalrelin.messenger.R;

import java.util.List;
import com.zalrelin.messenger.utils.FontUtils2;

public class AudioAttachmentMessageBinding extends ThumbnailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final FrameLayout container;

    private long dirtyFlags = -1;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) holds one include, audio_attachment, which mapBindings places in slot
        // 1 of the three-slot bindings array; the cancel view is found by id into slot 2.
        includes.setIncludes(0, new String[] { "audio_attachment" }, new int[] { 1 }, new int[] { R.layout.audio_attachment });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cancel, 2);
    }

    public AudioAttachmentMessageBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                         View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private AudioAttachmentMessageBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                          View root, Object[] bindings) {
        // The 1 reserves one observed-field slot in the base class, which onFieldChange later sees
        // as localFieldId 0.
        super(bindingComponent, root, 1
                , (CardBinding) bindings[1], (ImageView) bindings[2]);
        this.setContainedBinding(this.playerView);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than or-ing replaces earlier bits; 0x8 alone passes the 0xe
                // test in executeBindings, so everything is rebuilt anyway.
                dirtyFlags = 0x8L;
        }
        this.playerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so pending work in playerView alone also counts as
        // pending.
        if (playerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable; a
        // non-String value makes the cast throw.
        if (6 == variableId) {
            setTitleText((String) variable);
        }
        else if (74 == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(String TitleText) {
        // The rebind is only scheduled here; executeBindings runs later and reads both strings as
        // they are at that time.
        this.primaryText = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSubtitleText(String SubtitleText) {
        this.secondaryText = SubtitleText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioAttachment((CardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioAttachment(CardBinding AudioAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String subtitleText = this.secondaryText;
        java.lang.String titleText = this.primaryText;
        List textList = null;

        // 0xe is 0x2 | 0x4 | 0x8, so a title change, a subtitle change or a full pass rebuilds the
        // list from both current strings, while a playerView change alone (0x1) skips it; for
        // example, after setTitleText only, 0x2 & 0xe = 0x2 and both strings are sent again.
        if ((dirtyFlags & 0xeL) != 0) {
            textList = FontUtils2.emptyList(titleText, subtitleText);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            FontUtils2.updateItems(this.container, textList);
        }
        // Runs on every pass, after the outer views, so playerView's own pending bindings are
        // executed in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.playerView);
    }

    /* flag mapping
        flag 0 (0x1L): AudioAttachment.self
        flag 1 (0x2L): titleText
        flag 2 (0x4L): subtitleText
        flag 3 (0x8L): null
    flag mapping end*/
}
