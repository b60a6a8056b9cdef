/*
 * Binds an audio player card. The constructor maps the root card and seven views found by id into
 * an eight-slot array, then hands them to the CardBinding superclass in that class's argument
 * order. No binding expression drives any view, so the dirty bits only track whether a pass is
 * pending. executeBindings just clears them, and the title is stored without ever reaching a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class AudioPlayerBinding4 extends CardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root card, so the ids take
        // 1 to 7, and mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekBar, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.position, 2);
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.duration, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.speaker, 7);
    }
    private long dirtyFlags = -1;
    public AudioPlayerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AudioPlayerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass parameters; for example, slot 4 (duration)
        // goes second and slot 1 (seekBar) sixth.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (TextView) bindings[2]
            , (MaterialProgressBar) bindings[6]
            , (SeekBar) bindings[1]
            , (TextView) bindings[3]
            , (ShapeableImageView) bindings[7]);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
                // return true until executeBindings zeroes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 is the only variable accepted, and its value must be a String or the cast throws.
        // Any other id changes nothing and returns false.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        // Stored without setting a dirty bit or requesting a rebind, so changing the title updates
        // no view.
        this.title = Title;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
