/*
 * Holds the state of a batch document decryption: the overall session state, a per-document stage
 * keyed by string, and an optional task id. It is written to and read from an Android Parcel by
 * hand. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package ru.brirolor.extern.feature.documentflow.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Состояние задачи на пакетную расшифровку документов
 *
 * @property totalDssCryptoStage сессия по списку документов для расшифровки
 * @property documentsDssCryptoStagesFile состояния расшифровки каждого документа
 * @property taskId Идентификатор задачи расшифровки документов
 */
data class BatchDecryptState(
    val totalDssCryptoStage: DssCryptoSessionState,
    val documentsDssCryptoStagesFile: Map<String, DssCryptoStageFile>,
    val taskId: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Write order is the session state, then the entry count, then each key followed by its value,
     * then the task id. createFromParcel reads in exactly this order, so any change here must be
     * mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(totalDssCryptoStage, flags)
        with(documentsDssCryptoStagesFile) {
            // The count goes first so the reader knows how many pairs follow. For example, two
            // documents are written as 2, k1, v1, k2, v2.
            dest.writeInt(size)
            for (entry in entries) {
                dest.writeString(entry.key)
                dest.writeParcelable(entry.value, flags)
            }
        }
        dest.writeString(taskId)
    }

    class Creator : Parcelable.Creator<BatchDecryptState> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BatchDecryptState {
            // BatchDecryptState's class loader is passed so the nested parcelable types can be
            // instantiated.
            val totalDssCryptoStage = parcel.readParcelable<DssCryptoSessionState>(
                BatchDecryptState::class.java.classLoader
            )

            // The keys and values are collected as nullable types because the Parcel read methods
            // return nullable types. The map is cast to the non-null type on return.
            val documentsDssCryptoStagesFile = mutableMapOf<String?, DssCryptoStageFile?>()
            val mapSize = parcel.readInt()
            for (i in 0 until mapSize) {
                val key = parcel.readString()
                val value = parcel.readParcelable<DssCryptoStageFile>(
                    BatchDecryptState::class.java.classLoader
                )
                documentsDssCryptoStagesFile[key] = value
            }

            val taskId = parcel.readString()

            // The !! throws a NullPointerException if the session state was read back as null.
            return BatchDecryptState(
                totalDssCryptoStage!!,
                documentsDssCryptoStagesFile as Map<String, DssCryptoStageFile>,
                taskId
            )
        }

        override fun newArray(size: Int): Array<BatchDecryptState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchDecryptState> = Creator()
    }
}
