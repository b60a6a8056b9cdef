/*
 * Turns one EntityProfile into the scrolling rows of a clinic profile screen, using an Epoxy
 * controller that builds its models in the background. Setting entityProfile asks for a rebuild.
 * buildModels then adds, in this order, a header group of offering chips and contact endpoints,
 * one group for each profile section, and finally the About Us and Location blocks. Tapping an
 * endpoint row goes through Callback to the host. Tapping a section button opens either an in-app
 * deep link or a browser.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import android.content.res.Resources
import android.net.Uri
import chips.ChipListModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromProfile as toSimpleEntityFromProfile
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionOffering
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.IntentFactory
import app.contact.detail.ContactDetailSimpleModel
import app.contact.detail.ContactDetailSimpleModel_
import profile.sections.ProfileBaseGroup
import profile.sections.ProfileGalleryGroup
import profile.sections.SectionBulletModel
import profile.sections.SectionBulletModel_
import profile.sections.SectionButtonModel
import profile.sections.SectionButtonModel_
import profile.sections.SectionMarkdownModel_ as SectionContentMarkdownModel
import profile.sections.SectionDividerModel_ as SectionDividerModel
import profile.sections.GalleryImageModel_ as SectionGalleryImageModel
import profile.sections.FullWidthImageModel_ as SectionImageModel
import profile.sections.SpaceSectionModel as SectionSpacerModel
import profile.sections.SectionTagsModel
import profile.sections.SectionTagsModel_
import profile.sections.SectionTitleModel
import profile.sections.SectionTitleModel_
import profile.sections.SubsectionTitleModel
import profile.sections.SubsectionTitleModel_

/**
 * resources supplies every display string, and callBack receives every endpoint tap made on the
 * rows this controller builds.
 */
class Controller(
    private val resources: Resources,
    private val callBack: Callback
) : AsyncEpoxyController() {

    /**
     * Each assignment rebuilds the list. Assigning null makes buildModels add nothing, so the list
     * ends up empty.
     */
    var entityProfile: EntityProfile? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Builds one contact row; i is the endpoint's position among endpoints of the same channel,
     * not among all endpoints. APP rows show a fixed secure-message text instead of the endpoint's
     * value. EMAIL rows get a fixed label, SMS and VOICE rows get a blank label, and every other
     * channel keeps the endpoint's own label. Because hideAction is i > 0, only the first row of
     * each channel shows its icon. For example, with two SMS endpoints, i = 0 shows the SMS icon
     * and i = 1 hides it.
     */
    private fun buildContactItem(
        entity: SimpleEntity,
        entitiyEndpoint: Endpoint,
        i: Int,
    ): EpoxyModel<*> {
        // The id joins the endpoint id and its addressable value, so a row keeps the same key
        // across rebuilds.
        return ContactDetailSimpleModel_()
            .id("${entitiyEndpoint.id} - ${entitiyEndpoint.addressableValue}")
            .text(
                when (entitiyEndpoint.channel) {
                    ChannelType.APP -> {
                        resources.getString(R.string.secure_message)
                    }
                    else -> {
                        entitiyEndpoint.displayValue
                    }
                }
            )
            .label(
                when (entitiyEndpoint.channel) {
                    ChannelType.EMAIL -> {
                        resources.getString(R.string.email)
                    }
                    ChannelType.SMS -> {
                        ""
                    }
                    ChannelType.VOICE -> {
                        ""
                    }
                    else -> {
                        entitiyEndpoint.label
                    }
                }
            )
            .hideIcon(true)
            .hideAction(i > 0)
            .actionIcon(
                when (entitiyEndpoint.channel) {
                    ChannelType.APP -> R.drawable.ic_lock_profile
                    ChannelType.EMAIL -> R.drawable.ic_email_pofile
                    ChannelType.SMS -> R.drawable.ic_sms_profile
                    ChannelType.VOICE -> R.drawable.ic_call_profile
                    ChannelType.FAX -> R.drawable.ic_fax
                    else -> {
                        // Channels without a mapped drawable get resource id 0.
                        0
                    }
                }
            )
            .onTap { _, _, _, _ ->
                callBack.onEndpointAction(entity, entitiyEndpoint)
            }
            .onAction { _, _, _, _ ->
            }
    }

    /**
     * The header comes first, the numbered sections next and the structured About Us and Location
     * blocks last. This add order is the order shown on screen.
     */
    override fun buildModels() {
        val entity = entityProfile ?: return
        buildProfileSections(entity)?.let {
            add(ProfileBaseGroup(it).id("header - ProfileBaseGroup"))
        }
        // The group id uses the section's index, so two sections with identical content still get
        // distinct keys.
        for ((i, section) in entity.sections.withIndex()) {
            buildEntityProfileSection(
                id = i,
                section = section
            )?.let {
                add(
                    ProfileBaseGroup(it)
                        .id("$i - ProfileBaseGroup")
                )
            }
        }
        buildStructuredComponents(entity)
    }

    /**
     * Returns the header models, or null when there is nothing to show. When structuredComponents
     * is null, neither offering chips nor endpoint rows are built, even if the profile has
     * endpoints.
     */
    private fun buildProfileSections(
        entityProfile: EntityProfile
    ): MutableList<EpoxyModel<*>>? {

        val structuredComponents = entityProfile.structuredComponents ?: return null
        val sections =
            mutableListOf<EpoxyModel<*>>()
        val offerings =
            structuredComponents.entityProfileComponents.offerings.map { it.practiceOffering }
        // Offering labels become one chip list, followed by a spacer that separates it from the
        // contact rows.
        if (offerings.isNotEmpty()) {
            sections.add(
                ChipListModel_()
                    .id("offering")
                    .tags(offerings.map { it.label })
                    .layoutRes(R.layout.offering_chip_profile)
                    .onTap { _, _, view, position ->
                    }
            )
            sections.add(SectionSpacerModel())
        }
        // endpoints is a lazy sequence, so each filter below walks the whole endpoint list again.
        val endpoints = entityProfile.endpoints.asSequence().map { it.endpoint }
        val entity = entityProfile.toSimpleEntityFromProfile()

        // Rows are grouped by channel in the fixed order APP, SMS, VOICE, EMAIL, FAX, whatever
        // order the endpoints arrive in. Endpoints on any other channel get no row.
        endpoints.filter { it.channel == ChannelType.APP }.forEachIndexed { i, endpoint ->
            sections.add(buildContactItem(entity, endpoint, i))
        }

        endpoints.filter { it.channel == ChannelType.SMS }.forEachIndexed { i, endpoint ->
            sections.add(buildContactItem(entity, endpoint, i))
        }

        endpoints.filter { it.channel == ChannelType.VOICE }.forEachIndexed { i, endpoint ->
            sections.add(buildContactItem(entity, endpoint, i))
        }

        endpoints.filter { it.channel == ChannelType.EMAIL }.forEachIndexed { i, endpoint ->
            sections.add(buildContactItem(entity, endpoint, i))
        }

        endpoints.filter { it.channel == ChannelType.FAX }.forEachIndexed { i, endpoint ->
            sections.add(buildContactItem(entity, endpoint, i))
        }

        // any() is true for any endpoint at all, including one whose channel got no row above, so
        // a spacer can appear without contact rows.
        if (endpoints.any()) {
            sections.add(SectionSpacerModel())
        }

        // Returning null instead of an empty list lets buildModels skip the whole header group.
        if (sections.isNotEmpty()) {
            return sections
        }

        return null
    }

    /**
     * Collects one section's models for a ProfileBaseGroup, or returns null when it has none. A
     * non-empty title is added straight to the controller, not to the returned list. It therefore
     * lands just before the section's group, and it still appears when this method returns null.
     */
    private fun buildEntityProfileSection(
        id: Int,
        section: EntityProfile.Section
    ): MutableList<EpoxyModel<*>>? {
        val sectionTitle = section.title
        if (sectionTitle.isNotEmpty()) {
            add(
                SectionTitleModel_()
                    .id("$id - $sectionTitle - title")
                    .title(sectionTitle)
            )
        }

        val sectionItems = mutableListOf<EpoxyModel<*>>()

        // Full-width images are passed 1 as the rounding argument, while gallery images below are
        // passed 8.
        section.fullWidthImages.forEachIndexed { i, image ->
            val imgUrl = image.image.sizedImage.url
            sectionItems.add(
                SectionImageModel()
                    .imageRequest(
                        ImageRequest.fromUrlRounded(imgUrl, 1)
                    )
            )
        }

        section.contentMarkdown?.let { markdown ->
            sectionItems.add(
                SectionContentMarkdownModel()
                    .id("$id - $markdown - content_markdown")
                    .contentMarkdown(markdown)
            )
        }

        // On tap, the button URL is parsed each time. DeepLinkRouter handles it if it can route
        // the URI, and otherwise it is launched as a browser intent.
        section.button?.let { button ->
            sectionItems.add(
                SectionButtonModel_()
                    .id("$id - ${button.text} - button")
                    .text(button.text)
                    .onTap { _, _, view, _ ->
                        val uri = Uri.parse(button.url)
                        if (DeepLinkRouter.isRoutable(uri)) {
                            val deepLink = DeepLinkRouter.of(uri)
                            deepLink.open(view.context)
                        } else {
                            val intent = IntentFactory.buildBrowserIntent(uri)
                            ActivityLauncher.launch(view.context, intent)
                        }
                    }
            )
        }

        // Within each subsection the models go in a fixed order: title, markdown, offerings,
        // bullets, tags, then the image gallery. A null or empty title or markdown adds nothing.
        section.subsections?.forEachIndexed { j, subsection ->
            val subheader = subsection.title ?: ""
            if (subheader.isNotEmpty()) {
                sectionItems.add(
                    SubsectionTitleModel_()
                        .id("$id - $j - $subheader - subsection_title")
                        .title(subheader)
                )
            }
            val contentMarkdown = subsection.contentMarkdown ?: ""
            if (contentMarkdown.isNotEmpty()) {
                sectionItems.add(
                    SectionContentMarkdownModel()
                        .id("$id - $j - $contentMarkdown - subsection_content_markdown")
                        .contentMarkdown(contentMarkdown)
                )
            }
            val offerings = subsection.offerings
            val offeringsTotal = subsection.offerings.size
            // Dividers go only between items and a spacer follows the last one. For example, 3
            // offerings give bullet, divider, bullet, divider, bullet, then a spacer.
            offerings.forEachIndexed { k, offer ->
                sectionItems.add(
                    SectionBulletModel_()
                        .id("$id - $j - $k - offer}")
                        .bulletText(resources.getString(offer.getLabel()))
                )
                if (k < (offeringsTotal - 1)) {
                    sectionItems.add(SectionDividerModel())
                }
            }
            if (offeringsTotal > 0) {
                sectionItems.add(SectionSpacerModel())
            }

            // A missing bulletedList is treated as an empty list, so no bullets, dividers or
            // spacer are added.
            val bullets = subsection.bulletedList?.bullets ?: listOf()
            val bulletTotal = bullets.size
            // The same divider and spacer rule applies here. A single bullet gives that bullet and
            // a spacer, with no divider.
            bullets.forEachIndexed { k, bullet ->
                sectionItems.add(
                    SectionBulletModel_()
                        .id("$id - $j - $k - $bullet - bullet")
                        .bulletText(bullet)
                )
                if (k < (bulletTotal - 1)) {
                    sectionItems.add(SectionDividerModel())
                }
            }
            if (bulletTotal > 0) {
                sectionItems.add(SectionSpacerModel())
            }

            val tags = subsection.tags
            if (tags.isNotEmpty()) {
                sectionItems.add(
                    SectionTagsModel_()
                        .id("$id - $j - tags")
                        .tags(tags)
                )
            }

            // All images of a subsection go into one gallery group, and missing captions or
            // subcaptions become empty strings.
            val images = subsection.images
            if (images != null && images.isNotEmpty()) {
                val models = ArrayList<SectionGalleryImageModel>()
                images.forEachIndexed { k, image ->
                    models.add(
                        SectionGalleryImageModel()
                            .id("$id - $j - $k - ${image.mediaID} - image")
                            .imageRequest(
                                ImageRequest.fromUrlRounded(
                                    image.image.sizedImage.url,
                                    8
                                )
                            )
                            .caption(image.caption ?: "")
                            .altText(image.subcaption ?: "")
                    )
                }
                sectionItems.add(ProfileGalleryGroup(models)
                    .id("$id - $j - GalleryModelGroup"))
            }
        }

        // A section with no items returns null, so buildModels adds no group for it.
        if (sectionItems.isNotEmpty()) {
            return sectionItems
        }

        return null
    }

    /**
     * Adds the About Us title and content whenever structuredComponents exists. The Location title
     * and content are added only when a location display markdown is present. Each content block
     * is wrapped in its own ProfileBaseGroup, in the same way as the other sections.
     */
    private fun buildStructuredComponents(entity: EntityProfile) {
        val structuredComponents = entity.structuredComponents ?: return

        val aboutUsMarkdown = structuredComponents.entityProfileComponents.aboutUsMarkdown

        add(
            SectionTitleModel_()
                .id("about-us-title")
                .title(resources.getString(R.string.about_us))
        )

        val aboutUs =
            mutableListOf<EpoxyModel<*>>()
        aboutUs.add(
            SectionContentMarkdownModel()
                .id("section-about-us")
                .contentMarkdown(aboutUsMarkdown)
        )
        add(ProfileBaseGroup(aboutUs).id("about-us-ProfileBaseGroup"))

        val locationDisplayValueMarkdown =
            structuredComponents.entityProfileComponents.location?.displayValueMarkdown

        // When location or its markdown is null, both the Location title and its group are left
        // out.
        if (locationDisplayValueMarkdown != null) {

            add(
                SectionTitleModel_()
                    .id("location-title")
                    .title(resources.getString(R.string.location))
            )

            val location =
                mutableListOf<EpoxyModel<*>>()
            location.add(
                SectionContentMarkdownModel()
                    .id("location-markdown")
                    .contentMarkdown(locationDisplayValueMarkdown)
            )
            add(ProfileBaseGroup(location).id("location-ProfileBaseGroup"))
        }
    }

    /**
     * Maps each offering enum to a string resource. Because it is declared inside the class, this
     * extension can only be called on a Controller instance or in its scope. Since the when lists
     * every enum value, it needs no else branch.
     */
    fun EntityProfileSectionOffering.getLabel(): Int {
        return when (this) {
            EntityProfileSectionOffering.VIRTUAL_VISITS -> R.string.virtual_visits
            EntityProfileSectionOffering.ACCESS_TO_PROVIDER_24_7 -> R.string.access_to_provider
            EntityProfileSectionOffering.SAME_DAY_APPOINTMENTS -> R.string.same_day_appointments
            EntityProfileSectionOffering.WEEKEND_APPOINTMENTS -> R.string.weekend_appointments
            EntityProfileSectionOffering.IN_OFFICE_VISITS -> R.string.in_office_visits
            EntityProfileSectionOffering.DIGITAL_PRESCRIPTION_RENEWALS -> R.string.digital_prescription_renewals
            EntityProfileSectionOffering.ACCEPTS_NEW_PATIENTS -> R.string.accepts_new_patients
            EntityProfileSectionOffering.ONLINE_APPOINTMENT_BOOKING -> R.string.online_appointment_bookings
            EntityProfileSectionOffering.DIGITAL_PAYMENTS -> R.string.digital_payments
            EntityProfileSectionOffering.HOME_VISITS -> R.string.home_visits
            // UNKNOWN__ maps to R.string.empty, so a bullet is still added for it.
            EntityProfileSectionOffering.UNKNOWN__ -> R.string.empty
        }
    }

    /**
     * Implemented by the host to handle a tap on a contact endpoint row. It receives the profile,
     * converted to a SimpleEntity, together with the tapped endpoint.
     */
    interface Callback {
        fun onEndpointAction(
            entity: SimpleEntity,
            endpoint: Endpoint
        )
    }
}
