/*
 * Fluent Epoxy group model for a sent message, built on SentMessageGroupModel from a list of child
 * models. Its setters store the message item, the gravity, and the tap and long-tap listeners,
 * calling onMutation before each write; setFormattedMessageTime only feeds the Epoxy id. equals
 * and hashCode combine the parent's state with group position, selection, the sender name and
 * avatar flags, the item, gravity and listener presence, which decides when Epoxy rebinds the
 * group. flashBackground passes straight through to the parent's suspend implementation.
 */
package conversation.messages.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.conversation.messages.repository.Message;

import kotlin.Unit;

import java.util.List;

public class MessageGroupHolderSent extends SentMessageGroupModel implements GeneratedModel<ModelGroupHolder> {
    /**
     * Notified from handlePostBind; while null, binding has no callback.
     */
    private OnModelBoundListener<MessageGroupHolderSent, ModelGroupHolder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<MessageGroupHolderSent, ModelGroupHolder> onVisibilityListener_epoxyGeneratedModel;

    /**
     * The child models are handed unchanged to SentMessageGroupModel.
     */
    public MessageGroupHolderSent(List<? extends EpoxyModel<?>> types) {
        super(types);
    }

    /**
     * Calls onMutation, then passes the int unchanged to setGravity3.
     */
    public MessageGroupHolderSent setGravity4(int gravity) {
        onMutation();
        super.setGravity3(gravity);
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
    public MessageGroupHolderSent id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The text only feeds the Epoxy id through EpoxyModel.id(CharSequence); this class keeps no
     * field for it.
     */
    public MessageGroupHolderSent setFormattedMessageTime(CharSequence formattedMessageTime) {
        super.id(formattedMessageTime);
        return this;
    }

    public MessageGroupHolderSent setItem(Message item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public MessageGroupHolderSent layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * Null removes the click listener. Otherwise the wrapper gives onTap this model, its
     * ModelGroupHolder and the clicked position.
     */
    public MessageGroupHolderSent setOnTap(OnModelClickListener<MessageGroupHolderSent, ModelGroupHolder> onTap) {
        onMutation();
        if (onTap == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<MessageGroupHolderSent, ModelGroupHolder>(onTap));
        }
        return this;
    }

    /**
     * Long taps use the same wrapper class, built from an OnModelLongClickListener; null clears
     * it.
     */
    public MessageGroupHolderSent setOnLongTap(OnModelLongClickListener<MessageGroupHolderSent, ModelGroupHolder> onLongTap) {
        onMutation();
        if (onLongTap == null) {
            super.setLongClickListener(null);
        } else {
            super.setLongClickListener(new WrappedEpoxyModelClickListener<MessageGroupHolderSent, ModelGroupHolder>(onLongTap));
        }
        return this;
    }

    /**
     * The Continuation parameter and Object return are the Java form of a Kotlin suspend function.
     * The result is either the outcome or the coroutine-suspended marker, so it must be called
     * from coroutine code.
     */
    @Override
    public Object flashBackground(View background, kotlin.jvm.functions.Function0<Unit> done, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return super.flashBackground(background, done, continuation);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MessageGroupHolderSent)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageGroupHolderSent that = (MessageGroupHolderSent) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The group position is compared with equals; a null position matches only another null.
        GroupPositionAware.GroupPosition type = this.type;
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        if (this.isSelected() != that.isSelected()) {
            return false;
        }
        if (this.getShowSenderName() != that.getShowSenderName()) {
            return false;
        }
        if (this.getShowAvatar() != that.getShowAvatar()) {
            return false;
        }
        Message item = this.item;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Gravity and the boolean flags are primitives compared by value.
        if (this.getGravity() != that.getGravity()) {
            return false;
        }
        if ((this.getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return (this.getLongClickListener() == null) == (that.getLongClickListener() == null);
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed. Example: super.hashCode() of 1 with both listeners null gives 961 and
        // then 28629151, before the position hash is added.
        int result = ((super.hashCode() * 31 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0)) * 29791;
        GroupPositionAware.GroupPosition type = this.type;
        result = ((((result + (type != null ? type.hashCode() : 0)) * 31 + (this.isSelected() ? 1 : 0)) * 31
                + (this.getShowSenderName() ? 1 : 0)) * 31 + (this.getShowAvatar() ? 1 : 0)) * 31;
        Message item = this.item;
        // Gravity is added as its raw int. Each listener adds 1 only when set, matching the
        // presence checks in equals.
        return (((result + (item != null ? item.hashCode() : 0)) * 31 + this.getGravity()) * 31
                + (this.getClickListener() != null ? 1 : 0)) * 31 + (this.getLongClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels are followed by the parent's own description.
        String description = "MessageGroupHolderSent_{type=" + this.type + ", requestExtraTopSpace=" + this.isSelected() + ", showName=" + this.getShowSenderName() + ", showAvatar=" + this.getShowAvatar() + ", item=" + this.item + ", gravity=" + this.getGravity() + ", onTap=" + this.getClickListener() + ", onLongTap=" + this.getLongClickListener() + "}";
        return description + super.toString();
    }

    @Override
    public void unbind(ModelGroupHolder holder) {
        super.unbind(holder);
        // Notified only after the parent's unbind has run.
        if (this.onVisibilityListener_epoxyGeneratedModel != null) {
            this.onVisibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }
}
