// Stand-in for com.yandex.varioqub.config.FetchError (not served here): why a fetch failed. The stand-in's fetch
// never fails, so it names no reason.
package com.yandex.varioqub.config

enum class FetchError
