/*
 * Starts a StringBuilder holding the given prefix for callers to extend.
 */
package app.bridge;

public class TextBridge {
    public static StringBuilder newTextBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
