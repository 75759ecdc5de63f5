// noImpl and KotlinNothingValueException are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.valmerel.droid.argo.sdk.internal.device.impl

import android.content.SharedPreferences

import androidx.room.util.TableInfo

import com.huawei.secure.android.common.activity.WarningLog
import com.huawei.secure.android.common.encrypt.utils.ErrorLog
import com.valmerel.iclc.utils.lang.array.UBytes
import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger

import java.lang.reflect.Field
import java.security.GeneralSecurityException
import java.util.Hashtable

import kotlin.collections.IntIterator
import kotlin.jvm.internal.Intrinsics
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence

import kotlinx.coroutines.flow.noImpl

import net.bytebuddy.description.type.TypeDescription

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DERSequence

object DeviceUtils {

    @JvmStatic
    fun saveStringPreference(preferences: SharedPreferences, key: String, value: String) {
        // commit writes synchronously and returns whether it succeeded; that result is discarded
        // here.
        preferences.edit().putString(key, value).commit()
    }

    @JvmStatic
    fun appendExceptionAndLog(e: Exception, builder: StringBuilder, tag: String) {
        // The caller's builder is changed in place; a null message is appended as the text "null".
        ErrorLog.error(tag, builder.append(e.message).toString())
    }

    @JvmStatic
    fun appendExceptionAndReport(
        e: Exception,
        builder: StringBuilder,
        tag: String,
        vulnId: Boolean
    ) {
        // Same as appendExceptionAndLog, but sent as a warning with vulnId passed through.
        WarningLog.warn(
            tag,
            builder.append(e.message).toString(),
            vulnId
        )
    }

    @JvmStatic
    fun logDebug(prefix: String, message: String, logger: ILogger) {
        logger.debug(StringBuilder(prefix).append(message).toString())
    }

    @JvmStatic
    fun divideAdjusted(shortLen: Int, alignBytes: Int, shortPad: Int, bitsPerByte: Int): Int {
        // Integer division truncates: shortLen 10, alignBytes 7, shortPad 1, bitsPerByte 8 gives
        // 16 / 8 = 2; bitsPerByte 0 throws ArithmeticException.
        return (shortLen + alignBytes - shortPad) / bitsPerByte
    }

    @JvmStatic
    fun linearCombine(index: Int, stride: Int, base: Int, offset: Int, extra: Int): Int {
        // Example: index 3, stride 4, base 10, offset 2, extra 1 gives 12 + 10 + 2 - 1 = 23; Int
        // overflow wraps silently.
        return index * stride + base + offset - extra
    }

    @JvmStatic
    fun checkedLength(
        value: CharSequence,
        valueName: String,
        function: Function1<*, *>,
        functionName: String,
    ): Int {
        // checkNotNullParameter throws NullPointerException naming the parameter when a Java
        // caller passes null; function is only checked, never called.
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return value.length
    }

    @JvmStatic
    fun addUInt(value: UInt, delta: Int): UInt {
        // toUInt keeps the bit pattern, so a negative delta subtracts modulo 2^32: 5u plus -1
        // becomes 5u + 4294967295u, which wraps to 4u.
        return value + delta.toUInt()
    }

    @JvmStatic
    fun rangeEndPlus(range: IntRange, offset: Int): Int {
        // endInclusive is the last value in the range: 0..9 with offset 1 gives 10; an empty range
        // such as 5..2 still gives 2 plus offset.
        return range.endInclusive + offset
    }

    @JvmStatic
    fun hashCombine(type: TypeDescription, initial: Int, prime: Int): Int {
        // Example: hash 7, initial 1, prime 31 gives (7 + 1) * 31 = 248; overflow wraps.
        return (type.hashCode() + initial) * prime
    }

    @JvmStatic
    fun mapCharAt(
        chars: CharSequence,
        index: Int,
        transform: (Char) -> Any?
    ): Any? {
        // An index outside the sequence throws before transform is called.
        return transform(chars[index])
    }

    @JvmStatic
    fun getByIndexedKey(kind: String, index: Int, store: Hashtable<*, *>): Any? {
        // The key is kind followed by the decimal index, so kind "col" and index 3 look up "col3";
        // a missing key returns null.
        return store["$kind$index"]
    }

    @JvmStatic
    fun mapByteAt(
        bytes: UByteArray,
        index: Int,
        transform: (UByte) -> Any?
    ): Any? {
        // An index outside the array throws before transform is called.
        return transform(bytes[index])
    }

    @JvmStatic
    fun mapIntAt(values: UIntArray, index: Int, transform: (UInt) -> Any?): Any? {
        // An index outside the array throws before transform is called.
        return transform(values[index])
    }

    @JvmStatic
    fun mapLongAt(
        values: ULongArray,
        index: Int,
        transform: (ULong) -> Any?
    ): Any? {
        // An index outside the array throws before transform is called.
        return transform(values[index])
    }

    @JvmStatic
    fun mapShortAt(
        shorts: UShortArray,
        index: Int,
        transform: (UShort) -> Any?
    ): Any? {
        // An index outside the array throws before transform is called.
        return transform(shorts[index])
    }

    @JvmStatic
    fun appendLength(target: UBytes, builder: StringBuilder): String {
        // Appends whatever target.length() returns to the caller's builder and returns the
        // builder's whole contents.
        return builder.append(target.length()).toString()
    }

    @JvmStatic
    fun concatInfoPair(
        prefix: String,
        first: TableInfo,
        middle: String,
        second: TableInfo
    ): String {
        // Each TableInfo is appended through its toString.
        return StringBuilder(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun concatDescription(prefix: String, value: TypeDescription): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun appendFieldName(field: Field, builder: StringBuilder, suffix: String): String {
        // Appends the field's simple name, not its declaring class, and changes the caller's
        // builder.
        builder.append(field.name)
        return builder.append(suffix).toString()
    }

    @JvmStatic
    fun appendExceptionMessage(exception: GeneralSecurityException, builder: StringBuilder): String {
        // A null message is appended as "null".
        return builder.append(exception.message).toString()
    }

    @JvmStatic
    fun concatStrings(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String
    ): StringBuilder {
        // Returns the builder rather than a String so the caller can keep appending.
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    @JvmStatic
    fun putNewLinkedList(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Replaces any list already stored under key; in a LinkedHashMap a replaced key keeps its
        // original position in iteration order.
        map[key] = list
        return list
    }

    @JvmStatic
    fun putNewList(storage: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Any value already under key is replaced by the new empty list.
        storage[key] = list
        return list
    }

    @JvmStatic
    fun putColumnAndNewSet(
        cache: HashMap<String, TableInfo.Column>,
        key: String,
        column: TableInfo.Column,
        keysSize: Int,
    ): HashSet<TableInfo.Column> {
        cache[key] = column
        // The returned set is empty and unrelated to cache; keysSize is only its initial capacity,
        // and a negative value throws IllegalArgumentException.
        return HashSet(keysSize)
    }

    @JvmStatic
    fun checkedIteratorOf(
        iterable: Iterable<*>,
        iterableName: String,
        function: Function1<*, *>,
        functionName: String,
    ): Iterator<*> {
        // Both arguments are null-checked with their given names; function is never called.
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable.iterator()
    }

    @JvmStatic
    fun checkedSequenceIteratorOf(
        sequence: Sequence<*>,
        sequenceName: String,
        function: Function1<*, *>,
        functionName: String,
    ): Iterator<*> {
        // Both arguments are null-checked with their given names; function is never called.
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence.iterator()
    }

    @JvmStatic
    @Suppress("UNREACHABLE_CODE")
    fun noImplException(): KotlinNothingValueException {
        // noImpl returns Nothing, so control never reaches the return, which only gives the method
        // its declared type.
        noImpl()
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun intRangeIterator(start: Int, stop: Int): IntIterator {
        // Both ends are included: 1 and 3 yield 1, 2, 3; start greater than stop yields an empty
        // iterator.
        return IntRange(start, stop).iterator()
    }

    @JvmStatic
    fun appendSequence(
        sequence: ASN1EncodableVector,
        target: ASN1EncodableVector
    ): ASN1EncodableVector {
        // target grows by one DERSequence holding the elements of sequence; the vector returned is
        // a new empty one, not target.
        target.add(DERSequence(sequence))
        return ASN1EncodableVector()
    }
}
