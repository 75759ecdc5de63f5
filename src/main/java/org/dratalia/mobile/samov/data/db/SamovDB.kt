/*
 * Room database over the four entity tables, with a single DAO; list and Student fields are stored
 * as JSON text through the registered converters.
 */
package org.dratalia.mobile.samov.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.dratalia.mobile.samov.data.models.Degree
import org.dratalia.mobile.samov.data.models.Qualification
import org.dratalia.mobile.samov.data.models.QualificationResponse
import org.dratalia.mobile.samov.data.models.Student

/**
 * Since exportSchema is false, no schema file is written, and the version must rise whenever an
 * entity's columns change.
 */
@Database(
    entities = [Degree::class, Qualification::class,
        Student::class, QualificationResponse::class],
    version = 4,
    exportSchema = false)
@TypeConverters(QualificationConverter::class, DegreeConverter::class, StudentConverter::class)
abstract class SamovDB : RoomDatabase() {
    abstract fun samovDao(): SamovDao
}
