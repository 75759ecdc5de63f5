/*
 * Three option constants, each holding its own name as its string value.
 */
package net.cyritro.features.onboardbiometrics

enum class OnboardTuiOptions(val value: String) {
    HOME("HOME"), TUI("TUI"), BOTH("BOTH");

    fun value(): String {
        return value
    }
}
