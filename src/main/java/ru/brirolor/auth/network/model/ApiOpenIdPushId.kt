package ru.brirolor.auth.network.model

import com.google.gson.annotations.SerializedName

/** ID для запроса статуса авторизации через [ApiOpenIdPushStatusResult]. */
public class ApiOpenIdPushId internal constructor(@SerializedName("push_id") public val pushId: String?)
