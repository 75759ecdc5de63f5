package org.dratalia.mobile.samov.di

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import org.dratalia.mobile.samov.data.db.SamovDB
import org.dratalia.mobile.samov.data.db.SamovDao

@Module
class RoomModule {

    /**
     * Unscoped, so every injection builds a new database. If the schema version changes without a
     * migration, the file is dropped and the cached qualifications are lost.
     */
    @Provides
    fun provideDb(app: Application): SamovDB =
            Room.databaseBuilder(app, SamovDB::class.java, "samov.db")
                    .fallbackToDestructiveMigration()
                    .build()

    @Provides
    fun provideSamovDao(db: SamovDB): SamovDao = db.samovDao()
}
