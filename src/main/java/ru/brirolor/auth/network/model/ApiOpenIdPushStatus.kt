package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/**
 * Статус обработки push-запроса пользователем.
 */
public enum class ApiOpenIdPushStatus {
    /** Ожидание подтверждения. */
    @SerializedName("awaiting_confirmation")
    AwaitingConfirmation,

    /** Запрос отклонен. */
    @SerializedName("refused")
    Refused,

    /** Запрос подтвержден. */
    @SerializedName("confirmed")
    Confirmed
}
