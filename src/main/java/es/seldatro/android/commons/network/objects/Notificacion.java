/*
 * Maps one backend notification from JSON, through Jackson or Gson, into fields for id, a severity
 * type, image, title, message, content and a string-to-string map of extras. Jackson ignores
 * unknown JSON keys. The class has no setters, so values are filled in only by deserialization.
 */
package es.seldatro.android.commons.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Template de la respuesta de todas notificaciones backend
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notificacion implements Serializable {
    private static final long serialVersionUID = -8904294259386935035L;

    @JsonProperty("id")
    @SerializedName("id")
    private String mId;
    @JsonProperty("type")
    @SerializedName("type")
    private NotificationType mType;
    @JsonProperty("image")
    @SerializedName("image")
    private String mImage;
    @JsonProperty("title")
    @SerializedName("title")
    private String mTitle;
    @JsonProperty("message")
    @SerializedName("message")
    private String mMessage;
    @JsonProperty("content")
    @SerializedName("content")
    private String mContent;
    @JsonProperty("extra")
    @SerializedName("extra")
    private final HashMap<String, String> mExtrasByName = null;

    /**
     * ErrorResponse.getMensajeCompleto appends this after the message, on a new line.
     */
    public String getContent() {
        return mContent;
    }

    public HashMap<String, String> getExtras() {
        return mExtrasByName;
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getTitle() {
        return mTitle;
    }

    public NotificationType getType() {
        return mType;
    }

    /**
     * Severity levels for the type field; by default Jackson matches the JSON text against these
     * constant names.
     */
    public enum NotificationType {
        INFO, WARNING, ERROR
    }
}
