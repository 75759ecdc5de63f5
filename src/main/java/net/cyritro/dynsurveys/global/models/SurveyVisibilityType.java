/*
 * The two survey visibility values. @SerializedName makes Gson read and write them as the strings
 * publica and privada, which getValue also returns.
 */
package net.cyritro.dynsurveys.global.models;

import com.google.gson.annotations.SerializedName;

public enum SurveyVisibilityType {

    @SerializedName("publica")
    PUBLIC("publica"),
    @SerializedName("privada")
    PRIVATE("privada");

    String value;

    SurveyVisibilityType(String string) {

        value = string;
    }

    public String getValue() {

        return value;
    }
}
