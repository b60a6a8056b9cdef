/*
 * Shows one image attachment of a carousel full-screen and decides whether swiping to another page
 * is allowed. The fragment gets an attachment id and a page index through its arguments, set by
 * newInstance. onViewCreated looks the attachment up in Realm, draws its thumbnail into the
 * zoomable photoView and registers two triggers: the page-index observer on the activity-scoped
 * view model and the photo's matrix listener. Both call isInBounds, but only while this fragment's
 * index equals the current page, and write the result into the shared userInputEnabled flag, so a
 * zoomed image blocks paging.
 */
package com.zalrelin.messenger.conversation.carousel

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment
import app.binding.FullScreenImageBinding as FragmentFullScreenImageBinding
import com.zalrelin.messenger.utils.ImageBindingAdapter
import com.zalrelin.messenger.utils.executeOnRealm
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import io.realm.Realm
import io.realm.kotlin.where
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class FullScreenImageFragment : BaseFragment() {

    /**
     * Binds to the view already inflated in onCreateView; the non-null assertion throws if bind
     * returns null.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentFullScreenImageBinding>(it)!! }
    private val viewModel by activityViewModels<CarouselActivity.CarouselViewModel>()
    /**
     * Read lazily, so the arguments are first touched on use, after newInstance has stored them.
     */
    private val index by lazy { readIndex() }


    private fun isInBounds(rect: RectF?): Boolean {
        // If no rect is available, assume in bounds
        rect ?: return true
        // A null rect counts as in bounds, so paging stays on when no display rect exists.
        // Example: with photoView 1080 px wide, an unzoomed rect from 0 to 1080 passes; zoomed to
        // left -200 and right 1500 it fails, and paging is turned off.
        return rect.left >= 0f && rect.right <= binding.photoView.width
    }

    private fun readIndex(): Int {
        return requireArguments().getInt("index")
    }

    /**
     * copyFromRealm detaches the match, so the returned object can still be read after the Realm
     * block ends; with no matching id the result is null.
     */
    private fun loadAttachment(realm: Realm): MessageImageAttachment? {
        val attachmentId = requireArguments().getString("attachmentId")
        val managed = realm
            .where<MessageImageAttachment>()
            .equalTo("attachmentId", attachmentId)
            .findFirst()
        val unmanaged = managed?.let { realm.copyFromRealm(it) }
        return unmanaged
    }

    private fun updateZoomOnPageChange(int: Int?) {
        // re-evaluate paging when this page becomes the current one
        val currentIndex = viewModel.pageIndex.value
        if (currentIndex != null && index == currentIndex) {
            // Uses the photo's current displayRect rather than waiting for a matrix change, so a
            // page that becomes current while still zoomed keeps paging off.
            viewModel.userInputEnabled.value = isInBounds(binding.photoView.displayRect)
        }
    }

    private fun updateZoomOnMatrixChange(rect: RectF?) {
        // watch matrix changes, enable paging if not zoomed, disable if zoomed
        val currentIndex = viewModel.pageIndex.value
        // Pages that are not current are ignored, since every page writes to the same
        // activity-scoped flag.
        if (currentIndex != null && index == currentIndex) {
            viewModel.userInputEnabled.value = isInBounds(rect)
        }
    }

    private fun onExitRequested(view: View, commandArgs: AccessibilityViewCommand.CommandArguments?): Boolean {
        requireActivity().onBackPressed()
        // Returning true reports the accessibility action as handled.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentFullScreenImageBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var attachment: MessageImageAttachment? = null
        // The lambda assigns the outer var; if no attachment matches the id, nothing is loaded
        // into the view.
        executeOnRealm { attachment = loadAttachment(it) }
        attachment?.let { loadThumbnail(it, Glide.with(this)).into(binding.photoView) }

        // Tied to the view lifecycle, so updates stop once this fragment's view is destroyed.
        viewModel.pageIndex.observe(viewLifecycleOwner) { int ->
            updateZoomOnPageChange(int)
        }
        binding.photoView.setOnMatrixChangeListener { rect ->
            updateZoomOnMatrixChange(rect)
        }
        (AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS to resources.getString(R.string.exit_full_screen)).let { (action, label) ->
            ViewCompat.replaceAccessibilityAction(binding.photoView, action, label, ::onExitRequested)
        }
    }

    companion object {
        /**
         * Prefers the thumbnail, then the full url, then an empty string; the image crossfades in
         * and is scaled to fit inside the view without cropping.
         */
        fun loadThumbnail(
            imageAttachment: MessageImageAttachment,
            requestManager: RequestManager
        ): RequestBuilder<*> = requestManager
            .load(ImageBindingAdapter.toGlideModel(imageAttachment.thumbnail ?: imageAttachment.url.orEmpty()))
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerInside()

        fun newInstance(
            attachment: MessageImageAttachment,
            index: Int
        ): FullScreenImageFragment {
            // Id and index go into the arguments bundle so a recreated fragment can read them
            // again; readIndex and loadAttachment depend on these exact keys.
            return FullScreenImageFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString("attachmentId", attachment.attachmentId)
                            putInt("index", index)
                        }
                }
        }
    }
}
