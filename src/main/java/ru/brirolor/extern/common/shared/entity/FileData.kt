/*
 * Bundles a file's name and type, optional print form, link and size into one Parcelable. Writing
 * lays out the name part, a 0/1 presence flag, the print form only when the flag is 1, the href,
 * then the size. The Parcel constructor reads that same sequence, so both must change together.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable

data class FileData(
    val fileNameAndType: FileNameAndType,
    val printForm: PrintForm?,
    val fileHref: String,
    val fileSize: ByteUnit
) : Parcelable {

  constructor(source: Parcel) :
      this(
          FileNameAndType.CREATOR.createFromParcel(source),
          source.readInt().let { empty ->
            if (empty == 0) {
              null
            } else {
              PrintForm.CREATOR.createFromParcel(source)
            }
          },
          source.readString()!!,
          ByteUnit(source.readLong())
      )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int): Unit {
    fileNameAndType.writeToParcel(dest, flags)
    // apply returns the non-null print form, so the elvis branch writing 0 runs only when
    // printForm is null.
    printForm?.apply {
      dest.writeInt(1)
      writeToParcel(dest, flags)
    } ?: dest.writeInt(0)
    dest.writeString(fileHref)
    fileSize.writeToParcel(dest, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<FileData> = object : Parcelable.Creator<FileData> {

      override fun createFromParcel(source: Parcel): FileData = FileData(source)

      override fun newArray(size: Int): Array<FileData?> = arrayOfNulls(size)
    }
  }
}
