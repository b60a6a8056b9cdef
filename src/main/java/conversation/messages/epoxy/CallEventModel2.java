/*
 * Extends CallEventModel so it can sit in an Epoxy list. It supplies the item_call_event layout
 * and a new ViewHolder, and offers chainable setters for the Message and the tap listener. It runs
 * optional bound and unbound listeners after binding and after unbinding. equals and hashCode
 * compare the item by value but listeners only by whether they are set, so a new Message counts as
 * a change while a swapped listener does not.
 */
package conversation.messages.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.Message;

public class CallEventModel2 extends CallEventModel implements GeneratedModel<CallEventModel.ViewHolder> {
    private OnModelBoundListener<CallEventModel2, CallEventModel.ViewHolder> boundListener;

    private OnModelUnboundListener<CallEventModel2, CallEventModel.ViewHolder> unbindListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_call_event;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if(!(other instanceof CallEventModel2)) {
            return false;
        }
        if(!super.equals(other)) {
            return false;
        }
        CallEventModel2 that = (CallEventModel2) other;
        // Listeners are compared by presence only, so two models holding different non-null
        // listeners, equal items and equal superclass state are equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        if ((onTap == null) != (that.onTap == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The fields go in the same order as in equals. For example, with super.hashCode() = h, no
        // bound or unbound listener, a null item and a tap listener set, the result is 31^6·h + 1.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        // two further slots that are always empty
        result = 31 * 31 * result;
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        return result;
    }

    @Override
    protected CallEventModel.ViewHolder createNewHolder(ViewParent parent) {
        return new CallEventModel.ViewHolder();
    }

    @Override
    public void handlePostBind(CallEventModel.ViewHolder holder, int position) {
        OnModelBoundListener<CallEventModel2, CallEventModel.ViewHolder> listener = boundListener;
        if (listener != null)  {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, CallEventModel.ViewHolder holder,
            int position) {
    }

    @Override
    public String toString() {
        return "CallEventHolder_{" +
                "item=" + item +
                ", onTap=" + onTap +
                "}" + super.toString();
    }

    @Override
    public void unbind(CallEventModel.ViewHolder holder) {
        // The superclass unbind finishes before the unbound listener is told, so the listener runs
        // after the base cleanup.
        super.unbind(holder);
        OnModelUnboundListener<CallEventModel2, CallEventModel.ViewHolder> listener = unbindListener;
        if (listener != null)  {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public CallEventModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CallEventModel2 id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    public CallEventModel2 setItem(Message item) {
        // onMutation() runs before the write so Epoxy can reject changes to a model that is
        // already part of a built list.
        onMutation();
        this.item = item;
        return this;
    }

    public CallEventModel2 setOnTap(OnModelClickListener<CallEventModel2, CallEventModel.ViewHolder> listener) {
        onMutation();
        // A null argument clears onTap; any other listener is wrapped so it can serve as a view
        // click listener that still receives this model.
        if (listener == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

}
