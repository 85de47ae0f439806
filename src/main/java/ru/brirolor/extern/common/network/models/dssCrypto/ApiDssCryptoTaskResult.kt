package ru.brirolor.extern.common.network.models.dssCrypto

import com.google.gson.annotations.SerializedName

import ru.brirolor.extern.common.network.models.link.ApiLink

/**
 * Gson leaves each field null when its key is missing from the response.
 */
class ApiDssCryptoTaskResult {

    /**
     * Контрольное значение или сертификат (в зависимости от конкретной операции).
     *
     * Может отсутствовать, если операция не завершилась успешно
     */
    @SerializedName("value")
    var value: String? = null
        private set

    /**
     * Набор ссылок
     *
     * Сейчас используется только для ссылки на сертификат в случае результата типа «verify»
     */
    @SerializedName("links")
    var links: List<ApiLink>? = null
        private set
}
