/*
 * Epoxy model that inflates item_empty, creates a fresh EmptyHolder for each new view and reports
 * bind and unbind events to optional listeners. Its equals and hashCode extend the superclass ones
 * with only whether each listener is present, which is what Epoxy's diffing sees when deciding
 * whether this row changed. The id overloads return EmptyModel2 so callers can keep chaining.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class EmptyModel2 extends EmptyModel implements GeneratedModel<EmptyModel.EmptyHolder> {
    /**
     * Despite its name, this is the OnModelBoundListener fired from handlePostBind after each
     * bind.
     */
    private OnModelBoundListener<EmptyModel2, EmptyModel.EmptyHolder> clickListener;
    /**
     * The OnModelUnboundListener fired from unbind.
     */
    private OnModelUnboundListener<EmptyModel2, EmptyModel.EmptyHolder> boundListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_empty;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyModel2 emptyModel2 = (EmptyModel2) obj;
        // Listeners count only by presence, so two models holding different listener objects still
        // compare equal.
        return (this.clickListener == null) == (emptyModel2.clickListener == null) &&
                (this.boundListener == null) == (emptyModel2.boundListener == null);
    }

    @Override
    public int hashCode() {
        // Mixes the same presence flags into the super hash, keeping equal models on equal hashes.
        return ((((super.hashCode() * 31) + (this.clickListener != null ? 1 : 0)) * 31)
                + (this.boundListener == null ? 0 : 1)) * 961;
    }

    @Override
    protected EmptyModel.EmptyHolder createNewHolder(ViewParent viewParent) {
        return new EmptyModel.EmptyHolder();
    }

    @Override
    public void handlePostBind(EmptyModel.EmptyHolder holder, int position) {
        OnModelBoundListener<EmptyModel2, EmptyModel.EmptyHolder> listener = this.clickListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EmptyModel.EmptyHolder holder, int position) {
    }

    @Override
    public EmptyModel2 id(long id) {
        super.id(id);
        return this;
    }

    public EmptyModel2 id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "EmptyModel_{}" + super.toString();
    }

    @Override
    public void unbind(EmptyModel.EmptyHolder holder) {
        // The listener is told only after the superclass unbind has returned.
        super.unbind(holder);
        OnModelUnboundListener<EmptyModel2, EmptyModel.EmptyHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
}
