/*
 * Opens the private SharedPreferences file named league_rules, called as an extension on any
 * Context.
 */
@file:JvmName("RulesRepositoryKt")

package com.renmebex.app.data

import android.content.Context
import android.content.SharedPreferences

fun Context.rulesPreferences(): SharedPreferences =
    getSharedPreferences("league_rules", Context.MODE_PRIVATE)
