/*
 * Three request kinds: key request, key boot presentation, app result notification.
 */
package com.valmerel.v364sdk.core.platformservice.model;

public enum CoreRequestType {
    KeyRequest,
    KeyBootPresentation,
    AppResultNotification
}
