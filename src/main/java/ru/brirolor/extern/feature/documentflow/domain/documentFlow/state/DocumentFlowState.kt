/*
 * Holds the screen state of one document flow, keyed by id, plus a Parcelable SavedState snapshot
 * of it. The live state keeps an itemState and the full DssCryptoState. SavedState instead carries
 * the flow aggregate, the selected document and the DSS state in their own SavedState forms.
 * writeToParcel and createFromParcel must handle the same fields in the same order. Each nullable
 * nested object is preceded by an int marker, 0 for null and 1 for present.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.state

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptState
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregate
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentState

/**
 * Defaults describe a fresh flow: ItemState.Init, no selected document or text, no cancellation
 * dialog, and the ForgotPassword, NotAcceptOperation and NotDssApplication references all
 * collapsed.
 */
data class DocumentFlowState(
    val id: String,
    val isNotificationContext: Boolean,
    val itemState: ItemState = ItemState.Init,
    val selectedDocument: DocumentState? = null,
    val documentText: DocumentTextScreenState? = null,
    val cryptoSessionState: DocumentCryptoSessionState = DocumentCryptoSessionState.Init,
    val dssCryptoState: DssCryptoState = DssCryptoState(
        showCancellationDialog = false,
        references = listOf(
            DssCryptoState.DssCryptoReference(isExpanded = false, type = DssCryptoReferenceType.ForgotPassword),
            DssCryptoState.DssCryptoReference(isExpanded = false, type = DssCryptoReferenceType.NotAcceptOperation),
            DssCryptoState.DssCryptoReference(isExpanded = false, type = DssCryptoReferenceType.NotDssApplication),
        ),
        dssApplicationType = null
    ),
    val batchDecryptState: BatchDecryptState? = null,
    val isDecryptedContentsEnabled: Boolean = false,
    val isVisibleDocumentPicker: Boolean = false,
    val decryptionTaskId: String? = null,
    val localReplyWithSignTask: ReplyWithSignResult? = null,
) {
    /**
     * Unlike DocumentFlowState it has no itemState, and it adds the aggregate as
     * DocumentFlowAggregate.SavedState.
     */
    data class SavedState(
        val id: String,
        val isNotificationContext: Boolean,
        val documentFlowAggregate: DocumentFlowAggregate.SavedState?,
        val selectedDocument: DocumentState.SavedState?,
        val documentText: DocumentTextScreenState?,
        val cryptoSessionState: DocumentCryptoSessionState,
        val batchDecryptState: BatchDecryptState?,
        val isDecryptedContentsEnabled: Boolean,
        val isVisibleDocumentPicker: Boolean,
        val decryptionTaskId: String?,
        val dssCryptoState: DssCryptoState.SavedState,
        val localReplyWithSignTask: ReplyWithSignResult?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The write order here is the parcel format. If one side is reordered without the other,
         * createFromParcel misreads every field after the change.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(id)
                // Booleans go out as int 1 or 0, and the reader treats any nonzero value as true.
                writeInt(if (isNotificationContext) 1 else 0)
                if (documentFlowAggregate == null) {
                    // A 0 marker means null with nothing following. A 1 marker means the object's
                    // fields follow inline with no class name, so the reader must know the
                    // concrete type.
                    writeInt(0)
                } else {
                    writeInt(1)
                    documentFlowAggregate.writeToParcel(parcel, flags)
                }
                if (selectedDocument == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    selectedDocument.writeToParcel(parcel, flags)
                }
                if (documentText == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    documentText.writeToParcel(parcel, flags)
                }
                // writeParcelable stores the class name before the data, so the reader can rebuild
                // whichever DocumentCryptoSessionState subtype was saved. There is no presence
                // marker because the field is non-null.
                writeParcelable(cryptoSessionState, flags)
                if (batchDecryptState == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    batchDecryptState.writeToParcel(parcel, flags)
                }
                writeInt(if (isDecryptedContentsEnabled) 1 else 0)
                writeInt(if (isVisibleDocumentPicker) 1 else 0)
                // writeString accepts null itself, so decryptionTaskId needs no marker.
                writeString(decryptionTaskId)
                dssCryptoState.writeToParcel(parcel, flags)
                if (localReplyWithSignTask == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    localReplyWithSignTask.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            /**
             * Silences the deprecation of readParcelable(ClassLoader), used below for the crypto
             * session state.
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): SavedState = with(parcel) {
                SavedState(
                    id = readString()!!,
                    isNotificationContext = readInt() != 0,
                    documentFlowAggregate = if (readInt() == 0) {
                        null
                    } else {
                        DocumentFlowAggregate.SavedState.CREATOR.createFromParcel(parcel)
                    },
                    selectedDocument = if (readInt() == 0) {
                        null
                    } else {
                        // parcelableCreator resolves the CREATOR of DocumentState.SavedState from
                        // the reified type and reads its fields inline, matching the unmarked
                        // inline write.
                        parcelableCreator<DocumentState.SavedState>().createFromParcel(parcel)
                    },
                    documentText = if (readInt() == 0) {
                        null
                    } else {
                        DocumentTextScreenState.CREATOR.createFromParcel(parcel)
                    },
                    cryptoSessionState = readParcelable<DocumentCryptoSessionState>(SavedState::class.java.classLoader)!!,
                    batchDecryptState = if (readInt() == 0) {
                        null
                    } else {
                        BatchDecryptState.CREATOR.createFromParcel(parcel)
                    },
                    isDecryptedContentsEnabled = readInt() != 0,
                    isVisibleDocumentPicker = readInt() != 0,
                    decryptionTaskId = readString(),
                    dssCryptoState = parcelableCreator<DssCryptoState.SavedState>().createFromParcel(parcel),
                    localReplyWithSignTask = if (readInt() != 0) {
                        ReplyWithSignResult.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )
            }

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
