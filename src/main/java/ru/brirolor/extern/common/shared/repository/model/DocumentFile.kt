/*
 * Describes a file belonging to a document: its name and type, the document id, a URI location and
 * a size. It can be passed in a Parcel. Writing and reading run in the same order: the
 * name-and-type object through its own Parcelable code, then the id string, the URI as a
 * Serializable, and the size.
 */
package ru.brirolor.extern.common.shared.repository.model

import android.os.Parcel
import android.os.Parcelable
import java.net.URI
import ru.brirolor.extern.common.shared.entity.ByteUnit
import ru.brirolor.extern.common.shared.entity.FileNameAndType

class DocumentFile(
    val fileNameAndType: FileNameAndType,
    val documentId: String,
    val path: URI,
    val size: ByteUnit
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentFile) return false

        if (fileNameAndType != other.fileNameAndType) return false
        if (documentId != other.documentId) return false
        if (path != other.path) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileNameAndType.hashCode()
        result = 31 * result + documentId.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + size.bytes.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentFile(fileNameAndType=$fileNameAndType, documentId=$documentId, path=$path, size=$size)"
    }

    /**
     * The name-and-type part is read in place through its CREATOR. The reads that follow start
     * where it stops, so it has to stay first both here and in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        FileNameAndType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readSerializable() as URI,
        ByteUnit(parcel.readLong())
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fileNameAndType.writeToParcel(parcel, flags)
        parcel.writeString(documentId)
        // java.net.URI is Serializable, so it can go in the parcel whole and be cast back on
        // reading.
        parcel.writeSerializable(path)
        size.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentFile> {
            override fun createFromParcel(parcel: Parcel): DocumentFile {
                return DocumentFile(parcel)
            }

            override fun newArray(size: Int): Array<DocumentFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
