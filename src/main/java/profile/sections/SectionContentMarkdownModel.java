/*
 * Epoxy model for a markdown content row that inflates item_section_content_markdown on top of
 * SectionMarkdownModel. It holds contentMarkdown as a field and reads the tap handler through
 * getOnTap(), and both feed equals, hashCode and toString. Markdown is compared by value, while
 * the tap handler and the two listener fields count only by whether they are set, which decides
 * when Epoxy's diffing sees the row as changed. Unbind events reach the listener after the
 * superclass unbind.
 */
package profile.sections;

import android.view.ViewParent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class SectionContentMarkdownModel extends SectionMarkdownModel implements GeneratedModel<SectionMarkdownModel.SectionMarkdownHolder> {
    /**
     * OnModelBoundListener, fired from handlePostBind.
     */
    private OnModelBoundListener<SectionContentMarkdownModel, SectionMarkdownModel.SectionMarkdownHolder> clickListener;
    /**
     * OnModelUnboundListener, fired from unbind.
     */
    private OnModelUnboundListener<SectionContentMarkdownModel, SectionMarkdownModel.SectionMarkdownHolder> boundListener;

    @Override
    public void unbind(SectionMarkdownModel.SectionMarkdownHolder sectionMarkdownHolder) {
        // The superclass unbind runs before the listener hears of it.
        super.unbind(sectionMarkdownHolder);
        OnModelUnboundListener<SectionContentMarkdownModel, SectionMarkdownModel.SectionMarkdownHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, sectionMarkdownHolder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_content_markdown;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SectionContentMarkdownModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SectionContentMarkdownModel sectionContentMarkdownModel = (SectionContentMarkdownModel) obj;
        if ((this.clickListener == null) != (sectionContentMarkdownModel.clickListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (sectionContentMarkdownModel.boundListener == null)) {
            return false;
        }
        String str = this.contentMarkdown;
        // Null-safe value check: both null match, exactly one null fails.
        if (str == null ? sectionContentMarkdownModel.contentMarkdown != null : !str.equals(sectionContentMarkdownModel.contentMarkdown)) {
            return false;
        }
        // Only presence of a tap handler matters, read through getOnTap() rather than a field.
        return (getOnTap() == null) == (sectionContentMarkdownModel.getOnTap() == null);
    }

    @Override
    public int hashCode() {
        int hashCode = ((((super.hashCode() * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.boundListener == null ? 0 : 1)) * 29791;
        String str = this.contentMarkdown;
        // Adds the markdown hash and onTap flag to the scaled super and listener hash, covering
        // every field equals checks.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (getOnTap() == null ? 0 : 1);
    }

    @Override
    public String toString() {
        return "SectionContentMarkdown_{contentMarkdown=" + this.contentMarkdown + ", onTap=" + getOnTap() + "}" + super.toString();
    }

    public SectionContentMarkdownModel contentMarkdown(String str) {
        // Lets Epoxy validate the change before contentMarkdown is replaced; returns this for
        // chaining.
        onMutation();
        this.contentMarkdown = str;
        return this;
    }

    @Override
    protected SectionMarkdownModel.SectionMarkdownHolder createNewHolder(ViewParent viewParent) {
        return new SectionMarkdownModel.SectionMarkdownHolder();
    }

    @Override
    public void handlePostBind(SectionMarkdownModel.SectionMarkdownHolder sectionMarkdownHolder, int position) {
        OnModelBoundListener<SectionContentMarkdownModel, SectionMarkdownModel.SectionMarkdownHolder> listener = this.clickListener;
        if (listener != null) {
            listener.onModelBound(this, sectionMarkdownHolder, position);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, SectionMarkdownModel.SectionMarkdownHolder sectionMarkdownHolder, int position) {
    }

    @Override
    public SectionContentMarkdownModel id(long id) {
        // Returns the subtype so contentMarkdown can follow id in a chain.
        super.id(id);
        return this;
    }

    public SectionContentMarkdownModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
