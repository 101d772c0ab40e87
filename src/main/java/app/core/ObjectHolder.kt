/*
 * One holder class serves many roles by reading its shared data and count fields differently under
 * each interface it implements. As a weak memory cache, data maps keys to ordered entry lists, and
 * count tallies get and set calls until the next trim. As an object pool, data is the slot array
 * and count is the number of pooled instances. As a Bitmap transcoder, data is the format and
 * count is the quality. It also works as a digest wrapper, a bottom-sheet command, a keyframe map,
 * a bounded list, an HTTP callback and a result listener. Most methods cast data, so calling one
 * on an instance built for another role fails with ClassCastException.
 */
package app.core

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.core.util.Pools
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.util.n_2
import androidx.media3.extractor.i_2
import animation.Easings
import animation.EndState
import animation.KeyframeEntry
import gb.ApiRequest
import br.garrevio.mediaaccess.integrations.ResultListener
import memory.WeakMemoryCache
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.Options as h_2
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.d0_2
import com.google.common.collect.e0_2
import com.google.common.collect.t_2
import com.twitter.sdk.android.core.models.c_2
import digests.Digests
import org.bouncycastle.asn1.ASN1ObjectIdentifier as DigestIdentifier
import integration.ResultHandler
import keyframes.KeyframeMap
import keyframes.KeyframeMaps
import logging.Logger2
import memory.CacheEntry
import coil.memory.MemoryCache.Value as CachedBitmap
import coil.memory.MemoryCache.Key as MemoryCacheKey
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.ExtendedDigest
import org.bouncycastle.crypto.Xof
import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayResource
import media.ImageSource as MediaResult
import core.SharedState
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.util.Collections

@Suppress("UNCHECKED_CAST")
open class ObjectHolder : WeakMemoryCache, ResourceTranscoder<Bitmap, ByteArray>, Pools.Pool<Any>,
    Callback, ResultListener<Any>, AccessibilityViewCommand {

    /**
     * Role tag set by every constructor. Among the methods, only toString reads it, for tags 17
     * and 18.
     */
    val type: Int

    /**
     * Digest role, tag 6. count takes lastOverwrittenSequenceNumber, which deriveKey and
     * hashWithDigest treat as the key length and the output length in bytes.
     */
    constructor(lastOverwrittenSequenceNumber: Int, key: DigestIdentifier?) {
        type = 6
        // The null check runs before the digest lookup, so a missing identifier fails with this
        // message rather than inside Digests.
        if (key == null) {
            throw NullPointerException("digest == null")
        }
        this.data = Digests.getDigest(key)
        this.count = lastOverwrittenSequenceNumber
    }

    @JvmField
    var data: Any? = null
    @JvmField
    var count = 0

    /**
     * This constructor and the one taking data first differ only in parameter order and assign the
     * same three fields.
     */
    constructor(
        count: Int,
        data: Any?,
        type: Int,
    ) {
        this.type = type
        this.count = count
        this.data = data
    }

    /**
     * Tag 11. The count of 2 is later handed to d0_2 in buildMultimap.
     */
    constructor(build: t_2) {
        type = 11

        this.data = build
        this.count = 2
    }

    constructor(data: Any?, count: Int, type: Int) {
        this.type = type
        this.data = data
        this.count = count
    }

    /**
     * marker is never read; it only tells this overload apart. type picks the initial data and
     * count.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            // Settings that transcode passes to Bitmap.compress, JPEG at quality 100.
            3 -> {
                this.data = Bitmap.CompressFormat.JPEG
                this.count = 100
            }
            // Scratch object whose array a readVarLengthLong reads into.
            9 -> this.data = n_2(8)
            // Bounded list for replaceAll and snapshot, holding at most count = 128 items.
            12 -> {
                this.data = ArrayList<Any?>()
                this.count = 128
            }
            19 -> {
                this.count = 300
                val initial = KeyframeMaps.INITIAL
                this.data = KeyframeMap()
            }
            else -> this.data = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Result-listener role, tag 15. onResult passes the fixed count to handleResult.
     */
    constructor(handler: ResultHandler) {
        type = 15
        this.data = handler
        this.count = 2404
    }

    /**
     * Pool role, tag 14. count stays 0, so the pool starts empty, and the array length is the
     * capacity.
     */
    constructor(number: Int) {
        type = 14

        require(number > 0) { "The max pool size must be > 0" }

        this.data = arrayOfNulls<Any>(number)
    }

    /**
     * Tag 17. toString reports data and count under the labels idPosicao and idPlayer.
     */
    constructor(httpCode: Int, inum: Int) {
        type = 17

        this.data = httpCode
        this.count = inum
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // Trims at TRIM_MEMORY_RUNNING_LOW and every higher level except TRIM_MEMORY_UI_HIDDEN.
        // For example, TRIM_MEMORY_BACKGROUND (40) trims, while UI_HIDDEN (20) does not.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trimCache()
        }
    }

    @Synchronized
    override fun get(key: MemoryCacheKey): CachedBitmap? {
        // Returns the first entry in list order whose bitmap has not been collected. A key with no
        // list returns null without touching the counter.
        val cacheEntries = data as LinkedHashMap<MemoryCacheKey, ArrayList<CacheEntry>>
        return cacheEntries[key]?.run {
            var result: CachedBitmap? = null
            for (i in indices) {
                val entry = this[i]
                result = entry.reference.get()?.let { CachedBitmap(it as Bitmap, entry.extra) }
                if (result != null) break
            }
            // get and set share this counter. Counting from 0, the eleventh call sees 10 and
            // prunes, and trimCache resets the counter to 0.
            if (count++ >= 10) trimCache()
            result
        }
    }

    fun deriveKey(
        key: ByteArray,
        address: ByteArray
    ): ByteArray {
        // The key must be exactly count bytes long and the address exactly 32 bytes. Otherwise it
        // throws IllegalArgumentException before any hashing.
        if (key.size != count) {
            throw IllegalArgumentException("wrong key length")
        }

        if (address.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }

        return hashWithDigest(3, key, address)
    }

    /**
     * Moves the bottom sheet to the state stored in count and always reports the command as
     * handled.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val sheetBehavior = data as BottomSheetBehavior<*>
        sheetBehavior.setState(this.count)
        return true
    }

    /**
     * Builds an entry with default easing and mode 0, stores it under y, and returns it so the
     * caller can adjust it further.
     */
    fun queueValue(x: Float?, y: Int): KeyframeEntry {
        val animationd = KeyframeEntry(x, Easings.DEFAULT)
        animationd.mode = 0
        (data as KeyframeMap).put(y, animationd)
        return animationd
    }

    /**
     * The map from d() must be empty or IllegalArgumentException is thrown. The empty map and a
     * d0_2 built from count become the multimap's d and f fields.
     */
    fun buildMultimap(): e0_2 {
        val map = (data as t_2).d()
        val result = d0_2(count)
        val multimap = e0_2()
        if (!map.isEmpty()) {
            throw IllegalArgumentException()
        }
        multimap.d = map
        multimap.f = result

        return multimap
    }

    override fun release(instance: Any): Boolean {
        val array = data as Array<Any?>
        // Compares by identity across the occupied slots 0 until count. Releasing the same
        // instance twice throws IllegalStateException.
        check((0 until count).none { array[it] === instance }) { "Already in the pool!" }

        // A full pool rejects the instance. For example, with capacity 2 and count 2, release
        // returns false and the instance is not kept.
        if (count < array.size) {
            array[count] = instance
            count += 1
            return true
        }

        return false
    }


    override fun transcode(
        resource: Resource<Bitmap>,
        options: h_2
    ): Resource<ByteArray> {
        // The bitmap is compressed into the stream before the resource is recycled, because
        // compress still reads it.
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(data as Bitmap.CompressFormat, this.count, stream)

        resource.recycle()

        return ByteArrayResource(stream.toByteArray()) as Resource<ByteArray>
    }

    @Synchronized
    override fun set(key: MemoryCacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
        val entries = data as LinkedHashMap<MemoryCacheKey, ArrayList<CacheEntry>>
        // Inserts a weak entry into the key's list. Entries whose generation exceeds size stay
        // ahead of it, and an entry holding the same bitmap is replaced in place.
        val list = entries.getOrPut(key) { ArrayList() }

        val identityHash = System.identityHashCode(bitmap)
        val entry = CacheEntry(identityHash, WeakReference(bitmap), extras, size)

        // index stays at the old list size unless a replacement happens. After an insert the list
        // has grown, so index no longer equals list.size and the append below is skipped.
        var index = list.size
        for (i in list.indices) {
            val listEntry = list[i]
            // Example: with generations [300, 100] and size 200, index 0 is skipped and the entry
            // is inserted at 1, giving [300, 200, 100].
            if (size < listEntry.generation) {
                // Entries with a larger size stay in front, continue iterating.
                continue
            } else if (listEntry.hash == identityHash && listEntry.reference.get() === bitmap) {
                // The current entry holds the same bitmap, replace it.
                index = i
                list[index] = entry
            } else {
                // Insert before the first entry that is not larger.
                list.add(i, entry)
            }

            break
        }
        // The append runs only when the loop finished without a break, meaning the list was empty
        // or every entry was larger.
        if (index == list.size) list.add(entry)

        if (count++ >= 10) trimCache()
    }

    /**
     * Resets the call counter, drops bins with no live bitmap, and removes cleared entries from
     * longer lists.
     */
    fun trimCache() {
        count = 0
        val entries = data as LinkedHashMap<Any?, ArrayList<CacheEntry>>

        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            if (list.size <= 1) {
                // Remove bins that are empty or only hold a cleared reference.
                val bitmap = list.firstOrNull()?.reference?.get()
                if (bitmap == null) iterator.remove()
                continue
            }

            // Remove dead references.
            var offset = 0
            for (i in list.indices) {
                // offset counts the removals so far, so i - offset still points at the element
                // that was originally at i. Example: [dead, live, dead] becomes [live].
                val current = list[i - offset]
                val bitmap = current.reference.get()
                if (bitmap == null) {
                    list.removeAt(i - offset)
                    offset++
                }
            }
            // A list whose references were all cleared is removed from the map entirely.
            if (list.isEmpty()) iterator.remove()
        }
    }

    fun hashWithDigest(
        blake2bVariant: Int,
        key: ByteArray,
        context: ByteArray
    ): ByteArray {
        // The digest is fed, in order, the bytes from c_2.b0(count, blake2bVariant), then the key,
        // then the context.
        val sal = c_2.b0(this.count, blake2bVariant)
        val outer: Digest = data as ExtendedDigest
        outer.update(sal, 0, sal.size)
        outer.update(key, 0, key.size)
        outer.update(context, 0, context.size)

        val result = ByteArray(this.count)
        (outer as? Xof)?.doFinal(result, 0, this.count) ?: outer.doFinal(result, 0)
        return result
    }

    @Synchronized
    fun snapshot(): List<Any?> {
        // Copies under the lock, so a later replaceAll does not change a list that has already
        // been returned.
        return Collections.unmodifiableList(ArrayList(data as ArrayList<Any?>))
    }

    @Throws(
        androidx.media3.datasource.B_2::class,
        androidx.media3.datasource.a_2::class,
        androidx.media3.datasource.d_2::class,
        androidx.media3.datasource.r_2::class,
        androidx.media3.datasource.u_2::class,
        androidx.media3.datasource.y_2::class,
        EOFException::class,
        InterruptedIOException::class
    )
    fun readVarLengthLong(extractorInput: i_2): Long {
        val scratch = data as n_2
        var i = 0
        // The first byte sets the size: each leading zero bit before the first set bit adds one
        // byte after it. A zero first byte returns Long.MIN_VALUE.
        extractorInput.c(scratch.a, 0, 1, false)
        val firstByte = scratch.a[0].toInt() and 0xFF
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        // The position of the first set bit gives the number of bytes that follow.
        var mask = 0x80
        var length = 0
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            length++
        }
        // Clears the marker bit; the bits above it are already zero. Example: 0x41 has one leading
        // zero, so length is 1 and the value starts at 1. A next byte of 0x23 gives (1 shl 8) +
        // 0x23 = 291.
        var value = firstByte and mask.inv()
        extractorInput.c(scratch.a, 1, length, false)
        while (i < length) {
            i++
            value = (scratch.a[i].toInt() and 0xFF) + (value shl 8)
        }
        // count accumulates the total bytes consumed across calls, here length + 1.
        count = length + 1 + count
        return value.toLong()
    }


    override fun acquire(): Any? {
        // Pops the last released instance, so the pool is last in, first out. An empty pool
        // returns null.
        return if (count > 0) {
            count -= 1
            val array = data as Array<Any?>
            val instance = array[count]
            // Erase the instance from the array, to avoid unintentionally leaking it.
            array[count] = null
            instance
        } else {
            null
        }
    }


    @Synchronized
    fun replaceAll(rolloutAssignmentList: List<Any?>): Boolean {
        (data as ArrayList<Any?>).clear()
        // The list is cleared first, so input over the limit still replaces the old contents. For
        // example, 130 items with count 128 logs "Ignored 2" and keeps the first 128. An empty
        // input returns false.
        return if (rolloutAssignmentList.size <= count) {
            (data as ArrayList<Any?>).addAll(rolloutAssignmentList)
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored " + (rolloutAssignmentList.size - count) +
                        " entries when adding rollout assignments. Maximum allowable: " + count,
                null
            )
            val tempRollouts: List<Any?> = rolloutAssignmentList.subList(0, count)
            (data as ArrayList<Any?>).addAll(tempRollouts)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        (data as ApiRequest).notifyResult(count, e.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val request = data as ApiRequest
        // An error message, when there is one, is only logged. The body string, or an empty string
        // when there is no body, is still forwarded.
        val errorMessage = ApiRequest.buildErrorMessage(request, response.code)
        if (errorMessage != null) {
            SharedState.logger.tag("AsyncCall")
            Logger2.log(errorMessage)
        }
        val body: ResponseBody? = response.body
        // body.string() reads the whole body into memory.
        request.notifyResult(count, body?.string() ?: "")
    }

    override fun onResult(result: Any?) {
        val mediaResult = result as MediaResult?
        if (mediaResult != null) {
            val handler = data as ResultHandler
            handler.result = mediaResult
            handler.handleResult(count)
        }
    }

    override fun toString(): String {
        when (type) {
            17 -> return "AtletaEscalado{" +
                    "idPosicao=" + (data as Int?) +
                    ", idPlayer=" + count +
                    '}'
            // Tag 18 maps count 1 to BoundReached and 2 to Finished; any other value prints
            // "null".
            18 -> return "AnimationResult(endReason=${when (count) { 1 -> "BoundReached"; 2 -> "Finished"; else -> "null" }}, endState=${data as EndState?})"
            else -> return super.toString()
        }

    }
}
