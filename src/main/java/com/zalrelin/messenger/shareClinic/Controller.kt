/*
 * Builds the Epoxy list for a single practice link: a title, the labelled URL, a share-link
 * button, the QR code image, a share-QR button and a settings button. The host must assign link
 * before requesting a build, since buildModels reads it on every pass. Each button only forwards
 * the tap to the LinkActionListener.
 */
package com.zalrelin.messenger.shareClinic

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
import com.zalrelin.messenger.utils.ImageRequest
import app.ui.models.CallToActionModel_ as CallToActionModel2
import app.ui.models.QrCodeModel_ as QRCodeModel
import app.ui.models.TextItem_
import app.ui.models.TextWithLabelModel_ as TextWithLabelModel2

class Controller(private val resources: Resources, private val callBack: LinkActionListener) : AsyncEpoxyController() {

    /**
     * Must be assigned before requestModelBuild; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var link: PracticeLink

    override fun buildModels() {

        val plainEntity = link.owner.plainEntity
        add(TextItem_().also { model ->
            model.id("link_${link.label}${plainEntity.displayName}")
            // An empty label falls back to the owner's display name as the title.
            model.text(if (link.label.isEmpty()) plainEntity.displayName else link.label)
            model.textSizeOverride(24f)
            model.hint("roboto-bold")
            model.drawDivider(false)
        })

        add(TextWithLabelModel2().also {
            it.key("link_${link.url}")
            it.text(link.url)
            it.hint(resources.getString(R.string.spruce_link))
        })

        add(CallToActionModel2().also {
            it.contentDescription("share_link_${link.url}")
            it.text(resources.getString(R.string.share_link))
            // The lambda reads the link property when tapped, so it passes whichever link was
            // assigned last.
            it.onTap { _, _, _, _ ->
                callBack.shareLink(link)
            }
        })

        add(QRCodeModel().also {
            it.id("link_${link.qrCodeURL}")
            it.image(ImageRequest.fromUrl(link.qrCodeURL))
        })

        add(CallToActionModel2().also {
            it.contentDescription("share_qr_code_${link.qrCodeURL}")
            it.text(resources.getString(R.string.share_qr_code))
            it.onTap { _, _, _, _ ->
                callBack.shareQrCode(link)
            }
        })

        add(CallToActionModel2().also {
            it.contentDescription("settings")
            it.text(resources.getString(R.string.settings))
            it.onTap { _, _, _, _ ->
                callBack.openSettings(link)
            }
        })
    }

    /**
     * Implemented by the hosting fragment, which does the actual sharing and navigation.
     */
    interface LinkActionListener {
        fun shareLink(practiceLink: PracticeLink)
        fun shareQrCode(practiceLink: PracticeLink)
        fun openSettings(practiceLink: PracticeLink)
    }
}
