package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared background executors.
 */
object AppExecutors {
    private val io: Executor = Executors.newSingleThreadExecutor()

    /** One background thread for disk and retry work, so such tasks run in submission order. */
    @JvmStatic
    fun io(): Executor = io
}
