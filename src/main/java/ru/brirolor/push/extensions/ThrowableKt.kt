/*
 * Holds two independent top-level helpers: a permission check for the running process and a
 * property that finds the outermost lookahead delegate of a Compose layout node. The permission
 * check first asks the context about the permission and then, if an app op backs the permission,
 * asks about the app op's mode. It returns PERMISSION_GRANTED or PERMISSION_DENIED, or
 * PermissionChecker.PERMISSION_DENIED_APP_OP when the permission is held but the op is not
 * allowed.
 */
package ru.brirolor.push.extensions

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadDelegate
import androidx.core.app.AppOpsManagerCompat.Api23Impl
import androidx.core.app.AppOpsManagerCompat.Api29Impl
import androidx.core.content.PermissionChecker
import androidx.core.util.ObjectsCompat.Api19Impl

/**
 * The check uses this process's own pid and uid, and a denial at that point is returned without
 * looking at app ops.
 */
fun checkSelfPermission(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName = context.packageName
    val permissionType = context.checkPermission(permission, pid, uid)
    if (permissionType == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }

    // Without an app op behind the permission the plain check decides
    val op = Api23Impl.permissionToOp(permission)
    if (op == null) {
        return PackageManager.PERMISSION_GRANTED
    }
    // When the context gives no package name, the first package listed for the uid is used; if the
    // uid has no packages, the result is a denial.
    if (packageName == null) {
        val packagesForUid = context.packageManager.getPackagesForUid(
                uid
        )
        if (packagesForUid != null && packagesForUid.isNotEmpty()) {
            packageName = packagesForUid[0]
        } else {
            return PackageManager.PERMISSION_DENIED
        }
    }

    // A check for the app itself uses checkOp on Q and later, anything else goes through noteProxyOp
    val callingPackageMatchesUserPackageName = Process.myUid() == uid && Api19Impl.equals(
        context.packageName, packageName
    )

    val appOpsMode: Int =
        if (callingPackageMatchesUserPackageName) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val appOpsManager = Api29Impl.getSystemService(context)

                // Both checks must return MODE_ALLOWED: the calling uid with the resolved package,
                // then this process's uid with the context's op package. The second check runs
                // only if the first returns MODE_ALLOWED.
                var result = Api29Impl.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
                if (result == AppOpsManager.MODE_ALLOWED) {
                    result = Api29Impl.checkOpNoThrow(appOpsManager, op, uid, Api29Impl.getOpPackageName(context))
                }
                result
            } else {
                val appOpsManager = Api23Impl.getSystemService(
                        context, AppOpsManager::class.java
                )
                Api23Impl.noteProxyOpNoThrow(appOpsManager, op, packageName)
            }
        } else {
            val appOpsManager = Api23Impl.getSystemService(
                    context, AppOpsManager::class.java
            )
            Api23Impl.noteProxyOpNoThrow(appOpsManager, op, packageName)
        }
    return if (appOpsMode == AppOpsManager.MODE_ALLOWED) PackageManager.PERMISSION_GRANTED else PermissionChecker.PERMISSION_DENIED_APP_OP
}

val LookaheadDelegate.rootLookaheadDelegate: LookaheadDelegate
    get() {
        var layoutNode: LayoutNode = coordinator.layoutNode
        // Climb up to the outermost lookahead root
        while (layoutNode.parent?.lookaheadRoot != null) {
            val parentRoot = layoutNode.parent?.lookaheadRoot!!
            layoutNode = layoutNode.parent!!.lookaheadRoot!!
        }
        // The loop stops at a node whose parent is missing or has no lookahead root, and the
        // assertion throws if that node's outer coordinator has no lookahead delegate.
        return layoutNode.nodes.outerCoordinator.lookaheadDelegate!!
    }
