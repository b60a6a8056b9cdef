/*
 * Epoxy model for a tags row that inflates item_section_tags and holds a list of tag strings
 * inherited from SectionTagsModel. tags and id return this model so they can be chained, and tags
 * calls onMutation before each write. equals and hashCode compare the list by its contents and the
 * two listeners only by presence, so diffing treats a changed tag list as a changed row.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

import java.util.List;

public class SectionTagsModel2 extends SectionTagsModel implements GeneratedModel<SectionTagsModel.SectionTagsHolder> {
    /**
     * OnModelUnboundListener, fired at the end of unbind.
     */
    private OnModelUnboundListener<SectionTagsModel2, SectionTagsModel.SectionTagsHolder> boundListener;
    /**
     * OnModelBoundListener, fired after binding in handlePostBind.
     */
    private OnModelBoundListener<SectionTagsModel2, SectionTagsModel.SectionTagsHolder> clickListener;

    public SectionTagsModel2 id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public SectionTagsModel2 tags(List<String> list) {
        onMutation();
        // Stores the given list itself, so later edits to that list alter this model's equals and
        // hashCode.
        this.tags = list;
        return this;
    }

    @Override
    public void unbind(SectionTagsModel.SectionTagsHolder sectionTagsHolder) {
        // The superclass unbind runs before the listener is told.
        super.unbind(sectionTagsHolder);
        OnModelUnboundListener<SectionTagsModel2, SectionTagsModel.SectionTagsHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, sectionTagsHolder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_tags;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionTagsModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SectionTagsModel2 sectionTagsModel2 = (SectionTagsModel2) obj;
        if ((this.clickListener == null) != (sectionTagsModel2.clickListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (sectionTagsModel2.boundListener == null)) {
            return false;
        }
        List<String> list = this.tags;
        List<String> list2 = sectionTagsModel2.tags;
        // List.equals compares element by element in order, so the same tags in another order
        // differ; two null lists match.
        return list == null ? list2 == null : list.equals(list2);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.boundListener == null ? 0 : 1)) * 29791;
        List<String> list = this.tags;
        // The list hash is added last, with no further scaling, matching the fields equals checks.
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SectionTags_{tags=" + this.tags + "}" + super.toString();
    }

    @Override
    protected SectionTagsModel.SectionTagsHolder createNewHolder(ViewParent viewParent) {
        return new SectionTagsModel.SectionTagsHolder();
    }

    @Override
    public void handlePostBind(SectionTagsModel.SectionTagsHolder sectionTagsHolder, int position) {
        OnModelBoundListener<SectionTagsModel2, SectionTagsModel.SectionTagsHolder> listener = this.clickListener;
        if (listener != null) {
            listener.onModelBound(this, sectionTagsHolder, position);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SectionTagsModel.SectionTagsHolder sectionTagsHolder, int position) {
    }

    @Override
    public SectionTagsModel2 id(long id) {
        super.id(id);
        return this;
    }
}
