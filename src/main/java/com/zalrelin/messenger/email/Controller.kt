/*
 * Builds the email settings list with Epoxy. When the contact has a non-empty display value, it
 * adds a header, the address, a copy action, a footer and two spacers. It always ends with the
 * blocked-addresses action and a final spacer. Taps are passed to the ContactCallBack supplied by
 * the host.
 */
package com.zalrelin.messenger.email

import android.content.Context
import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.utils.toSpannableFromHtml
import app.ui.models.CallToActionModel_ as CallToActionModel2_
import app.ui.models.FooterItem_ as FooterHolder_
import app.ui.models.HeaderItem_ as HeaderHolder_
import app.ui.models.TextItem_ as TextHolder_
import sections.BottomSpaceModel as SpaceModel_

class Controller(
    private val resources: Resources,
    private val context: Context,
    private val emailAddress: ContactInfo,
    private val callBack: ContactCallBack
) : AsyncEpoxyController() {

    /**
     * Implemented by the host screen. onCopyEmail receives the same ContactInfo this controller
     * was constructed with.
     */
    interface ContactCallBack {
        fun onCopyEmail(emailAddress: ContactInfo)
        fun onBlockedEmailsClicked()
    }

    override fun buildModels() {
        // The address section is only shown when an email address is set
        if (emailAddress.displayValue.orEmpty().isNotEmpty()) {
            HeaderHolder_()
                .id("your_email_address_header")
                .label("Your Email Address")
                .addTo(this)

            TextHolder_()
                .id("your_email_address")
                .text(emailAddress.displayValue ?: "")
                .addTo(this)

            CallToActionModel2_()
                .id("copy_email")
                .text(resources.getString(R.string.copy))
                .onTap { _, _, _, _ ->
                    callBack.onCopyEmail(emailAddress)
                }
                .addTo(this)

            val footerText = resources.getString(R.string.email_address_footer)
            FooterHolder_()
                .id("footer")
                .text(toSpannableFromHtml(footerText))
                .addTo(this)


            // Two spacers close the address section, and only the first suppresses its divider.
            // Each needs its own id because Epoxy ids must be unique within one build.
            SpaceModel_().drawDivider(false).id("space1").addTo(this)
            SpaceModel_().id("space2").addTo(this)
        }

        // Added outside the condition, so this row appears even when there is no address to show.
        CallToActionModel2_()
            .id("blocked_email_addresses")
            .text(resources.getString(R.string.blocked_email_addresses))
            .textColor(R.color.neutral_10)
            .onTap { _, _, _, _ ->
                callBack.onBlockedEmailsClicked()
            }
            .addTo(this)

        SpaceModel_().drawDivider(false).id("space3").addTo(this)
    }
}
