/*
 * Loads team settings from SharedPreferences into a TeamDraft and mirrors each field into an
 * observable state paired with a UiStateController. setTeamRole and setTeamName build a new
 * TeamDraft and pass it to saveState. saveState assigns state, writes every key and republishes
 * the observables. pendingRetirement is not stored in preferences, so it starts false on every
 * load.
 */
package unnamed;

import android.content.SharedPreferences;

import com.renmebex.app.data.TeamRole;

/**
 * Persisted team name, role and season state, mirrored into observable UI state.
 */
public final class TeamPrefs {

    /**
     * Its preferences object is cast to SharedPreferences both when loading and in saveState.
     */
    public final PreferenceStore prefsHolder;

    /**
     * getOwnedTeamName compares this case-insensitively with state.owner, and setTeamRole prefers
     * it as owner and retirement account; it is null while the constructor runs.
     */
    public String teamName;

    public TeamDraft state;

    public final MutableUiState teamNameState;
    public final MutableUiState roleState;
    public final MutableUiState seasonExpiredState;
    public final MutableUiState orgAccountState;
    public final MutableUiState teamRetiredState;
    public final MutableUiState retirementAccountState;
    public final MutableUiState noticeSeenState;
    public final MutableUiState documentsUnsentState;
    public final MutableUiState pendingRetirement;

    public final UiStateController teamNameHolder;
    public final UiStateController roleHolder;
    public final UiStateController seasonExpiredHolder;
    public final UiStateController orgAccountHolder;
    public final UiStateController teamRetiredHolder;
    public final UiStateController retirementAccountHolder;
    public final UiStateController noticeSeenHolder;
    public final UiStateController documentsUnsentHolder;
    public final UiStateController pendingRetirementHolder;

    public TeamPrefs(PreferenceStore prefs) {
        this.prefsHolder = prefs;
        SharedPreferences preferences = (SharedPreferences) prefs.preferences;
        String storedName = preferences.getString("team_name", null);
        // Blank stored strings count as absent, so name, owner and retirement account are either
        // null or hold non-blank text.
        String name = storedName != null && !StringBlankChecker.isBlank(storedName) ? storedName : null;
        boolean nameOwedToCloud = preferences.getBoolean("name_owed_to_cloud", false);
        String storedOwner = preferences.getString("team_name_owner", null);
        String owner = storedOwner != null && !StringBlankChecker.isBlank(storedOwner) ? storedOwner : null;
        // Any role other than "coach", including a missing one, loads as HEAD; saveState writes
        // "coach" or "head" to match.
        TeamRole role = Equality.areEqual(preferences.getString("team_role", null), "coach") ? TeamRole.COACH : TeamRole.HEAD;
        boolean seasonExpired = preferences.getBoolean("season_expired", false);
        boolean orgAccount = preferences.getBoolean("org_account", false);
        boolean retired = preferences.getBoolean("team_retired", false);
        String retirementAccount = preferences.getString("retirement_account", null);
        if (retirementAccount == null || StringBlankChecker.isBlank(retirementAccount)) {
            retirementAccount = null;
        }
        boolean noticeSeen = preferences.getBoolean("retirement_notice_seen", false);
        int docsUnsent = preferences.getInt("retirement_documents_unsent", 0);
        // seasonBumpOwed is kept in the draft and persisted, but it has no observable state.
        boolean seasonBumpOwed = preferences.getBoolean("season_bump_owed", false);
        TeamDraft loaded = new TeamDraft(name, nameOwedToCloud, owner, role, seasonExpired, orgAccount, retired,
                retirementAccount, noticeSeen, docsUnsent, seasonBumpOwed);
        // A retired team without a stored retirement account falls back to the name owner.
        this.state = retired && retirementAccount == null
                ? TeamDraft.copy(loaded, null, false, null, null, false, false, false, owner, false, 0, false, 1919)
                : loaded;
        // teamName is still null here, so getOwnedTeamName returns null and teamNameState starts
        // out null.
        this.teamNameState = StateFlowFactory.stateOf(getOwnedTeamName());
        this.teamNameHolder = new UiStateController(this.teamNameState);
        this.roleState = StateFlowFactory.stateOf(state.role);
        this.roleHolder = new UiStateController(this.roleState);
        this.seasonExpiredState = StateFlowFactory.stateOf(state.seasonExpired);
        this.seasonExpiredHolder = new UiStateController(this.seasonExpiredState);
        this.orgAccountState = StateFlowFactory.stateOf(state.orgAccount);
        this.orgAccountHolder = new UiStateController(this.orgAccountState);
        this.teamRetiredState = StateFlowFactory.stateOf(state.teamRetired);
        this.teamRetiredHolder = new UiStateController(this.teamRetiredState);
        // pendingRetirement is not loaded from preferences; it always starts false.
        this.pendingRetirement = StateFlowFactory.stateOf(Boolean.FALSE);
        this.pendingRetirementHolder = new UiStateController(this.pendingRetirement);
        this.retirementAccountState = StateFlowFactory.stateOf(state.retirementAccount);
        this.retirementAccountHolder = new UiStateController(this.retirementAccountState);
        this.noticeSeenState = StateFlowFactory.stateOf(state.noticeSeen);
        this.noticeSeenHolder = new UiStateController(this.noticeSeenState);
        this.documentsUnsentState = StateFlowFactory.stateOf(state.documentsUnsent);
        this.documentsUnsentHolder = new UiStateController(this.documentsUnsentState);
    }

    public void setTeamRole(TeamRole role, boolean seasonExpired, boolean orgAccount, boolean retired) {
        String account = null;
        // This is published before the change check, so it updates even when nothing is saved, and
        // it stays true until a later save with teamRetired false.
        this.pendingRetirement.updateState(null, retired);
        // A team that is not retired gets no retirement account; a retired one takes teamName, or
        // the stored account when teamName is null.
        if (retired) {
            account = this.teamName;
            if (account == null) {
                account = this.state.retirementAccount;
            }
        }
        String owner = this.teamName != null ? this.teamName : this.state.owner;
        // Only a difference in role, the three flags, the account or the owner triggers a save, so
        // repeated calls with the same values write nothing.
        if (this.state.role != role
                || this.state.seasonExpired != seasonExpired
                || this.state.orgAccount != orgAccount
                || this.state.teamRetired != retired
                || !Equality.areEqual(this.state.retirementAccount, account)
                || !Equality.areEqual(this.state.owner, owner)) {
            // The noticeSeen argument is true only when retired and already seen, and the
            // documentsUnsent argument keeps the count only when retired, else 0.
            TeamDraft updated = TeamDraft.copy(this.state,
                    null, false, owner, role, seasonExpired, orgAccount, retired,
                    account,
                    retired && this.state.noticeSeen,
                    retired ? this.state.documentsUnsent : 0,
                    false, 1027);
            saveState(updated);
        }
    }

    public String getOwnedTeamName() {
        // Example: with state.teamName "Hawks", state.owner "T1" and teamName "t1", the result is
        // "Hawks"; a null teamName or owner, or text that differs, gives null.
        if (state.teamName != null && state.owner != null && state.owner.equalsIgnoreCase(teamName)) {
            return state.teamName;
        }
        return null;
    }

    /**
     * Renames the team and marks the new name as owed to the cloud.
     */
    public void setTeamName(String rawName) {
        // Trimming comes first; an empty result or a name equal to the current owned name saves
        // nothing, so whitespace-only input is ignored.
        String name = StringBlankChecker.trim(rawName).toString();
        if (name.length() == 0) return;
        if (name.equals(getOwnedTeamName())) return;
        TeamDraft updated = TeamDraft.copy(state, name, true, teamName, null,
                false, false, false, null, false, 0, false, 2040);
        saveState(updated);
    }

    public void saveState(TeamDraft state) {
        // state is assigned first so that getOwnedTeamName below reads the new draft.
        this.state = state;
        int docsUnsent = state.documentsUnsent;
        boolean noticeSeen = state.noticeSeen;
        String retirementAccount = state.retirementAccount;
        boolean orgAccount = state.orgAccount;
        boolean seasonExpired = state.seasonExpired;
        boolean retired = state.teamRetired;
        // All keys go through one editor; apply updates the in-memory preferences at once, writes
        // to disk in the background and reports no failure.
        SharedPreferences.Editor editor = ((SharedPreferences) prefsHolder.preferences).edit();
        editor.getClass();
        // A null string passed to putString removes the key, and the constructor reads it back as
        // null.
        editor.putString("team_name", state.teamName);
        editor.putBoolean("name_owed_to_cloud", state.nameOwedToCloud);
        editor.putString("team_name_owner", state.owner);
        TeamRole role = state.role;
        String roleString;
        if (role == TeamRole.COACH) {
            roleString = "coach";
        } else {
            roleString = "head";
        }
        editor.putString("team_role", roleString);
        editor.putBoolean("season_expired", seasonExpired);
        editor.putBoolean("org_account", orgAccount);
        editor.putBoolean("team_retired", retired);
        editor.putString("retirement_account", retirementAccount);
        editor.putBoolean("retirement_notice_seen", noticeSeen);
        editor.putInt("retirement_documents_unsent", docsUnsent);
        editor.putBoolean("season_bump_owed", state.seasonBumpOwed);
        editor.apply();
        // Observables are set after the write, so observers see values that are already readable
        // from preferences. teamNameState gets the owned name, not state.teamName, so it stays
        // null unless the owner matches.
        teamNameState.setValue(getOwnedTeamName());
        roleState.setValue(role);
        seasonExpiredState.updateState(null, seasonExpired);
        orgAccountState.updateState(null, orgAccount);
        teamRetiredState.updateState(null, retired);
        retirementAccountState.setValue(retirementAccount);
        noticeSeenState.updateState(null, noticeSeen);
        documentsUnsentState.updateState(null, docsUnsent);
        // A retired save leaves pendingRetirement as it was; only a save that is not retired
        // clears it.
        if (!retired) {
            pendingRetirement.updateState(null, Boolean.FALSE);
        }
    }
}
