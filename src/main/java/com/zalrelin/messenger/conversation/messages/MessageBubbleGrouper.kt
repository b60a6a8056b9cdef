package com.zalrelin.messenger.conversation.messages

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import conversation.messages.epoxy.GroupPositionAware
import conversation.messages.epoxy.MessageGroupHolderBase as MessageGroupModel
import conversation.messages.epoxy.ReceivedGroupModel
import conversation.messages.epoxy.SentMessageGroupModel
import conversation.messages.epoxy.ShapeAppearanceModelSetter as ShapeGroupable

/**
 * Supplies shape appearances to sequential sent or received messages that have the same sender.
 */
class MessageBubbleGrouper : EpoxyController.Interceptor {

    /**
     * Pairs a model with the shape set used to style it. Group children take their parent group's
     * set.
     */
    data class ModelWihShapeProvider(
        val model: EpoxyModel<*>,
        val shapesProvider: MessageShapes.ShapeSet
    )

    override fun intercept(models: MutableList<EpoxyModel<*>>) {
        // First, bucket models into groups of consecutive messages from the same entity.
        val groups = mutableListOf<MutableList<EpoxyModel<*>>>()
        /**
         * Only consecutive models are compared, so the same sender separated by any other model
         * starts a new group.
         */
        models.forEach { model: EpoxyModel<*> ->
            val lastGroup: MutableList<EpoxyModel<*>>? = groups.lastOrNull()
            val lastOrNullModel: EpoxyModel<*>? = lastGroup?.lastOrNull()

            // The first model always starts a group, because the list of groups is empty at that
            // point.
            if (lastGroup != null && isGroupable(lastOrNullModel, model)) {
                // Model is groupable with the last group; add it to that group and continue.
                lastGroup.add(model)
            } else {
                // Model needs its own group.
                groups.add(mutableListOf(model))
            }
        }

        groups.forEach { group: MutableList<EpoxyModel<*>> ->
            // Shapes are applied to the group's models first, then again to the list in which
            // each group model is replaced by the models it contains.

            val flattened: MutableList<ModelWihShapeProvider> = mutableListOf()
            // This first pass marks each group model with its position among its neighbours.
            applyBubbleShapes(group.map {
                ModelWihShapeProvider(
                    it,
                    MessageShapes.shapesFor(it)
                )
            })

            // A sent or received group model is expanded into its child models. The children use
            // the parent's shape set, so the second pass positions the individual bubbles across
            // the whole run.
            group.forEach { model: EpoxyModel<*> ->
                if (model is SentMessageGroupModel) {
                    val provider = MessageShapes.shapesFor(model)
                    model.getModels().mapTo(flattened) {
                        ModelWihShapeProvider(it, provider)
                    }
                } else if (model is ReceivedGroupModel) {
                    val provider = MessageShapes.shapesFor(model)
                    model.getModels().mapTo(flattened) {
                        ModelWihShapeProvider(it, provider)
                    }
                } else {
                    flattened += ModelWihShapeProvider(
                        model, MessageShapes.shapesFor(model)
                    )
                }
            }

            // Children across consecutive group models form one run, so only the first child of
            // the run gets the start shape and only the last gets the tail shape.
            applyBubbleShapes(flattened)
        }
    }

    /**
     * Apply shapes to a group of models.
     *
     * This method iterates over the list and sets each model's shape to one of the following:
     * - Single item: start shape
     * - First item: start shape
     * - Last item : tail shape
     * - Middle items: middle shape
     *
     * Shapes are only set on models that are aware of their position in the group.
     */
    private fun applyBubbleShapes(models: List<ModelWihShapeProvider>) {
        // An empty list falls into the else branch and is left untouched by the isNotEmpty check.
        when (models.size) {
            1 -> {
                val first = models.first()
                // A model that is not GroupPositionAware gets no shape, even if it is
                // ShapeGroupable.
                if (first.model is GroupPositionAware) {
                    (first.model as GroupPositionAware).type = GroupPositionAware.GroupPosition.ALONE
                    if (first.model is ShapeGroupable) {
                        (first.model as ShapeGroupable).shapeAppearanceModel = first.shapesProvider.startShape
                    }
                }
            }
            else -> {
                if (models.isNotEmpty()) {
                    val first = models.first()
                    if (first.model is GroupPositionAware) {
                        (first.model as GroupPositionAware).type = GroupPositionAware.GroupPosition.HEAD
                        if (first.model is ShapeGroupable) {
                            (first.model as ShapeGroupable).shapeAppearanceModel = first.shapesProvider.startShape
                        }
                    }

                    val last = models.last()
                    if (last.model is GroupPositionAware) {
                        (last.model as GroupPositionAware).type = GroupPositionAware.GroupPosition.TALE
                        if (last.model is ShapeGroupable) {
                            (last.model as ShapeGroupable).shapeAppearanceModel = last.shapesProvider.tailShape
                        }
                    }

                    // With exactly two models there is no middle, so only the head and tail are
                    // set.
                    if (models.size > 2) {
                        models.subList(1, models.size - 1).forEach {
                            if (it.model is GroupPositionAware) {
                                (it.model as GroupPositionAware).type = GroupPositionAware.GroupPosition.MIDDLE
                                if (it.model is ShapeGroupable) {
                                    (it.model as ShapeGroupable).shapeAppearanceModel = it.shapesProvider.middleShape
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun isGroupable(lastModel: EpoxyModel<*>?, model: EpoxyModel<*>): Boolean =
        when {
            // A null last model counts as groupable, so the first model of a group always joins
            // it.
            lastModel == null -> true
            lastModel is SentMessageGroupModel && model is SentMessageGroupModel ->
                isSameSenderWithoutSummary(lastModel, model)
            lastModel is ReceivedGroupModel && model is ReceivedGroupModel ->
                isSameSenderWithoutSummary(lastModel, model)

            // Otherwise the model starts a new group.
            else -> false
        }

    /**
     * Only the earlier model's summaryMarkup is checked. A model with a summary ends its group, so
     * the next model starts a new one. Two null actors compare equal and therefore group.
     */
    private fun isSameSenderWithoutSummary(model: MessageGroupModel, other: MessageGroupModel) =
        model.item.actor?.entityId == other.item.actor?.entityId &&
            model.item.summaryMarkup.isNullOrEmpty()
}
