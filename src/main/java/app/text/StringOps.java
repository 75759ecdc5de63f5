/*
 * Static helpers that build strings and StringBuilders by concatenating prefixes, numbers, objects
 * and suffixes, plus two helpers that call into the Compose runtime and CameraX surface
 * combinations. The methods share no state; those that take a StringBuilder append to the caller's
 * builder and return its whole text.
 */
package app.text;

import android.net.Uri;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class StringOps {
    /**
     * A null prefix throws NullPointerException from the StringBuilder constructor, while a null
     * body or ext is appended as "null".
     */
    public static StringBuilder concatToBuilder(String prefix, String body, String ext) {
        return new StringBuilder(prefix).append(body).append(ext);
    }

    /**
     * message must be non-null because toString is called on it. The exception object is returned
     * so a caller can write "throw composeError(message)"; it is reached only if the runtime call
     * returns.
     */
    public static KotlinNothingValueException composeError(String message) {
        ComposerKt.composeRuntimeError(message.toString());
        return new KotlinNothingValueException();
    }

    public static String concatTwo(String a, String b) {
        // String concatenation turns a null argument into "null", e.g. concatTwo(null, "x") gives
        // "nullx".
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static float scaleOffset(float a, float b, float c, float d) {
        // Example: scaleOffset(5, 2, 3, 1) computes (5 - 2) * 3 + 1 = 10.
        return (a - b) * c + d;
    }

    public static int sumInts(int a, int b, int c, int d) {
        // Overflow wraps silently: Integer.MAX_VALUE plus 1 plus 0 plus 0 gives Integer.MIN_VALUE.
        return a + b + c + d;
    }

    /**
     * Adds the new config to combo and adds combination to list. It then returns a fresh empty
     * combination for the caller to fill next, not combo itself.
     */
    public static SurfaceCombination addCombination(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, SurfaceCombination combo, ArrayList list, SurfaceCombination combination) {
        combo.addSurfaceConfig(SurfaceConfig.create(type, size));
        list.add(combination);
        return new SurfaceCombination();
    }

    public static String appendHex(int value, StringBuilder sb) {
        // Negative values print as unsigned two's complement: 255 appends "ff", -1 appends
        // "ffffffff"; the builder keeps the appended text and the returned string includes its
        // earlier contents.
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendIntPair(String prefix, int v1, String sep, int v2) {
        // Example: appendIntPair("size ", 640, "x", 480) gives "size 640x480".
        return new StringBuilder(prefix).append(v1).append(sep).append(v2).toString();
    }

    public static String appendIntPairSuffix(String prefix, int v1, String sep, int v2, String suffix) {
        return new StringBuilder(prefix).append(v1).append(sep).append(v2).append(suffix).toString();
    }

    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendUri(String prefix, Uri uri) {
        // A null uri is appended as "null"; otherwise its string form is used.
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String appendException(String prefix, Exception e) {
        // The exception's toString form, class name and message, is appended, not its stack trace.
        return new StringBuilder(prefix).append(e).toString();
    }

    /**
     * A null value is appended as "null". A null prefix throws, because StringBuilder(String) rejects
     * null.
     */
    public static String appendObject(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendString(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String appendFloatChar(StringBuilder sb, float value, char suffix) {
        // sb is changed in place, so the caller's builder keeps the float and suffix; e.g. 1.5f
        // and '%' appended to "load " give "load 1.5%".
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long value, String suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static String appendObjectString(StringBuilder sb, Object value, String suffix) {
        // A null value is appended as "null" before the suffix; the returned text is the builder's
        // full contents.
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String value, char suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String value1, String value2) {
        sb.append(value1).append(value2);
        return sb.toString();
    }

    public static String appendOid(ASN1ObjectIdentifier asn1ObjectIdentifier, String suffix) {
        // Uses the identifier's toString; a null identifier yields "null" followed by the suffix.
        return asn1ObjectIdentifier + suffix;
    }

    public static StringBuilder newBuilderIntString(String prefix, int value, String suffix) {
        // Returns the builder rather than a string so callers can keep appending.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderIntPairSuffix(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder newBuilderLongString(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Starts from an empty builder, so a null prefix is appended as "null" instead of throwing.
     */
    public static StringBuilder newBuilderStrings(String prefix, String value) {
        return new StringBuilder().append(prefix).append(value);
    }

    public static String concat(final String prefix, final long value) {
        // Appends the long in decimal, e.g. concat("id=", 42L) gives "id=42"; a null prefix gives
        // "null42".
        return prefix + value;
    }
}
