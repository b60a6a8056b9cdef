/*
 * Renders an audio attachment row in an Epoxy list. The model inflates the voice-message
 * data-binding layout, and its holder binds that layout once per view and records the background
 * it was inflated with. On each bind, a player view cached in a tag on the root gets the
 * attachment's id, parsed URL and duration, plus a callback that supplies the binding's views. The
 * bubble background is then switched between a highlighted shape and the recorded default. Shape
 * data comes from one lazily built default appearance that every instance shares through the
 * companion object.
 */
package conversation.messages.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.MessageShapes
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.ui.widgets.AudioPlayerView
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.DimensionUtils
import app.viewutil.ViewUtils
import app.binding.VoiceMessageBinding
import androidx.core.content.ContextCompat

@EpoxyModelClass(layout = R.layout.item_audio_attachment)
abstract class AudioAttachmentModel : EpoxyModelWithHolder<AudioAttachmentModel.ViewHolder>() {

    @EpoxyAttribute
    lateinit var onClickListener: View.OnClickListener
    @EpoxyAttribute
    lateinit var onDownload: View.OnClickListener
    @EpoxyAttribute
    var hideDownloadButton = false

    @EpoxyAttribute
    lateinit var attachment: MessageAudioAttachment

    @EpoxyAttribute
    var highlighted: Boolean? = false

    /**
     * Every instance starts from the same shared appearance. Bind copies it through toBuilder
     * before changing corners, so the shared model itself is never altered.
     */
    val shapeAppearance: ShapeAppearanceModel = defaultShapeAppearance

    override fun buildView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<VoiceMessageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_audio_attachment,
            parent,
            false,
        )
        return binding.root
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding

        // The player view is cached on the root under R.id.id. A recycled row therefore reuses the
        // player it was first given instead of creating a new one on each bind.
        val existingPlayerView = binding.root.getTag(R.id.id) as? AudioPlayerView
        val playerView = existingPlayerView ?: AudioPlayerView().also {
            binding.root.setTag(R.id.id, it)
        }

        playerView.bind(
            attachment.attachmentId,
            Uri.parse(attachment.url),
            attachment.durationSeconds,
            object : AudioPlayerView.AudioPlayerCallback {
                // Views are gathered fresh from the current binding each time the player asks for
                // them.
                override fun get(): AudioPlayerView.AudioPlayerViews = AudioPlayerView.AudioPlayerViews(
                    binding.root,
                    binding.thumbnail,
                    binding.albumArt,
                    binding.seekBar,
                    binding.durationText,
                    binding.nameText,
                    binding.uploadProgress,
                )

                override fun attachTo(root: View, views: AudioPlayerView.AudioPlayerViews) {
                    // DataBindingUtil.bind returns null for a view not inflated from a
                    // data-binding layout, so the !! makes that case throw.
                    val innerBinding = DataBindingUtil.bind<VoiceMessageBinding>(root)!!
                    views.setViews(
                        innerBinding.root,
                        innerBinding.thumbnail,
                        innerBinding.albumArt,
                        innerBinding.seekBar,
                        innerBinding.durationText,
                        innerBinding.nameText,
                        innerBinding.uploadProgress,
                    )
                }
            },
        )

        // Null and false are treated alike; only an explicit true restyles the bubble. A row that
        // is not highlighted gets back the background its layout was inflated with.
        if (highlighted == true) {
            // The colour list is resolved through a theme wrapper, so any theme attributes in
            // message_bubble take their values from the banner style rather than the row's own
            // theme.
            val colors = ContextCompat.getColorStateList(
                ContextThemeWrapper(
                    binding.root.context,
                    R.style.AppThemeLightning_Banner,
                ),
                R.color.message_bubble,
            )
            val bubble = binding.rootLayout
            // One drawable per holder is reused across binds. Each highlighted bind overwrites its
            // shape and fill, so the shape and fill from an earlier item do not carry over.
            val bubbleShape = holder.backgroundDrawable
            val shapeAppearanceBuilder = shapeAppearance.toBuilder()
            // Both bottom corners get cornerRadius, which is zero dp, so they are drawn square
            // whatever the default shape set them to.
            shapeAppearanceBuilder.setBottomLeftCorner(
                CornerFamily.ROUNDED,
                cornerRadius,
            )
            shapeAppearanceBuilder.setBottomRightCorner(
                CornerFamily.ROUNDED,
                cornerRadius,
            )
            bubbleShape.shapeAppearanceModel = shapeAppearanceBuilder.build()
            bubbleShape.setFillColor(colors)

            bubble.background = bubbleShape
        } else {
            binding.rootLayout.background = holder.defaultBackground
        }

        with(binding) {
            // The loading view is visible exactly when hideDownloadButton is true.
            loading.visibility = if (hideDownloadButton) View.VISIBLE else View.GONE

            ViewUtils.setClickListener(
                root,
                binding.avatar,
                onDownload,
            )

            this.executePendingBindings()
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
    }

    class ViewHolder : BaseViewHolder() {
        lateinit var binding: VoiceMessageBinding

        val backgroundDrawable by lazy { MaterialShapeDrawable() }

        /**
         * Captured in bindView before any bind can replace the background. It stays null if the
         * layout declares none.
         */
        var defaultBackground: Drawable? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind<VoiceMessageBinding>(itemView)!!
            defaultBackground = binding.rootLayout.background
        }
    }

    companion object {
        val cornerRadius: Float = DimensionUtils.dpToPx(0)
        private val defaultShapeAppearanceLazy: Lazy<ShapeAppearanceModel> = lazy { createDefaultShapeAppearance() }

        private val defaultShapeAppearance: ShapeAppearanceModel
            get() = defaultShapeAppearanceLazy.value

        private fun createDefaultShapeAppearance(): ShapeAppearanceModel =
            MessageShapes.ShapeSet.DefaultShapeSet().middleShape
    }
}
