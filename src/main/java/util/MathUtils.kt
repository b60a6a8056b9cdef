package util

object MathUtils {
    fun cbrt(value: Float): Float {
        // Approximate cube root: an initial guess from the float's bit pattern,
        // refined by two Newton iterations.
        val intbits =
            ((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852

        var x = Float.fromBits(intbits)
        // Newton step for x³ = value: x -= (x - value/x²) / 3.
        x -= (x - value / (x * x)) * 0.33333333f
        return x - (x - value / (x * x)) * 0.33333333f
    }

    fun lerp(
        start: Float,
        stop: Float,
        amount: Float,
    ): Float {
        return (1f - amount) * start + amount * stop
    }

    fun lerpInt(
        start: Int,
        stop: Int,
        amount: Float,
    ): Int {
        // Example: lerpInt(0, 10, 0.25f) is 0 + round(2.5) = 3.
        return start + Math.round((stop - start).toDouble() * amount).toInt()
    }
}
