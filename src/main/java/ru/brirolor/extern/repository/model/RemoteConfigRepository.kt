/*
 * Wraps a FirebaseRemoteConfig instance and exposes it as a public property.
 */
package ru.brirolor.extern.repository.model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigRepository (
    val remoteConfig: FirebaseRemoteConfig
)
