/*
 * Enumerates three request kinds as plain constants with no fields or behavior.
 */
package com.valmerel.soap.model;

public enum RequestType {
    KeyRequest,
    KeyBootPresentation,
    AppResultNotification
}
