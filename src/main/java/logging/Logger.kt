package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber. Each name logs at the Timber level it stands for: the
 * debug names (d, debug, log, logDebug, logMessage, write, format) at DEBUG, info/i at INFO,
 * warn/warning at WARN, and the error and report names at ERROR, where CrashReportingTree
 * reports them. `Logger.log` is the facade itself.
 */
object Logger {
    val log: Logger get() = this

    /** Plants the tree that receives every log call from here on. */
    @JvmStatic fun install(tree: Tree) = Timber.plant(tree)

    @JvmStatic fun v(t: Throwable?) = Timber.v(t)

    @JvmStatic fun d(t: Throwable?) = Timber.d(t)
    @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun log(t: Throwable?) = Timber.d(t)
    @JvmStatic fun log(t: Throwable?, message: String?, vararg args: Any?) = Timber.d(t, message, *args)
    @JvmStatic fun logDebug(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun logMessage(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun write(message: String?, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun format(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun warn(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
    @JvmStatic fun warning(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun error(t: Throwable?) = Timber.e(t)
    @JvmStatic fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
    @JvmStatic fun logError(message: String?) = Timber.e(message)
    @JvmStatic fun logError(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logError(t: Throwable?, message: String?) = Timber.e(t, message)
    @JvmStatic fun logErrorMessage(t: Throwable?, message: String?) = Timber.e(t, message)
    @JvmStatic fun logException(t: Throwable?) = Timber.e(t)
    @JvmStatic fun logException(t: Throwable?, message: String?) = Timber.e(t, message)
    @JvmStatic fun logExceptionWithMessage(t: Throwable?, message: String?) = Timber.e(t, message)
    @JvmStatic fun report(t: Throwable?, message: String?) = Timber.e(t, message)
    @JvmStatic fun reportException(t: Throwable?) = Timber.e(t)

    /**
     * A Timber tree whose error logs arrive at [errorWithMessage] (with a message) and [error]
     * (a throwable alone); by default both log like any other level.
     */
    abstract class Tree : Timber.Tree() {
        open fun errorWithMessage(t: Throwable?, message: String?, vararg args: Any?) = super.e(t, message, *args)
        open fun error(t: Throwable?) = super.e(t)

        override fun e(t: Throwable?, message: String?, vararg args: Any?) = errorWithMessage(t, message, *args)
        override fun e(t: Throwable?) = error(t)
    }
}
