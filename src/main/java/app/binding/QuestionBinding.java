/*
 * Binds a question layout that has a LinearLayout root, a title and hint TextView and an included
 * question_subtitle layout. Its own dirty flags control fonts only. Rebinding, invalidation and
 * the pending-work check are all passed on to the included binding, autoComplete, so both stay in
 * step. Changes reported by the included binding arrive through onFieldChange and set bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class QuestionBinding extends AutoCompleteQuestionBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The IncludedLayouts size matches the four-slot array that mapBindings returns.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include inside the root (index 0) goes into slot 3 and is built from
    // R.layout.question_subtitle.
    sIncludes.setIncludes(0, new String[]{"question_subtitle"}, new int[]{3}, new int[]{R.layout.question_subtitle});

    sViewsWithIds = null;
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public QuestionBinding(DataBindingComponent bindingComponent, View root) {
    // Maps four views: slot 0 is the root, 1 and 2 are TextViews and 3 is the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private QuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 lets the runtime watch a single observable, which is the included
    // binding handled in onFieldChange.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (ScreenHeaderBinding) bindings[3]
        , (TextView) bindings[1]
        );
    this.titleText.setTag(null);
    this.rootLayout =
        (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the included binding as a child of this one, so its lifecycle and rebinds follow
    // this binding.
    setContainedBinding(this.autoComplete);
    this.hintText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fonts are set only on a full rebind (0x4); bit 0x1 from the included binding does not
    // reapply them.
    if ((dirtyFlags & 0x4L) != 0) {
      FontUtils2.setFont(this.titleText, "roboto-regular");
      FontUtils2.setFont(this.hintText, "roboto-medium");
    }
    // Runs the included binding's pending work in the same pass, so it updates together with this
    // one.
    executeBindingsOn(this.autoComplete);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 35 is the only variable accepted; other ids return false.
    if (35 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSubtitle(String Subtitle) {
    this.questionText = Subtitle;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates the included binding as well, so a full rebind also reaches the views inside it.
    this.autoComplete.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Counts as pending if the included binding has work, even when this binding's flags are
    // clear.
    if (this.autoComplete.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the included ScreenHeaderBinding; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeScreenHeader((ScreenHeaderBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to field id 0, which reports every property as changed; a change to one property
   * returns false and marks nothing.
   */
  private boolean onChangeScreenHeader(ScreenHeaderBinding ScreenHeader, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

}
