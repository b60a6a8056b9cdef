/*
 * Supplies the corner shapes of message bubbles. shapesFor picks one of three lazily created
 * ShapeSet singletons by model class. Each set offers a start, middle and tail shape, which
 * MessageBubbleGrouper assigns by a model's place in its run. Corners use either dpToPx(16) or
 * dpToPx(8); in the grouped and outgoing sets the small corners sit on the side where a bubble
 * meets its neighbours, left for received and right for sent messages. Because the sets are
 * shared, models of the same kind receive the same ShapeAppearanceModel instances.
 */
package com.zalrelin.messenger.conversation.messages

import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.zalrelin.messenger.utils.DimensionUtils.dpToPx
import conversation.messages.epoxy.ReceivedGroupModel
import conversation.messages.epoxy.ReceivedMessageBubble
import conversation.messages.epoxy.SentMessageBubble
import conversation.messages.epoxy.SentMessageGroupModel

object MessageShapes {
    /**
     * Each set is built on first request and then shared by every caller of shapesFor.
     */
    private val outgoingShapes: ShapeSet by lazy { ShapeSet.OutgoingShapeSet() }
    private val groupedShapes: ShapeSet by lazy { ShapeSet.GroupedShapeSet() }
    private val defaultShapes: ShapeSet by lazy { ShapeSet.DefaultShapeSet() }

    sealed class ShapeSet {
        abstract val startShape: ShapeAppearanceModel
        abstract val middleShape: ShapeAppearanceModel
        abstract val tailShape: ShapeAppearanceModel
        /**
         * Both radii are computed in the base constructor, so they are ready before any subclass's
         * lazy shape reads them.
         */
        val largeRadius = dpToPx(16)
        val smallRadius = dpToPx(8)

        class DefaultShapeSet : ShapeSet() {
            // One shape with all corners large serves start, middle and tail, so other models look
            // the same in any position.
            private val baseShape by lazy {
                ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, largeRadius)
                    .build()
            }
            override val tailShape by lazy { baseShape }
            override val middleShape by lazy { baseShape }
            override val startShape by lazy { baseShape }
        }

        class GroupedShapeSet : ShapeSet() {
            /**
             * Only the bottom-left corner is small, where the first received bubble joins the next
             * one.
             */
            override val startShape by lazy {
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, smallRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .build()
            }
            /**
             * Both left corners are small, joining the bubbles above and below.
             */
            override val middleShape by lazy {
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, smallRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, smallRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .build()
            }
            /**
             * Only the top-left corner is small, joining the bubble above; the bottom-left stays
             * large to close the run.
             */
            override val tailShape by lazy {
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, smallRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .build()
            }
        }

        class OutgoingShapeSet : ShapeSet() {
            /**
             * Mirrors the received start shape: here the small corner is bottom-right.
             */
            override val startShape by lazy {
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, smallRadius)
                    .build()
            }
            override val middleShape by lazy {
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, smallRadius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, smallRadius)
                    .build()
            }
            override val tailShape by lazy {
                ShapeAppearanceModel.builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setTopRightCorner(CornerFamily.ROUNDED, smallRadius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, largeRadius)
                    .setBottomRightCorner(CornerFamily.ROUNDED, largeRadius)
                    .build()
            }
        }
    }

    /**
     * Group models and single bubbles of the same direction share a set: a SentMessageGroupModel
     * and a SentMessageBubble both get outgoingShapes, while any unmatched model falls to
     * defaultShapes.
     */
    fun shapesFor(model: EpoxyModel<*>): ShapeSet = when (model) {
        is ReceivedGroupModel -> groupedShapes
        is ReceivedMessageBubble -> groupedShapes
        is SentMessageGroupModel -> outgoingShapes
        is SentMessageBubble -> outgoingShapes
        else -> defaultShapes
    }
}
