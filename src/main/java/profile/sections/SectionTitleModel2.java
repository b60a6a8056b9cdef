/*
 * Epoxy model for a section title row that inflates item_section_title and holds a title string
 * and onClick handler from SectionTitleModel. It implements SectionTitleModelBuilder, overriding
 * id and title to return this type so setters chain. equals and hashCode compare title by value
 * but onClick and the two listeners only by presence, which is what Epoxy's diffing uses to decide
 * if the row changed.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SectionTitleModel2 extends SectionTitleModel implements GeneratedModel<SectionTitleModel.SectionTitleHolder>, SectionTitleModelBuilder {
    /**
     * OnModelBoundListener, run in handlePostBind.
     */
    private OnModelBoundListener<SectionTitleModel2, SectionTitleModel.SectionTitleHolder> clickListener;
    /**
     * OnModelUnboundListener, run after the superclass unbind.
     */
    private OnModelUnboundListener<SectionTitleModel2, SectionTitleModel.SectionTitleHolder> boundListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SectionTitleModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SectionTitleModel2 that = (SectionTitleModel2) o;
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        // Null-safe title comparison: both null match, one null fails.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        return (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        // Hash takes the super hash, listener flags, title hash and onClick flag, the same fields
        // equals tests, so equal models hash alike.
        int result = ((super.hashCode() * 31 + (clickListener != null ? 1 : 0)) * 31 + (boundListener != null ? 1 : 0)) * 29791;
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    protected SectionTitleModel.SectionTitleHolder createNewHolder(ViewParent parent) {
        return new SectionTitleModel.SectionTitleHolder();
    }

    @Override
    public void handlePostBind(SectionTitleModel.SectionTitleHolder holder, int position) {
        if (clickListener != null) {
            clickListener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, SectionTitleModel.SectionTitleHolder holder, int position) {
    }

    @Override
    public SectionTitleModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Only title is printed; onClick is left out, then the superclass text follows.
        return "SectionTitle_{title=" + title + "}" + super.toString();
    }

    @Override
    public SectionTitleModel2 id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SectionTitleModel2 title(String title) {
        // Epoxy checks the model can still be changed before the title is written.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void unbind(SectionTitleModel.SectionTitleHolder holder) {
        // Listener is notified only after the superclass unbind returns.
        super.unbind(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }
}
