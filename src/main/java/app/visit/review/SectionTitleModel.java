/*
 * Holds a visit review section title for an Epoxy list, and its own state is one text string. It
 * implements SectionTitleModelBuilder, narrowing setSubtitle and text to return SectionTitleModel.
 * text() calls onMutation before writing, while id(long) and setSubtitle only set the id. Binding
 * uses the item_visit_section_title layout with a new Holder, and the listener fields are called
 * after bind and unbind; equals and hashCode cover text plus listener nullness.
 */
package app.visit.review;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SectionTitleModel extends VisitSectionTitleModel implements GeneratedModel<VisitSectionTitleModel.Holder>, SectionTitleModelBuilder {
    /**
     * unbind calls this after the base unbind and handlePostBind calls the next one; only nullness
     * counts for equality.
     */
    private OnModelUnboundListener<SectionTitleModel, VisitSectionTitleModel.Holder> onBindListener;
    private OnModelBoundListener<SectionTitleModel, VisitSectionTitleModel.Holder> onVisibilityChangedListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_visit_section_title;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionTitleModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SectionTitleModel sectionTitleModel = (SectionTitleModel) obj;
        if ((this.onVisibilityChangedListener == null) != (sectionTitleModel.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onBindListener == null) != (sectionTitleModel.onBindListener == null)) {
            return false;
        }
        String str = this.text;
        // Null text matches only null text; otherwise String equals decides.
        if (str == null ? sectionTitleModel.text != null : !str.equals(sectionTitleModel.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed, three 31-steps adding 0; with base hash 1, no listeners and text "A"
        // the result is 28629151 + 65 = 28629216.
        int hashCode = ((((super.hashCode() * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (this.onBindListener != null ? 1 : 0)) * 29791;
        String str = this.text;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    protected VisitSectionTitleModel.Holder createNewHolder(ViewParent viewParent) {
        return new VisitSectionTitleModel.Holder();
    }

    @Override
    public void handlePostBind(VisitSectionTitleModel.Holder holder, int i) {
        OnModelBoundListener<SectionTitleModel, VisitSectionTitleModel.Holder> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onModelBound(this, holder, i);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, VisitSectionTitleModel.Holder holder, int i) {
    }

    @Override
    public SectionTitleModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public String toString() {
        return "SectionTitle_{text=" + this.text + "}" + super.toString();
    }

    @Override
    public SectionTitleModel setSubtitle(CharSequence charSequence) {
        // Only sets the id via the base id(CharSequence); no field here changes and onMutation is
        // not called.
        super.id(charSequence);
        return this;
    }

    @Override
    public SectionTitleModel text(String str) {
        // onMutation precedes the write so Epoxy can flag a change made after the model was added
        // to a controller.
        onMutation();
        this.text = str;
        return this;
    }

    @Override
    public void unbind(VisitSectionTitleModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<SectionTitleModel, VisitSectionTitleModel.Holder> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }
}
