/*
 * Writes log entries to Android logcat. When no tag is given, it builds one from a caller's stack
 * frame. It appends any throwable's stack trace to the message and splits long text into chunks.
 * Assert-level entries go through SentryLogcatAdapter.wtf, and every other level is sent through
 * Log.println with the matching Log priority.
 */
package app.log

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

class AndroidLogTree : LogTree() {
    private val defaultTag = "app"

    /**
     * Matches trailing anonymous-class suffixes such as $1$2, so com.app.Main$1 reduces to
     * com.app.Main before the package is dropped.
     */
    private val anonymousSuffix = Pattern.compile("(\\$\\d+)+$")

    private fun toAndroidPriority(priority: LogLevel) = when (priority) {
        LogLevel.VERBOSE -> Log.VERBOSE
        LogLevel.DEBUG -> Log.DEBUG
        LogLevel.INFO -> Log.INFO
        LogLevel.WARNING -> Log.WARN
        LogLevel.ERROR -> Log.ERROR
        LogLevel.ASSERT -> Log.ASSERT
    }

    override fun log(
        priority: LogLevel,
        tag: String?,
        throwable: Throwable?,
        message: String?,
    ) {
        // Without a tag, the frame at index 9 of the current stack is used: class com.app.Main$1
        // with method run gives the tag Main$run. Shallower stacks fall back to the default tag.
        val finalTag = tag ?: run {
            val stackTrace = Thread.currentThread().stackTrace

            // get caller tag from stack
            if (stackTrace.size > 9) {
                // Extract caller from stack trace
                val element = stackTrace[9]
                var className = element.className

                val matcher = anonymousSuffix.matcher(className)
                if (matcher.find()) className = matcher.replaceAll("")

                val classSimpleName = className.substringAfterLast('.')
                val methodName = element.methodName

                "$classSimpleName$$methodName"
            } else {
                defaultTag
            }
        }

        // A null message with a null throwable logs nothing, and a null message with a throwable
        // logs only its trace.
        val message = if (message != null)
        {
            if (throwable != null) {
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                throwable.printStackTrace(pw)
                pw.flush()
                "$message\n${sw.toString()}"
            } else message
        } else {
            if (throwable == null) return
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            throwable.printStackTrace(pw)
            pw.flush()
            sw.toString()
        }

        // Segment the message into chunks that logcat can handle
        val length = message.length
        // Text of up to 4000 characters is written in a single call.
        if (length <= 4000) {

            if (priority == LogLevel.ASSERT)
                SentryLogcatAdapter.wtf(finalTag, message)
            else
                Log.println(toAndroidPriority(priority), finalTag, message)
            return
        }
        var i = 0
        // Longer text is cut at each newline, and any line that is still too long is split again.
        // For example, one 9000-character line yields parts of 4000, 4000 and 1000 characters.
        while (i < length) {
            // Find new line if possible
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                // Maximum chunk size is 4000 characters
                val end = kotlin.math.min(newline, i + 4000)
                val part = message.substring(i, end)

                if (toAndroidPriority(priority) == Log.ASSERT) {
                    SentryLogcatAdapter.wtf(finalTag, part)
                }
                else
                    Log.println(toAndroidPriority(priority), finalTag, part)
                i = end
            } while (i < newline)
            // Steps past the newline character itself, so newlines are never included in a logged
            // part.
            i++
        }
    }
}
