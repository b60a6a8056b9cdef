package conversation.messages.epoxy

import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Lets a model receive a shape for its background corners.
 */
interface ShapeAppearanceModelSetter {
    var shapeAppearanceModel: ShapeAppearanceModel
}
