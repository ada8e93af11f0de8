/*
 * Tracks an app update through states held in mutableState and exposed read-only through state.
 * checkForUpdate compares a remote manifest with the installed version code, startDownload moves
 * to UpdateDownloading and launches the download on scope, and installUpdate either starts or
 * restarts a download or hands a downloaded APK to the system installer through a content URI. A
 * background task that observes networkMonitor is launched from the constructor. What each call
 * does depends on the current state, and the installer is only reached from UpdateDownloaded.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

public class AppUpdateManager(
  @JvmField public val context: Context,
  networkMonitor: NetworkMonitor,
  @JvmField public val scope: ManagerScope,
) {
  @JvmField public val config: ConstantHolder = ConstantHolder(27)
  @JvmField public val mutableState: MutableStateHolder = CoroutineHelpers.stateHolderOf(NoUpdate.INSTANCE)
  @JvmField public val state: StateView = StateView(mutableState)

  init {
    Coroutines.launch(scope, null, ObserverTask(networkMonitor, this, null, 8), 3)
  }

  public suspend fun checkForUpdate() {
    val mutableState = this.mutableState
    val current = mutableState.getValue() as UpdateState
    // Only NoUpdate and UpdateAvailable allow a check, so a running or finished download, or a
    // failure, is never replaced by a fresh check result.
    if (current !is NoUpdate && current !is UpdateAvailable) {
      return
    }
    // The manifest is fetched on the IO dispatcher, and a null result leaves the state untouched.
    val manifest = Coroutines.runIn(IoDispatcher.INSTANCE, UpdateCheckTask(this, null, 0)) as UpdateManifest?
    if (manifest != null) {
      val context = this.context
      val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
      // API 28 and later expose a long version code, while older releases only have the int
      // versionCode, which is widened here.
      val installedVersion: Long = if (Build.VERSION.SDK_INT >= 28) VersionCodes.longVersionCode(packageInfo) else packageInfo.versionCode.toLong()
      val baseUrl = config.value as String
      val availableVersion = manifest.versionCode
      // Only a strictly higher version counts: installed 41 with manifest 42 gives a release,
      // while 42 against 42 gives null and so NoUpdate.
      val release: ReleaseInfo? = if (availableVersion <= installedVersion) {
        null
      } else {
        // Trailing slashes are dropped from the base, so a base of "host/" and a file "app.apk"
        // give "host/downloads/app.apk".
        ReleaseInfo(manifest.versionName, availableVersion, Strings.concat3(TextOps.trimTrailing(baseUrl, '/'), "/downloads/", manifest.fileName), manifest.notes, manifest.checksum)
      }
      val next: Any = if (release == null) NoUpdate.INSTANCE else UpdateAvailable(release)
      mutableState.updateState(null, next)
    }
  }

  public fun startDownload(release: ReleaseInfo) {
    val downloading = UpdateDownloading(release)
    val mutableState = this.mutableState
    // The state switches before the task is launched, so checkForUpdate stops overwriting it as
    // soon as this returns.
    mutableState.updateState(null, downloading)
    val task = ReleaseTask(this, release, null, 13)
    Coroutines.launch(scope, null, task, 3)
  }

  public fun installUpdate() {
    val mutableState = this.mutableState
    val current = mutableState.getValue() as UpdateState
    if (current is UpdateAvailable) {
      startDownload(current.release)
      return
    }
    // A failed download is retried the same way as a fresh one, from the release kept in the
    // state.
    if (current is UpdateFailed) {
      startDownload(current.release)
      return
    }
    if (current is UpdateDownloaded) {
      val fileToInstall: File = current.file
      val isFile = fileToInstall.isFile
      var bestEntry: Map.Entry<*, *>? = null
      if (!isFile) {
        // A downloaded file that has vanished sends the state back to UpdateAvailable, so the next
        // call downloads it again.
        mutableState.updateState(null, UpdateAvailable(current.release))
        return
      }
      val context = this.context
      val strategy = FileProvider.b(0, context, context.packageName + ".updates")
      val canonicalPath: String
      try {
        canonicalPath = fileToInstall.canonicalPath
      } catch (e: IOException) {
        Errors.illegalArgumentWith(fileToInstall, "Failed to resolve canonical path for ")
        return
      }
      // Pick the longest configured root that contains the file
      for (candidate in (strategy.roots as Map<*, *>).entries) {
        val rootPath = (candidate.value as File).path
        // The root gets a trailing "/" before the prefix test, so a root "/a/b" does not match
        // "/a/bc/x.apk", and a file equal to the root itself is not matched either.
        if (FileProvider.d(canonicalPath).startsWith(FileProvider.d(rootPath) + "/")
            && (bestEntry == null || rootPath.length > (bestEntry.value as File).path.length)) {
          bestEntry = candidate
        }
      }
      if (bestEntry != null) {
        val rootPath = (bestEntry.value as File).path
        // The relative name skips the separator: root "/a/b" and file "/a/b/app.apk" give
        // "app.apk".
        val name = if (rootPath.endsWith("/")) {
          canonicalPath.substring(rootPath.length)
        } else {
          canonicalPath.substring(rootPath.length + 1)
        }
        // The root key is encoded whole, but the name keeps "/" so subfolders stay path segments:
        // key "apk" and name "app.apk" give "apk/app.apk".
        val encodedPath = Uri.encode(bestEntry.key as String) + "/" + Uri.encode(name, "/")
        val uri = Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build()
        context.startActivity(Intent("android.intent.action.VIEW").setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457))
        return
      }
      Errors.illegalArgument(StringJoin.concat("Failed to find configured root that contains ", canonicalPath))
      return
    }
    // NoUpdate and UpdateDownloading are left alone, and any other state reaches the
    // no-branch-matched error.
    if (current !is NoUpdate && current !is UpdateDownloading) {
      Branches.noWhenBranchMatched()
    }
  }
}
