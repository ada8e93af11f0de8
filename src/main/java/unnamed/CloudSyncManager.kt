/*
 * Keeps a team's JSON documents in the data directory in step with a cloud team by backing them
 * up, restoring them and, for coach members, mirroring the head's copies. Each pass reads the
 * saved sync record from cloud-sync.json and decides whether the local season still belongs to the
 * signed-in account. It then refreshes membership and entitlement from the fetched team and
 * downloads or uploads documents by comparing SHA-256 hashes with the recorded ones. Passes are
 * serialized by syncLock and publish progress through uiStateFlow. A pass may archive the season
 * or call the restart callback when local files were replaced, and after each pass reconcileTeam
 * checks whether a retired team's session must end.
 */
package unnamed

import android.util.Log

import com.renmebex.app.data.BilledBy
import com.renmebex.app.data.EntitlementStatus
import com.renmebex.app.data.SuspendedReason
import com.renmebex.app.data.TeamRole
import com.renmebex.app.data.cloud.SeasonOwnership

import java.io.File
import java.io.IOException
import java.security.MessageDigest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class CloudSyncManager(
    private val storage: Storage,
    private val api: CloudApi,
    private val playbookFlow: PlaybookFlow,
    private val syncStateFlow: PlaybookFlow,
    private val entitlementRepo: EntitlementStore,
    private val teamStore: TeamStore,
    private val scheduler: Scheduler,
    private val dataDir: File,
    private val restartCallback: RestartCallback,
    private val gamesReader: () -> String?,
    private val isSyncBlocked: () -> Boolean,
    private val closeStaffLink: () -> Unit,
) {

    /**
     * Set under retireLock so that reconcileTeam ends a retired session at most once for this
     * instance.
     */
    private var retirementHandled = false

    /**
     * Kept in memory only, so it starts at 0 on each construction; now minus 0 always exceeds an
     * hour, so the first pass always fetches the team.
     */
    private var lastFetchedAt = 0L

    private val dispatcher = Dispatchers.IO
    /**
     * The SupervisorJob keeps a failing launched pass from cancelling the other coroutines in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Seeded from the saved record, so a device that backed up before shows its last backup time
     * and counts as synced before any pass runs.
     */
    private val uiState = MutableStateFlow(
        readSyncState().backedUpAt.let { SyncUiState(lastBackupAt = it, hasSynced = it != null) }
    )
    val uiStateFlow: StateFlow<SyncUiState> = uiState.asStateFlow()
    private val syncLock = Mutex()
    private val retireLock = Mutex()
    /**
     * The stored flag is only written here; setSyncEnabled uses its previous value to detect a
     * switch from off to on.
     */
    private val syncEnabledState = MutableStateFlow(true)

    init {
        // These two launches run concurrently; reconcileTeam is also called again at the end of
        // every pass.
        scope.launch { runSyncPass(force = false) }
        scope.launch { reconcileTeam() }
    }

    fun hasLocalDocument(name: String): Boolean {
        // The "games" document comes from gamesReader rather than a file, so its presence means
        // the reader returned non-null.
        return when (name) {
            "games" -> gamesReader() != null
            else -> dataDir.resolve("$name.json").exists()
        }
    }

    /**
     * Any read error is logged and turned into null, so callers treat an unreadable document
     * exactly like a missing one.
     */
    fun readLocalDocument(name: String): String? = runCatching {
        if (name == "games") {
            gamesReader()
        } else {
            dataDir.resolve("$name.json").takeIf { it.exists() }?.readText()
        }
    }.onFailure {
        Log.w("CloudSync", "Could not read $name; treating it as absent for this look", it)
    }.getOrNull()

    /**
     * A missing file, bad JSON or any other failure yields an empty SyncState; blank strings and a
     * non-positive backedUpAt read back as null.
     */
    private fun readSyncState(): SyncState = runCatching {
        val f = dataDir.resolve("cloud-sync.json")
        if (!f.exists()) return SyncState()
        val json = JSONObject(f.readText())
        SyncState(
            teamId = json.optString("teamId").takeIf { it.isNotBlank() },
            hashes = json.optJSONObject("hashes")?.toStringMap().orEmpty(),
            backedUpAt = json.optLong("backedUpAt").takeIf { it > 0 },
            account = json.optString("account").takeIf { it.isNotBlank() },
            versions = json.optJSONObject("versions")?.toStringMap().orEmpty(),
        )
    }.getOrElse { SyncState() }

    private fun JSONObject.toStringMap(): Map<String, String> =
        keys().asSequence().associateWith { getString(it) }

    @Throws(IOException::class, JSONException::class)
    private fun writeSyncState(st: SyncState) {
        val f = dataDir.resolve("cloud-sync.json")
        // A backedUpAt of null is written as 0, which readSyncState turns back into null, so
        // "never backed up" survives the round trip.
        f.writeText(
            JSONObject()
                .put("teamId", st.teamId)
                .put("hashes", JSONObject(st.hashes))
                .put("backedUpAt", st.backedUpAt ?: 0L)
                .put("account", st.account)
                .put("versions", JSONObject(st.versions))
                .toString()
        )
    }

    fun backupNow() {
        scope.launch { runSyncPass(force = true) }
    }

    fun setSyncEnabled(v: Boolean) {
        val prev = syncEnabledState.value
        syncEnabledState.value = v
        // A pass starts only on an off-to-on switch while the UI state is enabled and ready;
        // repeated calls with true do nothing.
        if (v && !prev && uiState.value.enabled && uiState.value.ready) {
            scope.launch { runSyncPass(force = false) }
        }
    }

    // One pass at a time; a failed pass is only logged, the next one retries.
    suspend fun runSyncPass(force: Boolean) {
        syncLock.withLock {
            uiState.value = uiState.value.copy(syncing = true)
            runCatching { performSync(force) }.onFailure {
                Log.w("CloudSync", "Cloud pass did not finish; next one retries", it)
            }
            // These fields are reset even after a failed pass, so the UI never stays stuck in a
            // syncing or downloading state.
            uiState.value = uiState.value.copy(
                syncing = false,
                downloading = false,
                statusText = null,
                hasSynced = true,
            )
        }
        // Runs outside syncLock, so a retirement check can archive the season without holding up
        // the next pass.
        reconcileTeam()
    }

    suspend fun performSync(force: Boolean) {
        // Without a token or signed-in account, the pass returns quietly and makes no change.
        val token = runCatching { storage.idToken() }.getOrNull() ?: return
        val account = storage.accountEmail.value ?: return
        val state = readSyncState()
        // The team is fetched again at most hourly unless forced or nothing was backed up yet.
        val shouldFetch = force || state.backedUpAt == null || state.account == null ||
            System.currentTimeMillis() - lastFetchedAt >= 3600000L
        val team = if (shouldFetch) {
            // A failed fetch leaves team null and lastFetchedAt unchanged, so the next pass tries
            // the fetch again.
            runCatching { api.fetchTeam(token) }.getOrNull()?.also { lastFetchedAt = System.currentTimeMillis() }
        } else {
            null
        }
        val savedAccount = state.account
        val savedTeamId = state.teamId
        val fetched = team != null
        val serverTeamId = team?.teamId
        // The team counts as moved only when both the server id and the saved id are present and
        // differ; a missing side never counts as a move.
        val teamMoved = serverTeamId != null && !serverTeamId.isBlank() && savedTeamId != null &&
            serverTeamId != savedTeamId
        // A saved account wins: for example, a saved "a@x" with a current "A@X" and no move gives
        // ThisAccounts. With only a saved team id, a failed fetch gives Unknown, so the pass does
        // nothing rather than guess.
        val ownership = when {
            savedAccount != null ->
                if (savedAccount.equals(account, ignoreCase = true) && !teamMoved) SeasonOwnership.ThisAccounts
                else SeasonOwnership.NotThisAccounts
            savedTeamId != null -> when {
                !fetched -> SeasonOwnership.Unknown
                teamMoved -> SeasonOwnership.NotThisAccounts
                else -> SeasonOwnership.ThisAccounts
            }
            else -> SeasonOwnership.ThisAccounts
        }
        when (ownership) {
            SeasonOwnership.Unknown -> {}
            SeasonOwnership.NotThisAccounts -> {
                Log.i("CloudSync", "This season is no longer this account's; clearing for $account")
                // The season is archived first and the app restarted, so no later step of this
                // pass touches the replaced data.
                archiveSeason()
                restartCallback.invoke()
            }
            SeasonOwnership.ThisAccounts -> {
                // A record without an account adopts the current one; it is persisted only when a
                // later write of the record happens.
                var current = if (state.account == null) state.copy(account = account) else state
                if (team != null) {
                    teamStore.applyMembership(
                        if (team.role == "coach") TeamRole.COACH else TeamRole.HEAD,
                        team.isManaged,
                        team.role == "orgadmin",
                        team.isReadOnly,
                    )
                    val existing = entitlementRepo.entitlement.value
                    // Unknown or missing server strings fall back to the stored value, so a
                    // partial server reply does not wipe the entitlement.
                    val status = when (team.entitlementStatus) {
                        "suspended" -> EntitlementStatus.SUSPENDED
                        "active" -> EntitlementStatus.ACTIVE
                        "none" -> EntitlementStatus.NONE
                        "past_due" -> EntitlementStatus.PAST_DUE
                        else -> null
                    } ?: existing.status
                    // A reason is kept only while suspended; any other status clears it.
                    val reason = if (status == EntitlementStatus.SUSPENDED) {
                        when (team.suspendedReason) {
                            "term_ended" -> SuspendedReason.TERM_ENDED
                            "payment_failed" -> SuspendedReason.PAYMENT_FAILED
                            "refunded" -> SuspendedReason.REFUNDED
                            "cancelled" -> SuspendedReason.CANCELLED
                            else -> null
                        } ?: existing.reason
                    } else {
                        null
                    }
                    val billedBy = when (team.billedBy) {
                        "self" -> BilledBy.SELF
                        "org" -> BilledBy.ORG
                        else -> null
                    } ?: existing.billedBy
                    val renewsAt = parseTimestamp(team.renewsAt) ?: existing.renewsAt
                    // Unlike the other fields, endsAt has no fallback to the existing value and
                    // takes whatever parseTimestamp returns.
                    val endsAt = parseTimestamp(team.endsAt)
                    val updated = Entitlement(status, reason, billedBy, renewsAt, endsAt)
                    // The comparison is against the current value, so the store is written only
                    // when something differs.
                    if (updated != entitlementRepo.entitlement.value) {
                        entitlementRepo.save(updated)
                    }
                }
                // Org admins and read-only members get membership and entitlement updates but no
                // document transfer.
                if (teamStore.isOrgAdmin.value || teamStore.isReadOnly.value) return

                var teamId = current.teamId
                if (teamId == null) {
                    if (teamStore.isLinked.value) return
                    // Without a known team, use the server's one or create a new team.
                    teamId = (team ?: api.fetchTeam(token)).teamId?.takeIf { it.isNotBlank() } ?: run {
                        val name = teamStore.teamName.value?.takeIf { it.isNotBlank() }
                            ?: storage.accountEmail.value
                            ?: "unnamed"
                        val body = JSONObject().put("name", name).toString()
                        JSONObject(api.request("POST", "/api/teams", token, body)).getString("teamId")
                    }
                    current = current.copy(teamId = teamId)
                    // Persisted at once so that a later failure in this pass does not create a
                    // second team on retry.
                    writeSyncState(current)
                }

                if (shouldFetch && !api.versionsAvailable) {
                    // Probes the versions endpoint once per fetch until it answers; the flag is
                    // then sent with every upload.
                    if (runCatching { api.fetchVersions(token, teamId) }.getOrNull() != null) {
                        api.versionsAvailable = true
                    }
                }

                val shownName = teamStore.teamName.value
                if ((shownName == null || shownName.isBlank()) && team != null) {
                    val serverName = team.name?.takeIf { it.isNotBlank() }
                    if (serverName != null) {
                        val store = teamStore
                        val trimmed = serverName.trim()
                        // The server name is adopted only when the local name is blank and no
                        // rename is waiting to be sent.
                        if (trimmed.length != 0 && store.pendingName() == null) {
                            store.save(store.settings.copy(name = trimmed, renamePending = false, ownerId = store.ownerId))
                        }
                    }
                }

                if (teamStore.role.value == TeamRole.COACH) {
                    if (current.backedUpAt == null) {
                        uiState.value = uiState.value.copy(downloading = true)
                    }
                    val versions = runCatching { api.fetchVersions(token, teamId) }.getOrNull()
                    if (versions != null) {
                        api.versionsAvailable = true
                    }
                    var changed = 0
                    for (name in documentFiles) {
                        val version = versions?.get(name)
                        // A document is skipped when the server's version map exists but lacks it,
                        // or when its version matches the saved one and a local copy exists. If
                        // the version fetch failed, versions is null and every document is
                        // downloaded.
                        if (versions != null && version == null ||
                            version != null && version == current.versions[name] && hasLocalDocument(name)
                        ) {
                            continue
                        }
                        uiState.value = uiState.value.copy(statusText = "Getting $name\u2026")
                        val payload = api.downloadDocument(token, teamId, name) ?: continue
                        val hash = sha256Hex(payload)
                        val savedHash = current.hashes[name]
                        val present = hasLocalDocument(name)
                        // Hash and version are recorded even when the file is unchanged; only real
                        // changes count toward the restart.
                        if (hash != savedHash || !present) {
                            dataDir.resolve("$name.json").writeText(payload)
                            changed++
                        }
                        val hashes = current.hashes + (name to hash)
                        val newVersions = if (version != null) current.versions + (name to version) else current.versions
                        current = current.copy(hashes = hashes, versions = newVersions)
                    }
                    // The coach path ends here and never uploads, so a coach's local edits are not
                    // backed up.
                    val done = current.copy(backedUpAt = System.currentTimeMillis())
                    writeSyncState(done)
                    uiState.value = uiState.value.copy(
                        downloading = false,
                        statusText = null,
                        pendingUploads = 0,
                        lastBackupAt = done.backedUpAt,
                    )
                    if (changed > 0) {
                        Log.i("CloudSync", "The head coach's documents changed; restarting onto the fresh copies")
                        restartCallback.invoke()
                    }
                    return
                }

                // A pending name is sent only while renamePending is set.
                val pendingName = teamStore.pendingName()?.takeIf { teamStore.settings.renamePending }
                if (pendingName != null) {
                    runCatching {
                        val body = JSONObject().put("name", pendingName).toString()
                        api.request("POST", "/api/teams/$teamId", token, body)
                        val store = teamStore
                        val settings = store.settings
                        // Settings are read again after the request, and the flag is cleared only
                        // if still set, so a failed request leaves it for the next pass.
                        if (settings.renamePending) {
                            store.save(settings.copy(renamePending = false))
                        }
                    }.onFailure {
                        Log.w("CloudSync", "Rename not delivered; next pass retries", it)
                    }
                }
                if (teamStore.settings.seasonResetPending) {
                    runCatching {
                        api.request("POST", "/api/teams/$teamId/season", token, "{}")
                        val store = teamStore
                        val settings = store.settings
                        if (settings.seasonResetPending) {
                            store.save(settings.copy(seasonResetPending = false))
                        }
                    }.onFailure {
                        Log.w("CloudSync", "Season fence not delivered; next pass retries", it)
                    }
                }

                // A null backedUpAt means this device has never completed a pass for this team, as
                // after joinTeam writes 0.
                val firstPull = current.backedUpAt == null
                var restored = 0
                if (firstPull) {
                    uiState.value = uiState.value.copy(downloading = true)
                    for (name in documentFiles) {
                        uiState.value = uiState.value.copy(statusText = "Downloading $name\u2026")
                        val payload = api.downloadDocument(token, teamId, name) ?: continue
                        val local = readLocalDocument(name)
                        // A local copy is overwritten only when its hash differs from the server
                        // payload, and only those writes count as restored.
                        if (local == null || sha256Hex(local) != sha256Hex(payload)) {
                            dataDir.resolve("$name.json").writeText(payload)
                            restored++
                        }
                        current = current.copy(hashes = current.hashes + (name to sha256Hex(payload)))
                    }
                    uiState.value = uiState.value.copy(downloading = false, statusText = null)
                } else {
                    // Only documents that were backed up before but are missing locally come back.
                    for (name in documentFiles) {
                        // A document the server never had is not recorded in hashes, so it is not
                        // requested.
                        if (!hasLocalDocument(name) && current.hashes.containsKey(name)) {
                            uiState.value = uiState.value.copy(statusText = "Downloading $name\u2026")
                            val payload = api.downloadDocument(token, teamId, name) ?: continue
                            dataDir.resolve("$name.json").writeText(payload)
                            restored++
                        }
                    }
                }

                var backedUp = false
                // On the first pull, hashes were just set from the server, so nothing is uploaded
                // in that pass.
                if (!firstPull) {
                    val changedDocs = documentFiles.mapNotNull { name ->
                        val content = readLocalDocument(name) ?: return@mapNotNull null
                        val hash = sha256Hex(content)
                        // A document that is missing or unreadable locally is never uploaded,
                        // since it maps to null.
                        if (current.hashes[name] != hash) Triple(name, content, hash) else null
                    }
                    uiState.value = uiState.value.copy(pendingUploads = changedDocs.size)
                    for ((name, content, hash) in changedDocs) {
                        uiState.value = uiState.value.copy(statusText = "Backing up $name\u2026")
                        // The content is spliced in raw, so the document text must itself be valid
                        // JSON for the body to parse.
                        api.request(
                            "PUT",
                            "/api/teams/$teamId/docs/$name",
                            token,
                            "{\"payload\":$content}",
                            api.versionsAvailable,
                        )
                        current = current.copy(hashes = current.hashes + (name to hash))
                        // The record is saved after each upload, so if a later upload throws, the
                        // documents already sent are not sent again.
                        writeSyncState(current)
                        uiState.value = uiState.value.copy(pendingUploads = uiState.value.pendingUploads - 1)
                        backedUp = true
                    }
                }
                uiState.value = uiState.value.copy(statusText = null)
                // backedUpAt is stamped even when nothing changed, which marks the first pull as
                // done.
                val done = current.copy(backedUpAt = System.currentTimeMillis())
                writeSyncState(done)
                uiState.value = uiState.value.copy(lastBackupAt = done.backedUpAt)
                if (backedUp) {
                    Log.i("CloudSync", "Backed up the changed documents")
                }
                if (restored > 0) {
                    Log.i("CloudSync", "Restored $restored documents; restarting so the app opens on them")
                    // The restart makes the app reopen on the restored files.
                    restartCallback.invoke()
                }
            }
        }
    }

    suspend fun joinTeam(invite: TeamInvite) {
        syncLock.withLock {
            // Holding syncLock keeps a pass from running while the season is swapped.
            uiState.value = uiState.value.copy(downloading = true)
            archiveSeason()
            // A missing role defaults to COACH; any value other than "coach" becomes HEAD.
            val role = if (invite.role != null) {
                if (invite.role == "coach") TeamRole.COACH else TeamRole.HEAD
            } else {
                TeamRole.COACH
            }
            teamStore.applyMembership(role, false, false, false)
            val account = storage.accountEmail.value
            // backedUpAt 0 reads back as null, so the next pass takes the first-pull path for the
            // invited team.
            val json = JSONObject()
                .put("teamId", invite.teamId)
                .put("hashes", JSONObject(emptyMap<String, String>()))
                .put("backedUpAt", 0L)
                .put("account", account)
                .put("versions", JSONObject(emptyMap<String, String>()))
            dataDir.resolve("cloud-sync.json").writeText(json.toString())
        }
        // Called after the lock is released.
        restartCallback.invoke()
    }

    @Throws(IOException::class)
    private fun archiveSeason() {
        // The label keeps only the letters and digits of the account's local part; for example,
        // "a.b@c" gives "ab", and no account gives "unknown".
        val label = readSyncState().account
            ?.substringBefore("@")
            ?.filter { it.isLetterOrDigit() }
            ?: "unknown"
        // The timestamp keeps repeated archives of the same account in separate folders.
        val ts = System.currentTimeMillis()
        val archiveDir = dataDir.resolve("season-archive/$label-$ts")
        archiveDir.mkdirs()
        documentFiles.forEach { name ->
            val f = dataDir.resolve("$name.json")
            // Files are moved rather than copied, so the data directory is left without these
            // documents; renameTo results are not checked.
            if (f.exists()) f.renameTo(archiveDir.resolve(f.name))
        }
        val gamesFile = dataDir.resolve("games")
        if (gamesFile.exists()) gamesFile.renameTo(archiveDir.resolve("games"))
        val migratedFile = dataDir.resolve("games.json.migrated")
        if (migratedFile.exists()) migratedFile.renameTo(archiveDir.resolve(migratedFile.name))
        val imagesDir = dataDir.resolve("play-images")
        if (imagesDir.exists()) imagesDir.renameTo(archiveDir.resolve("play-images"))
        val staffOutbox = dataDir.resolve("sync-outbox.json")
        if (staffOutbox.exists()) staffOutbox.renameTo(archiveDir.resolve(staffOutbox.name))
        val keeperOutbox = dataDir.resolve("keeper-outbox.json")
        if (keeperOutbox.exists()) keeperOutbox.renameTo(archiveDir.resolve(keeperOutbox.name))

        // Team settings, entitlement and schedule are reset to defaults. Deleting the sync record
        // makes the next readSyncState return an empty state.
        teamStore.save(TeamSettings())
        entitlementRepo.save(Entitlement(EntitlementStatus.ACTIVE, null, BilledBy.SELF, null, null))
        scheduler.update { it.cleared() }
        dataDir.resolve("cloud-sync.json").delete()
    }

    // Local documents whose content differs from the last backed-up hash.
    fun countPendingDocuments(): Int {
        val state = readSyncState()
        // Documents with no local copy are not counted.
        return documentFiles.count { name ->
            val content = readLocalDocument(name)
            content != null && state.hashes[name] != sha256Hex(content)
        }
    }

    /**
     * Ends the session of a retired team: archives the local season, records the
     * pending documents, closes the staff link and signs out.
     */
    suspend fun reconcileTeam() {
        // isSyncReady requires the retired flag, so this returns at once for teams not marked
        // retired.
        if (!teamStore.isLinked.value || !isSyncReady()) return
        // Handled at most once per run.
        val alreadyHandled = retireLock.withLock {
            // The test and set happen under one lock, so two concurrent callers cannot both
            // proceed.
            if (retirementHandled) true else { retirementHandled = true; false }
        }
        if (alreadyHandled) return

        Log.i("CloudSync", "This team was retired by its organization; ending the session")
        // If the state is no longer ready, the flag is reset so a later call tries
        // again.
        if (isSyncReady()) {
            val role = teamStore.role.value
            val isOrgAdmin = teamStore.isOrgAdmin.value
            val isReadOnly = teamStore.isReadOnly.value
            // Pending documents are counted only for a head who can upload; other roles record 0.
            val pending = if (role == TeamRole.HEAD && !isOrgAdmin && !isReadOnly) countPendingDocuments() else 0
            // Read before archiveSeason, which resets the settings and would lose the owner id.
            val ownerId = teamStore.ownerId ?: teamStore.settings.lastOwnerId
            // archiveSeason does blocking file work, so it runs on the IO dispatcher.
            withContext(dispatcher) { archiveSeason() }
            val settings = teamStore.settings
            teamStore.save(
                settings.copy(
                    lastOwnerId = ownerId,
                    sessionActive = false,
                    pendingDocuments = pending,
                )
            )
            // A failure to close the staff link is logged and does not stop the sign-out.
            runCatching { closeStaffLink() }.onFailure {
                Log.w("CloudSync", "The staff link did not close out", it)
            }
            storage.signOut()
            return
        }
        retireLock.withLock { retirementHandled = false }
    }

    fun isSyncReady(): Boolean {
        val signedIn = storage.accountEmail.value != null
        val linked = teamStore.isLinked.value
        val retired = teamStore.isRetired.value
        val ready = uiState.value.ready
        val blocked = isSyncBlocked()
        // True only when the user is signed in, the team is linked and marked retired, the UI is
        // ready and sync is not blocked.
        return signedIn && linked && retired && ready && !blocked
    }

    companion object {
        /**
         * The order of this list sets the order of downloads, restores and uploads.
         */
        val documentFiles = listOf("playbook", "roster", "schedule", "games", "charts")

        /**
         * The string is encoded as UTF-8 and hashed, giving 64 lowercase hex characters.
         */
        fun sha256Hex(s: String): String =
            MessageDigest.getInstance("SHA-256")
                .digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
