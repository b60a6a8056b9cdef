package app.date.snapshot

import com.afollestad.date.b
import com.afollestad.date.d
import com.afollestad.date.f
import java.util.Calendar

/**
 * Arguments are positional: the first becomes month, the second day, the third year.
 */
fun Calendar.snapshot() =
    DateSnapshot(
        d(),
        b(),
        f()
    )
