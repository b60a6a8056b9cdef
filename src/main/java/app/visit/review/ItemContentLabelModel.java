/*
 * Holds a text label row of a visit review for an Epoxy list, plus a click listener read from the
 * base class. text() writes the string after onMutation, while id(long) and setSubtitle only set
 * the id. Binding uses the item_content_label layout and a new Holder, and the listener fields are
 * called after bind and unbind. equals and hashCode cover text, click listener presence and
 * listener nullness.
 */
package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class ItemContentLabelModel extends ContentLabelModel implements GeneratedModel<ContentLabelModel.Holder> {
    /**
     * Called from unbind after the base unbind, as the next field is from handlePostBind; only
     * their nullness affects equality.
     */
    private OnModelUnboundListener<ItemContentLabelModel, ContentLabelModel.Holder> onBindListener;
    private OnModelBoundListener<ItemContentLabelModel, ContentLabelModel.Holder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_content_label;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemContentLabelModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemContentLabelModel itemContentLabelModel = (ItemContentLabelModel) obj;
        if ((this.onVisibilityChangedListener == null) != (itemContentLabelModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (itemContentLabelModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        if (str == null ? itemContentLabelModel.text != null : !str.equals(itemContentLabelModel.text)) {
            return false;
        }
        // The click listener counts only as present or absent, so a new lambda on each rebuild
        // does not make the row differ.
        if ((getClickListener() == null) != (itemContentLabelModel.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        // Text hash, then × 31 and 1 if a click listener is set: start h, null text and a listener
        // give h × 31 + 1.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (getClickListener() != null ? 1 : 0);
    }

    @Override
    protected ContentLabelModel.Holder createNewHolder(ViewParent viewParent) {
        return new ContentLabelModel.Holder();
    }

    @Override
    public void handlePostBind(ContentLabelModel.Holder holder, int i) {
        OnModelBoundListener<ItemContentLabelModel, ContentLabelModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ContentLabelModel.Holder holder, int i) {
    }

    @Override
    public String toString() {
        // The click listener is printed under the name onTap.
        return "ItemContentLabel_{text=" + this.text + ", onTap=" + getClickListener() + "}" + super.toString();
    }

    @Override
    public ItemContentLabelModel id(long j) {
        super.id(j);
        return this;
    }

    public ItemContentLabelModel setSubtitle(CharSequence charSequence) {
        // Only sets the id via the base id(CharSequence); no field here changes and onMutation is
        // not called.
        super.id(charSequence);
        return this;
    }

    public ItemContentLabelModel text(String str) {
        // onMutation precedes the write so Epoxy can flag a change made after the model was added
        // to a controller.
        onMutation();
        this.text = str;
        return this;
    }

    @Override
    public void unbind(ContentLabelModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ItemContentLabelModel, ContentLabelModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
}
