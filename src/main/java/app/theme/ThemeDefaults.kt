package app.theme

import androidx.compose.material.Shapes as y7_2

/**
 * Default [y7_2] instance, created once with all default values and shared by all callers.
 */
val defaultStyle: y7_2 = y7_2()
