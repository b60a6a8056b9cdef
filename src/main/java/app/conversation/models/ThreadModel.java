/*
 * Epoxy model for one thread row, inflated from item_thread and bound through ThreadBaseModel's
 * holder. It carries the thread edge, a styled title and an opened flag. equals and hashCode
 * include all three plus whether each listener is set, so changing any of them makes Epoxy rebind
 * the row. setTitle feeds its argument to the model id rather than to a displayed field.
 */
package app.conversation.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge;

public class ThreadModel extends ThreadBaseModel implements GeneratedModel<ThreadBaseModel.ThreadHolder> {
  private OnModelBoundListener<ThreadModel, ThreadBaseModel.ThreadHolder> clickListener;
  private OnModelUnboundListener<ThreadModel, ThreadBaseModel.ThreadHolder> visibilityStateListener;

  /**
   * Spans are compared with the CharSequence's own equals, so whether an equal-looking title
   * counts as unchanged depends on the concrete type passed in.
   */
  public ThreadModel setTitleSpan(CharSequence titleSpan) {
    onMutation();
    this.titleSpan = titleSpan;
    return this;
  }

  @Override
  public void unbind(ThreadBaseModel.ThreadHolder object) {
    // Unbinding is delegated to the base class's unbindHolder, and the listener is notified
    // afterwards.
    super.unbindHolder(object);
    if (visibilityStateListener != null) {
      visibilityStateListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_thread;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ThreadModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ThreadModel that = (ThreadModel) o;
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if (edge != null ? !edge.equals(that.edge) : that.edge != null) {
      return false;
    }
    if (titleSpan != null ? !titleSpan.equals(that.titleSpan) : that.titleSpan != null) {
      return false;
    }
    // Opening or closing a thread is enough on its own to make two otherwise identical models
    // unequal.
    if (isOpened() != that.isOpened()) {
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
    result = 29791 * result + (edge != null ? edge.hashCode() : 0);
    result = 31 * result + (titleSpan != null ? titleSpan.hashCode() : 0);
    // Adds 1 when the thread is opened and 0 otherwise, so the hash changes with the opened flag
    // just as equals does.
    result = 31 * result + (isOpened() ? 1 : 0);
    return result;
  }

  @Override
  protected ThreadBaseModel.ThreadHolder createNewHolder(ViewParent parent) {
    return new ThreadBaseModel.ThreadHolder();
  }

  @Override
  public String toString() {
    return "ThreadHolder_{"
        + "edge=" + edge + ", "
        + "titleSpan=" + titleSpan + ", "
        + "opened=" + isOpened()
        + "}"
        + super.toString();
  }

  public ThreadModel setEdge(ThreadEdge edge) {
    onMutation();
    this.edge = edge;
    return this;
  }

  @Override
  public void handlePostBind(ThreadBaseModel.ThreadHolder holder, int position) {
    if (clickListener != null) {
      clickListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundModel, ThreadBaseModel.ThreadHolder holder, int position) {
  }

  @Override
  public ThreadModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The title is passed to the base id(CharSequence), so it sets the model id from the title.
   * titleSpan is left untouched.
   */
  public ThreadModel setTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  /**
   * onMutation runs first, and the flag itself is then stored through the base class's
   * updateOpened.
   */
  public ThreadModel setOpened(boolean opened) {
    onMutation();
    super.updateOpened(opened);
    return this;
  }
}
