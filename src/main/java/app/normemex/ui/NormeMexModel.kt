/*
 * Epoxy model that shows one NormeMexGroup as a list row. The row has its title as description, a
 * clip icon when any message carries attachments, and a heading that combines the on/off state
 * with the schedule status. buildView inflates the layout through data binding, and
 * ViewHolder.bindView then binds that same view to get its binding. bind fills the binding and
 * sets the tap listener; unbind clears listeners so a recycled view keeps no stale handler.
 */
package app.normemex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import app.binding.TitleTextBinding2 as TitleTextBinding
import androidx.core.content.ContextCompat

@EpoxyModelClass(layout = R.layout.item_auto_responder)
abstract class NormeMexModel : EpoxyModelWithHolder<NormeMexModel.ViewHolder>() {

  @EpoxyAttribute
  lateinit var normeMex: NormeMexGroup

  @EpoxyAttribute
  lateinit var onTap: View.OnClickListener

  override fun buildView(parent: ViewGroup): View {
    val binding = DataBindingUtil.inflate<TitleTextBinding>(
      LayoutInflater.from(parent.context),
      R.layout.item_auto_responder,
      parent,
      false
    )

    return binding.root
  }

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    val binding = holder.binding

    binding.setDescription(normeMex.title)
    // find stops at the first message with a non-empty attachment list. A null messages list means
    // no icon.
    val hasAttachments = normeMex.messages?.find { !it.attachments.isNullOrEmpty() } != null
    if (hasAttachments) {
      val clipDrawable = ContextCompat.getDrawable(
        binding.root.context,
        R.drawable.ic_clip
      )
      binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, clipDrawable, null)
    } else {
      // Drawables are cleared explicitly because a recycled view may still show the clip from an
      // earlier row.
      binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
    val builder = StringBuilder()

    // Example: an enabled group with a disabled schedule gets the "on" string, then ", ", then the
    // schedule_disabled string.
    if (normeMex.enabled) {
      builder.append(
        MessengerApplication.getStringById(
          com.zalrelin.messenger.R.string.on
        )
      )
    } else {
      builder.append(
        MessengerApplication.getStringById(
          com.zalrelin.messenger.R.string.off
        )
      )
    }

    val schedule = normeMex.schedule
    // Without a schedule the heading is just the on/off string.
    if (schedule != null) {
      builder.append(", ")

      if (schedule.schedule.enabled) {
        builder.append(MessengerApplication.getStringById(R.string.schedule_enabled))
      } else {
        builder.append(MessengerApplication.getStringById(R.string.schedule_disabled))
      }
    }

    binding.setHeading(builder.toString())

    ViewUtils.setClickListener(holder.binding.root, holder.binding.root, onTap)

    // Applies the binding variables set above right away, so the row does not show stale content
    // for a frame.
    binding.executePendingBindings()
  }

  override fun unbind(holder: ViewHolder) {
    super.unbind(holder)

    ViewUtils.clearClickListeners(holder.binding.root)
  }

  class ViewHolder : BaseViewHolder() {
    lateinit var binding: TitleTextBinding

    override fun bindView(itemView: View) {
      super.bindView(itemView)
      // bind returns null when the view has no data binding layout, so !! throws at once in that
      // case.
      this.binding = DataBindingUtil.bind<TitleTextBinding>(itemView)!!
    }
  }
}
