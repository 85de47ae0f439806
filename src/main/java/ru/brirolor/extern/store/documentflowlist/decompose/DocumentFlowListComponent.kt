/*
 * Declares the contract of the document flow list screen. It exposes a child slot that can hold a
 * feedback or a decrypt-content child, a StateFlow of screen state, and callbacks for refresh,
 * paging, filtering and banner actions. SlotConfig values are Parcelable configurations, and each
 * SlotChild wraps the live component for the config of the same name. A config can therefore be
 * written to a Parcel, while the child holds objects that cannot be.
 */
package ru.brirolor.extern.store.documentflowlist.decompose

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.feedback.domain.decompose.FeedbackComponent
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListScreenState
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems
import ru.brirolor.extern.presentation.documentflowlist.decryptContents.DecryptContentComponent

interface DocumentFlowListComponent : BaseScreenComponent {

    val childSlot: Value<ChildSlot<*, SlotChild>>
    val state: StateFlow<DocumentFlowListScreenState>

    fun refreshDocumentFlows(): Unit
    fun selectDocumentFlow(item: DocumentFlowListUiItems.Item): Unit
    fun retryLoadMoreDocumentFlows(): Unit
    fun loadMoreDocumentFlows(): Unit
    fun filterIconClick(): Unit
    fun selectFilter(type: DocumentFlowFilterType)
    fun onDismissChildSlot(): Unit
    fun onBannerNextSlide(): Unit
    fun onNewYearBannerClick(): Unit
    fun onNewYearBannerCloseClick(): Unit
    fun acceptCloseTodayNewYearBannersDialog(): Unit
    fun acceptCloseAllNewYearBannersDialog(): Unit
    fun dismissCloseNewYearBannersDialog(): Unit

    sealed class SlotConfig : Parcelable {
        data class Feedback(val type: FeedbackType) : SlotConfig() {

            override fun describeContents(): Int = 0

            /**
             * Only the enum constant's name is written. Restoring needs that name to still exist
             * in FeedbackType, or valueOf throws IllegalArgumentException.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(type.name)
            }

            /**
             * A companion named CREATOR becomes the static CREATOR field that Parcelable
             * unmarshalling looks up.
             */
            companion object CREATOR : Parcelable.Creator<Feedback> {
                override fun createFromParcel(parcel: Parcel): Feedback =
                    with(parcel) { Feedback(FeedbackType.valueOf(readString()!!)) }

                override fun newArray(size: Int): Array<Feedback?> = arrayOfNulls(size)
            }
        }

        data object DecryptContent : SlotConfig() {
            override fun describeContents(): Int = 0

            /**
             * Writes a placeholder int that createFromParcel reads and discards, so the number of
             * values read matches the number written.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR: Parcelable.Creator<DecryptContent> =
                object : Parcelable.Creator<DecryptContent> {

                    override fun createFromParcel(parcel: Parcel): DecryptContent {
                        parcel.readInt()
                        return DecryptContent
                    }

                    override fun newArray(size: Int): Array<DecryptContent?> =
                        arrayOfNulls(size)
                }
        }
    }

    sealed interface SlotChild {
        data class Feedback(
            val component: FeedbackComponent
        ) : SlotChild

        data class DecryptContent(
            val component: DecryptContentComponent
        ) : SlotChild
    }
}
