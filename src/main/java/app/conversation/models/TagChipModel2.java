/*
 * Epoxy model for one tag chip, inflated from the tag_chip layout and bound through TagChipModel's
 * holder. Chained setters change the shown text and tag type, each calling onMutation first.
 * equals and hashCode use those two values plus whether each listener is set, so Epoxy's diffing
 * rebinds a chip when its text or tag type changes.
 */
package app.conversation.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.detail.ConversationDetail;

public class TagChipModel2 extends TagChipModel implements GeneratedModel<TagChipModel.TagChipHolder> {
  /**
   * Called after each bind with the holder and adapter position. Only whether it is null counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<TagChipModel2, TagChipModel.TagChipHolder> clickListener;
  /**
   * Notified after the base unbind. Like the bound listener, it affects equality only by being
   * null or not.
   */
  private OnModelUnboundListener<TagChipModel2, TagChipModel.TagChipHolder> visibilityStateListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.tag_chip;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TagChipModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TagChipModel2 that = (TagChipModel2) o;
    // Listeners are compared by presence only. Two chips with different non-null listeners still
    // compare equal, so neither is rebound for that reason.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (getTagType() != null ? !getTagType().equals(that.getTagType()) : that.getTagType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    // 29791 == 31 * 31 * 31
    result = 29791 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (getTagType() != null ? getTagType().hashCode() : 0);
    return result;
  }

  @Override
  protected TagChipModel.TagChipHolder createNewHolder(ViewParent parent) {
    return new TagChipModel.TagChipHolder();
  }

  @Override
  public void handlePostBind(TagChipModel.TagChipHolder holder, int position) {
    if (clickListener != null) {
      clickListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public String toString() {
    // Lists this model's text and tag type, then appends the base class's string.
    return "TagChipHolder_{"
        + "text=" + text + ", "
        + "tagType=" + getTagType()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundModel, TagChipModel.TagChipHolder holder, int position) {
  }

  @Override
  public TagChipModel2 id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets only the model id from the text, not the displayed text; call text to change what is
   * shown.
   */
  public TagChipModel2 id(CharSequence text) {
    super.id(text);
    return this;
  }

  public TagChipModel2 setTagType2(ConversationDetail.TagType tagType) {
    // onMutation runs before the field is written, so the base class's mutation check happens
    // while the model still holds its old state.
    onMutation();
    super.setTagType(tagType);
    return this;
  }

  public TagChipModel2 text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public void unbind(TagChipModel.TagChipHolder object) {
    // The base unbind runs first, so the listener is called only after the base class has finished
    // its own unbinding.
    super.unbind(object);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, object);
    }
  }
}
