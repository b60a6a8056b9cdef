package com.zalrelin.messenger.conversation.carousel

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewPagerToolbarBinding
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment
import com.zalrelin.messenger.ui.BaseActivity
import com.zalrelin.messenger.ui.fragments.VideoPlayerFragment
import com.zalrelin.messenger.utils.executeOnRealm
import io.realm.kotlin.where
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Full-screen pager over a message's image and video attachments, opened by
 * NavigationIntents.createCarouselIntent: "attachmentIDs" are the pages in order, "attachmentID" the
 * page shown first (the first page when it is null or not among them), and "toLog" names what opened
 * the carousel in the breadcrumbs. Images page through FullScreenImageFragment, videos through
 * VideoPlayerFragment; an id with neither attachment stored gets no page.
 */
class CarouselActivity : BaseActivity() {

    /**
     * The shown page and whether swiping may leave it. FullScreenImageFragment reads pageIndex so
     * that only the shown page acts, and turns swiping off while its image is zoomed in.
     */
    class CarouselViewModel : ViewModel() {
        val pageIndex = MutableLiveData<Int>()
        val userInputEnabled = MutableLiveData(true)
    }

    /**
     * A downloaded attachment handed back to the screen that asked for it: the local file, the
     * address it was fetched from and its MIME type, null when unknown.
     */
    @Parcelize
    data class FileData(val file: File, val fileUrl: String, val mimeType: String?) : Parcelable

    private val viewModel: CarouselViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ViewPagerToolbarBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        intent.getStringExtra("toLog")?.let { Bugsnag.leaveBreadcrumb(it) }

        val attachmentIds = intent.getStringArrayListExtra("attachmentIDs").orEmpty()
        val pages = loadPages(attachmentIds)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int): Fragment = pages[position](position)
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.pageIndex.value = position
            }
        })
        viewModel.userInputEnabled.observe(this) { enabled -> binding.pager.isUserInputEnabled = enabled }

        // Restored state keeps the pager's own position; only a fresh start jumps to the tapped one.
        if (savedInstanceState == null) {
            val start = pageIds.indexOf(intent.getStringExtra("attachmentID"))
            if (start > 0) binding.pager.setCurrentItem(start, false)
        }
    }

    /** The ids that got a page, in page order. */
    private var pageIds: List<String> = emptyList()

    /**
     * One page builder per id that has a stored image or video; the builder takes the page's index.
     */
    private fun loadPages(attachmentIds: List<String>): List<(Int) -> Fragment> {
        val ids = mutableListOf<String>()
        val pages = mutableListOf<(Int) -> Fragment>()
        executeOnRealm { realm ->
            for (id in attachmentIds) {
                val image = realm.where<MessageImageAttachment>().equalTo("attachmentId", id).findFirst()
                val video = if (image == null) {
                    realm.where<MessageVideoAttachment>().equalTo("attachmentId", id).findFirst()
                } else null
                when {
                    image != null -> {
                        val attachment = realm.copyFromRealm(image)
                        pages += { index -> FullScreenImageFragment.newInstance(attachment, index) }
                    }
                    video != null -> {
                        val args = Bundle().apply {
                            putString("video_url", video.url)
                            putString("thumbnail", video.thumbnail)
                        }
                        pages += { _ -> VideoPlayerFragment().apply { arguments = args } }
                    }
                    else -> continue
                }
                ids += id
            }
        }
        pageIds = ids
        return pages
    }
}
