@file:JvmName("RosterRepositoryKt")

package com.renmebex.app.data

import org.json.JSONObject

/** The trimmed value for [key], or null when it is missing, blank or the text "null". */
fun JSONObject.optText(key: String): String? =
    optString(key).trim().takeIf { it.isNotEmpty() && it != "null" }
