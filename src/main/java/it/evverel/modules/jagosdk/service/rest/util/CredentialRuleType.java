/*
 * Two credential rule kinds; declaration order fixes ordinal values.
 */
package it.evverel.modules.jagosdk.service.rest.util;

public enum CredentialRuleType {
    SMART , STANDARD
}
