/*
 * Holds a layout version node's preview text and its samlLayout string.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class VisitLayoutVersion extends Node {
    public String layoutPreview;
    public String samlLayout;
}
