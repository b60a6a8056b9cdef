/*
 * Shows an audio attachment in the composer's attachment grid as an Epoxy model. Epoxy calls
 * buildView to inflate the row, then the holder's bindView to attach its data binding, then bind
 * and unbind as the row is shown and recycled. bind hands the attachment to an AudioPlayerView
 * kept on the row's root tag, and passes it an AudioViewBinder over the embedded player card. bind
 * also wires tap and remove listeners, which unbind clears through the same root.
 */
package app.composer.attachments

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.models.realm.AudioAttachment
import com.zalrelin.messenger.ui.widgets.AudioPlayerView
import com.zalrelin.messenger.utils.BaseViewHolder
import app.viewutil.ViewUtils
import app.binding.CardBinding as CardPlayAudioBinding
import app.binding.ThumbnailBinding as ComposeAttachmentAudioBinding

@EpoxyModelClass(layout = R.layout.compose_attachment_audio)
abstract class AudioAttachmentModel : EpoxyModelWithHolder<AudioAttachmentModel.AudioAttachmentHolder>() {
  /**
   * Both listeners are Epoxy attributes and must be set before bind runs, since reading an unset
   * lateinit throws.
   */
  @EpoxyAttribute lateinit var onTap: View.OnClickListener
  @EpoxyAttribute lateinit var onRemove: View.OnClickListener
  @EpoxyAttribute var audioAttachment: AudioAttachment? = null

  override fun buildView(parent: ViewGroup): View =
      DataBindingUtil.inflate<ComposeAttachmentAudioBinding>(
              LayoutInflater.from(parent.context), R.layout.compose_attachment_audio, parent, false)
          .root

  /**
   * This ignores the grid's total, so the row always takes four columns; in a four-column grid it
   * fills a whole line.
   */
  override fun getSpanSize(totalSpanSize: Int, position: Int, itemCount: Int): Int = 4

  override fun bind(holder: AudioAttachmentHolder) {
    super.bind(holder)

    // With no attachment, bind stops here and nothing on the row is updated.
    val attachment = audioAttachment ?: return
    val binding = holder.binding

    val playerViews = binding.playerView
    // Reuse the player kept on the root view's tag, creating it on first bind.
    val existingModel =
        binding.root.getTag(R.id.id) as? AudioPlayerView
            ?: AudioPlayerView().also { binding.root.setTag(R.id.id, it) }
    // A remote url wins over the local file; fileUri is played only when url is null.
    val audioSource = attachment.url ?: attachment.fileUri
    existingModel.bind(
        attachment.uuid,
        Uri.parse(audioSource),
        attachment.durationSeconds,
        AudioAttachmentModel.AudioViewBinder(playerViews))

    // Stopping the player first keeps playback from running on after the row is removed.
    ViewUtils.setClickListener(binding.root, binding.thumbnail) {
      existingModel.stop()
      onRemove.onClick(binding.thumbnail)
    }
    ViewUtils.setClickListener(binding.root, playerViews.root) {
      onTap.onClick(playerViews.root)
    }
    // Applies the binding's pending changes now rather than on the next frame.
    binding.executePendingBindings()
  }

  override fun unbind(holder: AudioAttachmentHolder) {
    super.unbind(holder)
    ViewUtils.clearClickListeners(holder.binding.root)
  }

  /**
   * Epoxy passes bindView the view made by buildView; the !! throws if that view carries no data
   * binding.
   */
  class AudioAttachmentHolder : BaseViewHolder() {
    lateinit var binding: ComposeAttachmentAudioBinding

    override fun bindView(itemView: View) {
      super.bindView(itemView)
      binding = DataBindingUtil.bind<ComposeAttachmentAudioBinding>(itemView)!!
    }
  }

  /**
   * A new binder is made on each bind, wrapping this row's player card. Both methods hand over the
   * same seven views in one fixed order: root, image, thumbnail, seek bar, subtitle, title and
   * progress.
   */
  class AudioViewBinder(private val card: CardPlayAudioBinding) : AudioPlayerView.AudioPlayerCallback {
    override fun attachTo(root: View, views: AudioPlayerView.AudioPlayerViews) {
      // attachTo binds the root it is given, not the card captured by the constructor.
      val binding = DataBindingUtil.bind<CardPlayAudioBinding>(root)!!
      views.setViews(
          binding.root,
          binding.image,
          binding.thumbnail,
          binding.seekBar,
          binding.subtitle,
          binding.titleText,
          binding.progress)
    }

    override fun get(): AudioPlayerView.AudioPlayerViews {
      return AudioPlayerView.AudioPlayerViews(
          card.root,
          card.image,
          card.thumbnail,
          card.seekBar,
          card.subtitle,
          card.titleText,
          card.progress)
    }
  }
}
