/*
 * Request body whose option list Gson writes under the valuesToSet key.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

class ApiOptionsPatch(

    values: ArrayList<ApiOption>?

) {

    @SerializedName("valuesToSet")
    val values: List<ApiOption>? = values

}
