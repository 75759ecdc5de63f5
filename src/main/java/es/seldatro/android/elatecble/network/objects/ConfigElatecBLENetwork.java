/*
 * Plain holder for BLE configuration read from JSON, with each field mapped to the same key for
 * both Gson and Jackson. The class has only a no-argument constructor and getters and setters, so
 * either library can build and fill it.
 */
package es.seldatro.android.elatecble.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Jackson skips JSON keys that have no matching field instead of failing. The Gson annotations
 * need no such setting.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigElatecBLENetwork {

    /**
     * Each field is kept as a String, even where its name suggests a number or time, so any
     * conversion happens in the code that reads it.
     */
    @SerializedName("fieldToSend")
    @JsonProperty("fieldToSend")
    private String fieldToSend;

    @SerializedName("mobileBadge20Keys")
    @JsonProperty("mobileBadge20Keys")
    private String mobileBadge20Keys;

    @SerializedName("readerSearchTime")
    @JsonProperty("readerSearchTime")
    private String readerSearchTime;

    @SerializedName("minimumTransmissionThreshold")
    @JsonProperty("minimumTransmissionThreshold")
    private String minimumTransmissionThreshold;

    /**
     * The empty constructor lets Jackson create the object before it calls the setters.
     */
    public ConfigElatecBLENetwork() {
        /* Empty */
    }

    public String getFieldToSend() {
        return fieldToSend;
    }

    public String getMinimumTransmissionThreshold() {
        return minimumTransmissionThreshold;
    }

    public String getMobileBadge20Keys() {
        return mobileBadge20Keys;
    }

    public String getReaderSearchTime() {
        return readerSearchTime;
    }


    public void setFieldToSend(String fieldToSend) {
        this.fieldToSend = fieldToSend;
    }

    public void setMinimumTransmissionThreshold(String minimumTransmissionThreshold) {
        this.minimumTransmissionThreshold = minimumTransmissionThreshold;
    }

    public void setMobileBadge20Keys(String mobileBadge20Keys) {
        this.mobileBadge20Keys = mobileBadge20Keys;
    }

    public void setReaderSearchTime(String readerSearchTime) {
        this.readerSearchTime = readerSearchTime;
    }
}
