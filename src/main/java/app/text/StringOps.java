package app.text;

import android.net.Uri;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Static helpers that build strings by appending their arguments in the order given.
 */
public abstract class StringOps {
    /**
     * The first argument is the builder's starting text, not its capacity, because
     * StringBuilder(String) copies the text. The builder is returned so the caller can keep
     * appending.
     */
    public static StringBuilder concatToBuilder(String capacity, String body, String ext) {
        return new StringBuilder(capacity).append(body).append(ext);
    }

    /**
     * m must be non-null because toString is called on it. The exception object is returned so a
     * caller can write "throw composeError(m)"; it is reached only if the runtime call returns.
     */
    public static KotlinNothingValueException composeError(String m) {
        ComposerKt.composeRuntimeError(m.toString());
        return new KotlinNothingValueException();
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Shifts a by b, scales the result by c, then adds d. Example: (5 - 3) * 2 + 1 = 5.
     */
    public static float scaleOffset(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * int addition wraps on overflow. Example: Integer.MAX_VALUE + 1 + 0 + 0 gives
     * Integer.MIN_VALUE.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Adds the new config to combo and adds hap to list. It then returns a fresh empty combination
     * for the caller to fill next, not combo itself.
     */
    public static SurfaceCombination addCombination(SurfaceConfig.ConfigType c, SurfaceConfig.ConfigSize s, SurfaceCombination combo, ArrayList list, SurfaceCombination hap) {
        combo.addSurfaceConfig(SurfaceConfig.create(c, s));
        list.add(hap);
        return new SurfaceCombination();
    }

    /**
     * Hex is lowercase, with no prefix and no leading zeros. A negative value shows its two's
     * complement, so -1 gives "ffffffff". The caller's builder is changed as well.
     */
    public static String appendHex(int i, StringBuilder sb2) {
        sb2.append(Integer.toHexString(i));
        return sb2.toString();
    }

    public static String appendInt(String str, int i) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String appendIntPair(String prefix, int v1, String sep, int v2) {
        return new StringBuilder(prefix).append(v1).append(sep).append(v2).toString();
    }

    public static String appendIntPairSuffix(String prefix, int v1, String sep, int v2, String suffix) {
        return new StringBuilder(prefix).append(v1).append(sep).append(v2).append(suffix).toString();
    }

    public static String appendLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String appendUri(String str, Uri uri) {
        return new StringBuilder(str).append(uri).toString();
    }

    public static String appendException(String str, Exception e) {
        return new StringBuilder(str).append(e).toString();
    }

    /**
     * A null obj is appended as "null". A null str throws, because StringBuilder(String) rejects
     * null.
     */
    public static String appendObject(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String appendString(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * These helpers change the caller's builder and also return its full content, not just the
     * appended part.
     */
    public static String appendFloatChar(StringBuilder sb2, float value, char suffix) {
        sb2.append(value).append(suffix);
        return sb2.toString();
    }

    public static String appendIntChar(StringBuilder sb2, int value, char suffix) {
        sb2.append(value).append(suffix);
        return sb2.toString();
    }

    public static String appendIntString(StringBuilder sb2, int value, String suffix) {
        sb2.append(value).append(suffix);
        return sb2.toString();
    }

    public static String appendLongString(StringBuilder sb2, long value, String suffix) {
        sb2.append(value).append(suffix);
        return sb2.toString();
    }

    public static String appendObjectString(StringBuilder sb2, Object value, String suffix) {
        sb2.append(value).append(suffix);
        return sb2.toString();
    }

    public static String appendStringChar(StringBuilder sb2, String value, char suffix) {
        sb2.append(value).append(suffix);
        return sb2.toString();
    }

    public static String appendTwoStrings(StringBuilder sb2, String value1, String value2) {
        sb2.append(value1).append(value2);
        return sb2.toString();
    }

    /**
     * The identifier is turned into text by string concatenation, so a null identifier gives
     * "null".
     */
    public static String appendOid(ASN1ObjectIdentifier asn1ObjectIdentifier, String str) {
        return asn1ObjectIdentifier + str;
    }

    public static StringBuilder newBuilderIntString(String oid, int level, String string) {
        return new StringBuilder(oid).append(level).append(string);
    }

    public static StringBuilder newBuilderIntPairSuffix(String args, int length1, String args1, int coded, String string) {
        return new StringBuilder(args).append(length1).append(args1).append(coded).append(string);
    }

    public static StringBuilder newBuilderLongString(String args, long length1, String string) {
        return new StringBuilder(args).append(length1).append(string);
    }

    /**
     * Starts from an empty builder, so a null oid is appended as "null" instead of throwing.
     */
    public static StringBuilder newBuilderStrings(String oid, String value) {
        return new StringBuilder().append(oid).append(value);
    }

    /**
     * Appends the decimal form of value: ("Received ", -1) gives "Received -1".
     */
    public static String concat(final String prefix, final long value) {
        return prefix + value;
    }
}
