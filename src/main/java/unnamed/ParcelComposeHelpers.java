/*
 * Collects static helpers for three separate jobs: reading length-framed fields from an Android
 * Parcel, byte-level stream work (exact reads, little-endian integers, deflate and inflate), and
 * Compose UI for a game-tracking app (game header, staff-link notices, backup and sync status,
 * dialogs, update banner). Each Parcel reader first gets the payload size through readSize. It
 * then reads the payload and seeks to the payload's end, so the next field header lines up even if
 * the payload was read short. validateObjectHeader returns the end offset that ensureAtEnd checks.
 * The composables share one restart-group pattern: fold each argument's change state into dirty
 * bits, skip the body when nothing changed, and register a restart block that replays the call.
 * buildGameRecords produces the GameRecord list that formatRecord turns into a wins–losses(–ties)
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;

import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameIdentity;
import com.renmebex.app.domain.model.GameOutcome;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.RouteStyle;
import com.renmebex.app.domain.model.ScheduledGame;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.link.LinkQuality;
import com.renmebex.app.link.StaffLink;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public abstract class ParcelComposeHelpers {

    public static final int MIN_RECORD_TYPE = 9;
    public static final int MAX_RECORD_TYPE = 10;
    public static final int LINE_BREAK_TYPE = 12;
    public static final float DEFAULT_SIZE = 24.0F;

    /**
     * Reads a length-framed typed array field. readSize may consume an extra int for the long
     * form, so dataPosition is taken after it and marks the payload start. A zero size gives null
     * and leaves the position just past the size. A non-zero size always ends with a seek to start
     * plus size, so bytes the creator left unread are skipped.
     */
    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return values;
    }

    /**
     * Uses the same framing as createTypedArray but builds an ArrayList through the creator. A
     * zero-size field gives null, and the closing seek keeps later reads aligned even if the list
     * encoding was shorter than the declared size.
     */
    public static ArrayList createTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        return list;
    }

    /**
     * Confirms that parsing stopped exactly at end, such as the end offset validateObjectHeader
     * returns. Stopping before or past it both throw ParcelParseException carrying the parcel,
     * with the expected end in the message.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelParseException(TextConcat.withInt(end, "Overread allowed size end="), parcel);
        }
    }

    /**
     * Null-safe equality: identical references, including two nulls, give true. Otherwise a null
     * first argument gives false, and anything else defers to first.equals(second).
     */
    public static boolean equal(Object first, Object second) {
        if (first != second) {
            return first != null && first.equals(second);
        }
        return true;
    }

    /**
     * Returns the id stored in LayoutIdParentData on the measurable's parent data, or null when
     * the parent data is absent or of another type.
     */
    public static final Object getLayoutId(Measurable measurable) {
        Object parentData = measurable.getParentData();
        LayoutIdParentData layoutIdData;
        if (parentData instanceof LayoutIdParentData) {
            layoutIdData = (LayoutIdParentData) parentData;
        } else {
            layoutIdData = null;
        }
        if (layoutIdData != null) {
            return layoutIdData.layoutId;
        }
        return null;
    }

    /** Inverts a 4x4 matrix into {@code target}; returns false when it is singular. */
    public static final boolean invertMatrix(float[] source, float[] target) {
        // Both arrays need at least 16 floats. A shorter array on either side returns false
        // without writing anything to target.
        if (source.length >= 16 && target.length >= 16) {
            float m00 = source[0];
            float m01 = source[1];
            float m02 = source[2];
            float m03 = source[3];
            float m10 = source[4];
            float m11 = source[5];
            float m12 = source[6];
            float m13 = source[7];
            float m20 = source[8];
            float m21 = source[9];
            float m22 = source[10];
            float m23 = source[11];
            float m30 = source[12];
            float m31 = source[13];
            float m32 = source[14];
            float m33 = source[15];
            // b00–b05 are the six 2x2 minors of the top two rows and b06–b11 those of the bottom
            // two rows. The determinant pairs each top minor with its complementary bottom minor,
            // which avoids computing sixteen 3x3 cofactors one by one.
            float b00 = m00 * m11 - m01 * m10;
            float b01 = m00 * m12 - m02 * m10;
            float b02 = m00 * m13 - m03 * m10;
            float b03 = m01 * m12 - m02 * m11;
            float b04 = m01 * m13 - m03 * m11;
            float b05 = m02 * m13 - m03 * m12;
            float b06 = m20 * m31 - m21 * m30;
            float b07 = m20 * m32 - m22 * m30;
            float b08 = m20 * m33 - m23 * m30;
            float b09 = m21 * m32 - m22 * m31;
            float b10 = m21 * m33 - m23 * m31;
            float b11 = m22 * m33 - m23 * m32;
            // Worked example: for the identity matrix, b00 and b11 are 1 and every other minor is
            // 0, so det is 1 and each target entry reduces to the matching identity entry.
            float det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07);
            // A singular matrix leaves target untouched, so target holds usable data only when the
            // method returns true.
            if (det != 0.0F) {
                float invDet = 1.0F / det;
                // Each output entry is a cofactor, built from three source entries times minors of
                // the opposite row pair and scaled by invDet. negM10 and negM30 are computed once
                // and reused by the entries that need them.
                target[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet;
                target[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet;
                target[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet;
                target[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet;
                float negM10 = -m10;
                target[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet;
                target[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet;
                float negM30 = -m30;
                target[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet;
                target[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet;
                target[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet;
                target[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet;
                target[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet;
                target[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet;
                target[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet;
                target[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet;
                target[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet;
                target[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet;
            }
            return !(det == 0.0F);
        }
        return false;
    }

    /**
     * Null, empty and whitespace-only sequences all count as blank. The scan stops at the first
     * character that Character.isWhitespace rejects. Example: "  a" returns false at index 2, and
     * a tab, space and newline together return true.
     */
    public static boolean isBlank(CharSequence sequence) {
        int length;
        if (sequence == null) {
            length = 0;
        } else {
            length = sequence.length();
        }
        if (length != 0) {
            for (int index = 0; index < length; index++) {
                if (!Character.isWhitespace(sequence.charAt(index))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * KeyEvents.getKey returns a packed long. Only its upper 32 bits are compared with keyCode,
     * because the shift by 32 and the int cast drop the lower half.
     */
    public static final boolean matchesKeyCode(int keyCode, KeyEvent event) {
        return (int) (KeyEvents.getKey(event) >> 32) == keyCode;
    }

    /**
     * Dispatches on the index that ComposeSupport.ordinalOf gives for level: 0 verbose, 1 debug, 2
     * info, 3 warn, 4 error. Any other index logs nothing. Each logger method receives subject
     * before message.
     */
    public static void log(int level, LevelLogger logger, String message, Object subject) {
        int index = ComposeSupport.ordinalOf(level);
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return;
                        }
                        logger.logError(subject, message);
                        return;
                    }
                    logger.logWarn(subject, message);
                    return;
                }
                logger.logInfo(subject, message);
                return;
            }
            logger.logDebug(subject, message);
            return;
        }
        logger.logVerbose(subject, message);
    }

    /**
     * Uses the same level-to-index dispatch as log but calls the With variants, which take
     * argument between subject and message.
     */
    public static void logWithArgument(int level, LevelLogger logger, String message, Object subject, Object argument) {
        int index = ComposeSupport.ordinalOf(level);
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return;
                        }
                        logger.logErrorWith(subject, argument, message);
                        return;
                    }
                    logger.logWarnWith(subject, argument, message);
                    return;
                }
                logger.logInfoWith(subject, argument, message);
                return;
            }
            logger.logDebugWith(subject, argument, message);
            return;
        }
        logger.logVerboseWith(subject, argument, message);
    }

    /**
     * Produces one GameRecord per scheduled game, in list order, into a list presized to the game
     * count. A game gets a score and outcome only when its events contain a GameEvent.Snap;
     * otherwise both are null.
     */
    public static ArrayList buildGameRecords(List games, Function1 loadEvents) {
        // A null games list fails here with NullPointerException, before any loading.
        games.getClass();
        ArrayList records = new ArrayList<>(ComposeFunctions.collectionSizeOrDefault(games));
        for (ScheduledGame game : (List<ScheduledGame>) games) {
            String gameId = game.getGameId();
            List events;
            // A null game id skips loading. A null result from loadEvents falls back to
            // EmptyList.INSTANCE, so the later fold never receives null.
            if (gameId != null) {
                events = (List) loadEvents.invoke(gameId);
            } else {
                events = null;
            }
            List checkedEvents = EmptyList.INSTANCE;
            if (events == null) {
                events = checkedEvents;
            }
            // loadEvents is invoked a second time for the same id. The Snap search below runs over
            // this second result (or the empty list), while the fold further down uses the first
            // result.
            String repeatedGameId = game.getGameId();
            List reloadedEvents;
            if (repeatedGameId != null) {
                reloadedEvents = (List) loadEvents.invoke(repeatedGameId);
            } else {
                reloadedEvents = null;
            }
            if (reloadedEvents != null) {
                checkedEvents = reloadedEvents;
            }
            GameRecord record;
            scored: {
                noSnap: {
                    // Labelled blocks stand in for a flag. Breaking out of noSnap falls through to
                    // the record without a score. Finding a Snap builds the scored record and
                    // breaks out of scored, jumping past that fallback. An empty event list goes
                    // straight to the fallback.
                    if (!checkedEvents.isEmpty()) {
                        Iterator iterator = checkedEvents.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break noSnap;
                            }
                        } while (!((GameEvent) iterator.next() instanceof GameEvent.Snap));
                        // ScoreFold accumulates the events into a Score, and the outcome compares
                        // ourPoints with opponentPoints. Example: 21 to 14 gives WIN, 10 to 17
                        // gives LOSS, and 14 to 14 gives TIE.
                        Score score = (Score) EventFolds.fold(events, "score", new ScoreFold(4));
                        int ourPoints;
                        int opponentPoints;
                        record = new GameRecord(game, score,
                                (ourPoints = score.ourPoints) > (opponentPoints = score.opponentPoints) ? GameOutcome.WIN
                                        : ourPoints < opponentPoints ? GameOutcome.LOSS : GameOutcome.TIE);
                        break scored;
                    }
                }
                record = new GameRecord(game, null, null);
            }
            records.add(record);
        }
        return records;
    }

    /**
     * Fills a new array of exactly length bytes. The loop is needed because InputStream.read may
     * return fewer bytes than asked. A negative read means the stream ended early and is reported
     * through Failures.throwIllegalState with the wanted length. A length of 0 returns an empty
     * array without reading.
     */
    public static byte[] readExactly(InputStream stream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = stream.read(bytes, offset, length - offset);
            if (read < 0) {
                Failures.throwIllegalState(TextConcat.withInt(length, "Not enough bytes to read: "));
                return null;
            }
        }
        return bytes;
    }

    /**
     * A boolean field is stored as a 4-byte int. Its size must be exactly 4 or readAndCheckSize
     * throws, and any non-zero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        readAndCheckSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Decompresses compressedSize bytes of zlib-wrapped data from stream into a new array of
     * uncompressedSize bytes, feeding the Inflater from a 2048-byte buffer. It throws
     * IllegalStateException when the stream ends early, when the bytes read differ from
     * compressedSize, or when the Inflater has not reached the end of its data.
     */
    public static byte[] inflate(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] result;
        try {
            result = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesInflated = 0;
            // The loop stops once the Inflater finishes, asks for a preset dictionary, or has been
            // given compressedSize bytes. No dictionary is ever supplied, so data that needs one
            // ends in the not-finished failure.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                // Each read takes up to a full buffer. totalBytesRead counts whole reads, so it
                // matches compressedSize only when the reads end exactly at that boundary.
                int read = stream.read(buffer);
                if (read < 0) {
                    String message = "Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected "
                            + compressedSize + " bytes";
                    throw new IllegalStateException(message);
                }
                inflater.setInput(buffer, 0, read);
                // remaining limits each inflate call to the free tail of result, so decompressed
                // output is never written past uncompressedSize.
                int remaining = uncompressedSize - totalBytesInflated;
                try {
                    totalBytesInflated += inflater.inflate(result, totalBytesInflated, remaining);
                    totalBytesRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            if (totalBytesRead != compressedSize) {
                String message = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual="
                        + totalBytesRead;
                throw new IllegalStateException(message);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() frees the Inflater's native resources on every path, including the throws
            // above.
            inflater.end();
        }
        return result;
    }

    /**
     * The size must be exactly 4 before the int is read; any other width throws rather than
     * misreading the parcel.
     */
    public static int readInt(Parcel parcel, int header) {
        readAndCheckSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Reads a nullable int: a zero-size field gives null without reading, and any other size must
     * be 4 or checkSize throws.
     */
    public static Integer readIntegerObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        checkSize(parcel, size, 4);
        return parcel.readInt();
    }

    /**
     * The size must be exactly 8 before the long is read.
     */
    public static long readLong(Parcel parcel, int header) {
        readAndCheckSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** The size sits in the header's upper half unless it is 0xffff, in which case it follows as an int. */
    public static int readSize(Parcel parcel, int header) {
        // Example: header 0x00080003 gives size 8 from its upper half through the unsigned char
        // cast. Header 0xFFFF0003 has every upper bit set, so the size comes from the next int,
        // and reading it moves the parcel position forward by 4.
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    /**
     * Assembles byteCount bytes, least significant first. The & 0xff keeps negative bytes from
     * sign-extending into higher bits. Example: bytes 0x34 then 0x12 give 0x1234. Up to 8 bytes
     * fit in the long.
     */
    public static long readLittleEndian(InputStream stream, int byteCount) throws IOException {
        byte[] bytes = readExactly(stream, byteCount);
        long value = 0L;
        for (int index = 0; index < byteCount; index++) {
            value += (long) (bytes[index] & 0xff) << index * 8;
        }
        return value;
    }

    /**
     * Builds a record string from the games that have a result: wins, an en dash, losses, and a
     * further dash and ties only when at least one tie exists. Example: 5 wins, 2 losses and 0
     * ties give "5–2"; one tie makes it "5–2–1". An empty list gives "0–0".
     */
    public static String formatRecord(ArrayList records) {
        ArrayList finished = new ArrayList<>();
        int size = records.size();
        int ties = 0;
        int index = 0;
        // The first pass keeps only records whose hasResult is true. The three counting passes
        // below each walk this filtered list and compare outcome by identity with the GameOutcome
        // constants.
        while (index < size) {
            Object item = records.get(index);
            index++;
            if (((GameRecord) item).hasResult()) {
                finished.add(item);
            }
        }
        int wins;
        if (finished.isEmpty()) {
            wins = 0;
        } else {
            int finishedSize = finished.size();
            wins = 0;
            int position = 0;
            while (position < finishedSize) {
                Object item = finished.get(position);
                position++;
                // A counter turning negative means it went past Integer.MAX_VALUE. That case is
                // reported through ComposeFunctions.throwCountOverflow instead of returning a
                // wrapped count. The same rule applies to losses and ties below.
                if (((GameRecord) item).outcome == GameOutcome.WIN && ++wins < 0) {
                    ComposeFunctions.throwCountOverflow();
                    throw null;
                }
            }
        }
        int losses;
        if (finished.isEmpty()) {
            losses = 0;
        } else {
            int finishedSize = finished.size();
            losses = 0;
            int position = 0;
            while (position < finishedSize) {
                Object item = finished.get(position);
                position++;
                if (((GameRecord) item).outcome == GameOutcome.LOSS && ++losses < 0) {
                    ComposeFunctions.throwCountOverflow();
                    throw null;
                }
            }
        }
        if (!finished.isEmpty()) {
            int finishedSize = finished.size();
            int position = 0;
            while (position < finishedSize) {
                Object item = finished.get(position);
                position++;
                if (((GameRecord) item).outcome == GameOutcome.TIE && ++ties < 0) {
                    ComposeFunctions.throwCountOverflow();
                    throw null;
                }
            }
        }
        StringBuilder builder;
        if (ties > 0) {
            builder = new StringBuilder();
            builder.append(wins);
            builder.append("\u2013");
            builder.append(losses);
            builder.append("\u2013");
            builder.append(ties);
        } else {
            builder = new StringBuilder();
            builder.append(wins);
            builder.append("\u2013");
            builder.append(losses);
        }
        return builder.toString();
    }

    /**
     * Returns a PlayDiagramState remembered in composition and rebuilt when key changes. The
     * selection MutableState is remembered separately, once, and handed to every rebuilt state, so
     * a selection survives a key change. A change in diagram, interactive or routeStyles alone
     * does not rebuild the state.
     */
    public static final PlayDiagramState rememberPlayDiagramState(String key, PlayDiagram diagram, boolean interactive,
            List routeStyles, Composer composer, int changed, int defaults) {
        key.getClass();
        diagram.getClass();
        int keyChangedValue = 1;
        // Defaults bit 4 marks interactive as omitted, which makes it true. Bit 8 marks
        // routeStyles as omitted, which makes it every RouteStyle entry.
        if ((defaults & 4) != 0) {
            interactive = true;
        }
        if ((defaults & 8) != 0) {
            routeStyles = RouteStyle.getEntries();
        }
        Object remembered = composer.rememberedValue();
        EmptySentinel empty = ComposerDefaults.EMPTY;
        if (remembered == empty) {
            remembered = SnapshotStates.mutableStateOf(null);
            composer.updateRememberedValue(remembered);
        }
        MutableState selection = (MutableState) remembered;
        // The low slot of changed describes key. A slot value of 4 means known changed and forces
        // a rebuild. A value of 2 means known unchanged and skips the check. A zero slot asks
        // composer.changed(key). Example: (changed & 6) equal to 4 sets keyChanged to 1 without
        // consulting the composer.
        int keyChanged = ((changed & 0xe ^ 6) <= 4 || !composer.changed(key)) && (changed & 6) != 4 ? 0 : keyChangedValue;
        Object state = composer.rememberedValue();
        if (keyChanged != 0 || state == empty) {
            // An empty routeStyles list is treated like an omitted one and falls back to every
            // RouteStyle entry.
            List styles = routeStyles.isEmpty() ? RouteStyle.getEntries() : routeStyles;
            state = new PlayDiagramState(diagram, interactive, styles, selection);
            composer.updateRememberedValue(state);
        }
        return (PlayDiagramState) state;
    }

    /**
     * Skips a field this reader does not handle by jumping over its declared size. readSize has
     * already consumed any extended size int, so the jump starts at the payload.
     */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Integer.MAX_VALUE is returned unchanged whatever amount is. Other results are floored at 0.
     * Example: (10, 3) gives 7 and (5, 8) gives 0.
     */
    public static final int subtractClamped(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int result = value - amount;
        return result < 0 ? 0 : result;
    }

    /**
     * Shows the linked game's status through statusLine. The detail line is "vs " plus the
     * opponent name, or null when no opponent is set, which hides the detail row.
     */
    public static final void linkedGameStatusLine(LinkedGameStatus status, Composer composer, int changed) {
        composer.startRestartGroup(1433218303);
        // The status slot gets 4 when the composer reports a change and 2 when not, merged with
        // the caller's changed bits. The body is skipped only when that slot reads exactly 2 and
        // the composer allows skipping.
        int dirty = (composer.changed(status) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean ok = status.ok;
            String message = status.message;
            String opponentName = status.opponentName;
            statusLine(ok, message, opponentName != null ? "vs ".concat(opponentName) : null, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block lets this group recompose on its own with the same status and
            // changed value.
            scope.updateBlock = new StatusCardContent(changed, 26, status);
        }
    }

    /**
     * Starts parsing a parcelled object. It reads the header int, requires its low 16 bits to
     * equal 0x4F45, and returns the absolute position where the object's payload ends. The end
     * must not fall below the start, which an int overflow from a huge size would cause, and must
     * lie within the parcel's data size.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // The char cast keeps only the low 16 bits, unsigned, so the size half of the header does
        // not affect this comparison.
        if ((char) header != '\u4f45') {
            throw new ParcelParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))),
                    parcel);
        }
        int end = size + dataPosition;
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new ParcelParseException(TextConcat.withRange("Size read is invalid start=", dataPosition, end, " end="), parcel);
        }
        return end;
    }

    /**
     * Renders cloud backup status as a healthy or unhealthy headline plus an optional detail,
     * through statusLine. A back-up-now button appears only while online and not already backing
     * up.
     */
    public static final void backupStatusCard(BackupStatus status, Function0 onBackUpNow, Composer composer, int changed) {
        composer.startRestartGroup(845985573);
        int dirty = (composer.changed(status) ? 4 : 2) | changed | (composer.changedInstance(onBackUpNow) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Number lastBackupAt = status.lastBackupAt;
            boolean backingUp = status.backingUp;
            boolean online = status.online;
            String detailText = null;
            Long minutesAgo;
            if (lastBackupAt != null) {
                long lastBackupMillis = lastBackupAt.longValue();
                // Age is whole minutes since lastBackupAt by the wall clock, truncated toward
                // zero, and hoursAgo is that value divided by 60. Example: a backup 150 minutes
                // ago gives hoursAgo 2, and 75 minutes gives 1.
                minutesAgo = (System.currentTimeMillis() - lastBackupMillis) / 60000L;
            } else {
                minutesAgo = null;
            }
            Long hoursAgo;
            if (minutesAgo != null) {
                hoursAgo = minutesAgo / 60L;
            } else {
                hoursAgo = null;
            }
            ValuePair summary;
            // Branch order matters: offline first, then an active backup, then a missing
            // timestamp, then age buckets. Example, online and idle: 1 minute reads "just now", 30
            // minutes reads "30 minutes ago", 75 minutes reads "an hour ago", and 150 minutes
            // reads "2 hours ago". Only offline-without-backup and never-backed-up are unhealthy.
            if (!online && minutesAgo == null) {
                Boolean healthyFlag = Boolean.FALSE;
                summary = new ValuePair(healthyFlag, "The season backs up to the cloud when the internet is back.");
            } else if (!online) {
                Boolean healthyFlag = Boolean.TRUE;
                summary = new ValuePair(healthyFlag, "Season backed up before the internet dropped.");
            } else if (backingUp) {
                Boolean healthyFlag = Boolean.TRUE;
                summary = new ValuePair(healthyFlag, "Backing the season up to the cloud\u2026");
            } else if (minutesAgo == null) {
                Boolean healthyFlag = Boolean.FALSE;
                summary = new ValuePair(healthyFlag, "The season has not backed up to the cloud yet.");
            } else if (minutesAgo < 2L) {
                Boolean healthyFlag = Boolean.TRUE;
                summary = new ValuePair(healthyFlag, "Season backed up to the cloud just now.");
            } else if (minutesAgo < 60L) {
                Boolean healthyFlag = Boolean.TRUE;
                String headlineText = "Season backed up to the cloud " + minutesAgo + " minutes ago.";
                summary = new ValuePair(healthyFlag, headlineText);
            } else if (hoursAgo == null || hoursAgo.longValue() != 1L) {
                Boolean healthyFlag = Boolean.TRUE;
                String headlineText = "Season backed up to the cloud " + hoursAgo + " hours ago.";
                summary = new ValuePair(healthyFlag, headlineText);
            } else {
                Boolean healthyFlag = Boolean.TRUE;
                summary = new ValuePair(healthyFlag, "Season backed up to the cloud an hour ago.");
            }
            boolean healthy = (Boolean) summary.first;
            String headline = (String) summary.second;
            // A non-null errorMessage takes the detail line. Without one, a pending count fills
            // it, then the offline note for a past backup; with neither, detail stays null.
            // Example: 1 pending reads "1 change waiting to back up." and 3 read "3 changes
            // waiting to back up.".
            String detail = status.errorMessage;
            if (detail == null) {
                int pendingChanges = status.pendingChanges;
                if (pendingChanges > 0) {
                    detailText = pendingChanges + " " + (pendingChanges == 1 ? "change" : "changes") + " waiting to back up.";
                } else if (!online && minutesAgo != null) {
                    detailText = "Changes since then send when the internet is back.";
                }
                detail = detailText;
            }
            statusLine(healthy, headline, detail, composer, 0, 0);
            // Both branches open a replace group, each with its own key, so the composer tells the
            // with-button and without-button layouts apart. The shared end(false) closes whichever
            // group was opened.
            if (online && !backingUp) {
                composer.startReplaceGroup(-110170283);
                // dirty >> 3 & 0xe moves onBackUpNow's change bits into TextButton's first
                // parameter slot.
                ComposeFunctions.TextButton(onBackUpNow, null, false, null, null, null, ComposableSlots.backupNowButtonContent,
                        composer, dirty >> 3 & 0xe | 0x30000000, 510);
            } else {
                composer.startReplaceGroup(-116773283);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BackupCardRestart(changed, 2, status, onBackUpNow);
        }
    }

    /**
     * Resolves a ViewModel from the owner's store. A missing factory falls back to the owner's
     * default factory when the owner offers one, else to DefaultViewModelFactories.INSTANCE. An
     * explicit key is used as given. Otherwise the key is the fixed default-key prefix plus the
     * class's qualified name, so one instance per class is kept in each store.
     */
    public static final ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProviderFactory factory, CreationExtras extras, Composer composer) {
        if (factory == null) {
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
            } else {
                factory = DefaultViewModelFactories.INSTANCE;
            }
        }
        // factory, extras and the store must be non-null; getClass() throws NullPointerException
        // otherwise.
        factory.getClass();
        extras.getClass();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        viewModelStore.getClass();
        ViewModelProviderImpl provider = new ViewModelProviderImpl(viewModelStore, factory, extras);
        if (key != null) {
            return provider.getViewModel(modelClass, key);
        }
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            return provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        // A null qualified name, as local and anonymous classes have, is rejected through
        // Failures.throwIllegalArgument.
        Failures.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * Builds a scrollable column heading the game screen: title, optional subtitle, join code
     * card, staff-link notice, link problem card and connected coaches card. Each optional part
     * opens a replace group with its own key whether or not it shows, which keeps the group
     * structure stable when parts appear or disappear.
     */
    public static final void gameHeader(GameIdentity identity, LinkSession session, Modifier modifier, Game game,
            Function0 onCodeAction, KeeperStatus keeperStatus, LinkQuality quality, List coaches, HostLinkState linkState,
            boolean discoverable, Function0 onRetry, Function0 onStop, Composer composer, int changed) {
        composer.startRestartGroup(1658584712);
        int changedFlag = 4;
        int dirty;
        // Each parameter owns a three-bit slot in changed, and a zero slot means the caller does
        // not know, so the composer is asked. Where the slot's extra bit (8, 0x40, 0x1000) is set,
        // the argument is compared by instance instead of by equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(identity) : composer.changedInstance(identity)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int changedInstanceFlag = 16;
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(session) : composer.changedInstance(session)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(game) : composer.changedInstance(game)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCodeAction) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(keeperStatus) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // quality is compared by ordinal, with -1 for null, so switching between two
            // LinkQuality values or to null counts as a change.
            dirty |= composer.changedInt(quality == null ? -1 : quality.ordinal()) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(coaches) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(linkState) ? 67108864 : 33554432;
        }
        int dirtyAll = (0x30000000 & changed) == 0 ? dirty | (composer.changedBoolean(discoverable) ? 536870912 : 268435456)
                : dirty;
        // onRetry and onStop do not fit in changed, so their state goes into a second word,
        // dirty1, and they are always checked through the composer.
        int dirty1 = (!composer.changedInstance(onRetry) ? 2 : changedFlag)
                | (composer.changedInstance(onStop) ? 32 : changedInstanceFlag);
        // 0x12492493 keeps bit 0 and the lowest bit of each of the ten slots. Matching 306783378
        // means bit 0 is clear and every slot reads unchanged. The body is skipped only if that
        // holds and dirty1 shows both callbacks unchanged, since 18 is 2 | 16.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            composer.startDefaults();
            // When bit 0 of changed says defaults were already applied and they are still valid,
            // the defaults section is skipped. This function computes no defaults, so the section
            // is otherwise empty.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The column scrolls vertically with 20 dp symmetric padding. The node set-up that
            // follows creates the layout node when inserting, or reuses the existing one, then
            // applies the measure policy, locals, key hash and modifier.
            Modifier columnModifier = ComposeFunctions.paddingSymmetric(
                    LayoutBasics.verticalScroll(modifier, LayoutBasics.rememberScrollState(composer), true), 20.0F, 20.0F);
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutBasics.TOP, Alignments.START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHash = hashCode;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            Updaters.apply(composer, NodeSetters.APPLY_KEY_HASH);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            String ourTeamName = identity.getOurTeamName();
            String opponentLabel;
            // The opponent label prefers the game's own label. It falls back to "vs " plus the
            // identity's opponent name when there is no game or the game has no label.
            if (game == null || (opponentLabel = game.getOpponentLabel()) == null) {
                opponentLabel = ComposeSupport.prefixed("vs ", identity.getOpponentName());
            }
            String title = TextConcat.concatThree(ourTeamName, " ", opponentLabel);
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).headlineLarge;
            FontWeight weight = FontWeight.BOLD;
            // The heading semantics lambda is remembered with no keys, so one instance serves
            // every recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = new HeadingSemantics(2);
                composer.updateRememberedValue(remembered);
            }
            Function1 headingProperties = (Function1) remembered;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            TextComposables.Text(title, SemanticsModifiers.semantics(modifierCompanion, false, headingProperties), 0L, 0L, weight,
                    0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572864, 0, 131004);
            if (game == null) {
                composer.startReplaceGroup(-306381200);
            } else {
                composer.startReplaceGroup(-306381199);
                // The subtitle joins the type, home/away and mode labels with a middle dot.
                // Example: labels A, B and C give "A · B · C".
                String subtitle = CollectionFunctions.joinToString(ComposeFunctions.listOf(new String[]{game.getTypeLabel(),
                        game.getHomeAway().getLabel(), game.getMode().getLabel()}), " \u00b7 ", null, null, null, 62);
                TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).labelLarge;
                TextComposables.Text(subtitle, null,
                        ((ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 131066);
            }
            composer.end(false);
            int isHost;
            // The tablet is the host when the session has no joinedHost. The join code shows only
            // for a host whose game carries a formatted code.
            if (session.joinedHost == null) {
                isHost = 1;
            } else {
                isHost = 0;
            }
            int showJoinCode;
            if (isHost != 0 && (game != null ? game.getFormattedJoinCode() : null) != null) {
                showJoinCode = 1;
            } else {
                showJoinCode = 0;
            }
            if (showJoinCode != 0) {
                composer.startReplaceGroup(1652705608);
                String formattedJoinCode;
                if (game != null) {
                    formattedJoinCode = game.getFormattedJoinCode();
                } else {
                    formattedJoinCode = null;
                }
                if (formattedJoinCode == null) {
                    composer.startReplaceGroup(-305696534);
                } else {
                    ComposeSupport.startGroupWithSpacer(composer, -305696533, modifierCompanion, 16.0F, composer);
                    // dirtyAll >> 9 & 0x70 moves onCodeAction's slot into joinCodeCard's second
                    // parameter slot.
                    joinCodeCard(formattedJoinCode, onCodeAction, composer, dirtyAll >> 9 & 0x70);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-310344828);
            }
            composer.end(false);
            boolean hostingOpen = CoreFunctions.areEqual(linkState, HostLinkOpen.INSTANCE);
            boolean hostingStarting = CoreFunctions.areEqual(linkState, HostLinkStarting.INSTANCE);
            boolean hostingRestarting = CoreFunctions.areEqual(linkState, HostLinkRestarting.INSTANCE);
            coaches.getClass();
            StaffLinkNotice notice;
            // Notice choice, first match wins: an attached keeper; an away keeper while the join
            // code shows; an away keeper otherwise; then, for a host showing the code, a starting,
            // restarting or open link. Open splits into not discoverable, coaches but no keeper,
            // and nobody joined. Every other case gives no notice.
            if (keeperStatus instanceof KeeperAttached) {
                notice = new StaffLinkNotice("Play Keeper",
                        ComposeSupport.suffixed(((KeeperAttached) keeperStatus).name, " is recording"),
                        "Results, penalties and the follow-up questions go to their tablet. The game bar's buttons stay available here as a fail-safe.",
                        StaffLink.Tone.ATTACHED);
            } else {
                boolean keeperAway = keeperStatus instanceof KeeperAway;
                if (keeperAway && showJoinCode != 0) {
                    notice = new StaffLinkNotice("Play Keeper",
                            ComposeSupport.suffixed(((KeeperAway) keeperStatus).name, " \u2014 connection lost"),
                            "Their entries are held on their tablet and land when it finds its way back. Until then the numbers here may be a play behind \u2014 the game bar's buttons record everything yourself.",
                            StaffLink.Tone.ALERT);
                } else if (keeperAway) {
                    notice = new StaffLinkNotice("Play Keeper",
                            ComposeSupport.suffixed(((KeeperAway) keeperStatus).name, " \u2014 never came back"),
                            "The game ended while their tablet was away, so anything it still holds can't reach this one \u2014 these numbers may be missing plays. Ask them; Reopen game on the game bar lets their tablet back in to send them.",
                            StaffLink.Tone.ALERT);
                } else if (showJoinCode != 0) {
                    if (hostingStarting) {
                        notice = new StaffLinkNotice("Staff link", "Opening this tablet's connection\u2026",
                                "Staff tablets can't find this one until it finishes. A few seconds.",
                                StaffLink.Tone.WAITING);
                    } else if (hostingRestarting) {
                        notice = new StaffLinkNotice("Staff link", "Putting this tablet's connection back up",
                                "The staff connection went down without being asked \u2014 a Wi-Fi switch on this tablet does exactly that. It is going back up on its own, and any staff tablet that was attached asks to join again once it does. Everything is recorded here meanwhile.",
                                StaffLink.Tone.ALERT);
                    } else if (hostingOpen) {
                        if (!discoverable) {
                            notice = new StaffLinkNotice("Staff link", "Staff tablets can't find this one",
                                    "The game is open here, but this tablet isn't answering searches, so nobody can find it to use the code. It keeps trying on its own \u2014 leave Wi-Fi alone on this tablet; switching it off here drops the connection the game is hosted on. Everything is recorded here meanwhile.",
                                    StaffLink.Tone.ALERT);
                        } else if (!coaches.isEmpty()) {
                            // Example: one coach gives "One coach tablet is connected, …", and
                            // three give "3 coach tablets are connected, …".
                            int coachCount;
                            notice = new StaffLinkNotice("Play Keeper", "Nobody is recording yet",
                                    ((coachCount = coaches.size()) == 1 ? "One coach tablet is" : coachCount + " coach tablets are")
                                    .concat(" connected, calling plays. Nobody has joined as the Play Keeper, so results are entered on this tablet until somebody does."),
                                    StaffLink.Tone.WAITING);
                        } else {
                            notice = new StaffLinkNotice("Staff link", "Waiting for a staff tablet",
                                    "This tablet is open and nobody has joined. Staff type the code above on their own tablet; finding this one can take half a minute, and you get a popup to allow them. Until then everything is recorded here.",
                                    StaffLink.Tone.WAITING);
                        }
                    } else {
                        notice = null;
                    }
                } else {
                    notice = null;
                }
            }
            if (notice == null) {
                composer.startReplaceGroup(-304590082);
            } else {
                ComposeSupport.startGroupWithSpacer(composer, -304590081, modifierCompanion, 12.0F, composer);
                // dirtyAll >> 15 & 0x70 moves quality's slot into the notice card's second
                // parameter slot.
                StaffLinkViews.StaffLinkNoticeCard(notice, quality, null, composer, dirtyAll >> 15 & 0x70);
            }
            composer.end(false);
            // The problem card shows only for a host whose link is stopped, blocked or failed. The
            // shifts move linkState's slot and both dirty1 callback slots into the card's first
            // three parameter slots.
            if (isHost != 0 && (CoreFunctions.areEqual(linkState, HostLinkStopped.INSTANCE)
                    || CoreFunctions.areEqual(linkState, HostLinkBlocked.INSTANCE) || linkState instanceof HostLinkFailed)) {
                ComposeSupport.startGroupWithSpacer(composer, -303909321, modifierCompanion, 12.0F, composer);
                int shiftedDirty1 = dirty1 << 3;
                StaffLinkViews.HostLinkProblemCard(linkState, onRetry, onStop, null, composer,
                        dirtyAll >> 24 & 0xe | shiftedDirty1 & 0x70 | shiftedDirty1 & 0x380);
            } else {
                composer.startReplaceGroup(-310344828);
            }
            composer.end(false);
            if (!coaches.isEmpty()) {
                ComposeSupport.startGroupWithSpacer(composer, -303642845, modifierCompanion, 12.0F, composer);
                StaffLinkViews.ConnectedCoachesCard(coaches, null, composer, dirtyAll >> 21 & 0xe);
            } else {
                composer.startReplaceGroup(-310344828);
            }
            composer.end(false);
            // Closes the scrolling column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart captures every argument and the original changed value, so a later
            // recomposition of this group replays the same call.
            scope.updateBlock = new GameHeaderRestart(identity, session, modifier, game, onCodeAction, keeperStatus, quality,
                    coaches, linkState, discoverable, onRetry, onStop, changed);
        }
    }

    /**
     * Writes value's low byteCount bytes, least significant first, as the inverse of
     * readLittleEndian; higher bytes are dropped. Example: 0x1234 with byteCount 2 writes 0x34
     * then 0x12.
     */
    public static void writeLittleEndian(OutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
        }
        stream.write(bytes);
    }

    /**
     * Host status card: a fixed healthy headline, "vs " plus the opponent as detail, then one line
     * naming the connected staff. The keeper comes first and is marked away when keeperAway is
     * set, followed by each coach name with "(Coach)". With nobody listed, a no-staff sentence
     * shows instead.
     */
    public static final void hostLinkSummaryCard(HostLinkSummary summary, Composer composer, int changed) {
        composer.startRestartGroup(-1641812099);
        int dirty = changed | (composer.changedInstance(summary) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            statusLine(true, "This tablet is the host \u2014 every entry saves here first.",
                    ComposeSupport.prefixed("vs ", summary.opponentName), composer, 54, 0);
            ListBuilder staff = ComposeFunctions.createListBuilder();
            String keeperName = summary.keeperName;
            if (keeperName != null) {
                staff.add(summary.keeperAway ? keeperName.concat(" (Play Keeper) \u2014 away, catches up when back")
                        : keeperName.concat(" (Play Keeper)"));
            }
            Iterator iterator = summary.coachNames.iterator();
            while (iterator.hasNext()) {
                staff.add((String) iterator.next() + " (Coach)");
            }
            ListBuilder staffList = ComposeFunctions.buildList(staff);
            String text = staffList.isEmpty() ? "No staff tablets connected right now."
                    : "Connected staff: ".concat(CollectionFunctions.joinToString(staffList, null, null, null, null, 63));
            TextStyle style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyMedium;
            TextComposables.Text(text, null, ((ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME)).onSurfaceVariant,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StatusCardContent(changed, 27, summary);
        }
    }

    /**
     * Two-byte little-endian write: only value's low 16 bits reach the stream.
     */
    public static void writeUInt16(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 2);
    }

    /**
     * Draws a full-width bordered card showing the join code in a large bold style, with a label
     * above and a hint below. An action button appears only when onCodeAction is non-null.
     */
    public static final void joinCodeCard(String joinCode, Function0 onCodeAction, Composer composer, int changed) {
        composer.startRestartGroup(641877558);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(joinCode) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onCodeAction) ? 32 : 16) : dirty;
        // 18 is 2 | 16, the unchanged pattern for both parameters, so the body is skipped only
        // when neither joinCode nor onCodeAction changed.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            ColorScheme colors = (ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME);
            RoundedShape shape = Shapes.roundedCorner(16.0F);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier cardModifier = ComposeFunctions.paddingAll(ComposableSlots.border(
                    Backgrounds.background(Sizes.fillMaxWidth(modifierCompanion, 1.0F), colors.primaryContainer, shape), 1.0F,
                    colors.primary, shape), 20.0F);
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutBasics.TOP, Alignments.START, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHash = hashCode;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            Updaters.apply(composer, NodeSetters.APPLY_KEY_HASH);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).labelLarge;
            TextComposables.Text("Join code", null, colors.onPrimaryContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 6, 0, 131066);
            TextStyle codeStyle = ((Typography) ComposeSupport.spaceThenConsume(modifierCompanion, 4.0F, composer,
                    typographyLocal)).displaySmall;
            FontWeight weight = FontWeight.BOLD;
            long textColor = colors.onPrimaryContainer;
            int codeChanged = dirtyAll & 0xe;
            // codeDirty is set when joinCode's slot reads 4, known changed. That rebuilds the
            // remembered semantics that carry the code; otherwise the existing instance is reused.
            int codeDirty = codeChanged == 4 ? 1 : 0;
            Object semanticsProperties = composer.rememberedValue();
            if (codeDirty != 0 || semanticsProperties == ComposerDefaults.EMPTY) {
                semanticsProperties = new JoinCodeSemantics(joinCode, 6);
                composer.updateRememberedValue(semanticsProperties);
            }
            TextComposables.Text(joinCode,
                    SemanticsModifiers.semantics(modifierCompanion, false, (Function1) semanticsProperties), textColor, 0L,
                    weight, 0L, null, 0L, 0, false, 0, 0, null, codeStyle, composer, codeChanged | 0x180000, 0, 131000);
            TextStyle hintStyle = ((Typography) ComposeSupport.spaceThenConsume(modifierCompanion, 6.0F, composer,
                    typographyLocal)).bodyMedium;
            TextComposables.Text("Staff enter this on their tablet. It stops working when the game ends.", null,
                    colors.onPrimaryContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 131066);
            // Both branches open and close a group, so the optional button does not shift the
            // surrounding group layout.
            if (onCodeAction == null) {
                composer.startReplaceGroup(1925523595);
                composer.end(false);
            } else {
                ComposeSupport.startGroupWithSpacer(composer, 1925523596, modifierCompanion, 8.0F, composer);
                ComposeFunctions.SimpleButton(onCodeAction, null, false, ComposableSlots.joinCodeButtonContent, composer, 3072, 6);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new JoinCodeCardRestart(joinCode, onCodeAction, changed);
        }
    }

    /**
     * Throws ParcelParseException when size differs from expected. The message gives the expected
     * and actual sizes, and the actual size again in hex.
     */
    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = ComposeSupport.concatParts(TextConcat.withTwoInts("Expected size ", expected, " got ", size, " (0x"),
                    hex, ")");
            throw new ParcelParseException(message, parcel);
        }
    }

    /**
     * Alert dialog for creating or editing a game. Three remembered states hold the expanded flag,
     * an error value and a delete-confirmation flag, and all three are shared with the slot
     * content. Delete is offered only when onDelete is given and the game is not new.
     */
    public static final void editGameDialog(boolean editing, Function0 onDismiss, Function2 onConfirm, EditableGame game,
            Function1 onDelete, Composer composer, int changed) {
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(-1803967910);
        int dirty = changed | (composer.changedBoolean(editing) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128)
                | (composer.changed(game) ? 2048 : 1024) | (composer.changedInstance(onDelete) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ColorScheme colors = (ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME);
            int gameChanged = dirty & 0x1c00;
            // The expanded flag is reset when editing's slot or game's slot reports a change. It
            // starts true only for an existing game that is not being edited. Example: an existing
            // game with editing false starts expanded, and a new game starts collapsed.
            int resetExpanded = ((dirty & 0xe) == 4 ? 1 : 0) | (gameChanged != 2048 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.EMPTY;
            if (resetExpanded != 0 || remembered == empty) {
                remembered = SnapshotStates.mutableStateOf(!game.isNew() && !editing);
                composer.updateRememberedValue(remembered);
            }
            MutableState expandedState = (MutableState) remembered;
            Object rememberedError = composer.rememberedValue();
            // The error state is remembered without keys, so a game change does not clear it.
            if (rememberedError == empty) {
                rememberedError = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            // Delete confirmation resets to false whenever game's slot reports a change, so a
            // pending confirmation does not carry over to another game.
            int resetConfirm = gameChanged != 2048 ? 0 : 1;
            Object rememberedConfirm = composer.rememberedValue();
            if (resetConfirm != 0 || rememberedConfirm == empty) {
                rememberedConfirm = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableState confirmState = (MutableState) rememberedConfirm;
            boolean canDelete = onDelete != null && !game.isNew();
            ComposeFunctions.AlertDialog(onDismiss,
                    ComposeFunctions.rememberComposableLambda(72223049,
                            new DialogSlotContent(onDelete, expandedState, onConfirm, confirmState, errorState, 6), composer),
                    null,
                    ComposeFunctions.rememberComposableLambda(-1652385273, new DialogButtonContent(onDismiss, 17, (byte) 0),
                            composer),
                    ComposeFunctions.rememberComposableLambda(1780277862, new StatusCardContent(24, game), composer),
                    ComposeFunctions.rememberComposableLambda(917973701,
                            new GameDialogText(game, colors, canDelete, confirmState, expandedState, errorState), composer),
                    null, composer, 224310, 68);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialogComposition(editing, onDismiss, onConfirm, game, onDelete, changed);
        }
    }

    /**
     * Returns true when collection is sorted by a comparator equal to the given one. A SortedSet
     * with a null comparator counts as NaturalOrdering.INSTANCE. A ComparatorSortedSet exposes its
     * comparator field directly. Any other collection returns false, even if its elements happen
     * to be in order.
     */
    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        comparator.getClass();
        collection.getClass();
        Comparator collectionComparator;
        if (collection instanceof SortedSet) {
            collectionComparator = ((SortedSet) collection).comparator();
            if (collectionComparator == null) {
                collectionComparator = NaturalOrdering.INSTANCE;
            }
        } else {
            if (!(collection instanceof ComparatorSortedSet)) {
                return false;
            }
            collectionComparator = ((ComparatorSortedSet) collection).comparator;
        }
        return comparator.equals(collectionComparator);
    }

    /**
     * Wraps an item's content in a PinnableItem provided through LOCAL_PINNABLE_CONTAINER, so
     * content can pin the item and, while pinned, its parent container too. The PinnableItem is
     * remembered by key and pinnedItemList, and its index is refreshed on every composition.
     */
    public static final void pinnableItem(Object key, int index, PinnedItemList pinnedItemList, ComposableLambda content,
            Composer composer, int changed) {
        composer.startRestartGroup(872548579);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(pinnedItemList) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean itemChanged = composer.changed(key) | composer.changed(pinnedItemList);
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.EMPTY;
            if (itemChanged || remembered == empty) {
                remembered = new PinnableItem(key, pinnedItemList);
                composer.updateRememberedValue(remembered);
            }
            PinnableItem item = (PinnableItem) remembered;
            item.index = index;
            SnapshotMutableState parentState = item.parentState;
            CompositionLocal pinnableLocal = PinnableLocals.LOCAL_PINNABLE_CONTAINER;
            PinnableItem parentContainer = (PinnableItem) composer.consume(pinnableLocal);
            // The parent update runs in a non-observable snapshot, so these state reads and writes
            // do not register as dependencies of this composition. The finally block restores the
            // previous snapshot and read observer even if the update throws.
            Snapshot snapshot = SnapshotControl.currentSnapshot();
            Function1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            Snapshot previous = SnapshotControl.makeCurrentNonObservable(snapshot);
            try {
                // When the enclosing container changes while the item has pins, the parent pin
                // moves: the old parent handle is released, the new parent is pinned, and the new
                // one becomes the stored handle.
                if (parentContainer != (PinnableItem) parentState.getValue()) {
                    parentState.setValue(parentContainer);
                    if (item.pinCount > 0) {
                        PinnableItem parentHandle = item.parentHandle;
                        if (parentHandle != null) {
                            parentHandle.release();
                        }
                        if (parentContainer != null) {
                            parentContainer.pin();
                        } else {
                            parentContainer = null;
                        }
                        item.parentHandle = parentContainer;
                    }
                }
            } finally {
                SnapshotControl.restoreNonObservable(snapshot, previous, readObserver);
            }
            boolean itemInstanceChanged = composer.changed(item);
            Object disposeEffect = composer.rememberedValue();
            if (itemInstanceChanged || disposeEffect == empty) {
                // The dispose effect is rebuilt for a new item instance, and DisposableEffect
                // keyed on item hands teardown to PinnableItemDisposeEffect when the item leaves
                // composition or changes.
                disposeEffect = new PinnableItemDisposeEffect(17, item);
                composer.updateRememberedValue(disposeEffect);
            }
            EffectFunctions.DisposableEffect(item, (Function1) disposeEffect, composer);
            // dirty >> 6 & 0x70 moves content's slot into provideLocal's content slot.
            CoreFunctions.provideLocal(pinnableLocal.provides(item), content, composer, dirty >> 6 & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PinnableItemRestart(key, index, pinnedItemList, content, changed, 3);
        }
    }

    /**
     * Combines readSize with checkSize's rule. The fixed-width readers call it first, so a field
     * of the wrong width throws instead of leaving the parcel misaligned.
     */
    public static void readAndCheckSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            String hex = Integer.toHexString(size);
            String message = ComposeSupport.concatParts(TextConcat.withTwoInts("Expected size ", expected, " got ", size, " (0x"),
                    hex, ")");
            throw new ParcelParseException(message, parcel);
        }
    }

    /**
     * Entry dialog with a value state and a flag state, both shared by its confirm and body
     * content. defaults bit 0x10 marks readOnly as omitted, and it is then treated as false. The
     * restart records the value actually used, or the argument when the body was skipped.
     */
    public static final void entryDialog(Function0 onDismiss, Function1 onSave, Function0 onAlternative, Function0 onDone,
            boolean readOnly, Composer composer, int changed, int defaults) {
        onDismiss.getClass();
        onSave.getClass();
        onAlternative.getClass();
        onDone.getClass();
        composer.startRestartGroup(1775807506);
        int dirty = (composer.changedInstance(onSave) ? 32 : 16) | changed | (composer.changedInstance(onAlternative) ? 256 : 128)
                | (composer.changedInstance(onDone) ? 2048 : 1024);
        int readOnlyDefault = defaults & 0x10;
        if (readOnlyDefault != 0) {
            // An omitted readOnly fills its slot with 0x6000, so the skip check sees it as
            // unchanged.
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(readOnly) ? 16384 : 8192;
        }
        boolean effectiveReadOnly = false;
        boolean usedReadOnly;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (readOnlyDefault == 0) {
                effectiveReadOnly = readOnly;
            }
            ColorScheme colors = (ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME);
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerDefaults.EMPTY;
            // Both states are remembered once, with no keys; the value starts null and the flag
            // false.
            if (remembered == empty) {
                remembered = SnapshotStates.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableState valueState = (MutableState) remembered;
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableState flagState = (MutableState) rememberedFlag;
            ComposeFunctions.AlertDialog(onDismiss,
                    ComposeFunctions.rememberComposableLambda(807928513,
                            new DialogActionContent(onDone, onSave, flagState, valueState, 15), composer),
                    null,
                    ComposeFunctions.rememberComposableLambda(1378200319,
                            new DialogCancelContent(onDismiss, effectiveReadOnly, 5), composer),
                    EffectFunctions.entryDialogTitle,
                    ComposeFunctions.rememberComposableLambda(1948472125,
                            new DialogComposition(usedReadOnly = effectiveReadOnly, colors, onAlternative, flagState,
                                    valueState),
                            composer),
                    null, composer, 224310, 68);
        } else {
            composer.skipToGroupEnd();
            usedReadOnly = readOnly;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialogRestart(onDismiss, onSave, onAlternative, onDone, usedReadOnly, changed, defaults);
        }
    }

    /**
     * Unpacks two packed-float longs into a rectangle: the high 32 bits are x or width, the low 32
     * bits y or height. Example: offset (10, 20) and size (30, 40) give left 10, top 20, right 40,
     * bottom 60.
     */
    public static final FloatRect rectOf(long offset, long size) {
        int xBits = (int) (offset >> 32);
        float left = Float.intBitsToFloat(xBits);
        int yBits = (int) (offset & 0xffffffffL);
        float top = Float.intBitsToFloat(yBits);
        float x = Float.intBitsToFloat(xBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + x;
        float y = Float.intBitsToFloat(yBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + y;
        return new FloatRect(left, top, right, bottom);
    }

    /** Finds the first semantics node in the layout node's chain, also inside delegating nodes. */
    public static final SemanticsNode semanticsNodeOf(LayoutNode layoutNode, boolean mergingEnabled) {
        // Bit 8 in kindSet marks a node of the semantics kind. In aggregateChildKindSet it marks
        // that such a node exists at or below. The outer loop follows node.child and stops once no
        // semantics kind remains further down.
        ModifierNode node = layoutNode.nodes.head;
        int semanticsMask = node.aggregateChildKindSet & 8;
        ModifierNode found = null;
        if (semanticsMask != 0) {
            search: for (; node != null; node = node.child) {
                if ((node.kindSet & 8) != 0) {
                    ModifierNode current = node;
                    MutableVector stack = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifierNode) {
                            found = current;
                            break search;
                        }
                        // For a delegating node, the first matching delegate replaces current
                        // directly. When a second one appears, current and every further match go
                        // onto the stack, which is drained depth-first through popOrNull.
                        if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++count == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (current != null) {
                                            stack.add(current);
                                            current = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // With exactly one matching delegate, current already points at it, so
                            // the loop examines it next without using the stack.
                            if (count == 1) {
                                continue;
                            }
                        }
                        current = EffectFunctions.popOrNull(stack);
                    }
                }
                if ((node.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // found must have been set: with no semantics node in the chain, getClass() on null throws
        // NullPointerException.
        found.getClass();
        ModifierNode semanticsNode = ((ModifierNode) (SemanticsModifierNode) found).node;
        SemanticsConfiguration collapsed = layoutNode.getCollapsedSemantics();
        // Collapsed semantics, when present, become the node's configuration; otherwise an empty
        // SemanticsConfiguration is used.
        SemanticsConfiguration configuration = collapsed == null ? new SemanticsConfiguration() : collapsed;
        return new SemanticsNode(semanticsNode, mergingEnabled, layoutNode, configuration);
    }

    /**
     * Alert dialog for a special-teams choice. The choice state starts as a SpecialTeamsChoice for
     * kind and is remembered without keys, so a later change of kind does not reset it. kind,
     * onDismiss and onConfirm must be non-null.
     */
    public static final void specialTeamsDialog(SpecialTeamsKind kind, GameSituation situation, Function0 onDismiss,
            Function1 onConfirm, Integer presetValue, Composer composer, int changed) {
        kind.getClass();
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(-1936111915);
        int dirty;
        if ((changed & 6) == 0) {
            // kind is compared by ordinal, so a switch to any other SpecialTeamsKind constant
            // counts as changed.
            dirty = (composer.changedInt(kind.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(situation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.changed(presetValue) ? 16384 : 8192) : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            ColorScheme colors = (ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = SnapshotStates.mutableStateOf(new SpecialTeamsChoice(kind, null, null, false, null));
                composer.updateRememberedValue(remembered);
            }
            MutableState choiceState = (MutableState) remembered;
            ComposeFunctions.AlertDialog(onDismiss,
                    ComposeFunctions.rememberComposableLambda(-1314268090,
                            new DialogActionContent(kind, presetValue, onConfirm, choiceState, 16), composer),
                    null,
                    ComposeFunctions.rememberComposableLambda(284880968, new DialogButtonContent(onDismiss, 16, (byte) 0),
                            composer),
                    ComposeFunctions.rememberComposableLambda(1084455497, new DialogTitleContent(kind, situation, colors, 20),
                            composer),
                    ComposeFunctions.rememberComposableLambda(1884030026,
                            new DialogSlotContent(kind, colors, situation, presetValue, choiceState), composer),
                    null, composer, dirtyAll >> 6 & 0xe | 0x36c30, 68);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestart(kind, situation, onDismiss, onConfirm, presetValue, changed, 6);
        }
    }

    /**
     * Shared status row: a bold check mark in the primary colour when ok, or a dash in the
     * tertiary colour otherwise, then a column with message and, when present, detail in a smaller
     * muted style. defaults bit 4 marks detail as omitted, which drops it to null so no detail row
     * shows.
     */
    public static final void statusLine(boolean ok, String message, String detail, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1686134876);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedBoolean(ok) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(message) ? 32 : 16;
        }
        int detailDefault = defaults & 4;
        int dirtyAll;
        String shownDetail;
        // An omitted detail fills its slot with 0x180, so it never forces execution. shownDetail
        // is cleared only inside the body.
        if (detailDefault != 0) {
            dirtyAll = dirty | 0x180;
            shownDetail = detail;
        } else {
            shownDetail = detail;
            dirtyAll = dirty | (composer.changed(detail) ? 256 : 128);
        }
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            if (detailDefault != 0) {
                shownDetail = null;
            }
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutBasics.START, Alignments.TOP, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, keyHash);
            NodeUpdate applyKeyHash = NodeSetters.APPLY_KEY_HASH;
            Updaters.apply(composer, applyKeyHash);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            // Mark and colour follow ok. Each colour branch uses its own replace-group key, so the
            // composer keeps the two cases apart.
            String mark = ok ? "\u2713" : "\u2014";
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle markStyle = ((Typography) composer.consume(typographyLocal)).titleMedium;
            FontWeight weight = FontWeight.BOLD;
            long markColor;
            CompositionLocal colorLocal;
            if (ok) {
                composer.startReplaceGroup(343016577);
                colorLocal = ColorLocals.LOCAL_COLOR_SCHEME;
                markColor = ((ColorScheme) composer.consume(colorLocal)).primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(343087040);
                colorLocal = ColorLocals.LOCAL_COLOR_SCHEME;
                markColor = ((ColorScheme) composer.consume(colorLocal)).tertiary;
                composer.end(false);
            }
            TextComposables.Text(mark, null, markColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, markStyle, composer,
                    1572864, 0, 131002);
            StaffLinkViews.Spacer(composer, Sizes.width(modifierCompanion, 10.0F));
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutBasics.TOP, Alignments.START, composer, 0);
            int columnHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, modifierCompanion);
            // A second reusable node, the inner column, opens inside the row. The two end(true)
            // calls below close the column, then the row.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocalMap);
            ComposeSupport.applyCompositeKeyHash(columnHashCode, composer, setKeyHash, composer, applyKeyHash);
            Updaters.set(setModifier, composer, columnMaterialized);
            // dirtyAll >> 3 & 0xe moves message's slot into Text's first parameter slot.
            TextComposables.Text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(typographyLocal)).bodyLarge, composer, dirtyAll >> 3 & 0xe, 0, 131070);
            if (shownDetail == null) {
                composer.startReplaceGroup(1736259253);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1736259254);
                TextStyle detailStyle = ((Typography) composer.consume(typographyLocal)).bodySmall;
                TextComposables.Text(shownDetail, null, ((ColorScheme) composer.consume(colorLocal)).onSurfaceVariant, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart stores shownDetail, which is null after an omitted detail, along with
            // the same defaults, so a replay produces the same row.
            scope.updateBlock = new StatusLineRestart(ok, message, shownDetail, changed, defaults);
        }
    }

    /**
     * Choice dialog with two required actions and an optional third: onOptional may be null, and
     * every other callback must be non-null. A false flag is remembered once and shared with the
     * body content.
     */
    public static final void choiceDialog(ChoicePrompt prompt, Function0 onFirst, Function0 onSecond, Function0 onOptional,
            Function0 onDismiss, Composer composer, int changed) {
        onFirst.getClass();
        onSecond.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(1377253205);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(prompt) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onFirst) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSecond) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onOptional) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onDismiss) ? 16384 : 8192) : dirty;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState flagState = (MutableState) remembered;
            ComposeFunctions.AlertDialog(onDismiss,
                    ComposeFunctions.rememberComposableLambda(927153540, new DialogButtonContent(onDismiss, 19, (byte) 0),
                            composer),
                    null, null, ComposableSlots.choiceDialogTitle,
                    ComposeFunctions.rememberComposableLambda(831663104,
                            new ChoiceDialogText(prompt, onFirst, onSecond, onDismiss, onOptional, flagState), composer),
                    null, composer, dirtyAll >> 12 & 0xe | 0x36030, 76);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestart(prompt, onFirst, onSecond, onOptional, onDismiss, changed, 7);
        }
    }

    /**
     * Text entry dialog. Its dismiss button exists only while the remembered flag is true, and
     * that flag is shared with the confirm and field content. defaults bit 0x10 marks busy as
     * omitted, and it then becomes false.
     */
    public static final void textEntryDialog(String title, Function0 onDismiss, Function1 onTextChange, Function0 onConfirm,
            boolean busy, Composer composer, int changed, int defaults) {
        title.getClass();
        onDismiss.getClass();
        onTextChange.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(724487489);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changedInstance(onTextChange) ? 256 : 128)
                | (composer.changedInstance(onConfirm) ? 2048 : 1024);
        int busyDefault = defaults & 0x10;
        if (busyDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(busy) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (busyDefault != 0) {
                busy = false;
            }
            ColorScheme colors = (ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState flagState = (MutableState) remembered;
            ComposableLambda dismissButton;
            // Both branches open a replace group with its own key, so switching the dismiss button
            // on or off keeps the group structure consistent.
            if ((Boolean) flagState.getValue()) {
                composer.startReplaceGroup(999614799);
                dismissButton = ComposeFunctions.rememberComposableLambda(839973654,
                        new DialogButtonContent(onDismiss, 15, (byte) 0), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(999700421);
                composer.end(false);
                dismissButton = null;
            }
            ComposeFunctions.AlertDialog(onDismiss,
                    ComposeFunctions.rememberComposableLambda(785009778,
                            new DialogTitleContent(onConfirm, onDismiss, flagState), composer),
                    null, dismissButton,
                    ComposeFunctions.rememberComposableLambda(1532844981, new DialogHeaderContent(title, 25), composer),
                    ComposeFunctions.rememberComposableLambda(1782123382,
                            new DialogFieldContent(busy, colors, flagState, onTextChange, 5), composer),
                    null, composer, 221238, 68);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DialogRestart(title, onDismiss, onTextChange, onConfirm, busy, changed, defaults);
        }
    }

    /**
     * Update banner for UpdateIdle, UpdateAvailable, UpdateDownloading, UpdateReady and
     * UpdateFailed. Idle renders nothing and returns right after closing the restart group. The
     * other states show a row with a message and, except while downloading, an action button.
     */
    public static final void updateBanner(UpdateState state, Function0 onAction, Modifier modifier, Composer composer,
            int changed) {
        state.getClass();
        onAction.getClass();
        composer.startRestartGroup(421880467);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0x180 is always set in the modifier slot, so modifier never counts as changed. The body
        // lays out from ModifierCompanion rather than the passed modifier.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onAction) ? 32 : 16) : dirty) | 0x180;
        RecomposeScope scope;
        Function2 updateBlock;
        Modifier usedModifier;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            boolean idle = state instanceof UpdateIdle;
            if (idle) {
                // The idle path still has to end the restart group and register a restart, so it
                // repeats that tail before returning.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    updateBlock = new UpdateBannerSkipRestart(state, onAction, changed);
                    scope.updateBlock = updateBlock;
                    return;
                }
                return;
            }
            ColorScheme colors = (ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME);
            RoundedShape shape = Shapes.roundedCorner(12.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier bannerModifier = ComposeFunctions.paddingSymmetric(ComposableSlots.border(Backgrounds.background(
                    Sizes.heightIn(Sizes.fillMaxWidth(modifierCompanion, 1.0F), 48.0F, 0.0F, 2), colors.tertiaryContainer,
                    shape), 1.0F, colors.tertiary, shape), 16.0F, 8.0F);
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutBasics.START, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, bannerModifier);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHash = hashCode;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            Updaters.apply(composer, NodeSetters.APPLY_KEY_HASH);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            boolean available = state instanceof UpdateAvailable;
            String message = "";
            // The available message appends ", size MB" only when a size is known. Example:
            // version V with size S reads the ready sentence, then V, then ", S MB"; without a
            // size it ends at V.
            if (available) {
                UpdateRelease release = ((UpdateAvailable) state).release;
                String version = release.version;
                String sizeMb = release.sizeMb;
                if (sizeMb != null) {
                    message = ComposeSupport.concatSegments(", ", sizeMb, " MB");
                }
                message = ComposeSupport.concatSegments("A newer version is ready \u2014 ", version, message);
            } else if (state instanceof UpdateDownloading) {
                message = "Getting the update\u2026 it installs only when you tap, never on its own.";
            } else if (state instanceof UpdateReady) {
                message = "Update downloaded and verified \u2014 ready to install.";
            } else if (state instanceof UpdateFailed) {
                message = ((UpdateFailed) state).message;
            } else if (!idle) {
                WhenErrors.noBranchMatched();
                return;
            }
            TextStyle style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyLarge;
            FontWeight weight = FontWeight.SEMI_BOLD;
            long textColor = colors.onTertiaryContainer;
            // The weighted layout lets the message fill the row's remaining width ahead of the
            // button.
            TextComposables.Text(message, new LayoutWeight(1.0F, true), textColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null,
                    style, composer, 1572864, 0, 131000);
            if (!(state instanceof UpdateDownloading)) {
                composer.startReplaceGroup(-730066034);
                StaffLinkViews.Spacer(composer, Sizes.width(modifierCompanion, 12.0F));
                ComposeFunctions.SimpleButton(onAction, Sizes.heightIn(modifierCompanion, 48.0F, 0.0F, 2), false,
                        ComposeFunctions.rememberComposableLambda(-1280275094, new UpdateButtonLabel(12, state), composer),
                        composer, dirtyAll >> 3 & 0xe | 0xc00, 4);
            } else {
                composer.startReplaceGroup(-733304077);
            }
            composer.end(false);
            composer.end(true);
            usedModifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        updateBlock = new UpdateBannerRestart(state, onAction, usedModifier, changed);
        scope.updateBlock = updateBlock;
    }

    /**
     * Pushes a new target and spec into one child animation of a transition. While seeking, target
     * and spec are set directly, and the animation is rebuilt only when its initial or target
     * value differs. Otherwise resetSnapshotValue drives it: -1 means no pending reset, -3 snaps
     * the value to target and marks it finished, and 0 or more seeks to that fraction of the
     * duration.
     */
    public static final void updateTransitionTarget(Transition transition, TransitionAnimation animation, Object initialValue,
            Object targetValue, FiniteAnimationSpec animationSpec, Composer composer, int changed) {
        composer.startRestartGroup(867041821);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(animation) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(initialValue) : composer.changedInstance(initialValue)) ? 256
                    : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(targetValue) : composer.changedInstance(targetValue)) ? 2048
                    : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(animationSpec) : composer.changedInstance(animationSpec))
                    ? 16384 : 8192;
        }
        boolean snapped = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if ((Boolean) transition.isSeekingState.getValue()) {
                animation.targetValueState.setValue(targetValue);
                animation.animationSpecState.setValue(animationSpec);
                if (!CoreFunctions.areEqual(animation.getAnimation().initialValue, initialValue)
                        || !CoreFunctions.areEqual(animation.getAnimation().targetValue, targetValue)) {
                    animation.updateAnimation(initialValue, false);
                }
            } else {
                MutableFloatState resetValue = animation.resetSnapshotValue;
                SnapshotMutableState finishedState = animation.isFinishedState;
                SnapshotMutableState targetState = animation.targetValueState;
                SnapshotMutableState valueState = animation.valueState;
                if ((!animation.useOnlyInitialValue || !targetValue.equals(null))
                        && (!CoreFunctions.areEqual(targetState.getValue(), targetValue) || resetValue.getFloatValue() != -1.0F)) {
                    targetState.setValue(targetValue);
                    animation.animationSpecState.setValue(animationSpec);
                    animation.updateAnimation(resetValue.getFloatValue() == -3.0F ? targetValue : valueState.getValue(),
                            !(Boolean) finishedState.getValue());
                    finishedState.setValue(resetValue.getFloatValue() != -3.0F ? false : snapped);
                    if (resetValue.getFloatValue() >= 0.0F) {
                        // Example: a resetSnapshotValue of 0.5 on a 300 ms animation sets the
                        // value to the animation's value at 150 ms.
                        long durationNanos = animation.getAnimation().getDurationNanos();
                        valueState.setValue(animation.getAnimation().getValueFromNanos(
                                (long) (resetValue.getFloatValue() * durationNanos)));
                    } else if (resetValue.getFloatValue() == -3.0F) {
                        valueState.setValue(targetValue);
                    }
                    // Clearing useOnlyInitialValue and setting resetSnapshotValue back to -1
                    // consumes the pending reset, so the next call does not repeat it.
                    animation.useOnlyInitialValue = false;
                    animation.resetSnapshotValue.setFloatValue(-1.0F);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestart(transition, animation, initialValue, targetValue, animationSpec, changed);
        }
    }

    /**
     * Lists uploads waiting to reach the coach's tablet. An empty list shows one healthy line and
     * returns early. Otherwise it shows a total line, one bullet per upload, a sync-now button and
     * a start-or-stop toggle.
     */
    public static final void pendingSyncList(List uploads, boolean syncing, Function0 onStopSync, Function0 onRetry,
            Function0 onStartSync, Composer composer, int changed) {
        composer.startRestartGroup(391762078);
        int dirty = changed | (composer.changedInstance(uploads) ? 4 : 2) | (composer.changedBoolean(syncing) ? 32 : 16)
                | (composer.changedInstance(onRetry) ? 2048 : 1024) | (composer.changedInstance(onStartSync) ? 16384 : 8192);
        RecomposeScope scope;
        PendingSyncRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The early return still ends the restart group and registers a restart, so an empty
            // list recomposes like any other.
            if (uploads.isEmpty()) {
                composer.startReplaceGroup(1558152364);
                statusLine(true, "Nothing waiting to sync.", null, composer, 54, 4);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new PendingSyncRestart(uploads, syncing, onStopSync, onRetry, onStartSync, changed, 1);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1550840580);
            composer.end(false);
            Iterator iterator = uploads.iterator();
            int totalEntries = 0;
            while (iterator.hasNext()) {
                // The total is the sum of entryCount over all uploads. Example: uploads of 3 and 1
                // entries give "4 entries waiting to reach the coach's tablet."; a total of 1 uses
                // "entry".
                totalEntries += ((PendingUpload) iterator.next()).entryCount;
            }
            statusLine(false,
                    totalEntries + " " + (totalEntries == 1 ? "entry" : "entries") + " waiting to reach the coach's tablet.",
                    "Nothing is deleted from this tablet until the coach's tablet confirms every entry. They send by themselves when Wi-Fi is on and the coach's tablet is in reach.",
                    composer, 6, 0);
            composer.startReplaceGroup(-1473741205);
            for (PendingUpload upload : (List<PendingUpload>) uploads) {
                int entryCount = upload.entryCount;
                String opponentName = upload.opponentName;
                // An opponent name that StringChecks.isBlank rejects is shown as "unknown
                // opponent".
                if (StringChecks.isBlank(opponentName)) {
                    opponentName = "unknown opponent";
                }
                String line = "\u2022  " + entryCount + " \u2014 vs " + opponentName;
                TextStyle style = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyMedium;
                TextComposables.Text(line, null, ((ColorScheme) composer.consume(ColorLocals.LOCAL_COLOR_SCHEME)).onSurfaceVariant,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
            }
            int notChanged = 0;
            composer.end(false);
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutBasics.START, Alignments.TOP, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHash = hashCode;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            Updaters.apply(composer, NodeSetters.APPLY_KEY_HASH);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            ComposeFunctions.TextButton(onRetry, null, false, null, null, null, ComposableSlots.syncNowButtonContent, composer,
                    dirty >> 9 & 0xe | 0x30000000, 510);
            StaffLinkViews.Spacer(composer, Sizes.width(modifierCompanion, 8.0F));
            // The toggle's click handler is rebuilt when syncing's slot or onStartSync's slot
            // reports a change, so it captures the current syncing value.
            int clickChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : notChanged);
            Object remembered = composer.rememberedValue();
            if (clickChanged != 0 || remembered == ComposerDefaults.EMPTY) {
                remembered = new SyncActionClick(syncing, onStartSync, onStopSync, 2);
                composer.updateRememberedValue(remembered);
            }
            ComposeFunctions.TextButton((Function0) remembered, null, false, null, null, null,
                    ComposeFunctions.rememberComposableLambda(593174534, new SyncButtonLabel(7, syncing), composer), composer,
                    805306368, 510);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new PendingSyncRestart(uploads, syncing, onStopSync, onRetry, onStartSync, changed, 0);
        scope.updateBlock = restart;
    }

    /**
     * Adds one context-menu item per text-processing activity, between two dividers. It does
     * nothing when the selection is collapsed or text is empty. Items are keyed by their position
     * in the query result and labelled from each ResolveInfo. An empty result adds no dividers
     * either.
     */
    public static final void addTextProcessingItems(ContextMenuBuilder builder, Context context, boolean editable, String text,
            long selection) {
        if (!TextRanges.isCollapsed(selection) && text.length() != 0) {
            PackageManager packageManager = context.getPackageManager();
            List activities = (List) EffectFunctions.textProcessorQuery.invoke(context);
            if (!activities.isEmpty()) {
                // items and menuItems both refer to builder.items, so the dividers and items land
                // in one list, in order.
                ItemList items = builder.items;
                ItemList menuItems = builder.items;
                MenuDivider divider = MenuDivider.INSTANCE;
                items.add(divider);
                int size = activities.size();
                for (int index = 0; index < size; index++) {
                    ResolveInfo info = (ResolveInfo) activities.get(index);
                    MenuItemKey key = new MenuItemKey(index);
                    String label = info.loadLabel(packageManager).toString();
                    ProcessTextAction action = new ProcessTextAction(context, info, editable, text, selection);
                    menuItems.add(new MenuItem(key, label, 0, action));
                }
                menuItems.add(divider);
            }
        }
    }

    /**
     * Combines four flows into one CombineFlow applying transform. The leading number is the tag
     * CombineFlow is built with for this arity, and it differs from combine3's.
     */
    public static final CombineFlow combine4(StateFlow first, Flow second, Flow third, StateFlow fourth, Function5 transform) {
        Flow[] flows = {first, second, third, fourth};
        return new CombineFlow(15, flows, transform);
    }

    /**
     * Three-flow counterpart of combine4 with its own CombineFlow tag.
     */
    public static final CombineFlow combine3(StateFlow first, StateFlow second, Flow third, Function4 transform) {
        Flow[] flows = {first, second, third};
        return new CombineFlow(14, flows, transform);
    }

    /**
     * Compresses data at level 1, the fastest Deflater level. Closing the stream in
     * try-with-resources finishes the compressed output before toByteArray reads it.
     * deflater.end() is still needed, because a DeflaterOutputStream given its own Deflater does
     * not end it on close.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(output, deflater)) {
            deflaterStream.write(data);
        } finally {
            deflater.end();
        }
        return output.toByteArray();
    }

    /**
     * Same framing as the other create readers: null for a zero size, otherwise read a Bundle,
     * then seek to the payload end.
     */
    public static Bundle createBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    /**
     * Same framing: null for a zero size, otherwise a byte array followed by a seek to the payload
     * end.
     */
    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    /**
     * Same framing, with the creator reading the object. The seek afterwards covers any bytes the
     * creator left unread.
     */
    public static Parcelable createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    /**
     * Same framing, reading a String.
     */
    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    /**
     * Remembers one TransitionAnimation per transition, updates its target on every call, and ties
     * its lifetime to a dispose effect keyed on transition and animation. Creation runs in a
     * non-observable snapshot, so reading the converter output does not subscribe this
     * composition.
     */
    public static final TransitionAnimation createTransitionAnimation(Transition transition, Object initialValue,
            Object targetValue, FiniteAnimationSpec animationSpec, TwoWayConverter converter, Composer composer, int changed) {
        boolean transitionChanged = composer.changed(transition);
        Object remembered = composer.rememberedValue();
        EmptySentinel empty = ComposerDefaults.EMPTY;
        if (transitionChanged || remembered == empty) {
            Snapshot snapshot = SnapshotControl.currentSnapshot();
            Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
            Snapshot previous = SnapshotControl.makeCurrentNonObservable(snapshot);
            try {
                // The velocity vector takes its shape from the target's converted vector, and
                // reset() zeroes it so the animation starts at rest.
                AnimationVector velocity = (AnimationVector) converter.convertToVector.invoke(targetValue);
                velocity.reset();
                remembered = new TransitionAnimation(transition, initialValue, velocity, converter);
            } finally {
                SnapshotControl.restoreNonObservable(snapshot, previous, readObserver);
            }
            composer.updateRememberedValue(remembered);
        }
        TransitionAnimation animation = (TransitionAnimation) remembered;
        // A changed value of 0 makes updateTransitionTarget ask the composer about every argument.
        updateTransitionTarget(transition, animation, initialValue, targetValue, animationSpec, composer, 0);
        boolean effectChanged = composer.changed(transition) | composer.changed(animation);
        Object disposeEffect = composer.rememberedValue();
        if (effectChanged || disposeEffect == empty) {
            disposeEffect = new TransitionDisposeEffect(13, transition, animation);
            composer.updateRememberedValue(disposeEffect);
        }
        EffectFunctions.DisposableEffect(animation, (Function1) disposeEffect, composer);
        return animation;
    }

    public abstract FloatRect getBounds();

    public abstract void onStateChanged(boolean enabled);

    public abstract void onModeChanged(boolean enabled);
}
