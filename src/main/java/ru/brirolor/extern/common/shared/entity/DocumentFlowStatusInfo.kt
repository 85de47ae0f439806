/*
 * Pairs a status icon with a status type and makes the pair Parcelable by writing each enum as its
 * name string, icon first, then type.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable

data class DocumentFlowStatusInfo(
    val icon: DocumentFlowStatusIcon,
    val type: DocumentFlowStatusType
) : Parcelable {

  /**
   * Reads the names back in write order; a missing string fails the !! check and an unknown name
   * makes valueOf throw.
   */
  constructor(source: Parcel) :
      this(
          DocumentFlowStatusIcon.valueOf(source.readString()!!),
          DocumentFlowStatusType.valueOf(source.readString()!!)
      )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(icon.name)
    writeString(type.name)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<DocumentFlowStatusInfo> =
        object : Parcelable.Creator<DocumentFlowStatusInfo> {
          override fun createFromParcel(source: Parcel): DocumentFlowStatusInfo =
              DocumentFlowStatusInfo(source)

          override fun newArray(size: Int): Array<DocumentFlowStatusInfo?> = arrayOfNulls(size)
        }
  }
}
