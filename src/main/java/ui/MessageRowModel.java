/*
 * Epoxy model for a saved-message row that holds a SavedMessagesQuery.Message and two tap
 * callbacks, using item_saved_message as its layout. Setters call onMutation before changing a
 * field and return this for chaining. equals and hashCode compare the message with its own equals,
 * but compare the callbacks and lifecycle listeners only by presence. So a new message object that
 * is equal to the old one causes no rebind. After bind and after unbind, the matching optional
 * listener receives this model and its holder.
 */
package ui;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery;

public class MessageRowModel extends SavedMessageModel implements GeneratedModel<SavedMessageModel.ViewHolder>, SavedMessageModelBuilder {
    private OnModelBoundListener<MessageRowModel, SavedMessageModel.ViewHolder> visibilityStateListener;
    private OnModelUnboundListener<MessageRowModel, SavedMessageModel.ViewHolder> boundListener;

    @Override
    public MessageRowModel savedMessage(SavedMessagesQuery.Message message) {
        onMutation();
        this.savedMessage = message;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_saved_message;
    }

    @Override
    public boolean equals(Object obj) {
        boolean noVisibilityListener = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MessageRowModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MessageRowModel messageRowModel = (MessageRowModel) obj;
        OnModelBoundListener<MessageRowModel, SavedMessageModel.ViewHolder> listener = this.visibilityStateListener;
        if (listener == null) {
            noVisibilityListener = true;
        }
        if (noVisibilityListener != (messageRowModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (messageRowModel.boundListener == null)) {
            return false;
        }
        SavedMessagesQuery.Message message = this.savedMessage;
        if (message == null ? messageRowModel.savedMessage != null : !message.equals(messageRowModel.savedMessage)) {
            return false;
        }
        // Every onTap or onTapMore call leaves its field non-null, because null is replaced by a
        // no-op. So once either setter has been called, even with null, that field counts as
        // present here and in hashCode.
        if ((this.onTap == null) == (messageRowModel.onTap == null)) {
            return (this.onTapMore == null) == (messageRowModel.onTapMore == null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 29791 = 31 * 31 * 31
        int result = ((super.hashCode() * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.boundListener != null ? 1 : 0)) * 29791;
        // Takes the message hash, then adds one bit per tap field. With R as the hash after the
        // message, a model with only onTap set gives R*961 + 31, while one with only onTapMore set
        // gives R*961 + 1.
        return ((result + (this.savedMessage != null ? this.savedMessage.hashCode() : 0)) * 31 + (this.onTap != null ? 1 : 0)) * 31 + (this.onTapMore == null ? 0 : 1);
    }

    @Override
    public void unbind(SavedMessageModel.ViewHolder viewHolder) {
        // super.unbind runs before the listener is told.
        super.unbind(viewHolder);
        OnModelUnboundListener<MessageRowModel, SavedMessageModel.ViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    protected SavedMessageModel.ViewHolder createNewHolder(ViewParent viewParent) {
        return new SavedMessageModel.ViewHolder();
    }

    @Override
    public String toString() {
        return "SavedMessageHolder_{savedMessage=" + this.savedMessage + ", onTap=" + this.onTap + ", onTapMore=" + this.onTapMore + "}" + super.toString();
    }

    /**
     * Forwards the holder and the adapter position i to visibilityStateListener after Epoxy binds.
     */
    @Override
    public void handlePostBind(SavedMessageModel.ViewHolder viewHolder, int i) {
        OnModelBoundListener<MessageRowModel, SavedMessageModel.ViewHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onModelBound(this, viewHolder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SavedMessageModel.ViewHolder viewHolder, int i) {
    }

    /**
     * The id overrides only narrow the return type for chaining.
     */
    @Override
    public MessageRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessageRowModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * The wrapper lets Epoxy pass this model, its holder, the clicked view and the adapter
     * position to the callback.
     */
    @Override
    public MessageRowModel onTap(OnModelClickListener<MessageRowModel, SavedMessageModel.ViewHolder> listener) {
        onMutation();
        // Null clears onTap to a listener that does nothing; any other listener is wrapped before it is stored.
        if (listener == null) {
            this.onTap = new WrappedEpoxyModelClickListener<>((model, parentView, clickedView, position) -> { });
        } else {
            this.onTap = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    /**
     * Works like onTap, for the second callback.
     */
    @Override
    public MessageRowModel onTapMore(OnModelClickListener<MessageRowModel, SavedMessageModel.ViewHolder> listener) {
        onMutation();
        // Null clears onTapMore to a listener that does nothing; any other listener is wrapped before it is stored.
        if (listener == null) {
            this.onTapMore = new WrappedEpoxyModelClickListener<>((model, parentView, clickedView, position) -> { });
        } else {
            this.onTapMore = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }
}
