/*
 * Fluent Epoxy model for the messages footer, built on MessagesFooterModel and inflating
 * item_messages_footer unless another layout is set. setFooterText stores the text through the
 * parent, and setOnTap wraps a model-aware click listener; both call onMutation first. equals and
 * hashCode cover the parent's state, the text, and whether a tap listener is set. createNewHolder
 * supplies the plain Holder that Epoxy binds.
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

public class FooterHolder extends MessagesFooterModel implements GeneratedModel<MessagesFooterModel.Holder> {
    /**
     * Notified from handlePostBind after binding; while null, nothing is called.
     */
    private OnModelBoundListener<FooterHolder, Holder> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<FooterHolder, Holder> onVisibilityListener_epoxyGeneratedModel;

    public FooterHolder setFooterText(String text) {
        onMutation();
        super.setText(text);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_messages_footer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FooterHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FooterHolder that = (FooterHolder) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.getText() != null ? !this.getText().equals(that.getText()) : that.getText() != null) {
            return false;
        }
        // The tap listener is compared only by presence, so swapping one non-null listener for
        // another does not make Epoxy treat the footer as changed.
        return (this.getOnClickListener() == null) == (that.getOnClickListener() == null);
    }

    @Override
    public int hashCode() {
        // Terms follow the same order as equals, and 29791 is 31 cubed. Example: super.hashCode()
        // of 1 with a bind listener set gives (31 + 1) * 31 = 992, then 29552672 after the
        // multiply. A set tap listener adds 1 in the last step.
        return (((super.hashCode() * 31 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0)) * 29791
                + (this.getText() != null ? this.getText().hashCode() : 0)) * 31
                + (this.getOnClickListener() != null ? 1 : 0);
    }

    @Override
    public void unbind(Holder holder) {
        // The parent's unbind runs before the unbound listener is told.
        super.unbind(holder);
        if (this.onVisibilityListener_epoxyGeneratedModel != null) {
            this.onVisibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        String description = "FooterHolder_{text=" + this.getText() + ", onTap=" + this.getOnClickListener() + "}";
        return description + super.toString();
    }

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
    }

    @Override
    public FooterHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hashes the CharSequence into the Epoxy id; the footer text itself is left unchanged.
     */
    public FooterHolder setFooterCharSequence(CharSequence footerCharSequence) {
        super.id(footerCharSequence);
        return this;
    }

    /**
     * A null listener clears click handling. Otherwise WrappedEpoxyModelClickListener adapts it to
     * a view listener that hands onTap this model, its holder and the clicked position.
     */
    public FooterHolder setOnTap(OnModelClickListener<FooterHolder, Holder> onTap) {
        onMutation();
        if (onTap == null) {
            super.setOnClickListener(null);
        } else {
            super.setOnClickListener(new WrappedEpoxyModelClickListener<FooterHolder, Holder>(onTap));
        }
        return this;
    }
}
