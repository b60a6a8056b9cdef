/*
 * Wraps a Message fragment with an isInternal flag; cloned messages pass false.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.domain.apollo.fragment.Message

class ComposerMessage(val message: Message, val isInternal: Boolean)
