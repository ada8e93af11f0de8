/*
 * Opens the app's private SharedPreferences file named "entitlement", as a Context extension.
 */
@file:JvmName("EntitlementRepositoryKt")

package com.renmebex.app.data

import android.content.Context
import android.content.SharedPreferences

fun Context.entitlementPreferences(): SharedPreferences =
    getSharedPreferences("entitlement", Context.MODE_PRIVATE)
