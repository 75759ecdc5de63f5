/*
 * Gson model for a tag sync reply: a message plus the raw twinpushProperties JSON object, kept
 * untyped so any keys pass through; it is Serializable rather than Parcelable.
 */
package net.cyritro.network.responses

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SyncTagsResponse : Serializable {

    @SerializedName("twinpushProperties")
    var twinpushProperties: JsonObject? = null

    @SerializedName("message")
    var message: String = ""

    override fun toString(): String {
        return "SyncTagsResponse{" +
                "message=" + message +
                ", twinpushProperties=" + twinpushProperties +
                '}'.toString()
    }

}
