/*
 * Gson model of a link: its address and its relation to the target resource, both null when the
 * JSON omits them.
 */
package ru.brirolor.extern.common.network.models.link

import com.google.gson.annotations.SerializedName

/**
 * Ссылка
 *
 */
class ApiLink {

    /**
     * Адрес ссылки
     */
    @SerializedName("href")
    var href: String? = null
        private set

    /**
     * Отношение с целевым ресурсом
     */
    @SerializedName("rel")
    var rel: ApiLinkRel? = null
        private set

}
