/*
 * Epoxy model for a single text row. On each bind, its text, gravity, size, colour, transition
 * name and optional click listener are applied to one TextView. The holder records the inflated
 * text size once in bindView, so bind can restore it whenever textSize is null. unbind hands the
 * TextView to ViewUtils.clearClickListeners.
 */
package app.clinic

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.ui.models.TogglableItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import app.binding.TextItemBinding

@EpoxyModelClass(layout = R.layout.item_clinic_name)
abstract class ClinicNameModel : TogglableItem<ClinicNameModel.ClinicNameHolder>() {
    @EpoxyAttribute(hash = false)
    lateinit var text: String

    @EpoxyAttribute(hash = false)
    var transitionName: String? = null

    /**
     * Among this class's own attributes only gravity is hashed, so a change to text, size, colour
     * or listener alone is not seen by Epoxy's diff.
     */
    @EpoxyAttribute
    var gravity: Int = 0

    @EpoxyAttribute(hash = false)
    var textSize: Float? = null

    @EpoxyAttribute(hash = false)
    var textColor: Int? = null

    @EpoxyAttribute(hash = false)
    var clickListener: View.OnClickListener? = null

    override fun buildView(parent: ViewGroup): View {
        val binding: TextItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_clinic_name, parent, false)
        return binding.root
    }

    override fun bind(holder: ClinicNameHolder) {
        super.bind(holder)
        // Passing a null transitionName clears a name left on the view by an earlier bind.
        ViewCompat.setTransitionName(holder.textView, transitionName)
        holder.textView.text = text
        holder.textView.gravity = gravity
        // A null textColor leaves whatever value the recycled TextView already had; a null
        // textSize restores the size the TextView was inflated with.
        textColor?.let {
            holder.textView.setTextColor(it)
        }
        textSize?.let {
            // The given size is in sp, so 14f becomes 14sp scaled by the user's font scale. The
            // fallback uses pixels because TextView.textSize reports pixels.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        } ?: holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
        // When clickListener is null nothing is set here, unlike ClinicImageModel, which passes
        // null through.
        clickListener?.let {
            ViewUtils.setClickListener(holder.textView, holder.textView, it)
        }
    }

    override fun unbind(holder: ClinicNameHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.textView)
    }

    class ClinicNameHolder : BaseViewHolder() {
        /**
         * The id comes from org.rm3l.maoni.R, not this app's R, so the inflated layout must
         * contain a view with that id.
         */
        val textView: TextView by bind(org.rm3l.maoni.R.id.text)
        var defaultTextSize = 0f

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Captured once per holder, before any bind has changed the size, which is what makes
            // the pixel restore in bind correct.
            defaultTextSize = textView.textSize
        }
    }
}
