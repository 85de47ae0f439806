package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/** The user a session belongs to. */
class ApiSessionInfo(
    @SerializedName("userId") val userId: String,
    @SerializedName("login") val login: String?,
    @SerializedName("phone") val phone: String?,
)
