package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/** Информация о пользователе. */
public class ApiOpenIdUserInfo internal constructor(
    @SerializedName("sub") public val userId: String?,
    @SerializedName("email") public val email: String?,
    @SerializedName("phone_number") public val phone: String?
)
