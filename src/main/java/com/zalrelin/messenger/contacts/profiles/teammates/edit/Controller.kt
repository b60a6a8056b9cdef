/*
 * Builds the edit form for a teammate profile as Epoxy models: an image row, then headed text
 * fields for first name, last name, title and display name, then a Markdown about section. Each
 * text field writes its change into a copy of teammateProfileComponents and requests a rebuild.
 * requestModelBuild commits pending edits from bound views, rebuilds, then reports the updated
 * components through Callback2. teammateProfileComponents must be assigned before the first build.
 * Taps on the image and about rows are forwarded to the callback together with the tapped view.
 */
package com.zalrelin.messenger.contacts.profiles.teammates.edit

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.contacts.profiles.clinic.edit.AboutSectionEdit
import com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents
import com.zalrelin.messenger.utils.Gradient as GradientSpec
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.ImageRequestSrc
import com.zalrelin.messenger.utils.ShapeRect
import app.contact.form.ViewRebindable
import app.ui.models.HeaderItem_
import app.ui.models.MarkdownTextModel_
import app.editor.item.EditImageModel_
import app.editor.item.EditTextModel_
import com.zalrelin.messenger.MessengerApplication

/**
 * This is the epoxy model controller for editing a teammate profile
 */

class Controller(
    private val resources: Resources,
    private val callBack: Callback2,
) : AsyncEpoxyController() {
    /**
     * Holds the current edited state and is read on every build. Text callbacks replace it with
     * copies rather than mutating it, and reading it before the host assigns it throws.
     */
    lateinit var teammateProfileComponents: TeammateProfileComponents
    var currentProgress = 100
    val color = MessengerApplication.getColorCompat(R.color.neutral_4)
    /**
     * Both stops use the same neutral_4 color, which gives the placeholder a flat fill when the
     * profile has no image URL.
     */
    val gradient = GradientSpec(color, color)
    override fun buildModels() {
        teammateProfileComponents?:return
        EditImageModel_().apply {
            id("image")
            imageSize(currentProgress)
            // A null image, sized image or URL falls through orEmpty to an empty string, and an
            // empty string selects the placeholder branch.
            teammateProfileComponents.image?.sizedImage?.url.orEmpty().let {
                if (it.isEmpty()) {
                    imageRequest(
                        ImageRequestSrc(
                            0,
                            ShapeRect(true),
                            gradient,
                        ),
                    )
                } else {
                    imageRequest(ImageRequest.fromUrl(it))
                }
            }
            // A tap hands the row's root view to the callback.
            clickListener { _, holder, _, _ ->
                callBack.onImageClicked(holder.binding.root)
            }
        }.also { add(it) }
        HeaderItem_().apply {
            id("header_name")
            label(resources.getString(R.string.name))
        }.also { add(it) }
        EditTextModel_().apply {
            id("first_name")
            hint(resources.getString(R.string.first_name))
            text(teammateProfileComponents.firstName)
            // The inequality check keeps unchanged text from doing any work. For example, typing
            // "Ann" over "An" copies the state with firstName "Ann" and requests a build, while a
            // second "Ann" does nothing.
            onTextChanged {
                if (teammateProfileComponents.firstName != it) {
                    teammateProfileComponents = teammateProfileComponents.copy(firstName = it)
                    requestModelBuild()
                }
            }
        }.also { add(it) }
        EditTextModel_().apply {
            id("last_name")
            hint(resources.getString(R.string.last_name))
            text(teammateProfileComponents.lastName)
            // The same guard as for first name, applied to lastName.
            onTextChanged {
                if (teammateProfileComponents.lastName != it) {
                    teammateProfileComponents = teammateProfileComponents.copy(lastName = it)
                    requestModelBuild()
                }
            }
        }.also { add(it) }
        HeaderItem_().apply {
            id("header_title")
            label(resources.getString(R.string.title))
        }.also { add(it) }
        EditTextModel_().apply {
            id("title")
            hint(resources.getString(R.string.title))
            text(teammateProfileComponents.title)
            onTextChanged {
                // The same guard, applied to title.
                if (teammateProfileComponents.title != it) {
                    teammateProfileComponents = teammateProfileComponents.copy(title = it)
                    requestModelBuild()
                }
            }
        }.also { add(it) }
        HeaderItem_().apply {
            id("header_display_name")
            label(resources.getString(R.string.display_name))
        }.also { add(it) }
        EditTextModel_().apply {
            id("display_name")
            hint(resources.getString(R.string.display_name))
            text(teammateProfileComponents.displayName)
            onTextChanged {
                if (teammateProfileComponents.displayName != it) {
                    teammateProfileComponents = teammateProfileComponents.copy(displayName = it)
                    requestModelBuild()
                }
            }
        }.also { add(it) }
        HeaderItem_().apply {
            id("header_about")
            label(resources.getString(R.string.section_about))
        }.also { add(it) }
        MarkdownTextModel_().apply {
            id("about_body")
            hint(resources.getString(R.string.section_about))
            // The bio is read once per build, so a later tap opens the about editor with the bio
            // as it was when this model was built.
            val bioMarkdown = teammateProfileComponents.bioMarkdown
            contentMarkdown(bioMarkdown)
            clickListener { _, holder, _, _ ->
                val textView = holder.textView
                callBack.onSectionEdit(
                    textView,
                    AboutSectionEdit(
                        title = resources.getString(R.string.section_about),
                        content = bioMarkdown,
                    ),
                )
            }
        }.also { add(it) }
    }

    /**
     * Rebinds every bound view whose model can hold pending edits, so those edits are
     * applied before the models are rebuilt.
     */
    fun commitNow() {
        // Only the currently bound holders are visited, and models that do not implement
        // ViewRebindable are skipped.
        adapter.boundViewHolders.forEach {
            val model = it.model
            if (model is ViewRebindable) {
                model.rebindView(it.itemView)
            }
        }
    }

    /**
     * Every rebuild request, including those from the text fields, does three things in order. It
     * commits view edits, schedules the asynchronous build, then reports the whole components
     * object to the callback, so the host sees each change without waiting for the build.
     */
    override fun requestModelBuild() {
        commitNow()
        super.requestModelBuild()
        callBack.onProfileChanged(teammateProfileComponents)
    }

    /**
     * Host hooks for taps on the image and about rows, plus each profile change that
     * requestModelBuild reports.
     */
    interface Callback2 {
        fun onImageClicked(view: View)
        fun onSectionEdit(view: View, section: AboutSectionEdit)
        fun onProfileChanged(components: TeammateProfileComponents)
    }
}
