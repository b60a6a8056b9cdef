/*
 * Epoxy model for an announcement card row that adds the fluent AnnouncementCardBuilder setters,
 * listener wrapping and diffing support on top of AnnouncementCardModel. The card and tap setters
 * call onMutation before writing, so Epoxy can reject changes to a model already handed to a
 * controller. equals and hashCode decide whether Epoxy rebinds a row: the card is compared by
 * value, while each listener counts only by whether it is set. Bound and unbound listeners, when
 * set, run after the base bind and after the base unbind.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.main.provider.AnnouncementCard;

public class AnnouncementCardModel2 extends AnnouncementCardModel implements GeneratedModel<AnnouncementCardModel.Holder>, AnnouncementCardBuilder {
   /**
    * Optional callbacks run from handlePostBind and unbind; only their presence enters equals and
    * hashCode.
    */
   private OnModelBoundListener<AnnouncementCardModel2, Holder> bindListener;
   private OnModelUnboundListener<AnnouncementCardModel2, Holder> unbindListener;

   /**
    * Hands the text to id(CharSequence), so the row's id is derived from it and two models given
    * the same text share an id; nothing else is stored.
    */
   @Override
   public AnnouncementCardModel2 contentDescription(CharSequence contentDescription) {
      super.id(contentDescription);
      return this;
   }

   @Override
   public AnnouncementCardModel2 onTapDismiss(OnModelClickListener<AnnouncementCardModel2, Holder> listener) {
      // Stores the listener through setDismissClickListener, wrapped so the handler gets this model
      // and holder.
      this.onMutation();
      if (listener == null) {
         super.setDismissClickListener(null);
      } else {
         super.setDismissClickListener(new WrappedEpoxyModelClickListener<>(listener));
      }

      return this;
   }

   @Override
   public AnnouncementCardModel2 onTapCta(OnModelClickListener<AnnouncementCardModel2, Holder> listener) {
      // Stores the listener through setCtaClickListener. Null clears it.
      this.onMutation();
      if (listener == null) {
         super.setCtaClickListener(null);
      } else {
         super.setCtaClickListener(new WrappedEpoxyModelClickListener<>(listener));
      }

      return this;
   }

   /**
    * Layout Epoxy inflates for this row.
    */
   @Override
   protected int getDefaultLayout() {
      return R.layout.item_announcement_card;
   }

   /**
    * Overridden only to return this subclass, keeping chained calls typed as
    * AnnouncementCardModel2.
    */
   @Override
   public AnnouncementCardModel2 id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Example: two models with equal cards and different non-null dismiss handlers compare equal,
    * so Epoxy sees no change and does not rebind the row.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof AnnouncementCardModel2)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         AnnouncementCardModel2 that = (AnnouncementCardModel2)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if (this.card != null ? !this.card.equals(that.card) : that.card != null) {
            return false;
         } else if ((this.getDismissClickListener() == null) != (that.getDismissClickListener() == null)) {
            return false;
         } else {
            return (this.getCtaClickListener() == null) == (that.getCtaClickListener() == null);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      // 29791 == 31 * 31 * 31
      result = 29791 * result + (this.card != null ? this.card.hashCode() : 0);
      result = 31 * result + (this.getDismissClickListener() != null ? 1 : 0);
      return 31 * result + (this.getCtaClickListener() != null ? 1 : 0);
   }

   @Override
   public String toString() {
      return "AnnouncementCard_{card="
         + this.card
         + ", onTapDismiss="
         + this.getDismissClickListener()
         + ", onTapCta="
         + this.getCtaClickListener()
         + "}"
         + super.toString();
   }

   @Override
   public void handlePreBind(EpoxyViewHolder callback, Holder holder, int position) {
   }

   /**
    * The base unbind runs first; the unbind listener then receives this model and the holder.
    */
   @Override
   public void unbind(Holder holder) {
      super.unbind(holder);
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }
   }

   /**
    * The card is the only value compared by content in equals, so replacing it with an unequal
    * card makes Epoxy rebind the row.
    */
   @Override
   public AnnouncementCardModel2 card(AnnouncementCard card) {
      this.onMutation();
      this.card = card;
      return this;
   }

   /**
    * The parent view is unused; each call yields a fresh holder.
    */
   @Override
   protected Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   /**
    * Runs after the base bind, passing the adapter position to the bound listener when one is set.
    */
   @Override
   public void handlePostBind(Holder object, int position) {
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, object, position);
      }
   }
}
