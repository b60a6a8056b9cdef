package conversation.messages.epoxy

import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Lets a model receive a shape, or null, for its background corners.
 */
interface ShapeAppearanceModelSetter {
    fun setShapeAppearanceModel(shapeAppearanceModel: ShapeAppearanceModel?)
}
