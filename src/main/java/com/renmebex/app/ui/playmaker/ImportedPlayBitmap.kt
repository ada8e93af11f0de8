package com.renmebex.app.ui.playmaker

import android.graphics.BitmapFactory

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** Decodes an imported image file, or null when it can't be decoded as an image. */
internal fun decodeImportedPlayBitmap(path: String): ImageBitmap? =
    BitmapFactory.decodeFile(path)?.asImageBitmap()
