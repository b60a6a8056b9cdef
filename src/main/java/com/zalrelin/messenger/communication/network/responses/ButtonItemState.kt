/*
 * Button states. A SELECTED button is drawn activated and blocks presses in its group.
 */
package com.zalrelin.messenger.communication.network.responses

enum class ButtonItemState {
    NORMAL, SELECTED, DISABLED
}
