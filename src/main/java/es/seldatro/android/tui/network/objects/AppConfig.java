/*
 * Receives the backend's app configuration as JSON: Jackson fills settings and usosTui and skips
 * unknown properties, while version is kept out of JSON and has to be set separately by the
 * caller. The nested Settings holds a single flag.
 */
package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.seldatro.android.tui.room.objects.UsoTui;

import java.io.Serializable;
import java.util.List;

/**
 * Configuración de la aplicación que entrega el backend: ajustes y usos de la TUI. La versión llega
 * en la cabecera "version" de la respuesta.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Settings implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Primitive, so a missing showPoweredBy reads as false.
         */
        @JsonProperty("showPoweredBy")
        private boolean showPoweredBy;

        public boolean isShowPoweredBy() {
            return showPoweredBy;
        }

        public void setShowPoweredBy(boolean showPoweredBy) {
            this.showPoweredBy = showPoweredBy;
        }
    }

    /**
     * Stays 0 after deserialization until setVersion is called.
     */
    @JsonIgnore
    private int version;

    @JsonProperty("settings")
    private Settings settings;

    /**
     * Null, not an empty list, when the JSON has no usosTui key.
     */
    @JsonProperty("usosTui")
    private List<UsoTui> usosTui;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public List<UsoTui> getUsosTui() {
        return usosTui;
    }

    public void setUsosTui(List<UsoTui> usosTui) {
        this.usosTui = usosTui;
    }
}
