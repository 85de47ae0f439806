/*
 * Extension and helper functions shared across the app: back-press and visibility wiring for views
 * and fragments, status and file-type icons picked by enum ordinal, date-time normalisation to
 * UTC, network error classification, and RxJava scheduling. The RxJava helpers are meant to be
 * chained. subscribeOnIo moves work to the IO scheduler, toNetworkResult turns failures into
 * values, and observeOnUi delivers the result on the main thread. The functions hold no state of
 * their own.
 */
@file:JvmName("DateKt")

package ru.brirolor.extern.extensions

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import okhttp3.OkHttpClient
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException
import ru.brirolor.extern.R
import ru.brirolor.extern.entity.DocumentFlowStatusIcon
import ru.brirolor.extern.entity.DocumentFlowStatusType
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.repository.access.AccountDao
import ru.brirolor.extern.repository.access.CertificateDao
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.repository.model.Certificate
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.store.base.NetworkResult
import ru.brirolor.network.extensions.createDevelopTrustManager

/**
 * The callback is registered with the fragment as lifecycle owner, so it is active only while the
 * fragment is started and is removed when it is destroyed. It consumes the back press, so the
 * default back action is not performed. requireActivity throws if the fragment is not attached.
 */
fun Fragment.addOnBackPressedCallback(handler: () -> Unit) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handler()
        }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
}

// Accepts the development trust manager; meant for test builds only
fun OkHttpClient.Builder.configureSSLFactoryForTesting() {
    val trustManager = createDevelopTrustManager()
    val sslContext = SSLContext.getInstance("SSL")
    // Passing null key managers means no client certificate is presented. The single trust manager
    // decides which server certificates are accepted.
    sslContext.init(null, arrayOf(trustManager), SecureRandom())
    // OkHttp takes the same trust manager alongside the factory built from it, and the two must
    // match.
    sslSocketFactory(sslContext.socketFactory, trustManager)
}

fun OffsetDateTime.format(format: DateFormat): String {
    // With UTC as the zone, the wall-clock fields are kept and the offset is replaced rather than
    // converted. For example, 10:00+03:00 is formatted as 10:00Z.
    val zonedDateTime = ZonedDateTime.ofLocal(this.toLocalDateTime(), ZoneOffset.UTC, this.offset)
    return format.formatter.format(zonedDateTime)
}

/**
 * A null or any other throwable gives false. HTTP error responses are not counted here.
 */
fun isConnectionError(e: Throwable?): Boolean =
    e is UnknownHostException || e is SocketTimeoutException || e is SSLException || e is SocketException

fun isHttpBadRequest(e: Throwable?): Boolean = isHttpExceptionCode(e, 400)

/**
 * Only Retrofit HttpException is checked, so null or any other throwable gives false.
 */
fun isHttpExceptionCode(e: Throwable?, code: Int): Boolean = e is HttpException && e.code() == code

fun isHttpUnauthorized(e: Throwable?): Boolean = isHttpExceptionCode(e, 401)

/**
 * No locking is done, so the value should only be read from one thread.
 */
fun <T> lazily(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> Observable<T>.observeOnUi(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Keeps the local date, marks it as UTC, then resets the time to midnight. For example,
 * 23:30+03:00 becomes 00:00Z on the same local date.
 */
fun OffsetDateTime.truncateTime() = ZonedDateTime.ofLocal(
    this.toLocalDateTime(),
    ZoneOffset.UTC,
    this.offset
).toOffsetDateTime()
    .with(LocalTime.MIN)

/**
 * A null value becomes epoch day 0 at midnight UTC, so callers never receive null.
 */
fun OffsetDateTime?.orEmpty() = this ?: OffsetDateTime.of(
    LocalDateTime.of(LocalDate.ofEpochDay(0), LocalTime.MIN),
    ZoneOffset.UTC
)

// Status types are matched by their declaration order
fun setDocumentFlowStatusBackground(view: View, type: DocumentFlowStatusType?) {
    // A null type leaves the current background unchanged.
    type ?: return
    val background = when (type.ordinal) {
        0 -> R.drawable.bg_status_rounded_error
        1 -> R.drawable.bg_status_rounded_ok
        2 -> R.drawable.bg_status_rounded_warning
        3 -> R.drawable.bg_status_rounded_default
        else -> throw NoWhenBranchMatchedException()
    }
    view.setBackgroundResource(background)
}

// Status icons are matched by their declaration order
fun setDocumentFlowStatusIcon(view: ImageView, icon: DocumentFlowStatusIcon?) {
    // A null icon leaves the current image unchanged.
    icon ?: return
    val drawable = when (icon.ordinal) {
        0 -> R.drawable.ic_access_time
        1 -> R.drawable.ic_clear
        2 -> R.drawable.ic_check
        3 -> R.drawable.ic_warning
        4 -> R.drawable.ic_send
        5 -> R.drawable.ic_mail
        6 -> R.drawable.ic_document
        7 -> R.drawable.ic_rss_feed
        else -> throw NoWhenBranchMatchedException()
    }
    view.setImageDrawable(ContextCompat.getDrawable(view.context, drawable))
}

// Mime types and decrypted states are matched by their declaration order;
// an encrypted state overrides the mime type icon
fun setDocumentTypeIcon(view: ImageView, type: DocumentFileMimeType?, state: DocumentDecryptedState?) {
    var drawable = if (type != null) {
        when (type.ordinal) {
            0 -> R.drawable.ic_document_flow_document_pdf
            1 -> R.drawable.ic_document_flow_document_xml
            2 -> R.drawable.ic_document_flow_document_png
            3 -> R.drawable.ic_document_flow_document_jpg
            4 -> R.drawable.ic_document_flow_document_tiff
            5 -> R.drawable.ic_document_flow_document_blank
            // Ordinals 6, 17, 18 and 19 share the zip icon, and ordinals past 19 throw.
            6, 17, 18, 19 -> R.drawable.ic_document_flow_document_zip
            7, 8 -> R.drawable.ic_document_flow_document_doc
            9, 10 -> R.drawable.ic_document_flow_document_xls
            11 -> R.drawable.ic_document_flow_document_rtf
            12 -> R.drawable.ic_document_flow_document_txt
            13 -> R.drawable.ic_document_flow_document_html
            14 -> R.drawable.ic_document_flow_document_odt
            15 -> R.drawable.ic_document_flow_document_ods
            16 -> R.drawable.ic_document_flow_document_sgn
            else -> throw NoWhenBranchMatchedException()
        }
    } else {
        // A null mime type falls back to the blank icon, but the encryption state below can still
        // override it.
        R.drawable.ic_document_flow_document_blank
    }
    if (state != null) {
        when (state.ordinal) {
            // State ordinal 0 and a null state keep the mime type icon, and ordinals past 3 throw.
            0 -> Unit
            1, 2 -> drawable = R.drawable.ic_document_flow_document_dss_encrypted
            3 -> drawable = R.drawable.ic_document_flow_document_encrypted
            else -> throw NoWhenBranchMatchedException()
        }
    }
    view.setImageDrawable(ContextCompat.getDrawable(view.context, drawable))
}

fun setIsGone(view: View, isGone: Boolean) {
    // Uses GONE rather than INVISIBLE, so the view takes no space in layout when hidden.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

fun setIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * The top-level setIsVisible above compiles to the same static JVM signature, so this one needs a
 * different JVM name.
 */
@JvmName("setIsVisible1")
fun View.setIsVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun String.sha1(): String {
    val bytes = MessageDigest.getInstance("SHA-1").digest(toByteArray(Charsets.UTF_8))
    // Each byte is printed as two lowercase hex digits, with negative bytes treated as unsigned,
    // so the result is always 40 characters long.
    return bytes.joinToString("") { "%02x".format(it) }
}

internal fun Activity.showLogoutDialog(store: ApplicationStore) {
    MaterialAlertDialogBuilder(this)
        .setTitle(R.string.dialog_logout_title)
        .setMessage(R.string.dialog_logout_message)
        .setPositiveButton(R.string.dialog_logout_positive) { _, _ -> store.proceed(ApplicationAction.Logout) }
        .setNegativeButton(R.string.dialog_common_negative_cancel, null)
        .show()
}

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

/**
 * Errors become NetworkResult.Error values, so the resulting Single never signals onError, and
 * subscribers handle both outcomes in onSuccess.
 */
fun <T> Single<T>.toNetworkResult(): Single<NetworkResult<T>> =
    map<NetworkResult<T>> { NetworkResult.Success(it) }
        .onErrorReturn { NetworkResult.Error(it) }

/**
 * Completion maps to Success(Unit), so callers can treat Completable and Single results the same
 * way.
 */
fun Completable.toNetworkResult(): Single<NetworkResult<Unit>> =
    toSingle<NetworkResult<Unit>> { NetworkResult.Success(Unit) }
        .onErrorReturn { NetworkResult.Error(it) }

/**
 * The stored certificates are replaced by source. An empty source leaves the table empty, because
 * the delete always runs first.
 */
fun updateAll(dao: CertificateDao, source: Collection<Certificate>) {
    dao.deleteAll()
    dao.writeAll(source)
}

fun updateAll(dao: AccountDao, source: Collection<Account>) {
    dao.deleteAll()
    dao.writeAll(source)
}
