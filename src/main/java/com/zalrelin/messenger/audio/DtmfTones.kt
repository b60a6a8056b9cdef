package com.zalrelin.messenger.audio

import android.media.ToneGenerator
import android.view.KeyEvent

/**
 * The DTMF tone of a dial pad key: the digits, star and pound have their own tones; any other key
 * gets the plain beep.
 */
fun toneForKeyCode(keyCode: Int): Int = when (keyCode) {
    KeyEvent.KEYCODE_0 -> ToneGenerator.TONE_DTMF_0
    KeyEvent.KEYCODE_1 -> ToneGenerator.TONE_DTMF_1
    KeyEvent.KEYCODE_2 -> ToneGenerator.TONE_DTMF_2
    KeyEvent.KEYCODE_3 -> ToneGenerator.TONE_DTMF_3
    KeyEvent.KEYCODE_4 -> ToneGenerator.TONE_DTMF_4
    KeyEvent.KEYCODE_5 -> ToneGenerator.TONE_DTMF_5
    KeyEvent.KEYCODE_6 -> ToneGenerator.TONE_DTMF_6
    KeyEvent.KEYCODE_7 -> ToneGenerator.TONE_DTMF_7
    KeyEvent.KEYCODE_8 -> ToneGenerator.TONE_DTMF_8
    KeyEvent.KEYCODE_9 -> ToneGenerator.TONE_DTMF_9
    KeyEvent.KEYCODE_STAR -> ToneGenerator.TONE_DTMF_S
    KeyEvent.KEYCODE_POUND -> ToneGenerator.TONE_DTMF_P
    else -> ToneGenerator.TONE_PROP_BEEP
}
