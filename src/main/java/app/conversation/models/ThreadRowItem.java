/*
 * Epoxy group model for one inbox thread row: it wraps the child models given at construction and
 * adds the thread's data. That data covers the edge, body and subtitle spans, swipe permissions,
 * empty-state type and shape, plus actions for tap, archive, resolve page, star and more. Each
 * setter calls onMutation, stores the value and returns this, so calls chain through
 * InboxGroupModelBuilder. Click listeners are stored wrapped, while bind and unbind listeners are
 * stored as given. equals and hashCode compare data by value but listeners and avatar only by
 * presence, and Epoxy's diffing uses that to decide on rebinding.
 */
package app.conversation.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge;
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType;
import com.zalrelin.messenger.inbox.threads.SwipePermissions;

import java.util.List;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ThreadRowItem extends InboxGroupModel
    implements GeneratedModel<ModelGroupHolder>, InboxGroupModelBuilder {

  /**
   * Called with the row model, its group holder and the position after each bind; it is set
   * through setOnBind.
   */
  private OnModelBoundListener<ThreadRowItem, ModelGroupHolder> onBind;
  /**
   * Called after each unbind, once the base group unbind has finished.
   */
  private OnModelUnboundListener<ThreadRowItem, ModelGroupHolder> onUnbind;


  /**
   * The child models that make up the row are handed straight to the base group.
   */
  public ThreadRowItem(List<? extends EpoxyModel<?>> buildingBlocks) {
    super(buildingBlocks);
  }


  @Override public ThreadRowItem
  bodySpan(CharSequence bodySpan) {
    onMutation();
    this.bodySpan = bodySpan;
    return this;
  }

  /**
   * Unlike the setters, reading the edge does not call onMutation.
   */
  public ThreadEdge edge(){
      return edge;
  }
  @Override public ThreadRowItem
  edge(ThreadEdge edge) {
    // onMutation runs before the write so Epoxy can catch a change made after the model was given
    // to a controller.
    onMutation();
    this.edge = edge;
    return this;
  }


  @Override public ThreadRowItem
  emptyStateType(ThreadConnectionEmptyStateType emptyStateType) {
    onMutation();
    this.emptyStateType = emptyStateType;
    return this;
  }


  /**
   * Runs after the base bind, so the listener sees the group holder already filled.
   */
  @Override public void handlePostBind(ModelGroupHolder object, int position) {
    if (onBind != null) {
      onBind.onModelBound(this, object, position);
    }
  }


  /**
   * Nothing has to happen before the base bind for this row.
   */
  @Override public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
  }

  @Override public ThreadRowItem
  id(long id) {
    super.id(id);
    return this;
  }

  @Override public ThreadRowItem
  setSubtitle(CharSequence subtitle) {
    super.id(subtitle);
    return this;
  }

  @Override public ThreadRowItem
  layout(int layoutRes) {
    // layout is not part of InboxGroupModelBuilder, so it can only be reached through the
    // ThreadRowItem type.
    super.layout(layoutRes);
    return this;
  }

  @Override public ThreadRowItem
  setOnArchive(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener) { onMutation();
    // A null listener clears the action; otherwise the wrapper adapts it to a view click that
    // supplies this row model and its ModelGroupHolder. setOnMore, setOnResolvePage, setOnStar and
    // setOnTap follow the same pattern.
    if (listener == null) { onArchive = null; } else { onArchive = new WrappedEpoxyModelClickListener<ThreadRowItem, ModelGroupHolder>(listener); }
    return this;
  }

  @Override public ThreadRowItem
  setOnBind(OnModelBoundListener<ThreadRowItem, ModelGroupHolder> onBind) { onMutation();
    // Bind and unbind listeners are not wrapped, because handlePostBind and unbind call them
    // directly.
    this.onBind = onBind;
    return this;
  }

  @Override public ThreadRowItem
  setOnMore(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener) { onMutation();
    if (listener == null) { onMore = null; } else { onMore = new WrappedEpoxyModelClickListener<ThreadRowItem, ModelGroupHolder>(listener); }
    return this;
  }


  @Override public ThreadRowItem
  setOnResolvePage(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener) { onMutation();
    if (listener == null) { onResolvePage = null; } else { onResolvePage = new WrappedEpoxyModelClickListener<ThreadRowItem, ModelGroupHolder>(listener); }
    return this;
  }


  @Override public ThreadRowItem
  setOnStar(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener) { onMutation();
    if (listener == null) { onStar = null; } else { onStar = new WrappedEpoxyModelClickListener<ThreadRowItem, ModelGroupHolder>(listener); }
    return this;
  }

  @Override public ThreadRowItem
  setOnTap(OnModelClickListener<ThreadRowItem, ModelGroupHolder> listener) { onMutation();
    if (listener == null) { onTap = null; } else { onTap = new WrappedEpoxyModelClickListener<ThreadRowItem, ModelGroupHolder>(listener); }
    return this;
  }

  @Override public ThreadRowItem
  setOnUnbind(OnModelUnboundListener<ThreadRowItem, ModelGroupHolder> onUnbind) { onMutation();
    this.onUnbind = onUnbind;
    return this;
  }

  @Override public ThreadRowItem
  shapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) { onMutation();
    this.shapeAppearanceModel = shapeAppearanceModel;
    return this;
  }


  @Override public ThreadRowItem
  subtitleSpan(CharSequence subtitleSpan) {
    onMutation();
    this.subtitleSpan = subtitleSpan;
    return this;
  }


  @Override public ThreadRowItem
  swipePermissions(SwipePermissions swipePermissions) {
    onMutation();
    this.swipePermissions = swipePermissions;
    return this;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThreadRowItem)) return false;
    // State held by InboxGroupModel is compared first; any difference there makes the rows
    // unequal.
    if (!super.equals(o)) return false;
    ThreadRowItem that = (ThreadRowItem) o;
    if ((onBind == null) != (that.onBind == null)) {
      return false;
    }
    if ((onUnbind == null) != (that.onUnbind == null)) {
      return false;
    }
    if (edge != null ? !edge.equals(that.edge) : that.edge != null) return false;
    // avatar counts only by presence, so two rows whose avatars differ but are both set still
    // match on this field.
    if ((avatar == null) != (that.avatar == null)) {
      return false;
    }
    if (subtitleSpan != null ? !subtitleSpan.equals(that.subtitleSpan) : that.subtitleSpan != null) return false;
    if (bodySpan != null ? !bodySpan.equals(that.bodySpan) : that.bodySpan != null) return false;
    if (swipePermissions != null ? !swipePermissions.equals(that.swipePermissions) : that.swipePermissions != null) return false;
    if (emptyStateType != null ? !emptyStateType.equals(that.emptyStateType) : that.emptyStateType != null) return false;
    // The five click actions compare by presence only: replacing a tap listener with a new one
    // keeps the rows equal, so Epoxy does not rebind for it.
    if ((onTap == null) != (that.onTap == null)) {
      return false;
    }
    if ((onArchive == null) != (that.onArchive == null)) {
      return false;
    }
    if ((onResolvePage == null) != (that.onResolvePage == null)) {
      return false;
    }
    if ((onStar == null) != (that.onStar == null)) {
      return false;
    }
    if ((onMore == null) != (that.onMore == null)) {
      return false;
    }
    if (shapeAppearanceModel != null ? !shapeAppearanceModel.equals(that.shapeAppearanceModel) : that.shapeAppearanceModel != null) return false;
    return true;
  }

  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBind != null ? 1 : 0);
    result = 31 * result + (onUnbind != null ? 1 : 0);
    // 29791 is 31 × 31 × 31, so the edge hash enters after three 31-steps at once.
    result = 29791 * result + (edge != null ? edge.hashCode() : 0);
    // Presence-only fields add 1 or 0, matching how equals checks them, so hashing agrees with
    // equality.
    result = 31 * result + (avatar != null ? 1 : 0);
    result = 31 * result + (subtitleSpan != null ? subtitleSpan.hashCode() : 0);
    result = 31 * result + (bodySpan != null ? bodySpan.hashCode() : 0);
    result = 31 * result + (swipePermissions != null ? swipePermissions.hashCode() : 0);
    result = 31 * result + (emptyStateType != null ? emptyStateType.hashCode() : 0);
    result = 31 * result + (onTap != null ? 1 : 0);
    result = 31 * result + (onArchive != null ? 1 : 0);
    result = 31 * result + (onResolvePage != null ? 1 : 0);
    result = 31 * result + (onStar != null ? 1 : 0);
    result = 31 * result + (onMore != null ? 1 : 0);
    result = 31 * result + (shapeAppearanceModel != null ? shapeAppearanceModel.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    // Lists the data fields and click actions but not the bind and unbind listeners, then appends
    // the base description.
    return "InboxGroupHolder_{" +
        "edge=" + edge +
        ", avatar=" + avatar +
        ", subtitleSpan=" + subtitleSpan +
        ", bodySpan=" + bodySpan +
        ", swipePermissions=" + swipePermissions +
        ", emptyStateType=" + emptyStateType +
        ", onTap=" + onTap +
        ", onArchive=" + onArchive +
        ", onResolvePage=" + onResolvePage +
        ", onStar=" + onStar +
        ", onMore=" + onMore +
        ", shapeAppearanceModel=" + shapeAppearanceModel +
        "}" + super.toString();
  }

  @Override public void unbind(ModelGroupHolder object) {
    // The base group unbind runs before the onUnbind listener is told.
    super.unbind(object);
    if (onUnbind != null) {
      onUnbind.onModelUnbound(this, object);
    }
  }
}
