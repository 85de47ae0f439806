/*
 * Singleton implementing zzdu whose zza override returns whatever zznf.zza.zza().zzF() yields,
 * typed as a nullable Any.
 */
package ru.brirolor.auth.presentation.extensions

import com.google.android.gms.internal.measurement.zznf
import com.google.android.gms.measurement.internal.zzdu
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzdy

@Suppress("UndocumentedPublicClass")
object ViewKt : zzdu {
    override fun zza(): Any? {
        var flag: zzdx<Long> = zzdy.zza
        return zznf.zza.zza().zzF()
    }
}
