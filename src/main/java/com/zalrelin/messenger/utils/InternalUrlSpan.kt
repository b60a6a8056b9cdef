/*
 * A URLSpan that routes links through DeepLinkRouter and draws them with a color resource and an
 * optional underline. On click, a routable URI's intent gets the INTERNAL extra and is started. An
 * unroutable URI, a null intent or a missing activity falls back to URLSpan's default click
 * handling. The url, color and underline flag are written to a Parcel in that order, and the
 * creator reads them back in the same order.
 */
package com.zalrelin.messenger.utils

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.zalrelin.messenger.MessengerApplication

class InternalUrlSpan : URLSpan {
    private val url: String?
    private val colorRes: Int
    private val underlined: Boolean

    constructor(url: String?, colorRes: Int, underlined: Boolean) : super(url) {
        this.url = url
        this.colorRes = colorRes
        this.underlined = underlined
    }

    /**
     * Every failure branch still calls super.onClick, so the link always gets some handling.
     */
    override fun onClick(widget: View) {
        val uri = Uri.parse(url)
        if (DeepLinkRouter.isRoutable(uri)) {
            val linkRouter = DeepLinkRouter.of(uri)
            val context = widget.context
            val intent = linkRouter.createIntent(context)
            if (intent != null) {
                // Marks the intent so the receiving activity can tell the click came from an
                // in-app link.
                intent.putExtra("com.zalrelin.messenger.INTERNAL", true)
                try {
                    context.startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                    super.onClick(widget)
                    timber.log.Timber.e("URLSpanActivity was not found for intent, $intent")
                }
            } else {
                super.onClick(widget)
                timber.log.Timber.w(">> can't handle onClick: $uri")
            }
        } else {
            timber.log.Timber.w(">> can't handle onClick: $uri")
            super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The color is resolved on every draw from a color resource id and set as both the link
        // color and the text color.
        val color = MessengerApplication.getColorCompat(colorRes)
        ds.linkColor = color
        ds.setUnderlineText(underlined)
        ds.setColor(color)
    }

    // region Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order and encoding must match createFromParcel: string, color int, then underline as 1
        // or 0.
        dest.writeString(url)
        dest.writeInt(colorRes)
        dest.writeInt(if (underlined) 1 else 0)
    }

    class InternalUrlSpanCreator : Parcelable.Creator<InternalUrlSpan> {
        override fun createFromParcel(parcel: Parcel): InternalUrlSpan {
            val url = parcel.readString()
            val colorRes = parcel.readInt()
            val underlined = parcel.readInt() != 0
            return InternalUrlSpan(url, colorRes, underlined)
        }

        override fun newArray(size: Int): Array<InternalUrlSpan?> {
            return arrayOfNulls(size)
        }
    }
    // endregion

    companion object {
        // region Parcelable
        @JvmField
        val CREATOR: Parcelable.Creator<InternalUrlSpan> = InternalUrlSpanCreator()
        // endregion
    }
}
