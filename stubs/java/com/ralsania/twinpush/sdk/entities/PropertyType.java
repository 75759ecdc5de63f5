// Stand-in for the TwinPush SDK (not served by any registry): the type a custom device property is sent as.
package com.ralsania.twinpush.sdk.entities;

public enum PropertyType {
    STRING, BOOLEAN, INTEGER, FLOAT, ENUM, ENUM_LIST
}
