/*
 * Turns a parsed markdown node tree into styled text. configureVisitor registers one NodeVisitor
 * per node class. Each visitor appends output to the shared visitor builder and remembers the
 * output length before doing so. It then sets any render props for the node and calls
 * setSpansForNode (or setSpans for images) over the range it just wrote. configureSpansFactory
 * maps node classes to the span objects for that range. Once the text is on a TextView,
 * afterSetText measures the spans, and configureMovement installs link handling when the view has
 * none. The only per-instance state is the wordRenderers list, which the text visitor reads, and
 * the movementMethodSet flag.
 */
package app.markdown;

import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import core.AbstractPlugin;
import core.MarkdownVisitor;
import core.NodeProps;
import core.RenderConfiguration;
import core.SpanCreator;
import core.SpansFactory;

import image.ImageProps;

import nodes.BlockNode;
import nodes.BlockQuoteNode;
import nodes.BulletListNode;
import nodes.CodeNode;
import nodes.EmphasisNode;
import nodes.FencedCodeBlockNode;
import nodes.HardLineBreakNode;
import nodes.HeadingNode;
import nodes.ImageNode;
import nodes.IndentedCodeBlockNode;
import nodes.LinkNode;
import nodes.ListBlockNode;
import nodes.ListItemNode;
import nodes.MarkdownNode;
import nodes.OrderedListNode;
import nodes.ParagraphNode;
import nodes.SoftLineBreakNode;
import nodes.StrongEmphasisNode;
import nodes.TextNode;
import nodes.ThematicBreakNode;

import spans.BlockQuoteSpans;
import spans.CodeBlockSpans;
import spans.CodeSpans;
import spans.EmphasisSpans;
import spans.HeadingSpans;
import spans.LinkSpans;
import spans.ListItemSpans;
import spans.StrongEmphasisSpans;
import spans.ThematicBreakSpans;

import textview.LayoutSpans;
import textview.SpanMeasurer;

import java.util.ArrayList;
import java.util.List;

/**
 * Core plugin that registers the visitors and span factories for the basic markdown nodes.
 */
public class CoreMarkdownPlugin extends AbstractPlugin {

    /**
     * Read by the TextNode visitor. An empty list skips the per-text loop entirely.
     */
    private final List<WordRenderer> wordRenderers = new ArrayList<>(0);
    /**
     * Checked in configureMovement. While it is false, LinkMovementMethod is installed on any view
     * without a movement method.
     */
    private boolean movementMethodSet;

    /**
     * Protected, so instances come from create() or from a subclass.
     */
    protected CoreMarkdownPlugin() {
    }

    /**
     * The start offset is taken before the children are visited, so the item's spans cover all of
     * its nested output.
     */
    private static void registerListItem(MarkdownVisitor.Builder builder) {
        builder.on(ListItemNode.class, new MarkdownVisitor.NodeVisitor<ListItemNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, ListItemNode listItem) {

                int length = visitor.length();
                visitor.visitChildren(listItem);

                BlockNode parent = listItem.parent();
                if (parent instanceof OrderedListNode) {
                    OrderedListNode orderedList = (OrderedListNode) parent;
                    int number = orderedList.number();
                    // The number is read from the parent list and then incremented on that node,
                    // so the counter lives in the tree. For a list whose number() starts at 3, its
                    // three items get 3, 4 and 5.
                    MarkdownKeys.LIST_ITEM_TYPE.set(visitor.renderProps(), MarkdownKeys.ListItemType.ORDERED);
                    MarkdownKeys.ORDERED_LIST_ITEM_NUMBER.set(visitor.renderProps(), number);
                    orderedList.setNumber(orderedList.number() + 1);
                } else {
                    // 0-based nesting level
                    MarkdownKeys.LIST_ITEM_TYPE.set(visitor.renderProps(), MarkdownKeys.ListItemType.BULLET);
                    MarkdownKeys.BULLET_LIST_ITEM_LEVEL.set(visitor.renderProps(), bulletListLevel(listItem));
                }
                // The type and number or level must be in renderProps before this call so that
                // ListItemSpans can read them.
                visitor.setSpansForNode(listItem, length);

                // A newline is forced only between sibling items, never after the last one.
                if (visitor.hasNext(listItem)) {
                    visitor.ensureNewLine();
                }
            }
        });
    }

    /**
     * Counts ListItemNode ancestors only; the list nodes in between are skipped. A top-level item
     * gives 0. An item whose chain is BulletList, ListItem, BulletList gives 1.
     */
    private static int bulletListLevel(MarkdownNode listItem) {
        int level = 0;
        MarkdownNode parent = listItem.parent();
        while (parent != null) {
            if (parent instanceof ListItemNode) {
                level++;
            }
            parent = parent.parent();
        }
        return level;
    }

    private static void registerOrderedList(MarkdownVisitor.Builder builder) {
        // Numbering is handled by each list item incrementing this node, not by the list visitor.
        builder.on(OrderedListNode.class, new SimpleBlockVisitor());
    }

    /**
     * Paragraphs in a tight list skip blockStart and blockEnd, so list items do not get block
     * separation around their text.
     */
    private static void registerParagraph(MarkdownVisitor.Builder builder) {
        builder.on(ParagraphNode.class, new MarkdownVisitor.NodeVisitor<ParagraphNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, ParagraphNode paragraph) {
                boolean inTightList = isInTightList(paragraph);

                if (!inTightList) {
                    visitor.blockStart(paragraph);
                }

                int length = visitor.length();

                visitor.visitChildren(paragraph);

                // The tight-list flag is stored for the span factory, and it is set after the
                // children so that a nested node cannot leave a stale value.
                MarkdownKeys.PARAGRAPH_IS_IN_TIGHT_LIST.set(visitor.renderProps(), inTightList);
                visitor.setSpansForNode(paragraph, length);

                if (!inTightList) {
                    visitor.blockEnd(paragraph);
                }
            }
        });
    }

    private static void registerSoftLineBreak(MarkdownVisitor.Builder builder) {
        builder.on(SoftLineBreakNode.class, new MarkdownVisitor.NodeVisitor<SoftLineBreakNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, SoftLineBreakNode softLineBreak) {
                // A soft break in the source becomes one space, so wrapped source lines join into
                // a single line.
                visitor.builder().append(' ');
            }
        });
    }

    private static void registerEmphasis(MarkdownVisitor.Builder builder) {
        builder.on(EmphasisNode.class, new MarkdownVisitor.NodeVisitor<EmphasisNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, EmphasisNode emphasis) {
                int length = visitor.length();
                visitor.visitChildren(emphasis);
                visitor.setSpansForNode(emphasis, length);
            }
        });
    }

    /**
     * This method is not static because it reads wordRenderers.
     */
    private void registerText(MarkdownVisitor.Builder builder) {
        builder.on(TextNode.class, new MarkdownVisitor.NodeVisitor<TextNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, TextNode text) {
                String literal = text.literal();
                visitor.builder().appendText(literal);
                if (!wordRenderers.isEmpty()) {
                    // Derived from the length after appending. If the output held 10 characters
                    // and "hello" was appended, the length is 15 and start is 15 - 5 = 10.
                    int start = visitor.length() - literal.length();
                    for (WordRenderer wordRenderer : wordRenderers) {
                        wordRenderer.render(visitor, literal, start);
                    }
                }
            }
        });
    }

    /**
     * Registers the ThematicBreakNode visitor. The break gets its own block, and blockStart runs
     * before the offset is taken, so the span covers only the placeholder character.
     */
    private static void registerHardLineBreak(MarkdownVisitor.Builder builder) {
        builder.on(ThematicBreakNode.class, new MarkdownVisitor.NodeVisitor<ThematicBreakNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, ThematicBreakNode hardLineBreak) {
                visitor.blockStart(hardLineBreak);
                int length = visitor.length();
                // non-breaking space as placeholder text for the span
                visitor.builder().append((char) 160);
                visitor.setSpansForNode(hardLineBreak, length);
                visitor.blockEnd(hardLineBreak);
            }
        });
    }

    /**
     * Shared by the two code-block visitors, and info is null when called with an indented block.
     * Output is a non-breaking space, a newline, the highlighted code, a forced newline, and a
     * closing non-breaking space. The span runs from the first padding character to the last.
     */
    static void renderCodeBlock(MarkdownVisitor visitor, String info, String code, MarkdownNode node) {
        visitor.blockStart(node);

        int length = visitor.length();

        visitor.builder()
                .append((char) 160)
                .append('\n')
                .append(
                        visitor
                                .configuration()
                                .syntaxHighlight()
                                .highlight(info, code));

        // Puts the closing padding character on its own line even when the highlighted code does
        // not end in a newline.
        visitor.ensureNewLine();
        visitor.builder().append((char) 160);
        // The info string must be in renderProps before setSpansForNode so CodeBlockSpans can see
        // it.
        MarkdownKeys.CODE_BLOCK_INFO.set(visitor.renderProps(), info);
        visitor.setSpansForNode(node, length);

        visitor.blockEnd(node);
    }

    private static void registerBlockQuote(MarkdownVisitor.Builder builder) {
        builder.on(BlockQuoteNode.class, new MarkdownVisitor.NodeVisitor<BlockQuoteNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, BlockQuoteNode blockQuote) {
                // blockStart comes before the offset is taken, so any separator it writes falls
                // outside the quote's span.
                visitor.blockStart(blockQuote);
                int length = visitor.length();
                visitor.visitChildren(blockQuote);
                visitor.setSpansForNode(blockQuote, length);
                visitor.blockEnd(blockQuote);
            }
        });
    }

    private static void registerIgnored(MarkdownVisitor.Builder builder) {
        // Bullet lists get only generic block handling. The nesting level is computed per item
        // instead.
        builder.on(BulletListNode.class, new SimpleBlockVisitor());
    }

    private static void registerCode(MarkdownVisitor.Builder builder) {
        builder.on(CodeNode.class, new MarkdownVisitor.NodeVisitor<CodeNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, CodeNode code) {
                int length = visitor.length();
                // A non-breaking space on each side of the literal is included in the span range.
                // The code `x` writes three characters, and all three are styled.
                visitor.builder()
                        .append((char) 160)
                        .appendText(code.literal())
                        .append((char) 160);
                visitor.setSpansForNode(code, length);
            }
        });
    }

    public static CoreMarkdownPlugin create() {
        return new CoreMarkdownPlugin();
    }

    /**
     * Same pattern as emphasis: record the offset, render the children, then span that range.
     */
    private static void registerStrong(MarkdownVisitor.Builder builder) {
        builder.on(StrongEmphasisNode.class, new MarkdownVisitor.NodeVisitor<StrongEmphasisNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, StrongEmphasisNode strongEmphasis) {
                int length = visitor.length();
                visitor.visitChildren(strongEmphasis);
                visitor.setSpansForNode(strongEmphasis, length);
            }
        });
    }

    /**
     * Registers the FencedCodeBlockNode visitor, which passes the fence's info string on to
     * renderCodeBlock.
     */
    private static void registerImageDestination(MarkdownVisitor.Builder builder) {
        builder.on(FencedCodeBlockNode.class, new MarkdownVisitor.NodeVisitor<FencedCodeBlockNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, FencedCodeBlockNode fencedCodeBlock) {
                renderCodeBlock(visitor, fencedCodeBlock.info(), fencedCodeBlock.literal(), fencedCodeBlock);
            }
        });
    }

    /**
     * Registers the HardLineBreakNode visitor. It adds a newline only when the output does not
     * already end with one, and it sets no span.
     */
    private static void registerHardBreak(MarkdownVisitor.Builder builder) {
        builder.on(HardLineBreakNode.class, new MarkdownVisitor.NodeVisitor<HardLineBreakNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, HardLineBreakNode htmlBlock) {
                visitor.ensureNewLine();
            }
        });
    }

    /**
     * The heading level is set after the children are rendered and before the spans are created
     * from it.
     */
    private static void registerHeading(MarkdownVisitor.Builder builder) {
        builder.on(HeadingNode.class, new MarkdownVisitor.NodeVisitor<HeadingNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, HeadingNode heading) {
                visitor.blockStart(heading);
                int length = visitor.length();
                visitor.visitChildren(heading);
                MarkdownKeys.HEADING_LEVEL.set(visitor.renderProps(), heading.level());
                visitor.setSpansForNode(heading, length);
                visitor.blockEnd(heading);
            }
        });
    }

    /**
     * When no span creator is registered for ImageNode, the alt text is rendered as plain text and
     * no image span is made.
     */
    private static void registerImage(MarkdownVisitor.Builder builder) {
        builder.on(ImageNode.class, new MarkdownVisitor.NodeVisitor<ImageNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, ImageNode image) {
                SpanCreator imagesPlugin = visitor.configuration().spansFactory().get(ImageNode.class);

                // without image support, fallback to rendering children
                if (imagesPlugin == null) {
                    visitor.visitChildren(image);
                    return;
                }

                int length = visitor.length();
                visitor.visitChildren(image);

                if (length == visitor.length()) {
                    // render an object replacement character in case no children were rendered
                    visitor.builder()
                            .append('\uFFFC');
                }

                RenderConfiguration context = visitor.configuration();
                // The destination passes through the configured URL processor before it is stored.
                // The link visitor stores its destination unprocessed.
                String link = image.destination();
                String destination = context.urlProcessor().process(link);

                MarkdownNode parent = image.parent();
                // Tells the image span whether its replacement text sits inside a link.
                boolean replacementIsLink = parent instanceof LinkNode;
                NodeProps props = visitor.renderProps();
                ImageProps.destination.set(props, destination);
                ImageProps.replacementTextIsLink.set(props, replacementIsLink);
                ImageProps.size.set(props, null);

                // Spans are created directly from the creator rather than through setSpansForNode,
                // using the props set just above.
                visitor.setSpans(length, imagesPlugin.create(context, props));
            }
        });
    }

    /**
     * Registers the IndentedCodeBlockNode visitor. Indented blocks have no info string, so null is
     * passed.
     */
    private static void registerFencedCodeBlock(MarkdownVisitor.Builder builder) {
        builder.on(IndentedCodeBlockNode.class, new MarkdownVisitor.NodeVisitor<IndentedCodeBlockNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, IndentedCodeBlockNode indentedCodeBlock) {
                renderCodeBlock(visitor, null, indentedCodeBlock.literal(), indentedCodeBlock);
            }
        });
    }

    /**
     * Looks exactly two levels up, paragraph to item to list. A paragraph whose grandparent is not
     * a ListBlockNode, or that has no parent, counts as not in a tight list.
     */
    private static boolean isInTightList(ParagraphNode paragraph) {
        MarkdownNode parent = paragraph.parent();
        if (parent != null) {
            MarkdownNode gramps = parent.parent();
            if (gramps instanceof ListBlockNode) {
                ListBlockNode list = (ListBlockNode) gramps;
                return list.isTight();
            }
        }
        return false;
    }

    private static void registerLinkDestination(MarkdownVisitor.Builder builder) {
        builder.on(LinkNode.class, new MarkdownVisitor.NodeVisitor<LinkNode>() {
            @Override
            public void visit(MarkdownVisitor visitor, LinkNode bqt) {
                int length = visitor.length();
                visitor.visitChildren(bqt);
                String destination = bqt.destination();
                // The raw destination is stored and read by LinkSpans when setSpansForNode runs
                // next.
                MarkdownKeys.LINK_DESTINATION.set(visitor.renderProps(), destination);
                visitor.setSpansForNode(bqt, length);
            }
        });
    }

    @Override
    public void configureSpansFactory(SpansFactory.Builder builder) {
        // A single CodeBlockSpans instance serves both fenced and indented code blocks.
        final CodeBlockSpans nodeRenderer = new CodeBlockSpans();
        builder
                .setFactory(EmphasisNode.class, new EmphasisSpans())
                .setFactory(StrongEmphasisNode.class, new StrongEmphasisSpans())
                .setFactory(BlockQuoteNode.class, new BlockQuoteSpans())
                .setFactory(CodeNode.class, new CodeSpans())
                .setFactory(FencedCodeBlockNode.class, nodeRenderer)
                .setFactory(IndentedCodeBlockNode.class, nodeRenderer)
                .setFactory(ListItemNode.class, new ListItemSpans())
                .setFactory(HeadingNode.class, new HeadingSpans())
                .setFactory(LinkNode.class, new LinkSpans())
                .setFactory(ThematicBreakNode.class, new ThematicBreakSpans());
    }

    @Override
    public void configureMovement(TextView textView) {
        // A movement method already on the view is left in place, so a custom one is not
        // overwritten.
        if (!movementMethodSet && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Registers visitors for seventeen distinct node classes, one per call.
     */
    @Override
    public void configureVisitor(MarkdownVisitor.Builder builder) {
        registerText(builder);
        registerEmphasis(builder);
        registerStrong(builder);
        registerBlockQuote(builder);
        registerCode(builder);
        registerImageDestination(builder);
        registerFencedCodeBlock(builder);
        registerImage(builder);
        registerIgnored(builder);
        registerOrderedList(builder);
        registerListItem(builder);
        registerHardLineBreak(builder);
        registerHeading(builder);
        registerSoftLineBreak(builder);
        registerHardBreak(builder);
        registerParagraph(builder);
        registerLinkDestination(builder);
    }

    @Override
    public void afterSetText(TextView textView, Spanned markdown) {

        // The spans are measured against the view before any layout spans are applied.
        SpanMeasurer.measure(textView, markdown);

        if (markdown instanceof Spannable) {
            // Layout spans are applied only when the text can hold new spans, which means it is
            // Spannable.
            LayoutSpans.apply((Spannable) markdown, textView);
        }
    }

    /**
     * Called for every text node with its literal and the offset where it starts in the output.
     */
    public interface WordRenderer {
        /**
         * word receives the whole literal of one text node, and fullTextStart is the offset of its
         * first character in the output.
         */
        void render(MarkdownVisitor visitor, String word, int fullTextStart);
    }
}
