// Stand-in for com.yandex.varioqub.config.FetchError (not served here): why a fetch failed.
package com.yandex.varioqub.config

enum class FetchError {
    /** The server could not be reached, answered an error or answered no configuration. */
    NETWORK_ERROR,
}
