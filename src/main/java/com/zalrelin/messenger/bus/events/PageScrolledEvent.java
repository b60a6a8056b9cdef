package com.zalrelin.messenger.bus.events;

/**
 * Posted while a pager scrolls: the page at position is leaving by positionOffset (0..1), or
 * positionOffsetPixels on screen.
 */
public class PageScrolledEvent {
    public final int position;
    public final float positionOffset;
    public final int positionOffsetPixels;

    public PageScrolledEvent(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        this.positionOffsetPixels = positionOffsetPixels;
    }
}
