package run.letseat.app.android.driver

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import backend.BackendServer
import run.letseat.app.android.MainActivity
import org.junit.rules.ExternalResource
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * Starts the app's main activity under Robolectric and plays a script, one step a line:
 *   click <text>            click the node showing <text> (exact, also a "(description)", else substring: a clickable one
 *                           first; else an Android View showing it)
 *   scroll <text>           scroll the screen's lists until a node containing <text> shows
 *   type <label> = <text>   type into the text field whose label/text contains <label>
 *   clear <label>           clear that text field
 *   wait <ms>               let <ms> pass (Compose clock and real time) and idle the main looper
 *   back                    press the system back button
 *   allow                   answer the app's last permission request with "allow" (Robolectric's permission shadow)
 *   expect <text>           fail unless <text> is visible
 *   slide <value>           set the first slider to <value>
 *   screenshot <name>       save target/screens/<name>.png (needs graphics mode NATIVE, see pom)
 *   # comment
 * After each step it prints the visible text (semantics tree).  Script: -Dscript=FILE (default scripts/login.txt),
 * or -Dscript=- to type the steps on standard input. The backend stand-in starts first, on a free port, and the app
 * is pointed at it (-Dfoodapp.api.url).
 * Run:  mvn -q test-compile exec:exec@run-app -Dscript=scripts/login.txt
 *  or:  mvn test -Dtest=ScriptDriver -Dscript=scripts/login.txt
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ScriptDriver {
    /** The backend stand-in, started before the activity; the app's base URL points at it. */
    class Backend : ExternalResource() {
        var server: BackendServer? = null

        override fun before() {
            server = BackendServer.start().also { System.setProperty("foodapp.api.url", it.url) }
        }

        override fun after() {
            server?.stop()
        }
    }

    @get:Rule(order = 0)
    val backend = Backend()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val script = System.getProperty("script") ?: "scripts/login.txt"
        println("== started ${MainActivity::class.java.simpleName} (backend ${backend.server?.url}); script $script")
        println(screen())
        // '-' reads the steps from standard input, one at a time (interactive use)
        val lines = if (script == "-") generateSequence { readlnOrNull() } else File(script).readLines().asSequence()
        for ((i, raw) in lines.withIndex()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("== step ${i + 1}: $line")
            val (cmd, arg) = line.split(Regex("\\s+"), limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (cmd) {
                "click" -> if (arg.isNotEmpty() && rule.onAllNodes(hasText(arg, substring = true) or hasContentDescription(arg)).fetchSemanticsNodes().isEmpty()) {
                    rule.runOnUiThread { (view(arg) ?: error("nothing shows \"$arg\"")).performClick() }
                } else node(arg).performClick()
                "type" -> {
                    val (label, text) = arg.split("=", limit = 2).map { it.trim() }
                    field(label).performTextInput(text)
                }
                "clear" -> field(arg).performTextClearance()
                // The innermost lists first (a row of chips inside the screen's list), then the outer ones.
                "scroll" -> rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.reversed().firstOrNull { i ->
                    runCatching { rule.onAllNodes(hasScrollToNodeAction())[i].performScrollToNode(hasText(arg, substring = true)) }.isSuccess
                } ?: error("no list holds \"$arg\"")
                // Real time passes too: the app's requests run on other threads.
                "wait" -> {
                    val end = System.currentTimeMillis() + arg.toLong()
                    do {
                        rule.mainClock.advanceTimeBy(50)
                        Thread.sleep(50)
                        rule.runOnIdle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
                        rule.waitForIdle()
                    } while (System.currentTimeMillis() < end)
                }
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                "allow" -> rule.runOnUiThread {
                    val request = shadowOf(rule.activity).lastRequestedPermission
                    shadowOf(rule.activity.application).grantPermissions(*request.requestedPermissions)
                    rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
                }
                "expect" -> node(arg).assertExists()
                "slide" -> rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
                    .performSemanticsAction(SemanticsActions.SetProgress) { it(arg.toFloat()) }
                "screenshot" -> if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
                    println("screenshot skipped: needs -Drobolectric.graphicsMode=NATIVE (not available on Arm with nativeruntime 1.0.19)")
                } else {
                    val out = File("target/screens/$arg.png").apply { parentFile.mkdirs() }
                    val bmp = rule.onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
                    out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("saved $out")
                }
                else -> error("unknown step: $line")
            }
            rule.waitForIdle()
            println(screen())
        }
    }

    /** Exact match (text or content description) first, else a clickable node containing the text, else any node containing it. */
    private fun node(text: String) =
        listOf(hasText(text) or hasContentDescription(text), hasText(text, substring = true) and hasClickAction(), hasText(text, substring = true))
            .let { m -> m.firstOrNull { rule.onAllNodes(it).fetchSemanticsNodes().isNotEmpty() } ?: m.last() }
            .let { rule.onAllNodes(it)[0] }

    /** An Android View (AndroidView in Compose: the Google and Facebook buttons) whose text or description shows [text]. */
    private fun view(text: String, v: View = rule.activity.window.decorView): View? =
        if ((v as? TextView)?.text?.contains(text) == true || v.contentDescription?.contains(text) == true) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { view(text, g.getChildAt(it)) } }

    private fun field(label: String) =
        rule.onAllNodes(hasSetTextAction() and hasText(label, substring = true, ignoreCase = true))[0]

    /** The visible text, one node a line, indented by depth; [click] / [field] mark actions. */
    private fun screen(): String {
        val sb = StringBuilder()
        fun walk(n: SemanticsNode, depth: Int) {
            val c = n.config
            val texts = (c.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text?.let { "\"$it\"" }) +
                (c.getOrNull(SemanticsProperties.ContentDescription)?.map { "($it)" } ?: emptyList())
            val marks = listOfNotNull(
                if (c.contains(SemanticsActions.SetText)) "[field]" else null,
                if (c.contains(SemanticsActions.OnClick) && !c.contains(SemanticsActions.SetText)) "[click]" else null,
            )
            if (texts.isNotEmpty() || marks.isNotEmpty())
                sb.append("  ".repeat(depth)).append((marks + texts).joinToString(" ")).append('\n')
            n.children.forEach { walk(it, depth + 1) }
        }
        // Popups (menus, dialogs) are roots of their own.
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, 0) }
        // Android Views in the composition (AndroidView: the Google and Facebook buttons).
        fun views(v: View) { if (v is TextView && v.isShown) sb.append("[view] ").append(v.text).append('\n'); (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { views(g.getChildAt(it)) } } }
        rule.runOnUiThread { views(rule.activity.window.decorView) }
        return sb.toString().trimEnd()
    }

    companion object {
        /** main() for exec:exec: runs this class with JUnit (Robolectric's runner does the rest). */
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.isNotEmpty()) System.setProperty("script", args[0])
            // the start command passes each stand-in setting, empty when not given: then the stand-in's default holds
            listOf("foodapp.google.account", "foodapp.facebook.account", "foodapp.device.location")
                .forEach { if (System.getProperty(it).isNullOrEmpty()) System.clearProperty(it) }
            val r = JUnitCore.runClasses(ScriptDriver::class.java)
            r.failures.forEach { println("FAILED: ${it.message}\n${it.trace}") }
            exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
