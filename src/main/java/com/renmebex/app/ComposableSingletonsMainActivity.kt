package com.renmebex.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmebex.app.ui.app.AppRoot
import com.renmebex.app.ui.theme.AppTheme

/** The activity's content: the app root on a full-size background surface, inside the app theme. */
internal object ComposableSingletonsMainActivityKt {
  /**
   * Reads the theme's background colour, so it takes effect only when composed inside AppTheme, as
   * themedContent does.
   */
  val surfaceContent: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.fillMaxSize(),
      color = MaterialTheme.colorScheme.background,
      content = rootContent,
    )
  }
  val themedContent: @Composable () -> Unit = {
    AppTheme(surfaceContent)
  }
  /**
   * Used only inside a lambda, so declaring it last is fine.
   */
  val rootContent: @Composable () -> Unit = {
    AppRoot()
  }
}
