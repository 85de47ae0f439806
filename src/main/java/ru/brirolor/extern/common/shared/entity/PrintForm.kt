/*
 * Holds a print form's link and MIME type and parcels them as two strings: the href, then the
 * type's enum name.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType

data class PrintForm(
    val printFormHref: String, val printFormType: DocumentFileMimeType
) : Parcelable {

  /**
   * Reads both strings in write order; FileData calls this only after reading a presence flag of
   * 1, and an unknown type name makes valueOf throw.
   */
  constructor(source: Parcel) : this(
      source.readString()!!, DocumentFileMimeType.valueOf(source.readString()!!))

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(printFormHref)
    dest.writeString(printFormType.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PrintForm> =
        object : Parcelable.Creator<PrintForm> {
          override fun createFromParcel(source: Parcel): PrintForm = PrintForm(source)
          override fun newArray(size: Int): Array<PrintForm?> = arrayOfNulls(size)
        }
  }
}
