package app.markdown;

import core.RenderProp;

/**
 * Visitors set these keys just before setSpansForNode, so the span factory for that node can read
 * them.
 */
public abstract class MarkdownKeys {
    /**
     * Type of the list item: {@linkplain ListItemType#BULLET bullet} or
     * {@linkplain ListItemType#ORDERED ordered}
     */
    public static final RenderProp<ListItemType> LIST_ITEM_TYPE = RenderProp.of("list-item-type");
    /** Nesting level of the bullet list item (>=0) */
    public static final RenderProp<Integer> BULLET_LIST_ITEM_LEVEL = RenderProp.of("bullet-list-item-level");
    /** Number of the ordered list item */
    public static final RenderProp<Integer> ORDERED_LIST_ITEM_NUMBER = RenderProp.of("ordered-list-item-number");
    /** Heading level */
    public static final RenderProp<Integer> HEADING_LEVEL = RenderProp.of("heading-level");
    /** Destination of the link */
    public static final RenderProp<String> LINK_DESTINATION = RenderProp.of("link-destination");
    /** Whether or not the paragraph is in a tight list */
    public static final RenderProp<Boolean> PARAGRAPH_IS_IN_TIGHT_LIST = RenderProp.of("paragraph-is-in-tight-list");
    /** Code block info string */
    public static final RenderProp<String> CODE_BLOCK_INFO = RenderProp.of("code-block-info");

    /**
     * BULLET items also carry BULLET_LIST_ITEM_LEVEL. ORDERED items carry ORDERED_LIST_ITEM_NUMBER
     * instead.
     */
    public enum ListItemType {
        BULLET,
        ORDERED
    }
}
