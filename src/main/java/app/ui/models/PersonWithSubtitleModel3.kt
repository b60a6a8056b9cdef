/*
 * Renders a contact row as an Epoxy group that wraps nested child models. The row shows a name,
 * two optional subtitles, an avatar and optional quick actions: info, call, video call, message
 * and fax. The constructor guarantees a child list and buildView inflates the data-bound layout.
 * bind lets the group bind its children first, then bindItem fetches the row's binding and fills
 * it in. unbind clears listeners so a recycled row keeps none from its previous contact.
 */
package app.ui.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ContactBaseBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.ModelGroupHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.ImageRequest
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import profile.sections.EmptyModel2
import androidx.core.widget.TextViewCompat

@EpoxyModelClass(layout = R.layout.item_person_with_subtitle_and_quick_action)
abstract class PersonWithSubtitleModel3(
    models: List<EpoxyModel<*>>
) : EpoxyModelGroup(
    R.layout.item_person_with_subtitle_and_quick_action,
    models.toMutableList().apply {
        // the group always needs at least one child model
        if (isEmpty()) {
            // For example, an empty list becomes a one-element list holding only this placeholder,
            // with the id "empty".
            add(EmptyModel2().id("empty"))
        }
    }
) {

    @EpoxyAttribute
    lateinit var name: CharSequence

    @EpoxyAttribute
    var subtitle: CharSequence? = null

    @EpoxyAttribute
    var subtitle2: CharSequence? = null

    @EpoxyAttribute
    var avatar: ImageRequest? = null

    // Nullable, but bindItem treats null the same as false, so only an explicit true greys out the
    // name.
    @EpoxyAttribute
    var disabled: Boolean? = false

    @EpoxyAttribute
    lateinit var onTap: View.OnClickListener

    @EpoxyAttribute
    var onAvatarTap: View.OnClickListener? = null

    @EpoxyAttribute
    var onInfoTap: View.OnClickListener? = null

    @EpoxyAttribute
    var onCallTap: View.OnClickListener? = null

    @EpoxyAttribute
    var onVideoCallTap: View.OnClickListener? = null

    @EpoxyAttribute
    var onMessageTap: View.OnClickListener? = null

    @EpoxyAttribute
    var callVisible: Boolean = false

    @EpoxyAttribute
    var videoCallVisible: Boolean = false

    @EpoxyAttribute
    var messageVisible: Boolean = false

    @EpoxyAttribute
    var faxVisible: Boolean = false

    @EpoxyAttribute
    var onFaxTap: View.OnClickListener? = null

    @EpoxyAttribute
    var transitionName: String? = null

    private fun bindItem(binding: ContactBaseBinding?) {
        // A layout root without a data binding yields null, and the row is then left as the group
        // bound it.
        if (binding == null) return

        binding.title = name
        binding.subtitleText = subtitle
        binding.subtitle2Text = subtitle2
        binding.contact = avatar
        binding.executePendingBindings()

        // The bindings were flushed just above, so these checks see this contact's subtitle text
        // rather than the previous one's.
        binding.subtitle.hideIfEmpty()
        binding.subtitle2.hideIfEmpty()

        ViewUtils.setClickListener(
            binding.root,
            binding.root,
            onTap
        )
        ViewUtils.setClickListener(
            binding.root,
            binding.avatar,
            onAvatarTap
        )

        // The info button is wired only when a listener exists, and its visibility follows the
        // same null check, so it is shown exactly when it has a handler.
        onInfoTap?.let { ViewUtils.setClickListener(binding.root, binding.info, it) }
        binding.info.setVisibilityIfChanged(if (onInfoTap != null) View.VISIBLE else View.GONE)
        binding.call.setVisibilityIfChanged(if (callVisible) View.VISIBLE else View.GONE)
        binding.videocall.setVisibilityIfChanged(if (videoCallVisible) View.VISIBLE else View.GONE)
        binding.message.setVisibilityIfChanged(if (messageVisible) View.VISIBLE else View.GONE)
        binding.fax.setVisibilityIfChanged(if (faxVisible) View.VISIBLE else View.GONE)

        // Each action is wired only while its flag shows it; for example, callVisible false hides
        // the call button and skips onCallTap.
        if (callVisible) {
            ViewUtils.setClickListener(binding.root, binding.call, onCallTap)
        }

        if (videoCallVisible) {
            ViewUtils.setClickListener(
                binding.root,
                binding.videocall,
                onVideoCallTap
            )
        }

        if (messageVisible) {
            ViewUtils.setClickListener(
                binding.root,
                binding.message,
                onMessageTap
            )
        }

        if (faxVisible) {
            ViewUtils.setClickListener(binding.root, binding.fax, onFaxTap)
        }

        // One of the two styles is applied on every bind, so a recycled name view drops a disabled
        // look from an earlier contact.
        if (disabled == true) {
            TextViewCompat.setTextAppearance(binding.name, R.style.listItemTextDisabled)
        } else {
            TextViewCompat.setTextAppearance(binding.name, R.style.listItemTextEnables)
        }

        // Set on every bind, so a null clears a transition name left by a previously bound
        // contact.
        binding.root.transitionName = transitionName

        binding.executePendingBindings()
    }

    override fun buildView(parent: ViewGroup): View {
        val binding: ContactBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_person_with_subtitle_and_quick_action,
            parent,
            false
        )
        return binding.root
    }

    override fun bind(holder: ModelGroupHolder) {
        // The group binds its child models into the layout before this row's own fields are filled
        // in.
        super.bind(holder)

        bindItem(DataBindingUtil.bind(holder.rootView))
    }

    override fun unbind(holder: ModelGroupHolder) {
        super.unbind(holder)
        ViewUtils.clearClickListeners(holder.rootView)
    }
}
