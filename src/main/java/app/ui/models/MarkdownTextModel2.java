/*
 * Epoxy model for a row that shows Markdown text, implementing MarkdownTextBuilder over
 * MarkdownTextModel. The content, hint and tap setters call onMutation before writing so Epoxy can
 * reject edits to a model already in a controller. equals and hashCode compare nine display
 * properties by value, most of them inherited, so a difference in any of them makes Epoxy rebind
 * the row, while listeners count only by being set. Bound and unbound listeners run after the base
 * bind and unbind.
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

public class MarkdownTextModel2 extends MarkdownTextModel implements GeneratedModel<MarkdownTextModel.Holder>, MarkdownTextBuilder {
   /**
    * Optional callbacks run from handlePostBind and unbind; equals and hashCode look only at
    * whether they are set.
    */
   private OnModelBoundListener<MarkdownTextModel2, Holder> bindListener;
   private OnModelUnboundListener<MarkdownTextModel2, Holder> unbindListener;

   /**
    * The base unbind runs first, then the unbind listener, if set, receives this model and holder.
    */
   @Override
   public void unbind(Holder holder) {
      super.unbind(holder);
      if (this.unbindListener != null) {
         this.unbindListener.onModelUnbound(this, holder);
      }
   }

   /**
    * Writes the Markdown source directly; it is compared by value, so new text triggers a rebind
    * while identical text does not.
    */
   @Override
   public MarkdownTextModel2 contentMarkdown(String contentMarkdown) {
      this.onMutation();
      this.contentMarkdown = contentMarkdown;
      return this;
   }

   /**
    * Ignores the parent view and returns a fresh holder.
    */
   @Override
   protected Holder createNewHolder(ViewParent parent) {
      return new Holder();
   }

   /**
    * Runs after the base bind and passes the adapter position on to the bind listener, if set.
    */
   @Override
   public void handlePostBind(Holder object, int position) {
      if (this.bindListener != null) {
         this.bindListener.onModelBound(this, object, position);
      }
   }

   /**
    * Layout Epoxy inflates for this row.
    */
   @Override
   protected int getDefaultLayout() {
      return R.layout.item_text_markdown;
   }

   @Override
   public void handlePreBind(EpoxyViewHolder callback, Holder holder, int position) {
   }

   /**
    * The hint goes through the base setter and takes part in equals by value, null-safe.
    */
   @Override
   public MarkdownTextModel2 hint(String hint) {
      this.onMutation();
      super.setHint(hint);
      return this;
   }

   @Override
   public MarkdownTextModel2 id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Passes the text to id(CharSequence), deriving the row id from it; models given equal text
    * share an id.
    */
   @Override
   public MarkdownTextModel2 contentDescription(CharSequence contentDescription) {
      super.id(contentDescription);
      return this;
   }

   /**
    * Null clears the click listener; otherwise the wrapper hands the handler this model and its
    * holder.
    */
   @Override
   public MarkdownTextModel2 onTap(OnModelClickListener<MarkdownTextModel2, Holder> listener) {
      this.onMutation();
      if (listener == null) {
         super.setClickListener(null);
      } else {
         super.setClickListener(new WrappedEpoxyModelClickListener<>(listener));
      }

      return this;
   }

   /**
    * Font family, transition name, gravity, minimum lines, text size, text colour and enabled
    * state have no setter in this class yet still take part, so values set on the base model
    * change equality too.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof MarkdownTextModel2)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         MarkdownTextModel2 that = (MarkdownTextModel2)o;
         if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
         } else if ((this.unbindListener == null) != (that.unbindListener == null)) {
            return false;
         } else if (this.contentMarkdown != null ? !this.contentMarkdown.equals(that.contentMarkdown) : that.contentMarkdown != null) {
            return false;
         } else if (this.getHint() != null ? !this.getHint().equals(that.getHint()) : that.getHint() != null) {
            return false;
         } else if (this.getFontFamily() != null ? !this.getFontFamily().equals(that.getFontFamily()) : that.getFontFamily() != null) {
            return false;
         } else if (this.getTransitionName() != null ? !this.getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
            return false;
         } else if (this.getGravity() != that.getGravity()) {
            return false;
         } else if (this.getMinLines() != that.getMinLines()) {
            return false;
         } else if (this.getTextSize() != null ? !this.getTextSize().equals(that.getTextSize()) : that.getTextSize() != null) {
            return false;
         } else if (this.getTextColor() != null ? !this.getTextColor().equals(that.getTextColor()) : that.getTextColor() != null) {
            return false;
         } else if ((this.getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
         } else {
            // The last check is the enabled flag; two models differing only there are unequal.
            return this.getEnabled() == that.getEnabled();
         }
      }
   }

   /**
    * Follows the order of equals; nullable fields add 0 when null and flags add 1 or 0, so for
    * example a true enabled flag makes the final step 31 * result + 1.
    */
   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + (this.bindListener != null ? 1 : 0);
      result = 31 * result + (this.unbindListener != null ? 1 : 0);
      // 29791 == 31 * 31 * 31
      result = 29791 * result + (this.contentMarkdown != null ? this.contentMarkdown.hashCode() : 0);
      result = 31 * result + (this.getHint() != null ? this.getHint().hashCode() : 0);
      result = 31 * result + (this.getFontFamily() != null ? this.getFontFamily().hashCode() : 0);
      result = 31 * result + (this.getTransitionName() != null ? this.getTransitionName().hashCode() : 0);
      result = 31 * result + this.getGravity();
      result = 31 * result + this.getMinLines();
      result = 31 * result + (this.getTextSize() != null ? this.getTextSize().hashCode() : 0);
      result = 31 * result + (this.getTextColor() != null ? this.getTextColor().hashCode() : 0);
      result = 31 * result + (this.getClickListener() != null ? 1 : 0);
      return 31 * result + (this.getEnabled() ? 1 : 0);
   }

   /**
    * Prints each compared property and the click listener, then the base description.
    */
   @Override
   public String toString() {
      return "MarkdownTextHolder_{contentMarkdown="
         + this.contentMarkdown
         + ", hint="
         + this.getHint()
         + ", fontName="
         + this.getFontFamily()
         + ", transitionName="
         + this.getTransitionName()
         + ", gravity="
         + this.getGravity()
         + ", minLines="
         + this.getMinLines()
         + ", textSizeSp="
         + this.getTextSize()
         + ", textColor="
         + this.getTextColor()
         + ", onTap="
         + this.getClickListener()
         + ", drawDivider="
         + this.getEnabled()
         + "}"
         + super.toString();
   }
}
