/*
 * Builds an Epoxy list for one practice link: a bold 24sp label row, the link URL under a hint, a
 * share-link button, the QR image loaded from its URL, a share-QR button and a settings button.
 * Each button passes the current link to the host's ShareActionListener.
 */
package com.zalrelin.messenger.practiceLinks.configuration.qr

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.practiceLinks.configuration.Controller.PracticeLinkConfigurations as Configurations
import com.zalrelin.messenger.utils.ImageRequest
import app.ui.models.callToAction
import app.ui.models.qrCode as qrcode
import app.ui.models.TextItem_
import app.ui.models.textWithLabel
class Controller(
  private val resources: Resources,
  private val callBack: ShareActionListener
) : AsyncEpoxyController() {

  // lateinit is fine since `link` is always set before requestModelBuild
  lateinit var link: Configurations

  /**
   * Every row reads link, so it must be assigned before the first build.
   */
  override fun buildModels() {
    add(TextItem_().apply {
      // Ids embed the label or URL, so a changed link yields new ids and Epoxy treats those rows
      // as new items instead of updates.
      id("label + ${link.label}")
      text(link.label)
      textSizeOverride(24f)
      hint("roboto-bold")
      drawDivider(false)
    })

    textWithLabel {
      id("link_${link.url}")
      text(link.url)
      hint(resources.getString(R.string.spruce_link))
    }

    callToAction {
      id("share_link_${link.url}")
      text(resources.getString(R.string.share_link))
      onTap { _, _, _, _ -> callBack.onShareLink(link) }
    }

    qrcode {
      id("link_${link.qrCodeURL}")
      image(ImageRequest.fromUrl(link.qrCodeURL))
    }

    callToAction {
      id("share_qr_code_${link.qrCodeURL}")
      text(resources.getString(R.string.share_qr_code))
      onTap { _, _, _, _ -> callBack.onShareQrCode(link) }
    }

    callToAction {
      // A fixed id is enough here because this row does not depend on the link's values.
      id("settings")
      text(resources.getString(R.string.settings))
      onTap { _, _, _, _ -> callBack.onSettings(link) }
    }
  }

  interface ShareActionListener {
    fun onShareQrCode(item: Configurations)
    fun onShareLink(item: Configurations)
    fun onSettings(item: Configurations)
  }
}
