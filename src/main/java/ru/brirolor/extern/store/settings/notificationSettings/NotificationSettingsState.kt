/*
 * Holds the notification settings screen state and a parcelable copy of it. The live state wraps
 * the settings list, push token and change request in ILCE values, and tracks loading group ids
 * and whether notifications are enabled. SavedState stores the same fields as plain nullable
 * values. writeToParcel and CREATOR must handle fields in the same order, because a Parcel is read
 * back in sequence with no field names.
 */
package ru.brirolor.extern.store.settings.notificationSettings

import android.os.Parcel
import android.os.Parcelable

import ru.brirolor.extern.common.shared.entity.pushSettings.NotificationSettings
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE

data class NotificationSettingsState(
    val notificationSettingsRequest: ILCE<List<NotificationSettings>>,
    val registryPushTokenRequest: ILCE<RegistryPushToken>,
    val changeSettingRequest: ILCE<Unit>,
    val loadingGroupIds: Set<String>,
    val isEnabledNotification: Boolean,
) {
    /**
     * Null fields mean there is no payload. loadingGroupIds and isEnabledNotification are always
     * present.
     */
    data class SavedState(
        val notificationSettingsRequest: List<NotificationSettings>?,
        val registryPushTokenRequest: RegistryPushToken?,
        val changeSettingRequest: Unit?,
        val loadingGroupIds: Set<String>,
        val isEnabledNotification: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The token goes through writeParcelable, which writes a null marker for a null token, so
         * it needs no separate flag.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // NotificationSettings
            out.writeInt(if (notificationSettingsRequest == null) 0 else 1)
            if (notificationSettingsRequest != null) {
                // The size comes before the elements, so a two-item list writes 1, 2, then two
                // parcelables.
                out.writeInt(notificationSettingsRequest.size)
                for (event in notificationSettingsRequest) {
                    out.writeParcelable(event, flags)
                }
            }

            // RegistryPushToken
            out.writeParcelable(registryPushTokenRequest, flags)

            // Unit
            out.writeInt(if (changeSettingRequest == null) 0 else 1)

            //loadingGroupIds
            out.writeInt(loadingGroupIds.size)
            // The strings follow a size int in set iteration order; for example, {"a","b"} writes
            // 2, "a", "b".
            for (number in loadingGroupIds) {
                out.writeString(number)
            }

            // Boolean
            out.writeInt(if (isEnabledNotification) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Reads fields in write order. The 0/1 flag written for the Unit field brings
                // changeSettingRequest back as Unit or null.
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // NotificationSettings

                    val settingsList = if (parcel.readInt() == 0) null else {
                        // This branch runs only when the presence flag was 1.
                        val size = parcel.readInt()
                        val array = arrayListOf<NotificationSettings>()
                        repeat(size) {
                            // Elements were written non-null, so the !! holds for parcels produced
                            // by writeToParcel.
                            array.add(parcel.readParcelable(SavedState::class.java.classLoader)!!)
                        }
                        array
                    }

                    // RegistryPushToken
                    val registryPushToken = parcel.readParcelable<RegistryPushToken>(SavedState::class.java.classLoader)
                    // Unit
                    val changeSettingRequest = if (parcel.readInt() == 0) null else Unit
                    // loadingGroupIds
                    val loadingGroupIds = mutableSetOf<String>()
                    // Restored into an insertion-ordered set, which keeps the written order.
                    val loadingGroupIdsSize = parcel.readInt()
                    repeat(loadingGroupIdsSize) {
                        loadingGroupIds.add(parcel.readString()!!)
                    }
                    // isEnabledNotification
                    val isEnabledNotification = parcel.readInt() != 0

                    // isEnabledNotification above reads any nonzero int as true, which matches the
                    // 1/0 written out.
                    return SavedState(
                        settingsList,
                        registryPushToken,
                        changeSettingRequest,
                        loadingGroupIds,
                        isEnabledNotification,
                    )
                }

                // Parcel uses this to build typed arrays, and each slot stays null until it is
                // filled.
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
