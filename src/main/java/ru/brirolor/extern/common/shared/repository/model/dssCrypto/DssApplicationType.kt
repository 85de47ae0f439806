/*
 * Two DSS application kinds, serialized by Gson as "myDss" or "mobileSdk".
 */
package ru.brirolor.extern.common.shared.repository.model.dssCrypto

import com.google.gson.annotations.SerializedName

enum class DssApplicationType {

    @SerializedName("myDss")
    MyDss,

    @SerializedName("mobileSdk")
    KonturSignature
}
