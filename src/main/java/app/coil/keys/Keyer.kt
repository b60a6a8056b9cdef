package app.coil.keys

import coil.request.Options

/**
 * Implementations turn a value into the string its cache entries are stored under.
 */
interface Keyer<T : Any> {

    /**
     * Return [data] converted into a string key.
     */
    fun key(data: T, options: Options): String
}
