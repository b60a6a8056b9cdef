/*
 * Single-method callback contract: implementers run an action when onAction is called.
 */
package com.zalrelin.messenger.ui

interface ActionCallback {
    fun onAction()
}
