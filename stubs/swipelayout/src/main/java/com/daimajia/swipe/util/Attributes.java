// Stand-in for AndroidSwipeLayout (not served here): whether one or several rows of a list may be
// open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single, Multiple }
}
