// Stand-in for com.yandex.varioqub.config.FetchError (not served here): why a fetch failed.
package com.yandex.varioqub.config

enum class FetchError {
    /** The server could not be reached or answered an error. */
    NETWORK_ERROR,

    /** The answer was no configuration. */
    RESPONSE_PARSE_ERROR,
}
