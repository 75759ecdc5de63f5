/*
 * A Room row of serialized user data; an id of 0 makes Room generate the key on insert.
 */
package net.cyritro.libuniversiaet.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class EtUserDataEntity {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var serializedUserData: String = ""
    var fullFilled: Boolean = false
}
