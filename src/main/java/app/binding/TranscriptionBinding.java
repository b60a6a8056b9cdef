/*
 * Concrete binding for a transcription block, extending ProgressListBinding3. A static map assigns
 * view ids to slots 1 to 8, and mapBindings fills a nine-slot array with the root in slot 0. The
 * private constructor then passes those views to the superclass in the order it expects.
 * setSummary, reached through variable id 35, stores into the inherited subtitle field without
 * marking anything dirty. executeBindings only clears the flags, so no view is written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public class TranscriptionBinding extends ProgressListBinding3 {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The slot numbers here must match the indices cast in the private constructor. Renumbering one
   * side without the other would pass the wrong view, usually failing with ClassCastException.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
      viewIdMap.put(R.id.transcribingGroup, 1);
      viewIdMap.put(R.id.progressBar, 2);
      viewIdMap.put(R.id.transcribing, 3);
      viewIdMap.put(R.id.transcriptionError, 4);
      viewIdMap.put(R.id.transcriptionSummaryContent, 5);
      viewIdMap.put(R.id.aiSummaryBadge, 6);
      viewIdMap.put(R.id.transcriptionSummary, 7);
      viewIdMap.put(R.id.viewTranscription, 8);
  }

  private long dirtyFlags = -1L;

  public TranscriptionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots hold the root plus the eight ids mapped above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 35:
        setSummary((String) variable);
        return true;
    }
    return false;
  }

  public void setSummary(@Nullable String Summary) {
    this.subtitle = Summary;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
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
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private TranscriptionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Slot 0 is the ConstraintLayout root; slots 1 to 8 come from viewIdMap, in the order the
    // superclass constructor takes them.
    super(bindingComponent, root, 0, (LinearLayout) bindings[6], (ProgressBar) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[0], (TouchThroughTextView) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[8]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
