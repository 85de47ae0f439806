/*
 * Holds the app-wide state as an immutable data class whose equality compares every field. The
 * nested SavedState mirrors the three flags and the parcelable saved forms of three sub-states, so
 * they can be written to and read from an Android Parcel; it has no dssRequestState. default()
 * builds the starting value that DefaultGlobalStore compares a restored state against.
 */
package ru.brirolor.extern.store.global

import android.os.Parcel
import android.os.Parcelable

import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.entity.pushSettings.NotificationSettings
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.repository.model.ControlUnitFilterType
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingState
import ru.brirolor.extern.common.shared.store.pagination.PaginationLoadingType
import ru.brirolor.extern.common.shared.store.pagination.PaginationState
import ru.brirolor.extern.entity.User
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListState
import ru.brirolor.extern.store.documentflowlist.FilterState
import ru.brirolor.extern.store.documentflowlist.TempFilterState
import ru.brirolor.extern.store.documentflowlist.TotalFilterState
import ru.brirolor.extern.store.dssRequest.DssRequestState
import ru.brirolor.extern.store.independentState.BannerState
import ru.brirolor.extern.store.settings.SettingsState
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsState
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionState

data class GlobalState(
	val isDecryptedContentsEnabled: Boolean,
	val isBottomNavigationVisible: Boolean,
	val isBottomNavigationEnabled: Boolean,
	val documentFlowListState: DocumentFlowListState,
	val settingsState: SettingsState,
	val smsSubscriptionState: SmsSubscriptionState,
	val dssRequestState: DssRequestState = DssRequestState(false),
) {
	//region data class SavedState
	data class SavedState(
		val isDecryptedContentsEnabled: Boolean,
		val isBottomNavigationVisible: Boolean,
		val isBottomNavigationEnabled: Boolean,
		val documentFlowListState: DocumentFlowListState.SavedState,
		val settingsState: SettingsState.SavedState,
		val smsSubscriptionState: SmsSubscriptionState.SavedState,
	) : Parcelable {
		/**
		 * Zero declares that the parcel holds no special objects such as file descriptors.
		 */
		override fun describeContents() = 0

		/**
		 * Fields are written in a fixed order that createFromParcel reads back in the same order,
		 * so reordering either side shifts every later value.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			// Booleans go in as ints: true is written as 1 and read back as 1 != 0, which is true.
			out.writeInt(if (isDecryptedContentsEnabled) 1 else 0)
			out.writeInt(if (isBottomNavigationVisible) 1 else 0)
			out.writeInt(if (isBottomNavigationEnabled) 1 else 0)
			out.writeParcelable(documentFlowListState, flags)
			out.writeParcelable(settingsState, flags)
			out.writeParcelable(smsSubscriptionState, flags)
		}

		/**
		 * Naming the companion CREATOR exposes the static CREATOR field that the Android
		 * Parcelable contract looks up.
		 */
		companion object CREATOR : Parcelable.Creator<SavedState> {
			override fun createFromParcel(parcel: Parcel) =
				SavedState(
					isDecryptedContentsEnabled = parcel.readInt() != 0,
					isBottomNavigationVisible = parcel.readInt() != 0,
					isBottomNavigationEnabled = parcel.readInt() != 0,
					documentFlowListState = parcel.readParcelable(DocumentFlowListState.SavedState::class.java.classLoader)!!,
					settingsState = parcel.readParcelable(SettingsState.SavedState::class.java.classLoader)!!,
					smsSubscriptionState = parcel.readParcelable(SmsSubscriptionState.SavedState::class.java.classLoader)!!
				)

			/**
			 * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
			 * expects.
			 */
			override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
		}
	}
	//endregion

	companion object {
		/**
		 * Starting state: bottom navigation is hidden yet enabled and decryption is off. The page
		 * list is an empty first request, with both the applied and temporary filters set to All.
		 * Every settings request is Init except the notification list, which starts as Loading.
		 */
		fun default(): GlobalState {
			return GlobalState(
				isDecryptedContentsEnabled = false,
				isBottomNavigationVisible = false,
				isBottomNavigationEnabled = true,
				documentFlowListState = DocumentFlowListState(
					PaginationState(
						PaginationLoadingType.NO_LOADING,
						PaginationLoadingState.FirstRequest,
						emptyList()
					),
					false,
					TotalFilterState(
						FilterState(DocumentFlowFilterType.All, null, null, null, ControlUnitFilterType.All, false),
						TempFilterState(
							FilterState(DocumentFlowFilterType.All, null, null, null, ControlUnitFilterType.All, false)
						),
						0,
						false
					),
					null,
					BannerState(emptyList(), false)
				),
				settingsState = SettingsState(
					ILCE.Init<Account>(),
					ILCE.Init<Boolean>(),
					ILCE.Init<User>(),
					true,
					true,
					false,
					NotificationSettingsState(
						ILCE.Loading<List<NotificationSettings>>(),
						ILCE.Init<RegistryPushToken>(),
						ILCE.Init<Unit>(),
						emptySet(),
						false
					)
				),
				smsSubscriptionState = SmsSubscriptionState(
					ILCE.Init<RegistryPushToken>(),
					ILCE.Init<Boolean>(),
					false,
					SmsSubscriptionFeature.Main
				)
			)
		}
	}
}
