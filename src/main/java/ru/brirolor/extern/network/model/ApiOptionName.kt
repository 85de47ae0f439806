/*
 * Gson maps each option-name URN string to one of these constants.
 */
package ru.brirolor.extern.network.model

import com.google.gson.annotations.SerializedName

enum class ApiOptionName {
    @SerializedName("urn:option-name:enable-decrypted-contents") EnableDecryptedContents
}
