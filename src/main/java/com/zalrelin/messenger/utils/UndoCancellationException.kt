/*
 * CancellationException subtype with the message "Undo", so it can be told apart from other
 * cancellations by type.
 */
package com.zalrelin.messenger.utils

import java.util.concurrent.CancellationException

class UndoCancellationException : CancellationException("Undo")
