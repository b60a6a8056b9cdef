package com.zalrelin.messenger.ui.helper;

/**
 * The item helper of a thread's older view-based message list, handed to a local attachment whose
 * upload may be retried. The built attachment types take it and call nothing on it.
 */
public class AttachmentRetryListener {
}
