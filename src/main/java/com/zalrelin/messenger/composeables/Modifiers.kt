/*
 * Modifier extensions that paint card borders behind content: a whole rounded outline, solid or
 * dashed, and top, middle and bottom pieces that stack into one card. Each public extension hands
 * a private CacheDrawScope builder to drawWithCache, so the path is built for the current size and
 * the draw lambda only paints it. The piece builders round the stroke up to whole pixels, cap it,
 * and inset the path by half of it so the centred stroke stays inside the bounds.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.min

/**
 * A solid border of the given width and colour with corners of the given radius.
 */
fun Modifier.roundedBorder(strokeWidth: Dp, color: Color, radius: Dp): Modifier =
    border(strokeWidth, color, RoundedCornerShape(radius))

public fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    radius: Dp,
    dashOn: Dp = 4.dp,
    dashOff: Dp = 4.dp
): Modifier = composed {
    // LocalDensity is a composition local, so the Dp values are converted here inside composed,
    // and the cache gets plain pixel floats.
    val density = LocalDensity.current
    val bWidth = with(density) { strokeWidth.toPx() }
    val r = with(density) { radius.toPx() }
    val dOn = with(density) { dashOn.toPx() }
    val dOff = with(density) { dashOff.toPx() }

    then(Modifier.drawWithCache {
        dashedBorderCache(bWidth, dOn, dOff, r, color)
    })
}

private fun CacheDrawScope.dashedBorderCache(
    bWidth: Float,
    dOn: Float,
    dOff: Float,
    r: Float,
    color: Color
): DrawResult = onDrawBehind {
    // The dash pattern repeats [dOn, dOff] from phase 0. With 4px on and 4px off, each 8px of
    // outline holds one dash.
    val stroke = Stroke(
        width = bWidth,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dOn, dOff), phase = 0f
        )
    )
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(r, r),
        style = stroke
    )
}

/**
 * Bottom piece of a stacked card: side lines run down into rounded lower corners and across the
 * bottom, and closed also strokes the top edge.
 */
public fun Modifier.bottomCardItemBorder(
    color: Color,
    strokeWidth: Dp,
    radius: Dp,
    closed: Boolean
): Modifier = composed {
    then(Modifier.drawWithCache {
        bottomCardItemBorderCache(radius, strokeWidth, closed, color)
    })
}

private fun CacheDrawScope.bottomCardItemBorderCache(
    radius: Dp, strokeWidth: Dp, closed: Boolean, color: Color
): DrawResult {
    val w = size.width
    val h = size.height
    val rPx = radius.toPx()
    // Hairline maps to exactly 1px, and any other width rounds up, so 1.5px becomes 2px.
    val bdWidth = if (strokeWidth == Dp.Hairline) 1.0f
    else ceil(strokeWidth.toPx())
    // Stroke width never exceeds half of the smaller side
    val gcw = min(bdWidth, ceil(size.minDimension / 2))
    val cw2 = gcw / 2
    // When open, the ends sit at y = 0 so the sides meet the piece above. When closed, they stop
    // at the inset so close() draws a top line inside the bounds. For example, width 100, height
    // 40 and a 4px stroke give cw2 = 2, a start of (2, 0) or (2, 2), and a bottom-right point of
    // (98, 38).
    val startPos = if (closed) {
        Offset(cw2, cw2)
    } else {
        Offset(cw2, 0.0f)
    }
    val endPos = if (closed) {
        Offset(w - cw2, cw2)
    } else {
        Offset(w - cw2, 0.0f)
    }
    val bot = Offset(w - cw2, h - cw2)
    val leftBottom = Offset(cw2, h - cw2)

    val border = Path().apply {
        moveTo(startPos.x, startPos.y)
        lineTo(leftBottom.x, leftBottom.y - rPx)
        // Angles run clockwise from the positive x axis, so 180 down to 90 turns from the left
        // side onto the bottom. rPx is not limited by the size.
        arcTo(rect = Rect(
            top = leftBottom.y - (2 * rPx),
            left = leftBottom.x,
            bottom = leftBottom.y,
            right = leftBottom.x + (2 * rPx)
        ), startAngleDegrees = 180.0f, sweepAngleDegrees = -90.0f, forceMoveTo = false)
        lineTo(bot.x - rPx, bot.y)
        // Turns from the bottom point at 90 to the right point at 0, leaving the path at (bot.x,
        // bot.y - rPx).
        arcTo(rect = Rect(
            left = bot.x - (2 * rPx),
            top = bot.y - (2 * rPx),
            right = bot.x,
            bottom = bot.y
        ), startAngleDegrees = 90.0f, sweepAngleDegrees = -90.0f, forceMoveTo = false)
        lineTo(endPos.x, endPos.y)
        if (closed) {
            close()
        }
    }
    return onDrawBehind {
        drawPath(path = border,
            color = color,
            style = Stroke(width = gcw))
    }
}

/**
 * Top piece, the mirror of the bottom piece: side lines rise into rounded upper corners joined
 * across the top, and rounded also closes the bottom edge.
 */
public fun Modifier.topCardItemBorder(
    color: Color,
    strokeWidth: Dp,
    radius: Dp,
    rounded: Boolean
): Modifier = composed {
    then(Modifier.drawWithCache {
        topCardItemBorderCache(strokeWidth, rounded, radius, color)
    })
}

private fun CacheDrawScope.topCardItemBorderCache(
    strokeWidth: Dp, rounded: Boolean, radius: Dp, color: Color
): DrawResult {
    val w = size.width
    val h = size.height
    val bdWidth = if (strokeWidth == Dp.Hairline) 1.0f
    else ceil(strokeWidth.toPx())
    // Stroke width never exceeds half of the smaller side
    val gcw = min(bdWidth, ceil(size.minDimension / 2))
    val cw2 = gcw / 2
    // Unrounded ends sit at y = h so the sides meet the piece below. Rounded ends stop half a
    // stroke above it.
    val startPos = if (rounded) {
        Offset(cw2, h - cw2)
    } else {
        Offset(cw2, h)
    }
    val endPos = if (rounded) {
        Offset(w - cw2, h - cw2)
    } else {
        Offset(w - cw2, h)
    }
    val rPx = radius.toPx()
    val endLeftPos = Offset(cw2, cw2)
    val endRightPos = Offset(w - cw2, cw2)
    val border = Path().apply {
        moveTo(startPos.x, startPos.y)
        lineTo(endLeftPos.x, endLeftPos.y + rPx)
        // Positive sweeps here: 180 to 270 turns from the left side onto the top, and 270 to 360
        // turns down the right side.
        arcTo(rect = Rect(left = endLeftPos.x,
            top = endLeftPos.y,
            right = endLeftPos.x + (2 * rPx),
            bottom = endLeftPos.y + (2 * rPx)), startAngleDegrees = 180.0f, sweepAngleDegrees = 90.0f, forceMoveTo = false)
        lineTo(endRightPos.x - rPx, endRightPos.y)
        arcTo(rect = Rect(left = endRightPos.x - (2 * rPx),
            top = endRightPos.y,
            right = endRightPos.x,
            bottom = endRightPos.y + (2 * rPx)), startAngleDegrees = 270.0f, sweepAngleDegrees = 90.0f, forceMoveTo = false)
        lineTo(endPos.x, endPos.y)
        if (rounded) {
            close()
        }
    }
    return onDrawBehind {
        drawPath(path = border,
            color = color,
            style = Stroke(width = gcw))
    }
}

/**
 * Middle piece: only the two side lines, full height, so top and bottom pieces join into one
 * outline.
 */
public fun Modifier.middleCardItemBorder(color: Color, strokeWidth: Dp): Modifier = composed {
    then(Modifier.drawWithCache {
        middleCardItemBorderCache(strokeWidth, color)
    })
}

private fun CacheDrawScope.middleCardItemBorderCache(
    strokeWidth: Dp, color: Color
): DrawResult {
    val w = size.width
    val h = size.height
    val bdWidth = if (strokeWidth == Dp.Hairline) 1.0f
    else ceil(strokeWidth.toPx())
    // Stroke width never exceeds half of the smaller side
    val gcw = min(bdWidth, ceil(size.minDimension / 2))
    val cw2 = gcw / 2
    val startLeft = Offset(cw2, 0f)
    val endLeft = Offset(cw2, h)
    val startRight = Offset(w - cw2, 0f)
    val endRight = Offset(w - cw2, h)
    val border = Path().apply {
        moveTo(startLeft.x, startLeft.y)
        lineTo(endLeft.x, endLeft.y)
        // The second moveTo starts a separate subpath, so the verticals are not joined across the
        // top.
        moveTo(startRight.x, startRight.y)
        lineTo(endRight.x, endRight.y)
    }
    return onDrawBehind {
        drawPath(path = border,
            color = color,
            style = Stroke(width = gcw))
    }
}
