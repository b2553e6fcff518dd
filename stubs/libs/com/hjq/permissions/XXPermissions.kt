// Stands in for XXPermissions (com.hjq.permissions): asks the system for runtime permissions through the Activity's result registry.
package com.hjq.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean)
}

object Permission {
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(permission: String) = apply { permissions += permission }

    fun request(callback: OnPermissionCallback) {
        val missing = permissions.filterNot { isGranted(context, it) }
        if (missing.isEmpty()) return callback.onGranted(permissions.toMutableList(), true)
        val activity = activityOf(context) as ComponentActivity
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + keys.incrementAndGet(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val granted = permissions.filter { result[it] == true || isGranted(activity, it) }
            val denied = permissions - granted.toSet()
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(denied.toMutableList(),
                denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val keys = AtomicInteger()

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        /** Opens this app's page in the system settings, where the user can grant what was refused. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            // The permissions argument is ignored and the app-details page always opens, whereas
            // XXPermissions picks a settings page to suit the permissions it is given.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        private fun activityOf(context: Context): Activity = when (context) {
            is Activity -> context
            is ContextWrapper -> activityOf(context.baseContext)
            else -> error("A permission request needs an Activity context")
        }
    }
}
