package net.cyritro.global.models

/**
 * Maps each kind of form field to its string value.
 */
enum class FieldType(val value: String) {
    EMAIL("email"),
    PHONE("phone"),
    TEXT("text_field"),
    AREA("text_area");
}
