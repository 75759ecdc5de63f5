/*
 * Builds the survey Room database once and hands out its DAOs on request.
 */
package org.dratalia.mobile.survey.di

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import org.dratalia.mobile.survey.data.db.SurveyDB
import org.dratalia.mobile.survey.data.db.SurveyDao
import org.dratalia.mobile.survey.data.db.SurveyDetailDao

@Module
class RoomModule {
    /**
     * Caches the built database. The cache is held per module instance, so a new RoomModule would
     * build the database again.
     */
    private var surveyDb: SurveyDB? = null

    /**
     * Synchronized so two threads calling at once cannot each build a database.
     * fallbackToDestructiveMigration drops and recreates the tables when the schema version
     * changes without a migration, so stored data is lost.
     */
    @Provides
    @Synchronized
    fun provideDb(app: Application): SurveyDB {
        surveyDb?.let { return it }
        return Room.databaseBuilder(app, SurveyDB::class.java,
                "survey.db"
        )
                .fallbackToDestructiveMigration()
                .build()
                .also { surveyDb = it }
    }

    @Provides
    fun provideSurveyDao(db: SurveyDB): SurveyDao {
        return db.surveyDao()
    }
    @Provides
    fun provideSurveyDetailDao(db: SurveyDB): SurveyDetailDao {
        return db.surveyDetailDao()
    }
}
