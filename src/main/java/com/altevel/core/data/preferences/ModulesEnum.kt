/*
 * Lists the app modules, each with the name string it is identified by, which often differs from
 * the constant, e.g. SURVEY is "ENCUESTAS".
 */
package com.altevel.core.data.preferences

enum class ModulesEnum(val moduleName: String, isWebview: Boolean = false) {
    LOGIN("LOGIN"),
    APP("APP"),
    SAMOV("SAMOV"),
    TITLES("TITULOS"),
    SCHEDULE("CALENDAR"),
    SURVEY("ENCUESTAS"),
    CITATIONS("CITACIONES"),
    TUTORIA("TUTORPAT"),
    MOODLEURL("MOODLEURL", true),
    ABOUT("ABOUT"),
    HOME("HOME"),
    NOTICES("AVISOS"),
    SETTINGS("SETTINGS"),
    LINKS("ENLACES"),
    EXIT("EXIT")
}
