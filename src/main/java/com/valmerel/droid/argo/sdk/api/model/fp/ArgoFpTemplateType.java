/*
 * Lists the fingerprint template formats reported by getTemplateType of the template user data
 * types.
 */
package com.valmerel.droid.argo.sdk.api.model.fp;

/**
 * Formats of fingerprint templates.
 */
public enum ArgoFpTemplateType {
    UNKNOWN,
    ANSI_378,
    ISO_19794_2_500B,
    ISO_19794_2_600B,
    ISO_19794_2_VAR,
    UNION
}
