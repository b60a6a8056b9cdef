/*
 * Shows a checkable list of endpoints grouped by channel type, with a header row above each
 * non-empty group. Assigning `list` rebuilds the models. Tapping a row does not change its state:
 * it only reports the endpoint to `callBack`, and `selectUnSelectEntity` then flips the matching
 * entry and rebuilds. `modified` compares the selected ids in `list` against `originalSelected`,
 * so both fields must be set before it means anything.
 */
package com.zalrelin.messenger.channelPicker

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.TextWithLabelIconModel_
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint

class Controller(private val resources: Resources, private val callBack: EndpointClickListener) :
    AsyncEpoxyController() {

    /**
     * The complete list of items available for selection
     */
    var list: List<ChannelSelection>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The list of Endpoints that we started the screen with -- used to determine if we've made
     * any modifications or not.
     */
    var originalSelected: List<Endpoint>? = null

    /**
     * Has this list been modified?
     *
     * Compare original list of enabled/checked endpoints with the current list and determine if
     * we have modified the list or not.
     */
    val modified get() = list?.filter { it.selected }?.map { it.endpoint.id }
        ?.sortedBy { it } != originalSelected?.map { it.id }
        ?.sortedBy { it }

    /**
     * Sections always appear in the fixed order APP, SMS, EMAIL, VIDEO, VOICE, FAX, and rows keep
     * their order from `list` within each section. Endpoints whose channel type is none of these
     * six are never shown.
     */
    override fun buildModels() {
        val appList = list?.filter { it.endpoint.channelEnum == ChannelType.APP }
        val smsList = list?.filter { it.endpoint.channelEnum == ChannelType.SMS }
        val emailList = list?.filter { it.endpoint.channelEnum == ChannelType.EMAIL }
        val videoList = list?.filter { it.endpoint.channelEnum == ChannelType.VIDEO }
        val voiceList = list?.filter { it.endpoint.channelEnum == ChannelType.VOICE }
        val faxList = list?.filter { it.endpoint.channelEnum == ChannelType.FAX }

        // A channel with no endpoints gets no header. A null `list` makes every filter null, so
        // nothing is added.
        if (!appList.isNullOrEmpty()) {
            add(HeaderHolder().apply {
                id("secure")
                label(resources.getString(R.string.secure_messaging))
            })

            appList.forEach {
                addCheckedItem(it)
            }
        }

        if (!smsList.isNullOrEmpty()) {
            add(HeaderHolder().apply {
                id("sms")
                label(resources.getString(R.string.sms))
            })

            smsList.forEach {
                addCheckedItem(it)
            }
        }

        if (!emailList.isNullOrEmpty()) {
            add(HeaderHolder().apply {
                id("email")
                label(resources.getString(R.string.email))
            })

            emailList.forEach {
                addCheckedItem(it)
            }
        }

        if (!videoList.isNullOrEmpty()) {
            add(HeaderHolder().apply {
                id("video")
                label(resources.getString(R.string.video))
            })

            videoList.forEach {
                addCheckedItem(it)
            }
        }

        if (!voiceList.isNullOrEmpty()) {
            add(HeaderHolder().apply {
                id("voice")
                label(resources.getString(R.string.voice))
            })

            voiceList.forEach {
                addCheckedItem(it)
            }
        }

        if (!faxList.isNullOrEmpty()) {
            add(HeaderHolder().apply {
                id("fax")
                label(resources.getString(R.string.fax))
            })

            faxList.forEach {
                addCheckedItem(it)
            }
        }

    }

    private fun addCheckedItem(channelSelection: ChannelSelection) {
        val endpoint = channelSelection.endpoint
        add(TextWithLabelIconModel_().apply {
            // The id comes from the endpoint so a row keeps its identity across rebuilds when
            // only its checked state changes.
            id(endpoint.calculateKey())
            label(endpoint.label)
            text(endpoint.displayValue)
            selected(channelSelection.selected)
            // The tap only reports the endpoint. Any toggle has to come back through
            // `selectUnSelectEntity`.
            onTap { model, parentView, clickedView, position ->
                callBack.onEndpointSelected(endpoint)
            }
        })
    }

    /**
     * Matches by id and flips only the first match. An unknown endpoint or a null `list` returns
     * before any rebuild.
     */
    fun selectUnSelectEntity(endpoint: Endpoint) {
        val selection = list?.find { it.endpoint.id == endpoint.id } ?: return
        selection.selected = !selection.selected
        // The flip changes an object inside `list` in place and never runs the `list` setter, so
        // the rebuild has to be requested here.
        requestModelBuild()
    }

    /**
     * `selected` is mutable because `selectUnSelectEntity` toggles entries in place rather than
     * replacing them.
     */
    data class ChannelSelection(val endpoint: Endpoint, var selected: Boolean)

    interface EndpointClickListener {
        fun onEndpointSelected(endpoint: Endpoint)
    }

}
