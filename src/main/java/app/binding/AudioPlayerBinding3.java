/*
 * Connects an inflated voice-message player layout to VoiceMessageBinding. The constructor locates
 * nine views by id, takes the root as a tenth, passes them all to the superclass and schedules a
 * first bind. The one variable, set through setDuration, is only stored: executeBindings writes
 * nothing to the views and just clears dirtyFlags. hasPendingBindings reports any nonzero flag, so
 * it is true after construction until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalrelin.messenger.R;

public class AudioPlayerBinding3 extends VoiceMessageBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the values 1 to 9
   * plus the root fill the 10 slots requested from mapBindings.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.seekBar, 1);
    viewsWithIds.put(com.zalrelin.messenger.R.id.position, 2);
    viewsWithIds.put(R.id.separator, 3);
    viewsWithIds.put(R.id.duration, 4);
    viewsWithIds.put(R.id.play, 5);
    viewsWithIds.put(R.id.progress, 6);
    viewsWithIds.put(R.id.download, 7);
    viewsWithIds.put(R.id.downloadProgress, 8);
    viewsWithIds.put(R.id.speaker, 9);
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x2.
   */
  private long dirtyFlags = -1L;

  public AudioPlayerBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private AudioPlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ProgressBar) bindings[8]
      , (android.widget.TextView) bindings[4]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[6]
      , (android.widget.SeekBar) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (35 == variableId) {
      setDuration((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Does not set a dirty bit or request a rebind, so hasPendingBindings is unaffected by this
   * call.
   */
  public void setDuration(String Duration) {
    this.audioLabel = Duration;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

}
