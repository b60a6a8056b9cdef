/*
 * Shows one image full screen with Glide, loaded either from a url argument or, when that is
 * empty, from a content Uri argument, with a progress indicator until the main load ends. For a
 * url, an optional thumbnail is loaded into the same ImageView first. Only when the thumbnail
 * finishes or fails is the full request posted onto that view to replace it. When the "select"
 * argument is true, a bottom bar confirms or cancels by finishing the host activity with a result,
 * and inset margins keep that bar clear of system bars and cutouts.
 */
package com.zalrelin.messenger.ui.fragments

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zalrelin.messenger.base.viewBinding
import app.binding.ImageFragmentBinding as FragmentImageBinding
import com.zalrelin.messenger.utils.ImageBindingAdapter
import com.zalrelin.messenger.utils.setVisibilityIfChanged

class ImageFragment : Fragment() {

    private val binding by viewBinding { DataBindingUtil.bind<FragmentImageBinding>(it)!! }

    private fun hideProgress() {
        binding.progress.setVisibilityIfChanged(View.GONE)
    }

    /**
     * Posting defers into() to the view's message queue, so when the thumbnail listener calls
     * this, the full-size load starts after that callback returns; Glide does not allow starting a
     * load on a target from inside that target's own request callbacks.
     */
    private fun displayImage(requestBuilder: RequestBuilder<Drawable>) {
        binding.image.post { requestBuilder.into(binding.image) }
    }

    private fun showProgress() {
        binding.progress.setVisibilityIfChanged(View.VISIBLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentImageBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets(view)
        val requestManager = Glide.with(this)

        // A missing key counts as plain viewing, so the confirm and cancel bar appears only when
        // the caller passes true.
        val isSelectFile = requireArguments().getBoolean("select", false)
        if (isSelectFile) {
            binding.selectParent.visibility = View.VISIBLE
            // Tapping select confirms with RESULT_OK. Tapping cancel cancels. Either
            // one closes the host activity.
            binding.select.setOnClickListener { requireActivity().setResult(Activity.RESULT_OK);requireActivity().finish() }
            binding.cancel.setOnClickListener { requireActivity().setResult(Activity.RESULT_CANCELED);requireActivity().finish() }
        } else {
            binding.selectParent.visibility = View.GONE
        }

        val fullImageUrl = requireArguments().getString("url")
        val builder: RequestBuilder<Drawable>

        // Only the main request's listeners hide this again, so it stays visible while the full
        // image loads behind a finished thumbnail. If neither a url nor a uri argument is present,
        // no request starts and it stays shown.
        showProgress()

        if (!TextUtils.isEmpty(fullImageUrl)) {
            val imageUrl = requireArguments().getString("thumbnailUrl")

            // Both listener methods hide the progress and return false, so Glide still delivers
            // the image or error drawable to the ImageView itself.
            builder = requestManager.load(ImageBindingAdapter.toGlideModel(fullImageUrl)).addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideProgress()
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideProgress()
                    return false
                }
            })

            val thumbnailBuilder: RequestBuilder<Drawable>? = if (!TextUtils.isEmpty(imageUrl)) {
                requestManager.load(ImageBindingAdapter.toGlideModel(imageUrl)).addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The full request replaces the thumbnail in the same view, so the small
                        // image stays on screen until the large one arrives.
                        displayImage(builder)
                        return false
                    }

                    override fun onLoadFailed(
                        exception: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed thumbnail still chains the full request, so it never blocks the
                        // main image.
                        displayImage(builder)
                        return false
                    }

                })
            } else null

            // Without a thumbnail the full request goes straight to the view; with one, the
            // thumbnail's listener starts the full load later.
            if (thumbnailBuilder == null) {
                displayImage(builder)
            } else {
                thumbnailBuilder.into(binding.image)
            }
        } else {
            val parcelable = requireArguments().getParcelable<Uri>("uri")
            if (parcelable != null) {
                builder = requestManager.load(parcelable)
                        .addListener(object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                hideProgress()
                                return false
                            }

                            override fun onLoadFailed(
                                exception: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                hideProgress()
                                return false
                            }

                        })
                // into() runs directly here because no other request's callback is on the stack.
                builder.into(binding.image)
            }
        }

        // Both flags false ask for light-coloured bar icons, which suit a dark backdrop; this is
        // skipped when there is no activity or window.
        activity?.let { activity ->
            activity.window?.let { window ->
                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = false
                insetsController.isAppearanceLightNavigationBars = false
            }
        }
    }

    private fun applyWindowInsets(view: View) {
        // The listener sits on the select bar, not the fragment root, so only that bar is shifted.
        ViewCompat.setOnApplyWindowInsetsListener(binding.selectParent) { view: View, windowInsetsCompat: WindowInsetsCompat ->
            applyInsetMargins(
                view,
                windowInsetsCompat
            )
        }
    }

    private fun applyInsetMargins(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Ignoring visibility keeps the margins stable while system bars are hidden or shown, and
        // adding cutouts keeps the bar off a notch at the sides.
        val insets = windowInsetsCompat.getInsetsIgnoringVisibility(
            WindowInsetsCompat.Type.systemBars()
                or WindowInsetsCompat.Type.displayCutout())

        val container = binding.selectParent
        val marginLayoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is left alone. For example, a 48-pixel navigation bar at the bottom in
        // portrait gives bottomMargin 48 and side margins 0.
        marginLayoutParams.leftMargin = insets.left
        marginLayoutParams.rightMargin = insets.right
        marginLayoutParams.bottomMargin = insets.bottom
        container.layoutParams = marginLayoutParams
        // The insets are returned unconsumed, so the bar's children still receive them.
        return windowInsetsCompat
    }

    companion object
}
