/*
 * Fluent Epoxy group model over TimeWrapperGroupModel, built from a list of child models. It
 * records a time label, a message direction and a tap listener, and each setter calls onMutation
 * before writing and returns this. equals and hashCode combine the parent's state with shape
 * appearance, type, time label, direction, shape colour resource and tap listener presence, so
 * Epoxy rebinds the group when any of these differs. Bind and unbind listeners, when present, are
 * told after the parent has handled the ModelGroupHolder.
 */
package conversation.messages.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.domain.apollo.type.MessageDirection;

import java.util.List;

public class GroupedShapeTimeWrapperGroupHolder extends TimeWrapperGroupModel implements GeneratedModel<ModelGroupHolder> {
    /**
     * Invoked from handlePostBind with the model, holder and position; null means binding notifies
     * nobody.
     */
    private OnModelBoundListener<GroupedShapeTimeWrapperGroupHolder, ModelGroupHolder> onBindListener_epoxyGeneratedModel;
    /**
     * Invoked from unbind once super.unbind(holder) has returned.
     */
    private OnModelUnboundListener<GroupedShapeTimeWrapperGroupHolder, ModelGroupHolder> onVisibilityListener_epoxyGeneratedModel;

    /**
     * The child list is handed unchanged to TimeWrapperGroupModel.
     */
    public GroupedShapeTimeWrapperGroupHolder(List<? extends EpoxyModel<?>> types) {
        super(types);
    }

    public GroupedShapeTimeWrapperGroupHolder setFormattedMessageTime(CharSequence formattedMessageTime) {
        onMutation();
        this.formattedMessageTime = formattedMessageTime;
        return this;
    }

    @Override
    public void handlePostBind(ModelGroupHolder object, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ModelGroupHolder object, int position) {
    }

    @Override
    public GroupedShapeTimeWrapperGroupHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hashes the text into the Epoxy id; no field of this class is written.
     */
    public GroupedShapeTimeWrapperGroupHolder setTitle(CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public GroupedShapeTimeWrapperGroupHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public GroupedShapeTimeWrapperGroupHolder setMessageDirection(MessageDirection messageDirection) {
        onMutation();
        this.messageDirection = messageDirection;
        return this;
    }

    /**
     * Null clears the parent's click listener. Otherwise the wrapper passes this model, its
     * ModelGroupHolder and the clicked position to onTap.
     */
    public GroupedShapeTimeWrapperGroupHolder setOnTap(OnModelClickListener<GroupedShapeTimeWrapperGroupHolder, ModelGroupHolder> onTap) {
        onMutation();
        if (onTap == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<GroupedShapeTimeWrapperGroupHolder, ModelGroupHolder>(onTap));
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupedShapeTimeWrapperGroupHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GroupedShapeTimeWrapperGroupHolder that = (GroupedShapeTimeWrapperGroupHolder) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Shape and type are read through the parent's getters. If a getter builds a fresh object
        // for the same state, that object must compare equal, or every diff will report a change.
        if (this.getShapeAppearanceModel2() != null ? !this.getShapeAppearanceModel2().equals(that.getShapeAppearanceModel2()) : that.getShapeAppearanceModel2() != null) {
            return false;
        }
        if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        CharSequence formattedMessageTime = this.formattedMessageTime;
        if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
            return false;
        }
        MessageDirection messageDirection = this.messageDirection;
        if (messageDirection != null ? !messageDirection.equals(that.messageDirection) : that.messageDirection != null) {
            return false;
        }
        // The colour resource is a value that may be null, so it is compared with equals after a
        // null check rather than as a primitive.
        if (this.getShapeColorRes() != null ? !this.getShapeColorRes().equals(that.getShapeColorRes()) : that.getShapeColorRes() != null) {
            return false;
        }
        // Only the presence of a tap listener matters here, so replacing one lambda with another
        // leaves the models equal.
        return (this.getClickListener() == null) == (that.getClickListener() == null);
    }

    @Override
    public int hashCode() {
        // Terms follow the order of equals, with 29791 being 31 cubed. Example: super.hashCode()
        // of 1 with no listeners reaches 961 and then 28629151, before the shape and type hashes
        // are added.
        int result = ((((super.hashCode() * 31 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0)) * 29791
                + (this.getShapeAppearanceModel2() != null ? this.getShapeAppearanceModel2().hashCode() : 0)) * 31
                + (this.getType() != null ? this.getType().hashCode() : 0)) * 31;
        CharSequence formattedMessageTime = this.formattedMessageTime;
        result = (result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0)) * 31;
        MessageDirection messageDirection = this.messageDirection;
        // The colour resource adds 0 when null, and a set click listener adds 1 in the final step.
        return ((result + (messageDirection != null ? messageDirection.hashCode() : 0)) * 31
                + (this.getShapeColorRes() != null ? this.getShapeColorRes().hashCode() : 0)) * 31
                + (this.getClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels come first, then the parent's description.
        String description = "GroupedShapeTimeWrapperGroupHolder_{shapeAppearanceModel=" + this.getShapeAppearanceModel2() + ", type=" + this.getType() + ", formattedMessageTime=" + this.formattedMessageTime + ", messageDirection=" + this.messageDirection + ", shapeColorRes=" + this.getShapeColorRes() + ", onTap=" + this.getClickListener() + "}";
        return description + super.toString();
    }

    @Override
    public void unbind(ModelGroupHolder holder) {
        // The unbound listener hears about the holder only after the parent's unbind.
        super.unbind(holder);
        if (this.onVisibilityListener_epoxyGeneratedModel != null) {
            this.onVisibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }
}
