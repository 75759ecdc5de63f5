/*
 * Room entity and Gson model for one survey identifier, built from string codes read from JSON
 * keys named like the fields. Only ggruCentro and qgruCentro may be null.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Rows are identified by qgruEqId, qgruEtapa and qgruDniiId together, so two records sharing these
 * three values count as the same row even when the other codes differ.
 */
@Entity(primaryKeys = ["qgruEqId", "qgruEtapa", "qgruDniiId"])
data class SurveyId(
    @SerializedName("qgruEqId")
    var qgruEqId: String,
    @SerializedName("ggruCentro")
    var ggruCentro: String?,
    @SerializedName("qgruCentro")
    var qgruCentro: String?,
    @SerializedName("qgruEtapa")
    var qgruEtapa: String,
    @SerializedName("qgruDniiId")
    var qgruDniiId: String,
    @SerializedName("centroAlu")
    var centroAlu: String,
    @SerializedName("planAlu")
    var planAlu: String,
    @SerializedName("grplPlan")
    var grplPlan: String,
    @SerializedName("qgruGAsignatura")
    var qgruGAsignatura: String,
    @SerializedName("qgruGTipgrup")
    var qgruGTipgrup: String,
    @SerializedName("qgruGCentro")
    var qgruGCentro: String,
    @SerializedName("qgruGSemestre")
    var qgruGSemestre: String,
    @SerializedName("qgruGCodgrup")
    var qgruGCodgrup: String
)
