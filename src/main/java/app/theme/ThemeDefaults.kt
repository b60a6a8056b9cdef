package app.theme

import androidx.compose.material.Shapes

/**
 * Default [Shapes] instance, created once with all default values and shared by all callers.
 */
val defaultStyle: Shapes = Shapes()
