/*
 * Defines the app's one dark Material 3 color scheme, which AppTheme hands to MaterialTheme.
 */
package com.renmebex.app.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Each role passed here overrides darkColorScheme's default, and any role left out keeps the
 * library's dark default. Background, surface and surfaceDim share one value, so those layers look
 * alike. Several values are reused by AppDiagram: primary is the diagram selection, secondary is
 * skillRing, error is quarterback, onSurfaceVariant is scrimmage and lineRing, and onBackground is
 * route and label.
 */
val CarbonVolt = darkColorScheme(
    primary = Color(0xFFC7F04A),
    onPrimary = Color(0xFF0C1200),
    primaryContainer = Color(0xFF2C3418),
    onPrimaryContainer = Color(0xFFC7F04A),
    inversePrimary = Color(0xFF3C5314),
    secondary = Color(0xFF7CC5FF),
    onSecondary = Color(0xFF00121F),
    secondaryContainer = Color(0xFF13293B),
    onSecondaryContainer = Color(0xFFBEE1FF),
    tertiary = Color(0xFFFFAE35),
    onTertiary = Color(0xFF201400),
    tertiaryContainer = Color(0xFF3E2D0A),
    onTertiaryContainer = Color(0xFFFFD8A6),
    background = Color(0xFF0A0B0D),
    onBackground = Color(0xFFEAEEF4),
    surface = Color(0xFF0A0B0D),
    onSurface = Color(0xFFEAEEF4),
    surfaceDim = Color(0xFF0A0B0D),
    surfaceBright = Color(0xFF333842),
    surfaceContainerLowest = Color(0xFF050608),
    surfaceContainerLow = Color(0xFF101216),
    surfaceContainer = Color(0xFF16181D),
    surfaceContainerHigh = Color(0xFF1F2229),
    surfaceContainerHighest = Color(0xFF2A2E36),
    inverseSurface = Color(0xFFE4E8EE),
    inverseOnSurface = Color(0xFF101216),
    surfaceVariant = Color(0xFF262A32),
    onSurfaceVariant = Color(0xFFC3CAD3),
    outline = Color(0xFF8C949E),
    outlineVariant = Color(0xFF767D87),
    error = Color(0xFFFF8A80),
    onError = Color(0xFF3B0A05),
    errorContainer = Color(0xFF5C1410),
    onErrorContainer = Color(0xFFFFDAD4),
    surfaceTint = Color(0xFF8C949E),
    scrim = Color(0xFF000000),
)
