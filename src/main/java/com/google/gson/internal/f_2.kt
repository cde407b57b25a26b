/*
 * Serves several unrelated interfaces, chosen by kind. encode(context) turns characters of an
 * EncodingContext message into codewords. Kind 5 handles characters one at a time, with digit
 * pairs and mode switches; other kinds work in groups of four six-bit values that decodeQuartet
 * packs into three bytes. encode with a format ordinal delegates to a matching barcode writer, and
 * h creates an empty collection. The companion holds stateless helpers: a TLS record type lookup,
 * a recursive TypeData builder, and a reader that copies named fields onto an event. The only
 * state is kind, plus whatever context each call receives.
 */
package com.google.gson.internal

import app.barcode.BarcodeWriter
import app.barcode.grid.BitGrid
import app.barcode.linear.BasicLinearWriter
import app.barcode.linear.FamilyLinearWriter
import app.barcode.linear.FixedLinearWriter
import app.barcode.linear.ModeLinearWriter
import app.barcode.matrix.EncodingContext
import app.barcode.matrix.SymbolEncoder
import app.barcode.multi.MultiModeWriter
import app.barcode.text.TextRules
import app.encoders.IndexedWriter
import app.reflect.TypeReference
import app.shared.Ordinals
import app.support.SupportCalls
import app.tls.TlsRecordType
import app.net.model.TypeData
import app.ui.component.ButtonBar
import io.sentry.J_2
import io.sentry.Q0_2
import io.sentry.V0_2
import io.sentry.Z0_2
import io.sentry.k0_2
import io.sentry.protocol.D_2
import io.sentry.protocol.SentryId
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.reflect.KClass
import kotlin.reflect.javaType

/**
 * kind selects the branch taken by encode(context) (5 or any other) and by h (0, 1 or any other).
 * The other methods do not read it.
 */
class f_2(var kind: Int) : o_2,
    BarcodeWriter, SymbolEncoder, io.sentry.clientreport.f_2 {

    // Kinds 7..24, 28 and 29 are kept, every other value becomes 3.
    constructor(value: Int, ignored: Int) : this(
        when (value) {
            // So this constructor can never produce kinds 0, 1 or 5. Such instances always get a
            // LinkedHashMap from h and never take the kind-5 branch of encode; only the primary
            // constructor reaches those.
            28, 29 -> value
            in 7..24 -> value
            else -> 3
        }
    )

    /**
     * a, b, e and f ignore their arguments, and d returns its envelope as given, so these members
     * have no effect on anything.
     */
    override fun a(reason: io.sentry.clientreport.d_2, category: io.sentry.j_2) {}

    override fun b(reason: io.sentry.clientreport.d_2, category: io.sentry.j_2, quantity: Long) {}

    /**
     * Reads from context.message at context.position, appends codewords through the context and
     * may set context.newMode to hand over to another encoder. Kind 5 consumes at most one step
     * per call, while other kinds loop until input runs out or the look-ahead asks for a switch.
     */
    override fun encode(context: EncodingContext) {
        val message = context.message
        val kind = this.kind
        when (kind) {
            5 -> {
                var position = context.position
                val length = message.length
                if (position < length) {
                    var current = message[position]
                    // Counts the run of digits starting at position. The loop stops at the first
                    // non-digit or at the end of the message, and only the count is used
                    // afterwards.
                    var digitCount = 0
                    while (TextRules.isDigit(current) && position < length) {
                        digitCount++
                        position++
                        if (position < length) {
                            current = message[position]
                        }
                    }
                    // With fewer than two digits, the character is handled singly below. For "42",
                    // the pair gives (50-48) + (52-48)*10 + 130 = 172, and position advances by 2.
                    if (digitCount >= 2) {
                        val first = message[context.position].code
                        val second = message[context.position + 1].code
                        if (!TextRules.isDigit(first.toChar()) || !TextRules.isDigit(second.toChar())) {
                            throw IllegalArgumentException("not digits: " + first.toChar() + second.toChar())
                        }
                        // A pair of digits is written as a single codeword.
                        context.writeCodeword(((second - 48) + (first - 48) * 10 + 130).toChar())
                        context.position += 2
                        return
                    }
                }
                val value = context.currentChar().code
                // Within this branch kind is 5, so the expected mode is 0. If the look-ahead also
                // returns 0, the character is written in the current mode.
                val mode = TextRules.lookAheadTest(context.position, if (kind == 5) 0 else 4, message)
                if (mode == (if (kind == 5) 0 else 4)) {
                    // Ordinary characters become value+1, e.g. 'A' (65) is written as 66. Extended
                    // ones get a prefix codeword followed by value-127, and both paths consume one
                    // character.
                    if (TextRules.isExtendedAscii(value.toChar())) {
                        context.writeCodeword('\u00eb')
                        context.writeCodeword((value - 127).toChar())
                        context.position++
                    } else {
                        context.writeCodeword((value + 1).toChar())
                        context.position++
                    }
                    return
                }
                // The look-ahead chose another mode, so a latch codeword is written and newMode
                // tells the caller to switch. The current character is left unconsumed for the
                // next encoder.
                when (mode) {
                    1 -> {
                        context.writeCodeword('\u00e6')
                        context.newMode = 1
                    }
                    2 -> {
                        context.writeCodeword('\u00ef')
                        context.newMode = 2
                    }
                    3 -> {
                        context.writeCodeword('\u00ee')
                        context.newMode = 3
                    }
                    4 -> {
                        context.writeCodeword('\u00f0')
                        context.newMode = 4
                    }
                    5 -> {
                        context.writeCodeword('\u00e7')
                        context.newMode = 5
                    }
                    else -> throw IllegalStateException("Illegal mode: $mode")
                }
            }
            else -> {
                // Collects values until four are buffered, then writes them as three codewords;
                // the codewords reference is refreshed on every pass before use.
                val buffer = StringBuilder()
                var codewords = context.codewords
                while (true) {
                    val hasMore = context.hasMoreCharacters()
                    codewords = context.codewords
                    if (!hasMore) {
                        break
                    }
                    var value = context.currentChar().code
                    // Codes 32..63 are kept and 64..94 drop by 64, e.g. 'A' (65) becomes 1, so
                    // every buffered value fits in six bits. Anything else is passed to
                    // TextRules.illegalCharacter.
                    if (value >= 32 && value <= 63) {
                        buffer.append(value.toChar())
                    } else {
                        if (value < 64 || value > 94) {
                            TextRules.illegalCharacter(value.toChar())
                        }
                        value -= 64
                        buffer.append(value.toChar())
                    }
                    context.position++
                    if (buffer.length < 4) {
                        continue
                    }
                    codewords.append(decodeQuartet(buffer))
                    buffer.delete(0, 4)
                    // After each full group, the look-ahead is checked against mode 4. Any other
                    // result sets newMode to 0 and stops, with the buffer already emptied.
                    val mode = TextRules.lookAheadTest(context.position, if (kind == 5) 0 else 4, message)
                    if (mode != (if (kind == 5) 0 else 4)) {
                        context.newMode = 0
                        break
                    }
                }
                // Marks the end of the data before the remaining characters are flushed.
                buffer.append('\u001f')
                try {
                    run endOfData@{
                        val count = buffer.length
                        if (count == 0) {
                            return@endOfData
                        }
                        // Only the marker is left. If the remaining characters fit the symbol's
                        // free capacity and at most two codewords are free, nothing is written and
                        // the rest is left to the next mode.
                        if (count == 1) {
                            context.updateSymbolInfo(codewords.length)
                            var available = context.symbolInfo.dataCapacity - codewords.length
                            val remaining = message.length - context.skipAtEnd - context.position
                            if (remaining > available) {
                                context.updateSymbolInfo(codewords.length + 1)
                                available = context.symbolInfo.dataCapacity - codewords.length
                            }
                            if (remaining <= available && available <= 2) {
                                return@endOfData
                            }
                        }
                        if (count > 4) {
                            throw IllegalStateException("Count must not exceed 4")
                        }
                        // restChars counts the real values before the marker. For example, two
                        // values plus the marker give count 3, restChars 2, and decodeQuartet
                        // returns three characters.
                        val restChars = count - 1
                        val encoded = decodeQuartet(buffer)
                        val endOfSymbolReached = !context.hasMoreCharacters() && restChars <= 2
                        // With at most two values left, the group is written only if at least
                        // three codewords remain free once the symbol is sized for them.
                        if (restChars <= 2) {
                            context.updateSymbolInfo(codewords.length + restChars)
                            if (context.symbolInfo.dataCapacity - codewords.length >= 3) {
                                context.updateSymbolInfo(codewords.length + encoded.length)
                                codewords.append(encoded)
                                return@endOfData
                            }
                        }
                        // At the end of input with a short tail, symbolInfo is cleared and
                        // position moves back by restChars, so those characters are encoded again
                        // by the next mode. Otherwise the packed group is appended.
                        if (endOfSymbolReached) {
                            context.symbolInfo = null
                            context.position -= restChars
                        } else {
                            codewords.append(encoded)
                        }
                    }
                } finally {
                    // newMode is reset to 0 on every exit from the block, including when an
                    // exception is thrown.
                    context.newMode = 0
                }
            }
        }
    }

    override fun d(envelope: V0_2): V0_2 {
        return envelope
    }

    override fun e(reason: io.sentry.clientreport.d_2, envelope: Z0_2) {}

    override fun f(reason: io.sentry.clientreport.d_2, envelope: V0_2) {}

    /**
     * Picks a writer by the format's ordinal and passes every argument on unchanged. Ordinals 9,
     * 12, 13 and anything above 15 throw IllegalArgumentException naming the format.
     */
    override fun encode(contents: String, format: Int, width: Int, height: Int, hints: Map<*, *>?): BitGrid {
        val writer: BarcodeWriter
        when (Ordinals.ordinal(format)) {
            0 -> writer = MultiModeWriter(5)
            1 -> writer = BasicLinearWriter()
            2 -> writer = ModeLinearWriter(1)
            3 -> writer = ModeLinearWriter(2)
            4 -> writer = ModeLinearWriter(0)
            5 -> writer = e_2(5)
            6 -> writer = FamilyLinearWriter(1)
            7 -> writer = FamilyLinearWriter(0)
            8 -> writer = FixedLinearWriter()
            10 -> writer = MultiModeWriter(7)
            11 -> writer = e_2(7)
            14 -> writer = IndexedWriter(5)
            15 -> writer = FamilyLinearWriter(2)
            else -> throw IllegalArgumentException("No encoder available for format " + SupportCalls.formatName(format))
        }
        return writer.encode(contents, format, width, height, hints)
    }

    /**
     * Returns a new empty collection on each call: kind 0 gives a LinkedHashSet, 1 a sorted
     * concurrent map, and any other kind a LinkedHashMap.
     */
    override fun h(): Any {
        return when (kind) {
            0 -> LinkedHashSet<Any?>()
            1 -> ConcurrentSkipListMap<Any?, Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    companion object {
        @JvmStatic
        fun recordTypeForCode(code: Int): TlsRecordType {
            // Codes outside 0..255, or codes with no entry in byCode, throw. For example, 300
            // fails the range check before byCode is read.
            val type = if (code >= 0 && code < 256) TlsRecordType.byCode[code] else null
            if (type == null) {
                throw IllegalArgumentException("Invalid TLS record type code: $code")
            }
            return type
        }

        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        fun buildTypeInfo(qualifiedTypename: String, argumentType: TypeReference): TypeData {
            // For "a.Map<a.K, a.V>" this yields "a.K, a.V", which splits into the trimmed names
            // "a.K" and "a.V"; only commas outside a nested "<...>" split, so an argument such as
            // "a.Map<a.X, a.Y>" keeps its own. Arguments beyond the listed names get an empty name.
            var argumentsText = qualifiedTypename.substringAfter("<")
            val closing = argumentsText.lastIndexOf(">")
            if (closing != -1) {
                argumentsText = argumentsText.substring(0, closing)
            }
            val names = mutableListOf<String>()
            var depth = 0
            var start = 0
            argumentsText.forEachIndexed { i, c ->
                when (c) {
                    '<' -> depth++
                    '>' -> depth--
                    ',' -> if (depth == 0) {
                        names.add(argumentsText.substring(start, i))
                        start = i + 1
                    }
                }
            }
            names.add(argumentsText.substring(start))
            // If kotlinType is null, the result has no arguments. Each argument is built
            // recursively from its projection. A star projection, whose type is null, or a
            // classifier that is not a KClass, such as a type parameter, makes the !! throw a
            // NullPointerException.
            val arguments = argumentType.kotlinType?.arguments?.mapIndexed { index, projection ->
                val argumentName = names.getOrNull(index)?.trim() ?: ""
                val projectionType = projection.type
                val argumentClass = (projectionType?.classifier as? KClass<*>)!!
                buildTypeInfo(
                    argumentName,
                    TypeReference(projectionType!!.javaType, argumentClass, projectionType)
                )
            }
            // The type name is the text before the first "<", e.g. "a.Map" for "a.Map<a.K, a.V>".
            // A name without "<" is kept whole.
            val typeName = qualifiedTypename.substringBefore("<")
            return TypeData(typeName, arguments ?: emptyList(), argumentType)
        }

        @JvmStatic
        fun readEventField(event: Q0_2, name: String, reader: k0_2, logger: J_2): Boolean {
            // Each known field name reads one value from the reader and stores it on the event,
            // while "contexts" is merged into the existing map instead of replacing it. Unknown
            // names return false without touching the reader; handled ones return true.
            when (name) {
                "breadcrumbs" -> event.B = reader.T(logger, io.sentry.e_2(0))
                "contexts" -> event.b.putAll(io.sentry.e_2.e(reader, logger))
                "debug_meta" -> event.C = reader.i0(logger, io.sentry.e_2(25)) as io.sentry.protocol.d_2?
                "dist" -> event.A = reader.l0()
                "environment" -> event.v = reader.l0()
                "event_id" -> event.a = reader.i0(logger, io.sentry.protocol.i_2(10)) as SentryId?
                "extra" -> event.D = ButtonBar.copyMap(reader.h0() as Map<*, *>?)
                "platform" -> event.w = reader.l0()
                "release" -> event.f = reader.l0()
                "request" -> event.d = reader.i0(logger, io.sentry.protocol.i_2(5)) as io.sentry.protocol.o_2?
                "sdk" -> event.c = reader.i0(logger, io.sentry.protocol.i_2(8)) as io.sentry.protocol.r_2?
                "server_name" -> event.z = reader.l0()
                "tags" -> event.e = ButtonBar.copyMap(reader.h0() as Map<*, *>?)
                "user" -> event.x = reader.i0(logger, io.sentry.protocol.i_2(19)) as D_2?
                else -> return false
            }
            return true
        }

        // Packs up to four 6-bit values into a 24-bit number and returns its bytes as characters.
        @JvmStatic
        fun decodeQuartet(builder: StringBuilder): String {
            // The first value is shifted by 18 bits and the next three by 12, 6 and 0, and one
            // output byte is kept per value beyond the first. For example, 1,2,3,4 gives 270532,
            // whose bytes are 4, 32 and 196. A single value yields one character, and values past
            // the fourth are ignored.
            val length = builder.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val value = (builder[0].code shl 18) +
                ((if (length >= 2) builder[1].code else 0) shl 12) +
                ((if (length >= 3) builder[2].code else 0) shl 6) +
                (if (length >= 4) builder[3].code else 0)
            val first = ((value shr 16) and 0xff).toChar()
            val second = ((value shr 8) and 0xff).toChar()
            val third = (value and 0xff).toChar()
            val result = StringBuilder(3)
            result.append(first)
            if (length >= 2) {
                result.append(second)
            }
            if (length >= 3) {
                result.append(third)
            }
            return result.toString()
        }
    }
}
