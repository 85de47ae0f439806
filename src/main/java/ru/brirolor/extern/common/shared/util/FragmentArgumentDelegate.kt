/*
 * Property delegate that keeps a Fragment property in the fragment's arguments Bundle under the
 * property's name, creating the Bundle on the first write.
 */
package ru.brirolor.extern.common.shared.util

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T> {

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val bundle = thisRef.arguments

        // A missing Bundle or key gives null. Because T is erased, the cast does not check the
        // type here, so a mismatch surfaces only where the value is used.
        @Suppress("UNCHECKED_CAST")
        return bundle?.get(property.name) as? T
    }

    /**
     * Branch order matters: String is tested before CharSequence, and Bundle and Parcelable before
     * Serializable. A null value matches no branch and ends in error.
     */
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        // getting the bundle:
        val args: Bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }

        // putting the value into the bundle:
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is Boolean -> args.putBoolean(property.name, value)
            is String -> args.putString(property.name, value)
            is Int -> args.putInt(property.name, value)
            is Short -> args.putShort(property.name, value)
            is Long -> args.putLong(property.name, value)
            is Byte -> args.putByte(property.name, value)
            is ByteArray -> args.putByteArray(property.name, value)
            is Char -> args.putChar(property.name, value)
            is CharArray -> args.putCharArray(property.name, value)
            is CharSequence -> args.putCharSequence(property.name, value)
            is Float -> args.putFloat(property.name, value)
            is Bundle -> args.putBundle(property.name, value)
            is Parcelable -> args.putParcelable(property.name, value)
            is Serializable ->
                if (value is ArrayList<*> && value.all { it is Parcelable }) {
                    // An ArrayList whose elements are all Parcelable, including an empty one (all
                    // returns true), is stored as a parcelable list.
                    args.putParcelableArrayList(property.name, value as ArrayList<out Parcelable>)
                } else {
                    // Any other Serializable goes here, such as an ArrayList holding one
                    // non-Parcelable element.
                    args.putSerializable(property.name, value)
                }
            is Array<*> -> args.putParcelableArray(property.name, value as Array<out Parcelable>)
            is ArrayList<*> -> args.putParcelableArrayList(property.name, value as ArrayList<out Parcelable>)

            else -> error("Type of property ${property.name} is not supported")
        }
    }
}
