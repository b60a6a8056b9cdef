/*
 * Describes a visit layout node by name and links to its layout version.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class VisitLayout extends Node {
    public String name;
    public VisitLayoutVersion version;
}
