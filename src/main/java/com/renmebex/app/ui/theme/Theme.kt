/*
 * Wraps content in MaterialTheme with CarbonVolt colors; typography and shapes keep Material
 * defaults.
 */
package com.renmebex.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = CarbonVolt,
        content = content,
    )
}
