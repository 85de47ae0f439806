/*
 * A Parcelable value, generated by Parcelize, holding one flag for an SMS subscription.
 */
package ru.brirolor.extern.repository.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistryPushToken(val hasSmsSubscription: Boolean) : Parcelable
