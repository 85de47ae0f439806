/*
 * Parcelable singleton that carries no data: it writes one placeholder int, and the creator reads
 * that int back so the parcel position advances, then returns the same object.
 */
package ru.brirolor.extern.common.shared.entity

import android.os.Parcel
import android.os.Parcelable

/** Used when a function requires a non-null result. */
object EmptyResult : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<EmptyResult> = object : Parcelable.Creator<EmptyResult> {

    override fun createFromParcel(source: Parcel): EmptyResult? {
      source.readInt()
      return EmptyResult
    }

    override fun newArray(size: Int): Array<EmptyResult?> = arrayOfNulls(size)
  }
}
