package es.seldatro.android.tui.network.objects.requests;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Event request
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventRequest implements Serializable {

    /**
     * Ver
     */
    private static final long serialVersionUID = 1229388922207770094L;

    /**
     * Level
     */
    @JsonProperty("level")
    @SerializedName("level")
    private EventTypeEnum level;

    /**
     * Message
     */
    @JsonProperty("message")
    @SerializedName("message")
    private String message;

    /**
     * Module
     */
    @JsonProperty("module")
    @SerializedName("module")
    private String module;

    /**
     * Parameters
     */
    @JsonProperty("parameters")
    @SerializedName("parameters")
    private String parameters;

    /**
     * Constructor
     */
    public EventRequest() {
    }

    /**
     * Super constructor
     *
     * @param module     module
     * @param message    message
     * @param parameters parameters
     * @param level      level
     */
    public EventRequest(String module, String message, String parameters, EventTypeEnum level) {
        // The arguments come in the order module, message, parameters, level, not the field order.
        // Module, message and parameters are all Strings, so swapping them still compiles.
        this.module = module;
        this.message = message;
        this.parameters = parameters;
        this.level = level;
    }

    /**
     * Get level
     *
     * @return the level
     */
    public EventTypeEnum getLevel() {
        // Jackson and Gson both write an enum by its constant name by default. Renaming ERROR,
        // WARNING, INFO or EXTERNAL therefore changes the value sent.
        return level;
    }

    /**
     * Get message
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get module
     *
     * @return the module
     */
    public String getModule() {
        return module;
    }

    /**
     * Get parameters
     *
     * @return the parameters
     */
    public String getParameters() {
        // Parameters travel as one String, not as a map, so callers must flatten them into text
        // first.
        return parameters;
    }

    /**
     * Events enum
     */
    public enum EventTypeEnum {
        /**
         * Event types
         */
        ERROR, WARNING, INFO, EXTERNAL
    }

    /**
     * Set level
     *
     * @param level level
     */
    public void setLevel(EventTypeEnum level) {
        this.level = level;
    }

    /**
     * Set message
     *
     * @param message message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Set module
     *
     * @param module module
     */
    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Set parameters
     *
     * @param parameters parameters
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }
}
