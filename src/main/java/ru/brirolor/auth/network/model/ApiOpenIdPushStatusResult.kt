package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/**
 * Информация по статусу обработки push-запроса.
 */
public class ApiOpenIdPushStatusResult internal constructor(
    @SerializedName("push_id") private val pushId: String?,
    @SerializedName("status") public val status: ApiOpenIdPushStatus?,
    @SerializedName("code") public val totpCode: String?
)
