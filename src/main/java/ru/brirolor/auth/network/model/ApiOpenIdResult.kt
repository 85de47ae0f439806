/*
 * Token pair read by Gson from the token response; absent fields stay null.
 */
package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

public class ApiOpenIdResult internal constructor(
    @SerializedName("access_token") public val accessToken: String?,
    @SerializedName("refresh_token") public val refreshToken: String?
)
