/*
 * Describes a visit category node by name and links to its paged visit layouts.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class VisitCategory extends Node {
    public String name;
    public VisitLayoutConnection visitLayouts;
}
