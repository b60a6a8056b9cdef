/*
 * Shows one review media entry as an Epoxy row with an image, a title, a video badge and a
 * progress bar. The model acts as its own lifecycle owner. Every state change goes through a
 * main-looper handler: construction posts INITIALIZED, bind posts STARTED and unbind posts
 * DESTROYED. For URL images, bind also posts an observer on the image's loading state that toggles
 * the progress bar. Because all posts share one queue, they run in the order they were made.
 */
package app.visit.review

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.binding.AvatarRowBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.VisitReviewSubsection
import com.zalrelin.messenger.utils.BaseViewHolder
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.ImageRequestUrl
import app.viewutil.ViewUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import java.util.Locale

// The model is its own lifecycle owner, so the loading observer follows bind and unbind.
@EpoxyModelClass(layout = R.layout.item_visit_review_media)
abstract class VisitReviewMediaModel : EpoxyModelWithHolder<VisitReviewMediaModel.Holder>(), LifecycleOwner {
    /**
     * Passed to the binding as the avatar. Only when it is an ImageRequestUrl does its loading
     * state also drive the progress bar.
     */
    @EpoxyAttribute
    lateinit var image: ImageRequest

    /**
     * Supplies the row title, and its type string decides whether the badge shows.
     */
    @EpoxyAttribute
    lateinit var media: VisitReviewSubsection.Medium

    /**
     * Optional. When it is null bind attaches nothing, and unbind clears listeners either way.
     */
    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * Posted work runs on the main thread after the current bind or unbind has returned, in the
     * order it was posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        // Posting the initial state rather than setting it here defers the change until
        // construction is finished and keeps it on the main thread.
        handler.post { moveToInitialized(this) }
    }

    /**
     * Observers registered with this model follow the states that the companion helpers write to
     * this registry.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.binding.apply {
            // Clears listeners through the root before the view is handed to another model.
            ViewUtils.clearClickListeners(root)
        }
        // Queued behind anything bind posted earlier. A registration still pending from bind
        // therefore runs before DESTROYED is set.
        handler.post { moveToDestroyed(this) }
    }

    override fun buildView(parent: ViewGroup): View {
        return DataBindingUtil.inflate<AvatarRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_visit_review_media,
            parent,
            false,
        ).root
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Each bind posts STARTED again. Setting a state the registry already holds changes
        // nothing.
        handler.post { moveToStarted(this) }

        val clickAction = clickListener
        holder.binding.apply {
            // The avatar is set for every image subtype. Only the URL subtype gets progress
            // tracking below.
            setAvatar(this@VisitReviewMediaModel.image)

            val avatar = this@VisitReviewMediaModel.image
            if (avatar is ImageRequestUrl) {
                // Observed with the model as owner, so updates arrive only while its lifecycle is
                // at least STARTED and the observer goes away on DESTROYED. Registration is posted
                // after the STARTED change so it runs once any pending state change has applied.
                handler.post {
                    avatar.loading.observe(this@VisitReviewMediaModel) {
                        updateProgress(holder.binding, it)
                    }
                }
            }

            name = media.title
            // Lowercasing with Locale.US makes the match case-insensitive without locale-specific
            // rules: "Video" becomes "video" and shows the badge, while "image" or any other type
            // hides it.
            badgeImage.setVisibilityIfChanged(
                when (media.type.lowercase(Locale.US)) {
                    "image" -> View.GONE
                    "video" -> View.VISIBLE
                    else -> View.GONE
                }
            )

            // A null listener leaves the row with none, since unbind has already cleared the
            // previous one.
            clickAction?.let {
                ViewUtils.setClickListener(
                    root,
                    avatarImage,
                    it,
                )
            }

            executePendingBindings()
        }
    }

    class Holder : BaseViewHolder() {
        lateinit var binding: AvatarRowBinding

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            binding = DataBindingUtil.bind(itemView)!!
        }
    }

    companion object {
        /**
         * Maps the loading flag to visibility: true shows the progress bar, false sets it to GONE.
         */
        private fun updateProgress(binding: AvatarRowBinding, isLoading: Boolean) {
            binding.progressBar.setVisibilityIfChanged(if (isLoading) View.VISIBLE else View.GONE)
        }

        /**
         * These helpers take the model explicitly and set its private registry. The posted lambdas
         * call them with this.
         */
        private fun moveToInitialized(model: VisitReviewMediaModel) {
            model.lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        }

        private fun moveToStarted(model: VisitReviewMediaModel) {
            model.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        private fun moveToDestroyed(model: VisitReviewMediaModel) {
            model.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
