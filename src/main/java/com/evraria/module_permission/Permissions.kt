/*
 * Each pair in permissions is a permission name followed by the reason text shown for it; only the
 * pairs still missing reach the dialog and the request.
 */
package com.evraria.module_permission

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Incremented on every registration, so no two registrations share a registry key.
 */
private var requestCount = 0

/**
 * Runs block at once when every permission is granted. Otherwise shows the reasons, asks for the
 * missing permissions and runs block only once all of them are granted.
 */
fun requestPermission(
    activity: ComponentActivity,
    permissions: List<Pair<String, String>>,
    block: () -> Unit
) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it.first) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        block()
        return
    }
    AlertDialog.Builder(activity)
        .setTitle("需要权限")
        .setMessage(missing.joinToString("\n") { it.second })
        .setNegativeButton("取消", null)
        .setPositiveButton("去授权") { _, _ ->
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // The keyed register without a lifecycle owner can be called from a dialog click after
            // the activity has started, but it must be unregistered by hand, which the callback
            // does first.
            launcher = activity.activityResultRegistry.register(
                "requestPermission#${requestCount++}",
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher.unregister()
                // An empty result, as when the request is cancelled, or any single denial leaves
                // block unrun.
                if (result.isNotEmpty() && result.values.all { it }) block()
            }
            launcher.launch(missing.map { it.first }.toTypedArray())
        }
        .show()
}
