/*
 * Selects the metrics endpoint; the companion offers ready staging and production instances, and
 * other implementations can supply any endpoint string.
 */
package ru.brirolor.kmetrika

public interface MetrikaEnvironment {

    public val endpoint: String

    public companion object {

        public val Staging: MetrikaEnvironment = object : MetrikaEnvironment {
            override val endpoint: String = "https://api.staging-metrics.example/metrika-pipe/"
        }

        public val Production: MetrikaEnvironment = object : MetrikaEnvironment {
            override val endpoint: String = "https://api.metrics.example/metrika-pipe/"
        }
    }
}
