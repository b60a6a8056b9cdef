/*
 * Epoxy model group that binds a list of child models as one item, carrying a thread edge id and
 * an ellipsis measuring callback. Setters call onMutation before writing and return this for
 * chaining. equals and hashCode compare the thread edge id by value but compare the callback and
 * both listeners only by whether they are set.
 */
package app.conversation.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

public class TagGroupModel2 extends TagGroupModel implements GeneratedModel<ModelGroupHolder> {
  private OnModelBoundListener<TagGroupModel2, ModelGroupHolder> clickListener;
  private OnModelUnboundListener<TagGroupModel2, ModelGroupHolder> visibilityStateListener;

  /**
   * Child models are handed to the base group at construction, and no setter here changes them.
   */
  public TagGroupModel2(List<? extends EpoxyModel<?>> models) {
    super(models);
  }

  public TagGroupModel2 ellipsisMeasureCallBack(
      EllipsisMeasureCallback value) {
    // onMutation runs before the field is written, which lets the base model check the change.
    onMutation();
    this.ellipsisMeasureCallBack = value;
    return this;
  }

  @Override
  public void handlePostBind(ModelGroupHolder holder, int position) {
    if (clickListener != null) {
      clickListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundModel, ModelGroupHolder holder, int position) {
  }

  @Override
  public TagGroupModel2 id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Overridden only to return this type, so layout can sit in the same setter chain.
   */
  @Override
  public TagGroupModel2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public TagGroupModel2 threadEdgeId(String value) {
    onMutation();
    threadEdgeId = value;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TagGroupModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TagGroupModel2 that = (TagGroupModel2) o;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    // A different thread edge id makes two groups unequal, so the group is rebound when the id
    // changes.
    if (threadEdgeId != null ? !threadEdgeId.equals(that.threadEdgeId) : that.threadEdgeId != null) {
      return false;
    }
    // Only the presence of the callback counts. Replacing it with another instance leaves the
    // models equal, so Epoxy will not rebind for the new callback alone.
    if ((ellipsisMeasureCallBack == null) != (that.ellipsisMeasureCallBack == null)) {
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
    result = 29791 * result + (threadEdgeId != null ? threadEdgeId.hashCode() : 0);
    result = 31 * result + (ellipsisMeasureCallBack != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TagGroupHolder_{"
        + "threadEdgeId=" + threadEdgeId + ", "
        + "ellipsisMeasureCallBack=" + ellipsisMeasureCallBack
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ModelGroupHolder object) {
    // The listener fires after the base group's own unbind has completed.
    super.unbind(object);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, object);
    }
  }
}
