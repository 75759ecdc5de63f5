/*
 * Four lock connection modes; ordinal values follow declaration order, SMART first.
 */
package it.evverel.modules.jagosdk.service.rest.util;

public enum SmartLockConnectionType {
    SMART,
    SMART_CLASSIC_OFFLINE,
    CLASSIC_ONLINE,
    CLASSIC_OFFLINE
}
