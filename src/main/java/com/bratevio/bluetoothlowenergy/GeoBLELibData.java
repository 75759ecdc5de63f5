/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.bratevio.bluetoothlowenergy;

public final class GeoBLELibData {

}
