/*
 * Implements many small callback interfaces in one class, with the integer kind given at
 * construction choosing the behavior that shared methods such as apply, getSdkVersion, parseKey
 * and dispatchMessage run. apply converts subtitle cues to and from Bundles, maps timestamps and
 * serializes stored messages into byte arrays. parseKey turns protobuf key serializations into
 * AES-SIV, AES-CMAC or HMAC key objects. dispatchMessage turns a channel reply into a Result and
 * passes it to the callback field, which is the only state held besides kind. The remaining
 * methods clear WebView storage, hand out a camera surface, or report focus or SDK versions, and
 * none of them read kind.
 */
package webview.channel

import aessiv.AesSivParameters
import aessiv.AesSivSerialization
import aessiv.AesSivVariant
import app.dispatch.KeyBuilder
import app.dispatch.SecretBytes
import app.dispatch.SurfaceProvider
import app.dispatch.SurfaceRequest

import keyproto.AesCmacKeyProto
import keyproto.AesSivKeyProto
import keyproto.HmacKeyProto
import keyproto.OutputPrefixType

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.view.Surface
import android.view.View
import android.webkit.WebStorage

import camera.ReleaseCallback
import checks.Assertions
import convert.Transformer
import cue.Cue
import cue.CustomSpanBundler
import cue.HorizontalTextInVerticalContextSpan
import cue.RubySpan
import cue.TextEmphasisSpan
import executors.MainThreadExecutor
import extractor.FramePredicate
import functions.Mapper
import functions.ViewCondition
import hmac.HmacParametersBuilder
import keys.Key
import keys.SecretKeyAccess
import mac.AesCmacParameters
import mac.AesCmacVariantConverter
import mac.HmacParameters
import mac.HmacProtoConverter
import media.TimedEntry
import messaging.MessageReply
import pigeon.MessageHandler
import pigeon.ReplyHandler
import platform.VersionExtractor
import proto.LiteMessage
import proto.StoredMessage
import serialization.KeyParser
import serialization.ProtoKeySerialization
import source.SourceItem
import tasks.FailureListener
import webviewplugin.ChannelErrors

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

/** Multi-purpose callback whose behavior is selected by [kind]. */
class ChannelHandler(val kind: Int) : MessageHandler, ReplyHandler, VersionExtractor, KeyParser, FramePredicate,
    SurfaceProvider, FailureListener, Mapper, ViewCondition, Transformer {
    /**
     * Defaults to a no-op, so a handler built with the primary constructor silently drops every
     * result that dispatchMessage produces. Only the secondary constructor replaces it, and
     * nothing in this class writes it again afterward.
     */
    private var callback: (Result<Unit>) -> Unit = {}
    /**
     * The first argument is the callback that dispatchMessage hands each reply's result to.
     */
    constructor(callback: (Result<Unit>) -> Unit, kind: Int) : this(kind) { this.callback = callback }

    // Accepts "COMM" and "MLLT" frames; for major version 2 only the first three characters are compared.
    override fun matchesTag(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = id0 == 67 &&
                id1 == 79 &&
                id2 == 77 && (id3 == 77 || majorVersion == 2) ||
            id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)

    /**
     * The kind decides the conversion: 18 is a plain cast, 24 rebuilds a Cue from a Bundle, 25
     * writes a Cue into a Bundle, 26 maps a timestamp, and every other kind serializes a
     * StoredMessage. An input of the wrong type for the kind fails with a ClassCastException.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        // Only a cast: a null input returns null, and any object that is not a SourceItem throws.
        18 -> o as SourceItem?
        24 -> {
            // The inverse of kind 25. Each scalar field is read only if its key is present and
            // otherwise falls back to a sentinel, so Bundles written with fewer keys still decode.
            val bundle: Bundle = o as Bundle
            // The text may be null, as for a bitmap-only cue. Custom spans are read only when text
            // exists, because they need a string to attach to.
            var text: CharSequence? = bundle.getCharSequence(Cue.FIELD_TEXT)
            if (text != null) {
                val customSpans: ArrayList<Bundle>? = bundle.getParcelableArrayList(Cue.FIELD_CUSTOM_SPANS)
                if (customSpans != null) {
                    // The spans are attached to this SpannableString, and text is reassigned to it
                    // so that the Cue built below receives the spans.
                    val spannableString: SpannableString = SpannableString.valueOf(text)
                    text = spannableString
                    for (spanEntry in customSpans) {
                        val start: Int = spanEntry.getInt(CustomSpanBundler.FIELD_START)
                        val end: Int = spanEntry.getInt(CustomSpanBundler.FIELD_END)
                        val flags: Int = spanEntry.getInt(CustomSpanBundler.FIELD_FLAGS)
                        // The type defaults to -1 when absent. That value, like any code other
                        // than 1, 2 or 3, matches no branch, so the entry is skipped without
                        // error. Missing start, end or flags read as 0.
                        val type: Int = spanEntry.getInt(CustomSpanBundler.FIELD_TYPE, -1)
                        val spanBundle: Bundle? = spanEntry.getBundle(CustomSpanBundler.FIELD_BUNDLE)
                        when (type) {
                            // Code 1 must match the code that kind 25 writes for RubySpan. The
                            // spanBundle!! throws NullPointerException if a ruby entry carries no
                            // nested bundle or no text.
                            1 -> {
                                spannableString.setSpan(
                                    RubySpan(
                                        spanBundle!!.getString(RubySpan.FIELD_TEXT)!!,
                                        spanBundle.getInt(RubySpan.FIELD_POSITION)
                                    ),
                                    start,
                                    end,
                                    flags
                                )
                            }

                            // Code 2 rebuilds the text emphasis from the shape, fill and position
                            // ints in the nested bundle. Missing ints read as 0.
                            2 -> {
                                spannableString.setSpan(
                                    TextEmphasisSpan(
                                        spanBundle!!.getInt(TextEmphasisSpan.FIELD_MARK_SHAPE),
                                        spanBundle.getInt(TextEmphasisSpan.FIELD_MARK_FILL),
                                        spanBundle.getInt(TextEmphasisSpan.FIELD_POSITION)
                                    ),
                                    start,
                                    end,
                                    flags
                                )
                            }

                            // Code 3 needs no nested data, matching kind 25, which passes null for
                            // this span.
                            3 -> {
                                spannableString.setSpan(HorizontalTextInVerticalContextSpan(), start, end, flags)
                            }
                        }
                    }
                }
            }

            // getSerializable returns null for an absent key, so a missing alignment becomes a
            // null alignment, not an error.
            val textAlignment = bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?
            val multiRowAlignment = bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
            var bitmap: Bitmap? = bundle.getParcelable(Cue.FIELD_BITMAP_PARCELABLE)
            // A parcelable bitmap takes precedence, and the byte array is only a fallback. Kind 25
            // writes only the bytes, so a Bundle from that path always goes through the decode.
            if (bitmap == null) {
                // BitmapFactory.decodeByteArray returns null for data it cannot decode, so corrupt
                // bytes give a cue without a bitmap instead of an exception.
                val bitmapBytes: ByteArray? = bundle.getByteArray(Cue.FIELD_BITMAP_BYTES)
                bitmap = bitmapBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
            val line: Float
            val lineType: Int
            // The line and its type are restored only as a pair. For example, a Bundle with
            // FIELD_LINE = 0.5 but no FIELD_LINE_TYPE yields line = -Float.MAX_VALUE and lineType
            // = Int.MIN_VALUE, discarding the 0.5.
            if (bundle.containsKey(Cue.FIELD_LINE) && bundle.containsKey(Cue.FIELD_LINE_TYPE)) {
                line = bundle.getFloat(Cue.FIELD_LINE)
                lineType = bundle.getInt(Cue.FIELD_LINE_TYPE)
            } else {
                // -Float.MAX_VALUE and Int.MIN_VALUE mark each float and int field as unset.
                line = -Float.MAX_VALUE
                lineType = Int.MIN_VALUE
            }
            // Unlike line, the anchor is checked on its own, so it can be set while line is unset.
            val lineAnchor: Int =
                if (bundle.containsKey(Cue.FIELD_LINE_ANCHOR)) bundle.getInt(Cue.FIELD_LINE_ANCHOR) else Int.MIN_VALUE
            val position: Float =
                if (bundle.containsKey(Cue.FIELD_POSITION)) bundle.getFloat(Cue.FIELD_POSITION) else -Float.MAX_VALUE
            val positionAnchor: Int =
                if (bundle.containsKey(Cue.FIELD_POSITION_ANCHOR)) bundle.getInt(Cue.FIELD_POSITION_ANCHOR)
                else Int.MIN_VALUE
            val textSize: Float
            val textSizeType: Int
            // The same pair rule as for line applies here: a size without its type, or a type
            // without its size, leaves both unset.
            if (bundle.containsKey(Cue.FIELD_TEXT_SIZE) && bundle.containsKey(Cue.FIELD_TEXT_SIZE_TYPE)) {
                textSize = bundle.getFloat(Cue.FIELD_TEXT_SIZE)
                textSizeType = bundle.getInt(Cue.FIELD_TEXT_SIZE_TYPE)
            } else {
                textSizeType = Int.MIN_VALUE
                textSize = -Float.MAX_VALUE
            }
            val size: Float =
                if (bundle.containsKey(Cue.FIELD_SIZE)) bundle.getFloat(Cue.FIELD_SIZE) else -Float.MAX_VALUE
            val bitmapHeight: Float =
                if (bundle.containsKey(Cue.FIELD_BITMAP_HEIGHT)) bundle.getFloat(Cue.FIELD_BITMAP_HEIGHT)
                else -Float.MAX_VALUE
            // Presence of the color is tracked separately because the getInt default alone could
            // not tell a stored black from a missing color.
            val hasWindowColor: Boolean = bundle.containsKey(Cue.FIELD_WINDOW_COLOR)
            // Defaults to opaque black when no color is stored.
            val windowColor: Int = if (hasWindowColor) bundle.getInt(Cue.FIELD_WINDOW_COLOR) else Color.BLACK
            // The color counts as set only when the flag is true and a color is stored. A flag
            // without a color yields false, so the black default is never treated as chosen.
            val windowColorSet: Boolean = bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false) && hasWindowColor
            val verticalType: Int =
                if (bundle.containsKey(Cue.FIELD_VERTICAL_TYPE)) bundle.getInt(Cue.FIELD_VERTICAL_TYPE)
                else Int.MIN_VALUE
            // Shear is the one numeric field whose default is 0 rather than an unset sentinel.
            val shearDegrees: Float =
                if (bundle.containsKey(Cue.FIELD_SHEAR_DEGREES)) bundle.getFloat(Cue.FIELD_SHEAR_DEGREES) else 0.0f
            // The arguments are positional, with textSizeType before textSize and windowColorSet
            // before windowColor. Any reordering must follow the Cue constructor exactly.
            Cue(
                text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
                positionAnchor, textSizeType, textSize,
                size,
                bitmapHeight,
                windowColorSet,
                windowColor,
                verticalType,
                shearDegrees
            )
        }

        // Produces the Bundle that kind 24 reads. Every scalar field is always written, sentinels
        // included, so a round trip goes through the containsKey branches and restores the same
        // values.
        25 -> {
            val cue = o as Cue
            val bundle = Bundle()
            val text: CharSequence? = cue.text
            if (text != null) {
                bundle.putCharSequence(Cue.FIELD_TEXT, text)
                // Only Spanned text can carry RubySpan, TextEmphasisSpan or
                // HorizontalTextInVerticalContextSpan. Plain strings are stored without a span
                // list.
                if (text is Spanned) {
                    val list = ArrayList<Bundle>()
                    // Each span class is collected over the whole text. The type codes 1, 2 and 3
                    // passed to bundleCustomSpan must match the branches that kind 24 switches on.
                    for (span in text.getSpans(0, text.length, RubySpan::class.java)) {
                        val spanBundle = Bundle()
                        spanBundle.putString(RubySpan.FIELD_TEXT, span.text)
                        spanBundle.putInt(RubySpan.FIELD_POSITION, span.position)
                        list.add(CustomSpanBundler.bundleCustomSpan(text, span, 1, spanBundle))
                    }
                    for (span in text.getSpans(0, text.length, TextEmphasisSpan::class.java)) {
                        val spanBundle = Bundle()
                        spanBundle.putInt(TextEmphasisSpan.FIELD_MARK_SHAPE, span.markShape)
                        spanBundle.putInt(TextEmphasisSpan.FIELD_MARK_FILL, span.markFill)
                        spanBundle.putInt(TextEmphasisSpan.FIELD_POSITION, span.position)
                        list.add(CustomSpanBundler.bundleCustomSpan(text, span, 2, spanBundle))
                    }
                    for (span in text.getSpans(0, text.length, HorizontalTextInVerticalContextSpan::class.java)) {
                        list.add(CustomSpanBundler.bundleCustomSpan(text, span, 3, null))
                    }
                    // The list is stored only when non-empty. A cue with Spanned text but no
                    // custom spans therefore reads back with a null list and skips span
                    // rebuilding.
                    if (list.isNotEmpty()) {
                        bundle.putParcelableArrayList(Cue.FIELD_CUSTOM_SPANS, list)
                    }
                }
            }
            // A null alignment is stored as a null Serializable, and kind 24 casts it back to
            // null.
            bundle.putSerializable(Cue.FIELD_TEXT_ALIGNMENT, cue.textAlignment)
            bundle.putSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment)
            bundle.putFloat(Cue.FIELD_LINE, cue.line)
            bundle.putInt(Cue.FIELD_LINE_TYPE, cue.lineType)
            bundle.putInt(Cue.FIELD_LINE_ANCHOR, cue.lineAnchor)
            bundle.putFloat(Cue.FIELD_POSITION, cue.position)
            bundle.putInt(Cue.FIELD_POSITION_ANCHOR, cue.positionAnchor)
            bundle.putInt(Cue.FIELD_TEXT_SIZE_TYPE, cue.textSizeType)
            bundle.putFloat(Cue.FIELD_TEXT_SIZE, cue.textSize)
            bundle.putFloat(Cue.FIELD_SIZE, cue.size)
            bundle.putFloat(Cue.FIELD_BITMAP_HEIGHT, cue.bitmapHeight)
            bundle.putBoolean(Cue.FIELD_WINDOW_COLOR_SET, cue.windowColorSet)
            bundle.putInt(Cue.FIELD_WINDOW_COLOR, cue.windowColor)
            bundle.putInt(Cue.FIELD_VERTICAL_TYPE, cue.verticalType)
            bundle.putFloat(Cue.FIELD_SHEAR_DEGREES, cue.shearDegrees)
            val bitmap: Bitmap? = cue.bitmap
            // Only the PNG byte form is written, never FIELD_BITMAP_PARCELABLE. PNG is lossless,
            // so the quality argument 0 has no effect on the output.
            if (bitmap != null) {
                val stream = ByteArrayOutputStream()
                // If compress reports failure, checkState fails here instead of storing partial
                // bytes.
                Assertions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                bundle.putByteArray(Cue.FIELD_BITMAP_BYTES, stream.toByteArray())
            }
            bundle
        }

        26 -> {
            // An unset time is reported as zero.
            val timestamp: Long = (o as TimedEntry).timestamp
            // Any other value, including negative ones, passes through unchanged.
            if (timestamp == -9223372036854775807L) 0L else timestamp
        }

        else -> {
            // Serializes into an array of exactly the precomputed size. CodedOutputStream writes
            // directly into that array, and the spaceLeft check below catches a message that wrote
            // fewer bytes than its reported size.
            val message: LiteMessage = o as StoredMessage
            try {
                val serializedSize = message.getSerializedSize(null)
                val data = ByteArray(serializedSize)
                val serializer = CodedOutputStream.newInstance(data)
                message.writeTo(serializer)
                // A write that runs past the array raises an IOException from CodedOutputStream
                // instead, which the catch below rethrows as a RuntimeException.
                if (serializer.spaceLeft() != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                data
            } catch (e: IOException) {
                throw RuntimeException(
                    "Serializing " + StoredMessage::class.java.name
                            + " to a byte array threw an IOException (should never happen).", e
                )
            }
        }
    }

    /**
     * Ignores kind and reports the view's current focus state.
     */
    override fun isViewFocused(view: View): Boolean = view.hasFocus()

    // Failures are ignored.
    override fun onError(exception: Exception) {}

    /**
     * Kind 28 reports the target SDK, and every other kind reports the minimum SDK. Either result
     * is returned as a decimal string, for example "34" for an app targeting level 34.
     */
    override fun getSdkVersion(it: Context): String = when (kind) {
        28 -> {
            val applicationInfo: ApplicationInfo? = it.applicationInfo
            // A null ApplicationInfo gives an empty string, not an exception.
            if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
        }

        else -> {
            val applicationInfo: ApplicationInfo? = it.applicationInfo
            // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older platforms get an
            // empty string even when ApplicationInfo is present.
            if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                applicationInfo.minSdkVersion.toString()
            } else {
                ""
            }
        }
    }

    /** Parses AES-SIV, AES-CMAC or HMAC keys from their proto serialization, depending on [kind]. */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serializedKey: ProtoKeySerialization): Key {
        // This single access token is passed to every SecretBytes.copyFrom call below.
        val access: SecretKeyAccess = SecretKeyAccess.INSTANCE
        return when (kind) {
            15 -> {
                // A wrong type URL throws IllegalArgumentException outside the try block, so
                // callers receive it unwrapped, unlike the GeneralSecurityException failures
                // below.
                if ((serializedKey.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesSivKey") {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesSivParameters.parseParameters"
                    )
                }

                try {
                    // Malformed bytes raise InvalidProtocolBufferException, which the catch below
                    // replaces with a GeneralSecurityException without keeping the cause.
                    val protoKey = AesSivKeyProto.parseFrom(
                        serializedKey.value as ByteString,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )

                    if (protoKey.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }

                    // The key size comes from the length of the key material itself, with no
                    // separate size field. For example, a 64-byte key value leads to
                    // AesSivParameters(64, variant).
                    val keySizeBytes: Int = protoKey.keyValue.size()

                    // Only 32, 48 or 64 bytes pass. A 16-byte key, for instance, throws
                    // InvalidAlgorithmParameterException, which is a GeneralSecurityException.
                    if (keySizeBytes != 32 && keySizeBytes != 48 && keySizeBytes != 64) {
                        throw InvalidAlgorithmParameterException(
                            String.format(
                                "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                                keySizeBytes
                            )
                        )
                    }

                    val outputPrefixType = serializedKey.outputPrefixType as OutputPrefixType
                    val variants = AesSivSerialization.VARIANTS
                    // A prefix type missing from VARIANTS is rejected with its numeric value in
                    // the message. A key that is present but maps to null is caught separately
                    // just below.
                    if (!variants.containsKey(outputPrefixType)) {
                        throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.number)
                    }

                    val variant = variants[outputPrefixType] as AesSivVariant?
                        ?: throw GeneralSecurityException("Variant is not set")

                    val parameters = AesSivParameters(keySizeBytes, variant)
                    // The builder receives the parameters, the copied key bytes and the id
                    // requirement in that order before buildAesSivKey is called. The id
                    // requirement may be null.
                    val keyBuilder = KeyBuilder(12)
                    keyBuilder.first = parameters
                    keyBuilder.second = SecretBytes.copyFrom(protoKey.keyValue.toByteArray(), access)
                    keyBuilder.third = serializedKey.idRequirement as Int?
                    keyBuilder.buildAesSivKey()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesSivKey failed")
                }
            }

            // Kind 20 parses AES-CMAC keys. Here IllegalArgumentException raised inside the try is
            // also converted to GeneralSecurityException, but the type URL check still runs
            // outside it.
            20 -> {
                if ((serializedKey.typeUrl as String)
                    != "type.googleapis.com/google.crypto.tink.AesCmacKey"
                ) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to AesCmacParameters.parseParameters"
                    )
                }
                try {
                    val keyProto = AesCmacKeyProto.parseFrom(
                        serializedKey.value as ByteString,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    if (keyProto.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // The parameters are assembled first, with key size, tag size and variant, and
                    // only then wrapped together with the key bytes in a second builder.
                    val parametersBuilder = KeyBuilder(16)
                    parametersBuilder.setKeySizeBytes(keyProto.keyValue.size())
                    val tagSize: Int = keyProto.params.tagSize
                    // Tag sizes from 10 to 16 inclusive are accepted. A value of 9 or 17 throws,
                    // while 16 passes.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw GeneralSecurityException(
                            "Invalid tag size for AesCmacParameters: $tagSize"
                        )
                    }
                    parametersBuilder.second = tagSize
                    // An IllegalArgumentException thrown anywhere inside this try is reported as
                    // the same "Parsing AesCmacKey failed" error as a malformed proto.
                    parametersBuilder.third = AesCmacVariantConverter.fromOutputPrefixType(
                        serializedKey.outputPrefixType as OutputPrefixType
                    )
                    val parameters: AesCmacParameters = parametersBuilder.buildAesCmacParameters()
                    val keyBuilder = KeyBuilder(15)
                    keyBuilder.first = parameters
                    keyBuilder.second = SecretBytes.copyFrom(keyProto.keyValue.toByteArray(), access)
                    keyBuilder.third = serializedKey.idRequirement as Int?
                    keyBuilder.buildAesCmacKey()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }

            else -> {
                // Every kind other than 15 and 20 parses HMAC keys, so an unexpected kind reaches
                // this branch.
                if ((serializedKey.typeUrl as String)
                    != "type.googleapis.com/google.crypto.tink.HmacKey"
                ) {
                    throw IllegalArgumentException(
                        "Wrong type URL in call to HmacProtoSerialization.parseKey"
                    )
                }
                try {
                    val protoKey = HmacKeyProto.parseFrom(
                        serializedKey.value as ByteString,
                        ExtensionRegistryLite.getEmptyRegistry()
                    )
                    if (protoKey.version != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // Unlike the AES-CMAC branch, the tag size and hash are passed to the builder
                    // without a local range check.
                    val parametersBuilder = HmacParametersBuilder()
                    parametersBuilder.keySizeBytes = protoKey.keyValue.size()
                    parametersBuilder.tagSizeBytes = protoKey.params.tagSize
                    parametersBuilder.hashType = HmacProtoConverter.toHashType(protoKey.params.hash)
                    parametersBuilder.variant = HmacProtoConverter.toVariant(
                        serializedKey.outputPrefixType as OutputPrefixType
                    )
                    // As in the AES-CMAC branch, any IllegalArgumentException from the conversions
                    // or the build becomes the generic "Parsing HmacKey failed" error.
                    val params: HmacParameters = parametersBuilder.build()
                    val keyBuilder = KeyBuilder(17)
                    keyBuilder.first = params
                    keyBuilder.second = SecretBytes.copyFrom(protoKey.keyValue.toByteArray(), access)
                    keyBuilder.third = serializedKey.idRequirement as Int?
                    keyBuilder.buildHmacKey()
                } catch (e: InvalidProtocolBufferException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    /**
     * Expects a list whose first element is the WebStorage. Because the casts run before the try,
     * a malformed argument throws instead of producing an error reply.
     */
    override fun clearWebStorage(arg: Any?, callback: MessageReply) {
        val argsArray = arg as List<Any?>
        val storage = argsArray[0] as WebStorage
        // Success replies with a one-element list holding null. Any Throwable, including Errors,
        // is turned into an error list by ChannelErrors.wrapError, so the callback is always
        // replied to once deleteAllData has been reached.
        val wrapped: List<Any?> = try {
            storage.deleteAllData()
            listOf(null)
        } catch (exception: Throwable) {
            ChannelErrors.wrapError(exception)
        }
        callback.reply(wrapped)
    }

    override fun provideSurface(request: SurfaceRequest) {
        // The texture gets its buffer size set to the requested resolution and is detached from
        // the GL context before a Surface wraps it.
        val surfaceTexture =
            SurfaceTexture(0).apply {
                setDefaultBufferSize(
                    request.resolution.width,
                    request.resolution.height
                )
                detachFromGLContext()
            }
        val surface = Surface(surfaceTexture)
        // The surface is handed over together with a main-thread executor. ReleaseCallback
        // receives both the surface and the texture so they can be handled together when the
        // request is done.
        request.provideSurface(
            surface,
            MainThreadExecutor.instance(),
            ReleaseCallback(surface, 1, surfaceTexture)
        )
    }

    // Each reply's result goes to the callback: a failure, or success for a list of at most one element.
    override fun dispatchMessage(message: Any?) {
        // The reply handling is the same for every kind, and kind only chooses the channel name
        // used in the connection error. A non-list reply, such as null, becomes a connection
        // failure. A list with more than one element becomes a ChannelError built from code,
        // message and details, and any other list is a success. For example, listOf("code", "msg",
        // null) yields a failure carrying ChannelError("code", "msg", null).
        callback(when (kind) {
            0 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    // The channel name in this error tells the failure apart from those of the
                    // other kinds, whose branches are otherwise identical.
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onGeolocationPermissionsShowPrompt"))
                }
            }
            1 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebResourceError.pigeon_newInstance"))
                }
            }
            2 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebResourceErrorCompat.pigeon_newInstance"))
                }
            }
            3 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance"))
                }
            }
            4 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance"))
                }
            }
            5 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance"))
                }
            }
            6 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance"))
                }
            }
            // Kinds 8 through 12 follow the same pattern, each naming its own WebView or
            // WebViewClient channel.
            8 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance"))
                }
            }
            9 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged"))
                }
            }
            10 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance"))
                }
            }
            11 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat"))
                }
            }
            12 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError"))
                }
            }
            else -> {
                // Any kind without its own branch reports connection failures under the
                // WebViewPoint channel name.
                if (message is List<*>) {
                    if (message.size > 1) {
                        val error = ChannelError(message[0] as String, message[1] as String, message[2] as String?)
                        Result.failure<Unit>(error)
                    } else Result.success(Unit)
                } else {
                    Result.failure<Unit>(ChannelErrors.connectionError("dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance"))
                }
            }
        })
    }
}
