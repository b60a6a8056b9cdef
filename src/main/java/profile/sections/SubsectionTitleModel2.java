/*
 * Epoxy model for a subsection title row that inflates item_subsection_title with a title and an
 * onClick handler inherited from SubsectionTitleModel. title and id return this model for
 * chaining, and title calls onMutation before writing. equals and hashCode compare title by value
 * while onClick and the two listeners count only by presence, so diffing sees a retitled row as
 * changed but not a swapped handler.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SubsectionTitleModel2 extends SubsectionTitleModel implements GeneratedModel<SubsectionTitleModel.SubsectionTitleHolder> {
    /**
     * OnModelBoundListener fired from handlePostBind.
     */
    private OnModelBoundListener<SubsectionTitleModel2, SubsectionTitleModel.SubsectionTitleHolder> clickListener;
    /**
     * OnModelUnboundListener fired from unbind.
     */
    private OnModelUnboundListener<SubsectionTitleModel2, SubsectionTitleModel.SubsectionTitleHolder> boundListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_subsection_title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubsectionTitleModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubsectionTitleModel2 that = (SubsectionTitleModel2) o;
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        // Null-safe title check: two nulls match, a single null fails.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        // Only whether onClick is set is compared, not which handler it is.
        return (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        // Super hash and listener flags first, then title hash and onClick flag, matching the
        // fields equals checks.
        int result = ((super.hashCode() * 31 + (clickListener != null ? 1 : 0)) * 31 + (boundListener != null ? 1 : 0)) * 29791;
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    protected SubsectionTitleModel.SubsectionTitleHolder createNewHolder(ViewParent parent) {
        return new SubsectionTitleModel.SubsectionTitleHolder();
    }

    @Override
    public void handlePostBind(SubsectionTitleModel.SubsectionTitleHolder holder, int position) {
        if (clickListener != null) {
            clickListener.onModelBound(this, holder, position);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SubsectionTitleModel.SubsectionTitleHolder holder, int position) {
    }

    @Override
    public SubsectionTitleModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "SubsectionTitle_{title=" + title + "}" + super.toString();
    }

    public SubsectionTitleModel2 id(CharSequence id) {
        super.id(id);
        return this;
    }

    public SubsectionTitleModel2 title(String title) {
        // Lets Epoxy validate the mutation before the title changes.
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void unbind(SubsectionTitleModel.SubsectionTitleHolder holder) {
        // The superclass unbind finishes before the listener is called.
        super.unbind(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }
}
