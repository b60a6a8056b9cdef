/*
 * Pairs an optional dialpad entity with the phone number to call.
 */
package app.call.keypad

import com.zalrelin.messenger.dialpad.DialpadViewModel

data class ActionData(val entityInfo: DialpadViewModel.EntityInfo?, val toPhone: String)
