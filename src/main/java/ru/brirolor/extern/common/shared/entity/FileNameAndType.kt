/*
 * Holds a file's display name and MIME type and parcels them as two strings: the name, then the
 * type's enum name.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType

data class FileNameAndType(
    val regularName: String,
    val mimeType: DocumentFileMimeType
) : Parcelable {

  /**
   * Must read in write order; FileData embeds this layout with no flag before it, so a mismatch
   * shifts every later field.
   */
  constructor(source: Parcel) :
      this(
          source.readString()!!,
          DocumentFileMimeType.valueOf(source.readString()!!)
      )

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(regularName)
    out.writeString(mimeType.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FileNameAndType> =
        object : Parcelable.Creator<FileNameAndType> {
          override fun createFromParcel(source: Parcel): FileNameAndType = FileNameAndType(source)

          override fun newArray(size: Int): Array<FileNameAndType?> = arrayOfNulls(size)
        }
  }
}
