/*
 * Builds the list rows of a clinic profile edit screen: image, name, about-us text, offerings,
 * custom sections, address and an optional help footer. The host must assign editedComponents
 * before the first build, and may set supportLink and currentProgress. Taps are not handled here:
 * they go to EditCallbacks with the tapped view and the data to edit. Name edits are the
 * exception, copied back into editedComponents and followed by a rebuild. Each requestModelBuild
 * first rebinds the visible rebindable views, then queues a rebuild, then reports editedComponents
 * through onComponentsChanged.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.content.res.Resources
import android.view.View
import chips.chipList
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents
import com.zalrelin.messenger.contacts.profiles.clinic.edit.Address as AddressData
import com.zalrelin.messenger.utils.Gradient as GradientSpec
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.ImageRequestSrc
import com.zalrelin.messenger.utils.ShapeRect
import com.zalrelin.messenger.utils.toColor
import com.zalrelin.messenger.utils.toSpanned
import app.editor.item.editImage as imageRow
import app.editor.item.editText as nameField
import app.contact.form.ViewRebindable
import app.ui.models.callToAction as cta
import app.ui.models.footerItem as footer
import app.ui.models.headerItem as header
import app.ui.models.markdownText as markdownTextRow
import app.ui.models.textItem as text
import com.zalrelin.messenger.utils.StringUtils

class Controller(
    private val resources: Resources,
    private val callBack: EditCallbacks,
) : AsyncEpoxyController() {
    /**
     * Must be assigned before the first build, because buildModels reads it at once; the name
     * field later replaces it with a copied value on each edit.
     */
    lateinit var editedComponents: ViewModel.EditedEntityProfileComponents
    /**
     * The help footer is built only when this is non-empty; the value becomes the format argument
     * of clinic_profile_help.
     */
    var supportLink: String = ""
    /**
     * Passed to the image row's imageSize on every build; defaults to 100.
     */
    var currentProgress: Int = 100
    val color = R.color.neutral_5.toColor()
    /**
     * Both stops use the same neutral color, so the placeholder is a flat fill.
     */
    val gradient = GradientSpec(color, color)


    override fun buildModels() {
        val components = editedComponents.entityProfileData.entityProfileComponent
        imageRow {
            id("image")
            imageSize(currentProgress)
            // An empty URL falls back to an ImageRequestSrc carrying the flat neutral gradient and
            // ShapeRect(true), so the row always gets a request.
            imageRequest(components.imageURL.takeIf { it.isNotEmpty() }?.let {
                ImageRequest.fromUrl(it)
            } ?: ImageRequestSrc(
                0,
                ShapeRect(true),
                gradient
            ))
            clickListener { model, parentView, view, position -> callBack.onImageClicked(parentView.binding.root) }
        }

        header {
            id("header_name")
            label(resources.getString(R.string.name))
        }
        nameField {
            id("name")
            hint(resources.getString(R.string.name))
            text(components.displayName)
            // Writes back only when the text differs from the stored name, so rebinding the same
            // text does not start another build and callback cycle. The nested copies replace
            // displayName alone and keep every other field.
            onTextChanged { name ->
                if (editedComponents.entityProfileData.entityProfileComponent.displayName != name) {
                    editedComponents = editedComponents.copy(
                        entityProfileData = editedComponents.entityProfileData.copy(
                            entityProfileComponent = editedComponents.entityProfileData.entityProfileComponent.copy(
                                displayName = name!!
                            )
                        )
                    )
                    // Goes through the override below, so the new name also reaches
                    // onComponentsChanged.
                    requestModelBuild()
                }
            }
        }

        header {
            id("header_about_us")
            label(resources.getString(R.string.about_us))
        }
        markdownTextRow {
            id("aboutus_body")
            hint(resources.getString(R.string.about_us))
            contentMarkdown(components.aboutUsMarkdown)
            // The content captured here comes from the components of the build that created this
            // row.
            clickListener { model, parentView, clickedView, position ->
                callBack.onAboutUsClicked(parentView.textView, AboutSectionEdit(
                    title = resources.getString(R.string.about_us),
                    content = components.aboutUsMarkdown))
            }
        }

        header {
            id("header_offerings")
            label(resources.getString(R.string.offerings))
        }
        // Only the labels are shown; the callback receives the whole component, offerings
        // included.
        val offerings = components.offerings.map { it.practiceOffering.label }

        // Both branches use the id "offerings", but each build emits only one of them, so the id
        // stays unique.
        if (offerings.isEmpty()) {
            cta {
                id("offerings")
                text(resources.getString(R.string.add_offerings))
                transitionName("tag_container")
                onTap { model, parentView, clickedView, position ->
                    callBack.onComponentsClicked(parentView.binding.root, editedComponents.entityProfileData.entityProfileComponent)
                }
            }
        } else {
            chipList {
                id("offerings")
                tags(offerings)
                layoutRes(R.layout.offering_chip)
                onTap { model, parentView, clickedView, position ->
                    callBack.onComponentsClicked(parentView.binding.root, editedComponents.entityProfileData.entityProfileComponent)
                }
            }
        }

        /********* Sections *******/
        editedComponents.entityProfileData.sections.forEachIndexed { index, section ->
            header {
                // Ids carry the list index, so each section's rows stay distinct; the same index
                // goes back through the callbacks to identify the section.
                id("section_title_$index")
                label(section.title)
                iconRes(R.drawable.abc_ic_clear_material)
                onIconTap { model, parentView, clickedView, position ->
                    callBack.onSectionTitleClicked(index, section.title)
                }
            }
            markdownTextRow {
                id("section_body_$index")
                // A null body is rendered, and sent to the callback, as an empty string.
                contentMarkdown(section.contentMarkdown ?: "")
                clickListener { model, parentView, clickedView, position ->
                    callBack.onSectionBodyClicked(
                        parentView.textView,
                        AboutSectionEdit(
                            title = section.title,
                            content = section.contentMarkdown ?: "",
                            index
                        )
                    )
                }
            }
        }

        // Used only to choose between the add_section and add_another_section texts.
        val hasSection = editedComponents.entityProfileData.sections.isNotEmpty()
        header {
            id("add_section_title")
            label("Add a section")
        }

        cta {
            id("add_section_body")
            text(resources.getString(if (hasSection) R.string.add_another_section else R.string.add_section))
            transitionName("section")
            onTap(fun (model, parentView, clickedView, position) {
                callBack.onAddSectionClicked(parentView.binding.root)
            })
        }

        header {
            id("header_address")
            label(resources.getString(R.string.address))
        }
        val value = components.location
        // Even with no location the tap passes an address: toAddress on null yields an AddressData
        // with every field empty.
        if (value == null) {
            cta {
                id("address")
                text(resources.getString(R.string.add_address))
                transitionName("address")
                onTap { model, parentView, clickedView, position ->
                    callBack.onAddressClicked(parentView.binding.root, value.toAddress())
                }
            }
        } else {
            // Shows the formatted multi-line address; unlike the call-to-action branch, the tap
            // hands over the row's text view instead of the binding root.
            text {
                id("address")
                text(value.toFormattedString())
                transitionName("address")
                onTap { model, parentView, clickedView, position ->
                    callBack.onAddressClicked(parentView.textView, value.toAddress())
                }
            }
        }

        if (supportLink.isNotEmpty()) {
            header {
                // This header has an empty label and only sits between the address and the footer.
                id("rest")
                label("")
            }
            footer {
                id("footer")
                text(
                    resources.getString(
                        R.string.clinic_profile_help,
                        supportLink,
                    ).toSpanned()
                )
            }
        }
    }

    /**
     * Works on a nullable receiver: a null location, or any null field, maps to "". addressLine1
     * becomes street and addressLine2 becomes street1.
     */
    private fun EntityProfileComponents.Location?.toAddress() = AddressData(
        street = this?.addressLine1 ?: "",
        street1 = this?.addressLine2 ?: "",
        city = this?.addressCity ?: "",
        stateCode = this?.addressState ?: "",
        zipCode = this?.addressZip ?: "",
    )

    /**
     * Puts the first line, the second line and the city each on their own line, skipping blanks,
     * then writes "state, " and the zip. Example: "12 Elm St", a blank second line, "Springfield",
     * "IL", "62701" gives "12 Elm St\nSpringfield\nIL, 62701". A null location gives "".
     */
    private fun EntityProfileComponents.Location?.toFormattedString() = buildString {
        if (this@toFormattedString == null) {
            return@buildString
        }
        if (!StringUtils.isBlank(addressLine1)) {
            append(addressLine1)
            append('\n')
        }
        if (addressLine2 != null && !StringUtils.isBlank(addressLine2)) {
            append(addressLine2)
            append('\n')
        }
        if (addressCity != null && !StringUtils.isBlank(addressCity)) {
            append(addressCity)
            append('\n')
        }
        if (addressState != null && !StringUtils.isBlank(addressState)) {
            append(addressState)
            append(", ")
        }
        append(addressZip)
    }

    /**
     * Calls rebindView on each bound holder whose model is ViewRebindable, so those views get the
     * model state without waiting for a diff; holders with other models are skipped.
     */
    fun commitNow() {
        for (holder in adapter.boundViewHolders) {
            (holder.model as? ViewRebindable)?.rebindView(holder.itemView)
        }
    }

    /**
     * Implemented by the host; each method receives either the tapped row's root or text view with
     * the data to edit, or a section's index.
     */
    interface EditCallbacks {
        fun onImageClicked(view: View)

        fun onAboutUsClicked(view: View, aboutUs: AboutSectionEdit)

        fun onComponentsClicked(view: View, components: EntityProfileComponents)

        fun onAddressClicked(view: View, address: AddressData)

        /**
         * Receives editedComponents after each call to this controller's requestModelBuild.
         */
        fun onComponentsChanged(editedComponents: ViewModel.EditedEntityProfileComponents)

        fun onSectionTitleClicked(index: Int, title: String)

        fun onSectionBodyClicked(view: View, aboutUs: AboutSectionEdit)

        fun onAddSectionClicked(view: View)
    }

    /**
     * Order: rebindable views on screen are refreshed first, then the base class queues a build,
     * then the host gets the current components. AsyncEpoxyController builds asynchronously, so
     * the callback can run before the new models exist.
     */
    override fun requestModelBuild() {
        commitNow()
        super.requestModelBuild()
        callBack.onComponentsChanged(editedComponents)
    }
}
