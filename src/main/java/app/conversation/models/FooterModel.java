/*
 * Epoxy list model for a thread footer row: it inflates the footer layout, creates a
 * ThreadFooterHolder, and carries the footer text and a tap action set through chained setters. It
 * also passes bind and unbind events on to optional listeners. Each setter calls onMutation before
 * writing. equals and hashCode let Epoxy's diffing decide whether a rebind is needed; text
 * compares by value, but listeners count only by whether they are set, so swapping one tap
 * listener for another is not a change.
 */
package app.conversation.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;

public class FooterModel extends ThreadFooterModel
        implements GeneratedModel<ThreadFooterModel.ThreadFooterHolder>,
        FooterModelBuilder {
  /**
   * Optional callbacks: onBind runs after each bind with the adapter position, and onUnbind runs
   * after each unbind.
   */
  private OnModelBoundListener<FooterModel, ThreadFooterHolder> onBind;
  private OnModelUnboundListener<FooterModel, ThreadFooterHolder> onUnbind;

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_thread_footer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FooterModel)) return false;
    // State held by ThreadFooterModel is compared first; any difference there ends the check
    // before this class's fields are looked at.
    if (!super.equals(o)) return false;
    FooterModel that = (FooterModel) o;
    if ((onBind == null) != (that.onBind == null)) {
      return false;
    }
    if ((onUnbind == null) != (that.onUnbind == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    if ((onTap == null) != (that.onTap == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBind != null ? 1 : 0);
    result = 31 * result + (onUnbind != null ? 1 : 0);
    // 29791 is 31 × 31 × 31, so this step scales the running result by three 31-steps at once
    // before adding the text hash.
    result = 29791 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (onTap != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(ThreadFooterHolder object) {
    // The base unbind runs first, and only then is the onUnbind listener handed the holder.
    super.unbind(object);
    if (onUnbind != null) {
      onUnbind.onModelUnbound(this, object);
    }
  }

  @Override
  protected ThreadFooterHolder createNewHolder(ViewParent parent) {
    return new ThreadFooterHolder();
  }

  @Override
  public void handlePostBind(ThreadFooterHolder object,
                             int position) {
    // Epoxy calls this after the base bind has filled the holder, so the listener sees the bound
    // view state.
    if (onBind != null) {
      onBind.onModelBound(this, object, position);
    }
  }

  /**
   * Nothing has to happen before the base bind for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
                            ThreadFooterHolder object,
                            int position) {
  }

  @Override
  public String toString() {
    return "FooterHolder_{" +
            "text=" + text +
            ", onTap=" + onTap +
            "}" + super.toString();
  }

  @Override
  public FooterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FooterModel setOnTap(OnModelClickListener<FooterModel, ThreadFooterHolder> listener) {
    // onMutation lets Epoxy catch a change made after this model was given to a controller, so it
    // must run before the field is written.
    onMutation();
    if (listener == null) {
      onTap = null;
    } else {
      // A null listener clears the tap action; otherwise the wrapper adapts it to a view click
      // that passes this model, its holder and the clicked view.
      onTap = new WrappedEpoxyModelClickListener<FooterModel, ThreadFooterHolder>(listener);
    }
    return this;
  }

  @Override
  public FooterModel text(String text) {
    onMutation();
    this.text = text;
    return this;
  }
}
