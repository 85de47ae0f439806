/*
 * Describes a device registering for push notifications. It is built in code and serialized by
 * Gson into a request body. All fields are private, so only Gson and the methods here read them.
 * The platform is fixed rather than passed in, so every instance sends the same platform value.
 * Equality, hashing and toString cover every field, platform included.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiPushSubscription(

    token: String,
    vendor: String?,
    model: String?,
    osVersion: String?,
    gatewayType: ApiGatewayType

) {

    @SerializedName("token")
    private val token: String = token

    @SerializedName("vendor")
    private val vendor: String? = vendor

    @SerializedName("model")
    private val model: String? = model

    /**
     * Not a constructor parameter; every instance reports android, so this field never makes two
     * instances differ.
     */
    @SerializedName("platform")
    private val platform: String = "android"

    @SerializedName("osVersion")
    private val osVersion: String? = osVersion

    @SerializedName("gatewayType")
    private val gatewayType: ApiGatewayType = gatewayType

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiPushSubscription) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (vendor != other.vendor) {
            return false
        }
        if (model != other.model) {
            return false
        }
        if (platform != other.platform) {
            return false
        }
        if (osVersion != other.osVersion) {
            return false
        }
        return gatewayType === other.gatewayType
    }

    override fun hashCode(): Int {
        // token, platform and gatewayType are non-null, so they are hashed directly without the 0
        // fallback used for vendor, model and osVersion.
        var result = token.hashCode()
        result = 31 * result + (vendor?.hashCode() ?: 0)
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + platform.hashCode()
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + gatewayType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApiPushSubscription(" +
            "token=$token, " +
            "vendor=$vendor, " +
            "model=$model, " +
            "platform=$platform, " +
            "osVersion=$osVersion, " +
            "gatewayType=$gatewayType" +
            ")"
    }
}
