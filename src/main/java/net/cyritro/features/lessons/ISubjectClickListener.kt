package net.cyritro.features.lessons

import net.cyritro.global.models.Subject

interface ISubjectClickListener {
    /**
     * Called by LessonsSubjectsAdapter only for subjects whose subjectUrl is non-empty.
     */
    fun onClickSubject(subject: Subject?)
}
