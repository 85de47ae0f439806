// Stand-in for the remote configuration SDK com.yandex.varioqub.config (not served here), with the members the
// updater calls. There is no server: a fetch always reports success and hands back the values set by setDefaults,
// so a run or a test decides what the configuration says (e.g. the app versions that make an update recommended
// or required).
package com.yandex.varioqub.config

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

object Varioqub {

    private val defaults = ConcurrentHashMap<String, String>()

    /**
     * Values handed back by the getters; a key that was never set reads as 0 or an empty string.
     */
    @JvmStatic
    fun setDefaults(values: Map<String, Any>) {
        defaults.clear()
        values.forEach { (key, value) -> defaults[key] = value.toString() }
    }

    @JvmStatic
    fun init(settings: VarioqubSettings, context: Context) {
    }

    @JvmStatic
    fun fetchConfig(listener: OnFetchCompleteListener) {
        listener.onSuccess()
    }

    /**
     * Nothing to switch: the values read are always the ones set.
     */
    @JvmStatic
    fun activateConfig() {
    }

    @JvmStatic
    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: 0L

    @JvmStatic
    fun getString(key: String): String = defaults[key].orEmpty()
}
