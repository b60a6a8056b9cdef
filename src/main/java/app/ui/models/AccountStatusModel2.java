/*
 * Epoxy model for an account status row, bound to item_account_status on the AccountStatusModel
 * base. The title, subtitle and status setters call onMutation, store the string as given (null
 * included) and return this for chaining. Epoxy creates a Holder and binds it. handlePostBind and
 * unbind then report to the optional bound and unbound listeners. equals and hashCode compare the
 * base result and the three strings by value. The listeners and the base click listener count only
 * by presence. toString prints the same fields ahead of the base string.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.zalrelin.messenger.R;

public class AccountStatusModel2 extends AccountStatusModel implements GeneratedModel<AccountStatusModel.Holder>, AccountStatusModelBuilder {
    /**
     * Compared only by whether they are set, so two models with different listener instances can
     * still be equal.
     */
    private OnModelBoundListener<AccountStatusModel2, Holder> onBoundListener;
    private OnModelUnboundListener<AccountStatusModel2, Holder> onUnboundListener;

    /**
     * A null subtitle is stored as is; equals then treats it as matching only another null
     * subtitle.
     */
    public AccountStatusModel2 subtitle(String str) {
        onMutation();
        this.subtitle = str;
        return this;
    }

    public AccountStatusModel2 title(String str) {
        onMutation();
        this.title = str;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_account_status;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountStatusModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AccountStatusModel2 accountStatusModel2 = (AccountStatusModel2) obj;
        if ((this.onBoundListener == null) != (accountStatusModel2.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (accountStatusModel2.onUnboundListener == null)) {
            return false;
        }
        String title = this.title;
        // Null-safe comparison: a null title matches only a null title, otherwise String.equals
        // decides.
        if (title == null ? accountStatusModel2.title != null : !title.equals(accountStatusModel2.title)) {
            return false;
        }
        String subtitle = this.subtitle;
        if (subtitle == null ? accountStatusModel2.subtitle != null : !subtitle.equals(accountStatusModel2.subtitle)) {
            return false;
        }
        String status = this.status;
        if (status == null ? accountStatusModel2.status != null : !status.equals(accountStatusModel2.status)) {
            return false;
        }
        // clickListener is compared by presence, so swapping one tap handler for another keeps the model
        // equal.
        if ((getClickListener() == null) != (accountStatusModel2.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Must track equals field for field. Example: super hash 0, no listeners, all strings
        // null, clickListener set: every step stays 0 and the result is 0 * 31 + 1 = 1.
        int prefix = ((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31;
        int unbound = this.onUnboundListener != null ? 1 : 0;
        // 29791 == 31 * 31 * 31
        int result = (unbound + prefix) * 29791;
        String title = this.title;
        // Each string adds its String.hashCode, or 0 when null, and the running total is
        // multiplied by 31 before the next term.
        int withTitle = (result + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subtitle;
        int withSubtitle = (withTitle + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String status = this.status;
        return ((withSubtitle + (status != null ? status.hashCode() : 0)) * 31) + (getClickListener() == null ? 0 : 1);
    }

    @Override
    public void unbind(Holder holder) {
        // The base unbind runs first, so the unbound listener is told only after the base has
        // finished with the holder.
        super.unbind(holder);
        if (this.onUnboundListener != null) {
            this.onUnboundListener.onModelUnbound(this, holder);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccountStatusHolder_{");
        sb.append("title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", onTap=");
        sb.append(getClickListener());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    protected Holder createNewHolder(ViewParent viewParent) {
        return new Holder();
    }

    /**
     * Epoxy calls this after binding; the position i is forwarded to the listener as given.
     */
    @Override
    public void handlePostBind(Holder holder, int i) {
        if (this.onBoundListener != null) {
            this.onBoundListener.onModelBound(this, holder, i);
        }
    }

    /**
     * No work is needed before bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
    }

    @Override
    public AccountStatusModel2 id(long j) {
        super.id(j);
        return this;
    }

    /**
     * The id is derived from the key text, so equal keys give equal ids.
     */
    @Override
    public AccountStatusModel2 setKey(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public AccountStatusModel2 status(String str) {
        onMutation();
        this.status = str;
        return this;
    }
}
