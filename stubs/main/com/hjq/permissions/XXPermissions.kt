// Stand-in (not served on Maven Central): the permission check that the app calls.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object XXPermissions {
    /** Whether every one of permissions is granted. */
    @JvmStatic
    fun isGranted(context: Context, permissions: List<String>): Boolean = permissions.all {
        // Checks every permission the plain way, whereas XXPermissions checks special permissions
        // separately.
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }
}
