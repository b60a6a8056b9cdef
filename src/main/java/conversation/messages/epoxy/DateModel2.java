/*
 * Extends DateModel with the item_message_date layout, a fresh DateViewHolder and a chainable
 * setter for the date text. It runs optional bound and unbound listeners after binding and after
 * unbinding. Only dateText, the superclass state and whether each listener is set feed equals and
 * hashCode, which Epoxy uses to tell whether the row changed.
 */
package conversation.messages.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class DateModel2 extends DateModel implements GeneratedModel<DateModel.DateViewHolder> {
    private OnModelBoundListener<DateModel2, DateModel.DateViewHolder> boundListener;

    private OnModelUnboundListener<DateModel2, DateModel.DateViewHolder> unbindListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_message_date;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if(!(other instanceof DateModel2)) {
            return false;
        }
        if(!super.equals(other)) {
            return false;
        }
        DateModel2 that = (DateModel2) other;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        // A null dateText equals only another null, so setting "" on one model and leaving the
        // other null makes them unequal.
        if (dateText != null ? !dateText.equals(that.dateText) : that.dateText != null) {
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
        // For example, with super.hashCode() = h, no listeners and a null dateText, the result is
        // 31^5·h.
        result = 31 * result + (dateText != null ? dateText.hashCode() : 0);
        return result;
    }

    @Override
    protected DateModel.DateViewHolder createNewHolder(ViewParent parent) {
        // The parent is not consulted; each call builds an unbound holder for Epoxy to attach to
        // the inflated view.
        return new DateViewHolder();
    }

    public DateModel2 setDateText(String dateText) {
        // Calls onMutation() before assigning, like the other setters, so a change to a model
        // already in a built list is caught.
        onMutation();
        this.dateText = dateText;
        return this;
    }

    @Override
    public void handlePostBind(DateModel.DateViewHolder holder, int position) {
        OnModelBoundListener<DateModel2, DateModel.DateViewHolder> listener = boundListener;
        if (listener != null)  {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, DateModel.DateViewHolder holder,
            int position) {
    }

    @Override
    public String toString() {
        return "DateHolder_{" +
                "dateText=" + dateText +
                "}" + super.toString();
    }

    @Override
    public void unbind(DateModel.DateViewHolder holder) {
        // The base unbind runs before the listener, so the listener sees the holder after the
        // superclass cleanup.
        super.unbind(holder);
        OnModelUnboundListener<DateModel2, DateModel.DateViewHolder> listener = unbindListener;
        if (listener != null)  {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public DateModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DateModel2 id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

}
