@file:JvmName("EntitlementRepositoryKt")

package com.renmebex.app.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences file named "entitlement", in private mode, so only this app reads it.
 */
fun entitlementPreferences(context: Context): SharedPreferences =
    context.getSharedPreferences("entitlement", Context.MODE_PRIVATE)
