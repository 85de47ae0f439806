/*
 * Gson reads the camel-case status strings of an organization calendar entry into these constants.
 * The match is exact and case-sensitive, and an unlisted value deserializes to null.
 */
package ru.brirolor.extern.common.network.models.organization

import com.google.gson.annotations.SerializedName

enum class ApiCalendarOrganizationStatus {
    @SerializedName("notSent")
    NotSent,

    @SerializedName("sentAfterDeadline")
    SentAfterDeadline,

    @SerializedName("acceptedWithSent")
    AcceptedWithSent,

    @SerializedName("sent")
    Sent,

    @SerializedName("acceptedAfterDeadline")
    AcceptedAfterDeadline,

    @SerializedName("acceptedCustom")
    AcceptedCustom,

    @SerializedName("accepted")
    Accepted,

    @SerializedName("declined")
    Declined,

    @SerializedName("acceptedWithRebuke")
    AcceptedWithRebuke,

    @SerializedName("acceptedWithWarning")
    AcceptedWithWarning,

    /**
     * Entry order does not follow the JSON values; only the SerializedName string decides the
     * match.
     */
    @SerializedName("notSentAfterDeadline")
    NotSentAfterDeadline,
}
