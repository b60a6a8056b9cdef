package app.events;

/**
 * Posted while a pager scrolls: the page at position is shown and positionOffset (0..1) of the
 * way to the next one, positionOffsetPixels in pixels.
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
