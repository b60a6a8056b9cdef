/*
 * Extends NoteGroupModel, a model built from a list of child models, with chainable setters for
 * the message time, the Message, gravity and the tap and long-tap listeners. Each setter calls
 * onMutation() before changing state. formattedMessageTime and item are written directly, while
 * gravity and both tap listeners go through the superclass setters. equals and hashCode compare
 * showName, showAvatar, gravity, the time and the item by value, and listeners only by presence.
 * Optional bound and unbound listeners run after binding and after unbinding.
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

public class MessageGroupHolderNoteModel extends NoteGroupModel implements GeneratedModel<ModelGroupHolder> {
    private OnModelBoundListener<MessageGroupHolderNoteModel, ModelGroupHolder> boundListener;
    private OnModelUnboundListener<MessageGroupHolderNoteModel, ModelGroupHolder> unbindListener;

    public MessageGroupHolderNoteModel(List<? extends EpoxyModel<?>> models) {
        // The child models are handed to NoteGroupModel unchanged; this class adds no handling of
        // the list.
        super(models);
    }

    @Override
    public void handlePostBind(ModelGroupHolder holder, int position) {
        OnModelBoundListener<MessageGroupHolderNoteModel, ModelGroupHolder> listener = boundListener;
        if (listener != null)  {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, ModelGroupHolder holder, int position) {
    }

    @Override
    public MessageGroupHolderNoteModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageGroupHolderNoteModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public MessageGroupHolderNoteModel setFormattedMessageTime(CharSequence formattedMessageTime) {
        // onMutation() comes first so Epoxy can reject edits to a model already placed in a built
        // list.
        onMutation();
        this.formattedMessageTime = formattedMessageTime;
        return this;
    }

    public MessageGroupHolderNoteModel setItem(Message item) {
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public MessageGroupHolderNoteModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    public MessageGroupHolderNoteModel gravity(int gravity) {
        // The setter is named gravity rather than setGravity, but it still records the mutation
        // before storing the value in the superclass.
        onMutation();
        super.setGravity(gravity);
        return this;
    }

    public MessageGroupHolderNoteModel setOnLongTap(OnModelLongClickListener<MessageGroupHolderNoteModel, ModelGroupHolder> listener) {
        onMutation();
        // null clears the superclass long-tap listener; otherwise the model-typed listener is
        // wrapped so it can serve as a view long-click listener.
        if (listener == null) {
            super.setOnLongTap(null);
        } else {
            super.setOnLongTap(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    public MessageGroupHolderNoteModel setOnTap(OnModelClickListener<MessageGroupHolderNoteModel, ModelGroupHolder> listener) {
        onMutation();
        if (listener == null) {
            super.setOnTap(null);
        } else {
            super.setOnTap(new WrappedEpoxyModelClickListener<>(listener));
        }
        return this;
    }

    @Override
    public MessageGroupHolderNoteModel bindAsync(final View itemView, kotlin.jvm.functions.Function0<Unit> cancelCallBack, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Delegates to the superclass with the same view, cancel callback and continuation, then
        // returns this model instead of the superclass result.
        super.bindAsync(itemView, cancelCallBack, continuation);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if(!(other instanceof MessageGroupHolderNoteModel)) {
            return false;
        }
        if(!super.equals(other)) {
            return false;
        }
        MessageGroupHolderNoteModel that = (MessageGroupHolderNoteModel) other;
        // The two listeners and, later, the tap listeners count only as set or unset; replacing
        // one non-null listener with another does not make models unequal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
            return false;
        }
        if (getShowName() != that.getShowName()) {
            return false;
        }
        if (getShowAvatar() != that.getShowAvatar()) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if (getGravity() != that.getGravity()) {
            return false;
        }
        if ((getOnTap() == null) != (that.getOnTap() == null)) {
            return false;
        }
        if ((getOnLongTap() == null) != (that.getOnLongTap() == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        // two further slots that are always empty
        result = 31 * 31 * result;
        result = 31 * result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0);
        result = 31 * result + (getShowName() ? 1 : 0);
        result = 31 * result + (getShowAvatar() ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        // Gravity enters as its raw int. Two models that differ only in gravity, 3 against 5, end
        // up 2·31·31 = 1922 apart after the onTap and onLongTap steps.
        result = 31 * result + getGravity();
        result = 31 * result + (getOnTap() != null ? 1 : 0);
        result = 31 * result + (getOnLongTap() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MessageGroupHolderNote_{" +
                "formattedMessageTime=" + formattedMessageTime +
                ", showName=" + getShowName() +
                ", showAvatar=" + getShowAvatar() +
                ", item=" + item +
                ", gravity=" + getGravity() +
                ", onTap=" + getOnTap() +
                ", onLongTap=" + getOnLongTap() +
                "}" + super.toString();
    }

    @Override
    public void unbind(ModelGroupHolder holder) {
        // The superclass unbind completes before the unbound listener is notified.
        super.unbind(holder);
        OnModelUnboundListener<MessageGroupHolderNoteModel, ModelGroupHolder> listener = unbindListener;
        if (listener != null)  {
            listener.onModelUnbound(this, holder);
        }
    }
}
