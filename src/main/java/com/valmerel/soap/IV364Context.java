/*
 * Source of the UUID that V364WebService embeds in its request commands.
 */
package com.valmerel.soap;

public interface IV364Context {
    String getUUID();
}
