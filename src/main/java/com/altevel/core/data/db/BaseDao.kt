package com.altevel.core.data.db

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * REPLACE deletes any row with a conflicting key and inserts the new one, for single items and
 * lists alike.
 */
interface BaseDao<Input> {

    /**
     * Inserts the data passed for argument
     *
     * @param template to insert in the database
     * @return nothing
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(template: Input)

    /**
     * Inserts the items passed for argument
     *
     * @param data to insert in the database
     * @return nothing
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(data: List<Input>)
}
