/*
 * Bundles the settings for sending metrics: the caller supplies the environment, application,
 * logger and context provider, while topic, category, interceptors and sync interval are fixed
 * values. Construction checks the fixed values through ConfigValidator and throws
 * IllegalStateException if any check fails. Equality, hashing and toString are written by hand
 * over all nine properties, so a new property has to be added to all three.
 */
package ru.brirolor.kmetrika

import android.app.Application
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import ru.brirolor.kmetrika.validator.ConfigValidator

public class MetrikaConfig(
    val environment: MetrikaEnvironment,
    val application: Application,
    simpleLogger: MetrikaLogger,
    contextProvider: MetrikaContextProvider
) {

    val topicKey: String = "Extern"

    val topicSource: String = "Mobile"
    val defaultCategory: String = "main"
    val interceptors: List<Interceptor> = emptyList()
    val syncInterval: MetrikaInterval = DEFAULT_SYNC_INTERVAL
    /**
     * The logger and context provider are exposed only through their public interfaces.
     */
    val logger: MetrikaLogger = simpleLogger
    val contextProvider: MetrikaContextProvider = contextProvider

    /**
     * Runs after the property initializers above it, so the checks see the final values.
     */
    init {
        with(ConfigValidator) {
            check(topicSource.matches(topicRegex)) {
                "Topic source should not be empty and contains only numbers, alphabet characters or underscores"
            }

            check(topicKey.matches(topicRegex)) {
                "Topic key should not be empty and contains only numbers, alphabet characters or underscores"
            }
            // Compared in milliseconds through MetrikaInterval.compareTo; the default 30 seconds
            // counts as 30000 ms against minSyncInterval.
            check(syncInterval >= minSyncInterval) {
                "Sync interval must be equal or greater than ${minSyncInterval.asSeconds} seconds"
            }
        }
    }

    /**
     * logger and contextProvider are compared with their own equals, which is identity unless
     * their implementations override it; the same holds for syncInterval, since MetrikaInterval
     * defines no equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetrikaConfig) return false
        return environment == other.environment &&
            application == other.application &&
            topicKey == other.topicKey &&
            topicSource == other.topicSource &&
            defaultCategory == other.defaultCategory &&
            interceptors == other.interceptors &&
            syncInterval == other.syncInterval &&
            logger == other.logger &&
            contextProvider == other.contextProvider
    }

    /**
     * Uses the same property order as equals, so equal configs hash alike; after two steps result
     * is the environment hash times 31 plus the application hash, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = environment.hashCode()
        result = result * 31 + application.hashCode()
        result = result * 31 + topicKey.hashCode()
        result = result * 31 + topicSource.hashCode()
        result = result * 31 + defaultCategory.hashCode()
        result = result * 31 + interceptors.hashCode()
        result = result * 31 + syncInterval.hashCode()
        result = result * 31 + logger.hashCode()
        result = result * 31 + contextProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "MetrikaConfig(environment=" + environment + ", application=" + application + ", topicKey=" + topicKey +
            ", topicSource=" + topicSource + ", defaultCategory=" + defaultCategory + ", interceptors=" +
            interceptors + ", syncInterval=" + syncInterval + ", logger=" + logger + ", contextProvider=" +
            contextProvider + ")"
    }

    companion object {
        /**
         * 30 seconds, that is 30000 milliseconds, used as the syncInterval of every config.
         */
        private val DEFAULT_SYNC_INTERVAL = MetrikaInterval(30, TimeUnit.SECONDS)
    }
}
