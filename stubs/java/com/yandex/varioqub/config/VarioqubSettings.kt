// Stand-in for com.yandex.varioqub.config.VarioqubSettings (not served here): the settings the updater builds for
// Varioqub.init. The stand-in's server keeps one configuration and answers each fetch, so client id and throttle
// interval are only kept.
package com.yandex.varioqub.config

class VarioqubSettings private constructor(
    private val clientId: String,
    private val throttleIntervalMillis: Long,
) {

    class Builder(private val clientId: String) {

        private var throttleIntervalMillis: Long = 0L

        fun withThrottleInterval(millis: Long): Builder = apply { throttleIntervalMillis = millis }

        fun build(): VarioqubSettings = VarioqubSettings(clientId, throttleIntervalMillis)
    }
}
