/*
 * Tests ChannelHandler, whose constructor number picks which behaviour apply and the other methods
 * take. The cases cover cue bundling, timestamps, message bytes, view focus, SDK versions, Tink
 * key parsing, web storage clearing, surfaces and channel replies. The key tests build
 * ProtoKeySerialization values from Tink protos through small helpers. They then compare the
 * parsed fields or the GeneralSecurityException messages. The cue test round-trips through a real
 * Parcel, so only what the bundle stores survives.
 */
package webview.channel

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.*
import android.text.*
import android.text.Layout.Alignment.ALIGN_CENTER
import android.util.Size
import android.view.View
import android.webkit.WebStorage
import app.dispatch.SurfaceRequest
import com.google.crypto.tink.proto.*
import com.google.crypto.tink.proto.OutputPrefixType.*
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.MessageLite
import cue.*
import mac.*
import media.TimedEntry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import proto.StoredMessage
import serialization.ProtoKeySerialization
import source.SourceItem
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class ChannelHandlerTest {
    /**
     * Returns n zero bytes, since the key checks depend only on the key's length.
     */
    private fun b(n: Int) = ByteString.copyFrom(ByteArray(n))
    /**
     * The name completes the Tink type URL, which selects the key type.
     */
    private fun ser(name: String, key: MessageLite, p: OutputPrefixType, id: Int?) =
        ProtoKeySerialization("type.googleapis.com/google.crypto.tink.$name", key.toByteString(), p, id)
    /**
     * The defaults give a version-0 key with RAW output and no ID requirement.
     */
    private fun siv(n: Int, v: Int = 0, p: OutputPrefixType = RAW, id: Int? = null) =
        ser("AesSivKey", AesSivKey.newBuilder().setVersion(v).setKeyValue(b(n)).build(), p, id)
    private fun cmac(n: Int, tag: Int, p: OutputPrefixType = RAW, id: Int? = null) = ser("AesCmacKey",
        AesCmacKey.newBuilder().setKeyValue(b(n)).setParams(AesCmacParams.newBuilder().setTagSize(tag)).build(), p, id)
    /**
     * Always builds a 32-byte key with RAW output; only the hash and the tag size vary.
     */
    private fun hmac(hash: HashType, tag: Int) = ser("HmacKey", HmacKey.newBuilder().setKeyValue(b(32))
        .setParams(HmacParams.newBuilder().setHash(hash).setTagSize(tag)).build(), RAW, null)

    /**
     * single() fails unless exactly one span of type T covers the text.
     */
    private inline fun <reified T> Spanned.one() = getSpans(0, length, T::class.java).single()

    @Test fun matchesTag() {
        with(ChannelHandler(0)) {
            // Both the kind and the four values decide a match: the third call reuses the second
            // call's values with kind 3 and fails.
            assertTrue(matchesTag(3, 67, 79, 77, 77) && matchesTag(2, 77, 76, 76, 0))
            assertFalse(matchesTag(3, 77, 76, 76, 0))
        }
    }

    @Test fun cueRoundTrip() {
        val text = SpannableString("ruby em hv")
        text.setSpan(RubySpan("r", 1), 0, 4, 0)
        text.setSpan(TextEmphasisSpan(1, 2, 3), 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        text.setSpan(HorizontalTextInVerticalContextSpan(), 8, 10, 0)
        val cue = Cue(text, ALIGN_CENTER, null, Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888), 0.5f, 1,
            Int.MIN_VALUE, 0.25f, 2, Int.MIN_VALUE, -Float.MAX_VALUE, 0.8f, 9f, true, 7, 2, 15f)
        // Kind 25 turns the cue into a Bundle and kind 24 turns it back into a Cue. The Parcel
        // trip drops anything the bundle does not hold.
        val parcel = Parcel.obtain().apply { writeBundle(ChannelHandler(25).apply(cue) as Bundle); setDataPosition(0) }
        val back = ChannelHandler(24).apply(parcel.readBundle()) as Cue
        val s = back.text as Spanned
        val ruby = s.one<RubySpan>()
        val em = s.one<TextEmphasisSpan>()
        // 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so span flags must survive along with span
        // ranges and span fields.
        assertEquals(listOf("r", 1, 4, 1, 2, 3, 5, 18, 8), listOf(ruby.text, ruby.position, s.getSpanEnd(ruby), em.markShape,
            em.markFill, em.position, s.getSpanStart(em), s.getSpanFlags(em), s.getSpanStart(s.one<HorizontalTextInVerticalContextSpan>())))
        assertEquals(listOf(ALIGN_CENTER, null, 3, 0.5f, 1, Int.MIN_VALUE, 0.25f, 2, Int.MIN_VALUE, -Float.MAX_VALUE,
            0.8f, 9f, true, 7, 2, 15f), with(back) { listOf(textAlignment, multiRowAlignment, bitmap.height, line,
            lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet,
            windowColor, verticalType, shearDegrees) })
        // A line without its line type, and a window-colour flag without a colour, are expected
        // back unset. That means -Float.MAX_VALUE, Int.MIN_VALUE, false, Color.BLACK (-16777216)
        // and zero shear.
        val unset = ChannelHandler(24).apply(Bundle().apply { putFloat(Cue.FIELD_LINE, 0.5f); putBoolean(Cue.FIELD_WINDOW_COLOR_SET, true) }) as Cue
        assertEquals(listOf(-Float.MAX_VALUE, Int.MIN_VALUE, false, -16777216, 0f),
            listOf(unset.line, unset.lineType, unset.windowColorSet, unset.windowColor, unset.shearDegrees))
    }

    @Test fun timedEntryUnsetIsZero() {
        // Long.MIN_VALUE + 1 maps to 0, while Long.MIN_VALUE passes through unchanged.
        assertEquals(0L, ChannelHandler(26).apply(TimedEntry(Long.MIN_VALUE + 1)))
        assertEquals(Long.MIN_VALUE, ChannelHandler(26).apply(TimedEntry(Long.MIN_VALUE)))
    }

    @Test fun storedMessageBytes() {
        val out = ChannelHandler(0).apply(StoredMessage(ByteArray(200) { 1 })) as ByteArray
        // -56 and 1 are 200 as a base-128 varint (72 + 1 × 128). A one-byte tag and a two-byte
        // length therefore come before the 200 payload bytes, giving 203 in all.
        assertEquals(listOf<Byte>(10, -56, 1, 1), out.take(4))
        assertEquals(203, out.size)
    }

    /**
     * Kind 18 returns the item itself.
     */
    @Test fun sourceItem() = SourceItem().let { assertSame(it, ChannelHandler(18).apply(it)) }

    @Test fun focusAndErrors() {
        val h = ChannelHandler(0)
        val view = View(getApplication()).apply { isFocusableInTouchMode = true }
        assertFalse(h.isViewFocused(view))
        view.requestFocus()
        assertTrue(h.isViewFocused(view))
        // Must return without throwing.
        h.onError(RuntimeException())
    }

    @Test fun sdkVersion() {
        val app = getApplication()
        val none = object : ContextWrapper(app) { override fun getApplicationInfo() = null }
        // Kinds 28 and 0 read different versions from the app. A context whose getApplicationInfo
        // returns null gives an empty string for both kinds.
        assertEquals(listOf("34", "21", "", ""),
            listOf(28 to app, 0 to app, 28 to none, 0 to none).map { (k, c) -> ChannelHandler(k).getSdkVersion(c) })
    }

    @Test fun parsesKeys() {
        // A TINK-prefixed key keeps its ID 5 as the ID requirement.
        val sivKey = ChannelHandler(15).parseKey(siv(64, 0, TINK, 5))
        assertEquals(listOf(64, 5), listOf(sivKey.keyBytes.bytes.size, sivKey.idRequirement))
        val cp = ChannelHandler(20).parseKey(cmac(32, 12, CRUNCHY, 7)).parameters as AesCmacParameters
        assertEquals(listOf(32, 12, MacVariant.CRUNCHY), listOf(cp.keySizeBytes, cp.tagSizeBytes, cp.variant))
        // RAW output maps to the NO_PREFIX variant.
        val hp = ChannelHandler(0).parseKey(hmac(HashType.SHA256, 32)).parameters as HmacParameters
        assertEquals(listOf(HmacParameters.HashType.SHA256, MacVariant.NO_PREFIX), listOf(hp.hashType, hp.variant))
    }

    @Test fun rejectsBadKeys() {
        // Kind 0 parses HMAC keys, so a SIV serialization fails with IllegalArgumentException
        // rather than a security exception.
        assertThrows(IllegalArgumentException::class.java) { ChannelHandler(0).parseKey(siv(64)) }
        // Each pair breaks one rule: version 1, a 16-byte SIV key, an unknown prefix, a 24-byte
        // CMAC key, a 9-byte tag, TINK output without an ID, RAW output with an ID, an unknown
        // hash, and a 21-byte SHA1 tag.
        val fails = listOf(15 to siv(64, 1), 15 to siv(16), 15 to siv(32, 0, UNKNOWN_PREFIX), 20 to cmac(24, 16),
            20 to cmac(16, 9), 20 to cmac(16, 16, TINK), 20 to cmac(16, 16, id = 3),
            0 to hmac(HashType.UNKNOWN_HASH, 16), 0 to hmac(HashType.SHA1, 21))
        val messages = fails.map { (kind, s) ->
            assertThrows(GeneralSecurityException::class.java) { ChannelHandler(kind).parseKey(s) }.message }
        // Only messages 0, 2 and 4 are compared. UNKNOWN_PREFIX is reported by its enum number, 0.
        assertEquals(listOf("Only version 0 keys are accepted", "Unable to parse OutputPrefixType: 0",
            "Invalid tag size for AesCmacParameters: 9"), messages.slice(listOf(0, 2, 4)))
    }

    @Test fun clearWebStorage() {
        val replies = mutableListOf<Any?>()
        var failure: Throwable? = null
        val storage = object : WebStorage() { override fun deleteAllData() { failure?.let { throw it } } }
        // The first pass succeeds and replies with [null]. The second pass throws the
        // ChannelError, whose code, message and details become the reply.
        repeat(2) {
            ChannelHandler(0).clearWebStorage(listOf(storage), replies::add)
            failure = ChannelError("code", "message", "details")
        }
        assertEquals(listOf(listOf(null), listOf("code", "message", "details")), replies)
    }

    @Test fun surfaceReleased() {
        val request = SurfaceRequest(Size(640, 480)).also { ChannelHandler(0).provideSurface(it) }
        val surface = request.surface
        // Release is posted to the main looper, so the surface stays valid until the looper idles.
        request.release()
        assertTrue(surface.isValid)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(surface.isValid)
    }

    @Test fun dispatchMessage() {
        val results = mutableListOf<Result<Unit>>()
        // Kind 3 expects a list reply: [null] succeeds, and three elements become a ChannelError.
        // Kind 7 given a non-list reports a lost channel.
        for ((k, m) in listOf(3 to listOf(null), 3 to listOf("code", "message", null), 7 to "not a list"))
            ChannelHandler(results::add, k).dispatchMessage(m)
        val (_, error, lost) = results.map { it.exceptionOrNull() as ChannelError? }
        assertEquals(listOf(true, "code", "message", null, "channel-error"),
            listOf(results[0].isSuccess, error!!.code, error.message, error.details, lost!!.code))
        // The lost-channel message names the channel method it expected.
        assertTrue(lost.message!!.endsWith("WebViewPoint.pigeon_newInstance'."))
    }
}
