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
     * Built once and reused for every injection, though each injection builds a new component. If
     * the schema version changes without a migration, the file is dropped and the cached
     * qualifications are lost.
     */
    @Provides
    fun provideDb(app: Application): SamovDB = synchronized(RoomModule) {
            dbInstance ?: Room.databaseBuilder(app, SamovDB::class.java, "samov.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { dbInstance = it }
    }

    @Provides
    fun provideSamovDao(db: SamovDB): SamovDao = db.samovDao()

    companion object {
        private var dbInstance: SamovDB? = null
    }
}
