/*
 * Epoxy model for a button row: inflates item_section_button, holds a text label and an onTap
 * handler inherited from SectionButtonModel, and forwards bind and unbind events to optional
 * listeners. Setters call onMutation before writing and return this model so they can be chained.
 * equals and hashCode compare text by value but onTap and the listeners only by presence, so
 * diffing sees a new label as a change while a replaced tap handler of the same presence is not.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class SectionButtonModel2 extends SectionButtonModel implements GeneratedModel<SectionButtonModel.SectionButtonHolder> {
    /**
     * OnModelBoundListener run after each bind in handlePostBind.
     */
    private OnModelBoundListener<SectionButtonModel2, SectionButtonModel.SectionButtonHolder> clickListener;
    /**
     * OnModelUnboundListener run once the superclass unbind has finished.
     */
    private OnModelUnboundListener<SectionButtonModel2, SectionButtonModel.SectionButtonHolder> boundListener;

    @Override
    public void unbind(SectionButtonModel.SectionButtonHolder sectionButtonHolder) {
        super.unbind(sectionButtonHolder);
        OnModelUnboundListener<SectionButtonModel2, SectionButtonModel.SectionButtonHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, sectionButtonHolder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_button;
    }

    /**
     * Wraps the model-level click listener so a view click can be reported with this model and its
     * holder; null clears the handler instead of wrapping it.
     */
    public SectionButtonModel2 onTap(OnModelClickListener<SectionButtonModel2, SectionButtonModel.SectionButtonHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onTap = null;
        } else {
            this.onTap = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionButtonModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SectionButtonModel2 sectionButtonModel2 = (SectionButtonModel2) obj;
        if ((this.clickListener == null) != (sectionButtonModel2.clickListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (sectionButtonModel2.boundListener == null)) {
            return false;
        }
        String str = this.text;
        // Text is compared null-safely by value; two null texts match.
        if (str == null ? sectionButtonModel2.text != null : !str.equals(sectionButtonModel2.text)) {
            return false;
        }
        return (this.onTap == null) == (sectionButtonModel2.onTap == null);
    }

    @Override
    public int hashCode() {
        // Built from the super hash, the listener flags, the text hash and the onTap flag, the
        // same fields equals uses, so equal models hash alike.
        int hashCode = ((((super.hashCode() * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.boundListener == null ? 0 : 1)) * 29791;
        String str = this.text;
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.onTap == null ? 0 : 1);
    }

    @Override
    protected SectionButtonModel.SectionButtonHolder createNewHolder(ViewParent viewParent) {
        return new SectionButtonModel.SectionButtonHolder();
    }

    @Override
    public void handlePostBind(SectionButtonModel.SectionButtonHolder sectionButtonHolder, int position) {
        OnModelBoundListener<SectionButtonModel2, SectionButtonModel.SectionButtonHolder> listener = this.clickListener;
        if (listener != null) {
            listener.onModelBound(this, sectionButtonHolder, position);
        }
    }

    @Override
    public String toString() {
        // onTap prints the wrapper object, not the listener that was passed to onTap.
        return "SectionButton_{text=" + this.text + ", onTap=" + this.onTap + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SectionButtonModel.SectionButtonHolder sectionButtonHolder, int position) {
    }

    @Override
    public SectionButtonModel2 id(long id) {
        super.id(id);
        return this;
    }

    public SectionButtonModel2 id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public SectionButtonModel2 text(String str) {
        onMutation();
        this.text = str;
        return this;
    }
}
