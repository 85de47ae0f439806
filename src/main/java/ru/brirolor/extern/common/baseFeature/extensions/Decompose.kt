/*
 * Helpers for Essenty back handling and state saving. The back helpers register a callback that
 * runs a lambda, does nothing, or calls back() on the NavigationStore. Parcelable state goes
 * through ParcelableSerializer as a Base64 string of the marshalled parcel. The reified register
 * and consume overloads supply that serializer, and safeRegister and registryRestoreListener
 * register each key at most once.
 */
package ru.brirolor.extern.common.baseFeature.extensions

import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.statekeeper.StateKeeper
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.navigation.domain.store.back

fun BackHandler.customBackHandler(callback: () -> Unit) {
    register(
        BackCallback(
            onBack = {
                callback.invoke()
            }
        )
    )
}

val ignoreBackPressed: () -> Unit = {}

/**
 * Registers a callback that swallows back, so back does nothing while this handler is active.
 */
fun BackHandler.ignoreBackPressed() = customBackHandler(ignoreBackPressed)

fun BackHandler.defaultBackHandler(navigationStore: NavigationStore) {
    register(
        BackCallback(
            onBack = {
                navigationStore.back()
            }
        )
    )
}

val registryRestoreListener: () -> Any = {
    RestoreListener
}

/**
 * Skips registration when the key is already taken, so a second call under the same key keeps the
 * first supplier.
 */
inline fun <reified T : Parcelable> StateKeeper.safeRegister(key: String, noinline supplier: () -> T?) {
    if (!isRegistered(key)) {
        register(key, supplier)
    }
}

/**
 * The key is RestoreListener's class name followed directly by T's class name, with no separator.
 */
inline fun <reified T : Any> StateKeeper.registryRestoreListener() = registryRestoreListener(T::class.java.name)

fun StateKeeper.registryRestoreListener(name: String) =
    safeRegister(RestoreListener::class.java.name + name) { RestoreListener }

/**
 * The state keeper stores serializable values; a Parcelable is kept as its parcel's bytes.
 */
class ParcelableSerializer<T : Parcelable>(private val type: Class<T>) : KSerializer<T> {

    override val descriptor = PrimitiveSerialDescriptor(type.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        val parcel = Parcel.obtain()
        try {
            // writeParcelable records the class name before the contents, which lets
            // readParcelable rebuild the object later; NO_WRAP keeps the Base64 free of line
            // breaks.
            parcel.writeParcelable(value, 0)
            encoder.encodeString(Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    override fun deserialize(decoder: Decoder): T {
        val bytes = Base64.decode(decoder.decodeString(), Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end, so it is reset before reading; the
            // result is cast to the expected type, and a null read throws.
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return type.cast(parcel.readParcelable(type.classLoader))!!
        } finally {
            parcel.recycle()
        }
    }
}

/**
 * The nullable wrapper lets the supplier return null to save a null value.
 */
inline fun <reified T : Parcelable> StateKeeper.register(key: String, noinline supplier: () -> T?) =
    register(key, ParcelableSerializer(T::class.java).nullable, supplier)

fun <T : Parcelable> StateKeeper.consume(key: String, type: KClass<T>): T? =
    consume(key, ParcelableSerializer(type.java))

inline fun <reified T : Parcelable> StateKeeper.consume(key: String): T? = consume(key, T::class)
