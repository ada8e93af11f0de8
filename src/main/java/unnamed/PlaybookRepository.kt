package unnamed

import android.util.Log

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.PlayDefinition
import com.renmebex.app.domain.model.PlayTag
import com.renmebex.app.domain.model.Playbook

/**
 * The playbook the coach is building on this phone.
 *
 * It lives in one file, held as a single [Playbook] value. When the file is
 * missing or cannot be read, the playbook from the given factory is used and
 * written out.
 *
 * Every mutation updates the in-memory copy and then writes the file in the
 * same call, so a read of [playbook] agrees with what is on disk.
 */
class PlaybookRepository(
    private val file: FileStore,
    defaultPlaybook: PlaybookFactory,
) : PlaybookStore {

    private val clock = SystemClock.INSTANCE

    /**
     * A file that exists but cannot be read or parsed is treated like a missing one: the failure
     * is logged and the default playbook is written over it, so the unreadable content is lost.
     */
    private val playbookState = if (file.file.exists()) {
        StateFlowFactory(
            runCatching { PlaybookJsonCodec.parsePlaybook(file.file.readText()) }
                .onFailure { Log.w("PlaybookStore", "Could not read the playbook at ${file.file.path}", it) }
                .getOrNull() ?: (defaultPlaybook.invoke() as Playbook).also(file::write),
        )
    } else {
        StateFlowFactory((defaultPlaybook.invoke() as Playbook).also(file::write))
    }
    override val playbook: ConflatedStateHolder<Playbook> = PlaybookStateFlow(playbookState)

    // The number passed to PlaybookEdit selects which edit it applies.
    override fun savePlay(play: PlayDefinition) {
        updatePlaybook(PlaybookEdit(27, this, play))
    }

    override fun deletePlay(playId: String) {
        updatePlaybook(PlaybookUpdater(this, playId))
    }

    override fun saveFormation(formation: Formation) {
        updatePlaybook(PlaybookEdit(28, this, formation))
    }

    override fun addTag(tag: PlayTag?) {
        updatePlaybook(PlaybookEdit(26, this, tag))
    }

    override fun renamePlaybook(name: String) {
        updatePlaybook(PlaybookUpdater(name, this))
    }

    private fun updatePlaybook(change: ActionCallback2<Playbook, Playbook>) {
        val playbook = playbookState
        // The timestamp is stamped here rather than in each edit, so every save, delete, rename or
        // tag change moves updatedAt, even one that leaves the playbook otherwise unchanged.
        val updated = change.invoke(playbook.getValue()).copy(updatedAt = (clock.invoke() as Number).toLong())
        playbook.setValue(updated)
        file.write(updated)
    }
}
