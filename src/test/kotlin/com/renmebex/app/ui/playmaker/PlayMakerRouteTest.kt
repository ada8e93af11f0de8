/*
 * Drives the playbook editor from the hub. Formations and plays are added, renamed, tagged,
 * duplicated and archived; a diagram is drawn and recoloured; and plays are imported page by page
 * from a PDF. Each test opens the Playbook screen in @Before and reads results back from the
 * playbook repository. The import tests build a small PDF, answer the picker with it, and swap
 * PdfRenderer and its Page for PagesOfPdf and PageOfPdf. The last test runs without those shadows.
 */
package com.renmebex.app.ui.playmaker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renmebex.app.MainActivity
import com.renmebex.app.TABLET
import com.renmebex.app.data.ServiceLocator
import com.renmebex.app.domain.model.DiagramColor
import com.renmebex.app.domain.model.Playbook
import com.renmebex.app.ui.openFromHub
import com.renmebex.app.ui.pick
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TABLET)
class PlayMakerRouteTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: ActivityScenario<MainActivity>

    @Before
    fun start() {
        app = compose.openFromHub("Playbook")
    }

    @After
    fun close() = app.close()

    @Test
    fun formationIsAddedRenamedAndArchived() {
        newFormation("Pistol")
        click("Rename")
        compose.onNode(hasSetTextAction()).performTextReplacement("Pistol Wide")
        // The dialog's Save is chosen through its dialog ancestor, so it is not confused with a
        // same-named node behind the dialog.
        dialogButton("Save").performClick()
        // The number in brackets is the formation's play count.
        compose.onNodeWithText("Pistol Wide (0)").assertExists()

        click("Archive")
        dialogButton("Archive").performClick()
        compose.onNodeWithText("Pistol Wide (0)").assertDoesNotExist()
        // Archiving hides the formation from the list but keeps it in the playbook, with its
        // archived flag set.
        assertTrue(playbook().formations.single { it.name == "Pistol Wide" }.isArchived)
    }

    @Test
    fun playIsCreatedEditedTaggedDuplicatedAndArchived() {
        newFormation("Ace")
        newPlay("Dive")
        click("Edit")
        // The name field is told apart from the other fields by its current text.
        compose.onNode(hasText("Dive") and hasSetTextAction()).performTextReplacement("Dive Left")
        click("+ New tag")
        compose.onNode(hasText("Tag name") and hasSetTextAction()).performTextInput("Goal line")
        click("Add")
        dialogButton("Save").performClick()
        // The play's subtitle joins its kind and its tag with a middle dot.
        compose.onNodeWithText("Run  \u00B7  Goal line").assertExists()

        click("Duplicate")
        // The formation's Archive comes first, then each play's in list order.
        compose.onAllNodesWithText("Archive")[1].performClick()
        // The copy stays listed, while the archived original is hidden.
        compose.onNodeWithText("Dive Left (copy)").assertExists()
        compose.onNodeWithText("Dive Left").assertDoesNotExist()

        val stored = playbook().plays.filter { it.name.startsWith("Dive Left") }
        // In playbook order, the archived original comes first and then its copy, which carries
        // the same tag.
        assertEquals(listOf(true, false), stored.map { it.isArchived })
        assertEquals(stored[0].tagIds, stored[1].tagIds)
        assertEquals("Goal line", playbook().tags.single { it.id == stored[1].tagIds.single() }.name)
    }

    @Test
    fun blankPlayNameCannotBeSaved() {
        newFormation("Empty")
        click("New play")
        // A name made only of spaces counts as blank, so the dialog's Save stays disabled.
        compose.onNode(hasText("Play name") and hasSetTextAction()).performTextInput("   ")
        dialogButton("Save").assertIsNotEnabled()
    }

    @Test
    fun editorMovesAPlayerDrawsARouteAndSavesTheDiagram() {
        newFormation("Wing")
        newPlay("Power")
        click("Draw")
        // The field lies between the mode hint and the action row, inside 16dp of padding.
        val top = compose.onNodeWithText("Drag a player", substring = true).bounds().bottom
        val bottom = compose.onNodeWithText("Beautify all").bounds().top
        val width = compose.onRoot().bounds().width
        val pad = 16 * compose.density.density
        // Maps field fractions to root pixels with 16dp padding on each side. For example, with
        // width 1280 and pad 32, x 0.16 gives 32 + 0.16 × 1216 ≈ 226.6.
        fun at(x: Float, y: Float) = Offset(pad + x * (width - 2 * pad), top + pad + y * (bottom - top - 3 * pad))
        fun drag(from: Offset, to: Offset) = compose.onRoot().performTouchInput { swipe(from, to, 500) }
        // Drags the player at the left starting spot from y 0.50 up to 0.30; the saved diagram
        // stores that player as x.
        drag(at(0.16f, 0.50f), at(0.16f, 0.30f))
        // This switches to drawing, so the next swipe, which starts on player z, makes a route
        // rather than a move.
        click("Draw")
        drag(at(0.84f, 0.55f), at(0.84f, 0.20f))
        compose.onNodeWithText("Save").performClick()

        val diagram = playbook().plays.single { it.name == "Power" }.diagram!!
        // A tolerance of 0.03 allows for the drag not ending exactly on the mapped point.
        assertEquals(0.30f, diagram.player("x")!!.position.y, 0.03f)
        assertEquals("z", diagram.routes.single().playerId)

        // In Move mode a tap on the line away from every player selects it, and a swatch recolours it.
        click("Move")
        compose.onRoot().performTouchInput { click(at(0.84f, 0.35f)) }
        compose.onNodeWithText("and to the selected line", substring = true).assertExists()
        compose.onNodeWithContentDescription("Red for lines and players").performClick()
        compose.onNodeWithText("Save").performClick()
        assertEquals(DiagramColor.RED, playbook().plays.single { it.name == "Power" }.diagram!!.routes.single().color)
    }

    /**
     * Native graphics give real bitmaps for the rendered pages, so the saved page image has
     * content.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [PagesOfPdf::class, PageOfPdf::class])
    fun importAcceptsOnePageAndSkipsTheNext() {
        newFormation("Trips")
        pickPdf()
        // The buttons stay disabled while a page renders; the counter moves on once it is shown.
        waitFor(hasText("Skip this page") and isEnabled())
        compose.onNodeWithText("Page 1 of 2").assertExists()
        compose.onNode(hasText("What is this play called?") and hasSetTextAction()).performTextInput("Fade Stop")
        click("Import this play")
        // The counter moves to page 2 and counts the one import.
        waitFor(hasText("Page 2 of 2 \u00B7 1 added"))
        click("Skip this page")
        waitFor(hasText("1 play imported", substring = true))
        click("Done")

        compose.onNodeWithText("Trips (1)").assertExists()
        compose.onNodeWithText("Fade Stop").assertExists()
        val play = playbook().plays.single { it.name == "Fade Stop" }
        assertEquals(playbook().formations.single { it.name == "Trips" }.id, play.formationId)
        // The imported page is kept as a non-empty image file on disk.
        assertTrue(File(play.importedImagePath!!).length() > 0)
    }

    @Test
    @Config(shadows = [PagesOfPdf::class, PageOfPdf::class])
    fun importOfTheSameFileAgainStartsFromItsFirstPage() {
        // Skipping page 1 and then closing must not make a second pick of the same file resume on
        // page 2.
        pickPdf()
        waitFor(hasText("Skip this page") and isEnabled())
        click("Skip this page")
        waitFor(hasText("Page 2 of 2"))
        click("Close")
        pickPdf()
        waitFor(hasText("Page 1 of 2"))
    }

    /** Robolectric has no PDF engine: a real file can't be opened here, and the screen says so. */
    @Test
    fun importOfAPdfRobolectricCannotOpenShowsTheNotice() {
        // No PDF shadows are set here, so the real renderer runs and cannot open the file.
        newFormation("Nickel")
        pickPdf()
        waitFor(hasText("could not be read as a PDF", substring = true))
    }

    /**
     * Polls the tree for up to five seconds until some node matches.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(5_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Limits the lookup to nodes inside a dialog.
     */
    private fun dialogButton(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog()))

    private fun SemanticsNodeInteraction.bounds() = fetchSemanticsNode().boundsInRoot

    private fun newFormation(name: String) {
        click("+ New formation")
        compose.onNode(hasSetTextAction()).performTextInput(name)
        dialogButton("Save").performClick()
        // A new formation is listed with a play count of 0.
        compose.onNodeWithText("$name (0)").assertExists()
    }

    private fun newPlay(name: String) {
        click("New play")
        compose.onNode(hasText("Play name") and hasSetTextAction()).performTextInput(name)
        dialogButton("Save").performClick()
        compose.onNodeWithText(name).assertExists()
    }

    /** Picks a one-page PDF file through the document picker the route launches. */
    private fun pickPdf() {
        // Three objects: the catalog, the page tree and one page.
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] >>")
        val text = StringBuilder("%PDF-1.4\n")
        // Each object's offset is the text length just before it is appended. The text is ASCII,
        // so characters equal bytes: the header is 9 characters, so object 1 starts at 9.
        val offsets = objects.mapIndexed { i, body -> text.length.also { text.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = text.length
        // After the free entry 0, each object gets one 20-character line with its offset padded to
        // ten digits, for example 0000000009 for object 1.
        text.append("xref\n0 4\n0000000000 65535 f \n").append(offsets.joinToString("") { "%010d 00000 n \n".format(it) })
        // The trailer names object 1 as the root, and startxref gives where the cross-reference
        // table begins.
        text.append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        val pdf = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "plays.pdf").apply { writeText(text.toString()) }
        click("Import from PDF")
        // The route must ask for the file through ACTION_OPEN_DOCUMENT.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, app.pick(pdf).action)
    }

    private fun playbook(): Playbook = ServiceLocator.playbookRepository.playbook.value
}

/** Two pages, each a plain sheet the test paints, in place of the PDF engine Robolectric lacks. */
@Implements(PdfRenderer::class)
class PagesOfPdf {
    /**
     * The renderer being shadowed, passed to each page so the Page constructor gets its parent.
     */
    @RealObject
    private lateinit var real: PdfRenderer

    /**
     * The constructor does nothing, so the file descriptor is never read and the content of the
     * picked file plays no part.
     */
    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) = Unit

    @Implementation
    fun getPageCount() = 2

    /**
     * Builds a Page through its (PdfRenderer, int) constructor, which PageOfPdf also shadows, so
     * no native page is opened.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = Shadow.newInstance(
        PdfRenderer.Page::class.java,
        arrayOf(PdfRenderer::class.java, Int::class.javaPrimitiveType),
        arrayOf(real, index),
    )

    @Implementation
    fun close() = Unit
}

@Implements(PdfRenderer.Page::class)
class PageOfPdf {
    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

    @Implementation
    fun getWidth() = 612

    @Implementation
    fun getHeight() = 792

    /**
     * Fills the whole bitmap with dark grey, so the rendered page, and the image saved from it, is
     * not blank.
     */
    @Implementation
    fun render(bitmap: Bitmap, clip: android.graphics.Rect?, transform: android.graphics.Matrix?, mode: Int) =
        bitmap.eraseColor(Color.DKGRAY)

    @Implementation
    fun close() = Unit
}
