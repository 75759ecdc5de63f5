package es.seldatro.android.tui.room.objects;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import es.seldatro.android.tui.room.converters.UsoTuiActionConverter;
import es.seldatro.android.tui.room.converters.UsoTuiType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Entity(tableName = "usostui")
@TypeConverters({ UsoTuiType.class, UsoTuiActionConverter.class })
@JsonIgnoreProperties(ignoreUnknown = true)
public class UsoTui implements Serializable {

    // A fixed serialVersionUID keeps serialized objects readable after compatible changes to the
    // class.
    private static final long serialVersionUID = -3946836093042251859L;

    // Jackson reads this from the "icon" key by constant name. By default it rejects a name that
    // is not listed here, because ignoreUnknown covers only unknown properties, not unknown enum
    // values.
    public enum Type {
        IC_IDENTIFICATION,
        IC_LIBRARY,
        IC_ACCESS,
        IC_PARKING,
        IC_DINING_ROOM,
        IC_PAYMENTS,
        IC_PRINTING,
        IC_VENDING,
        IC_BIKE_RENTING,
        IC_TRANSPORT,
        IC_ATTENDANCE,
        IC_ELATEC_BLE,
        IC_QR_ACTIVATION
    }

    // Describes what an entry triggers: a type, a list of required strings, and string parameters
    // whose keys and values are fixed by the constants below.
    public static class Action implements Serializable {

        private static final long serialVersionUID = 7485982722307531629L;

        /**
         * SHOW_VIEW and START_MODULE both use "name" as the key that selects the view or module.
         */
        public static final String SHOW_VIEW_PARAM_NAME_KEY = "name";
        public static final String SHOW_VIEW_PARAM_NAME_VALUE_BARCODE = "barCode";
        public static final String SHOW_VIEW_PARAM_NAME_VALUE_QRCODE = "qrCode";
        public static final String SHOW_VIEW_PARAM_NAME_VALUE_FULL_SCREEN_TUI = "fullScreenTui";
        public static final String SHOW_VIEW_PARAM_OTP_KEY = "otp";
        public static final String SHOW_VIEW_PARAM_VALUE_TRUE = "true";
        public static final String SHOW_VIEW_PARAM_VALUE_FALSE = "false";

        public static final String START_MODULE_PARAM_NAME_KEY = "name";
        public static final String START_MODULE_PARAM_NAME_VALUE_TRANSPORTE = "Transport";
        public static final String START_MODULE_PARAM_NAME_VALUE_SALTO = "Salto";
        public static final String START_MODULE_PARAM_NAME_VALUE_ISEO = "Iseo";
        public static final String START_MODULE_PARAM_NAME_VALUE_ASISTENCIA = "Attendance";
        public static final String START_MODULE_PARAM_NAME_VALUE_ELATECBLE = "ElatecBLE";
        public static final String START_MODULE_PARAM_NAME_VALUE_QRACTIVATION = "ActivationServices";

        /**
         * Several modules share the same key strings ("serviceUrl", "moduleName"), so one params
         * map can hold only one value for each key.
         */
        public static final String START_MODULE_SALTO_PARAM_URL_KEY = "serviceUrl";
        public static final String START_MODULE_SALTO_MODULE_NAME = "moduleName";
        public static final String START_MODULE_ISEO_PARAM_URL_KEY = "serviceUrl";
        public static final String START_MODULE_ISEO_MODULE_NAME = "moduleName";
        public static final String START_MODULE_ASISTENCIA_PARAM_URL_KEY = "serviceUrl";
        public static final String START_MODULE_ASISTENCIA_PARAM_ROLE_KEY = "role";
        public static final String START_MODULE_QRACTIVATION_PARAM_TITLE_KEY = "title";
        /**
         * Inside Action, the simple name Type means this enum, which hides the outer UsoTui.Type.
         */
        public enum Type {
            SHOW_TOAST,
            SHOW_VIEW,
            START_MODULE,
        }

        /**
         * SHOW_TOAST is kept when the JSON has no "type" key.
         */
        @JsonProperty("type")
        private Type type = Type.SHOW_TOAST;

        @JsonProperty("requires")
        private ArrayList<String> requires;

        @JsonProperty("params")
        private Map<String,String> params;

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        /**
         * Callers get a shallow copy, so changes to the returned list do not reach the stored
         * list. A null list is returned as null.
         */
        public List<String> getRequires() {
            return requires == null
                    ? null
                    : (List<String>) requires.clone();
        }

        /**
         * The setter copies the list into a new ArrayList, which the getter's clone needs, and
         * keeps null as null.
         */
        public void setRequires(List<String> requires) {
            this.requires = requires == null
                    ? null
                    : new ArrayList<>(requires);
        }

        /**
         * Unlike requires, the params map is returned and stored by reference. The caller and this
         * object share the same map.
         */
        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;

    // Stored in column "type" and read from JSON key "icon". It defaults to IC_IDENTIFICATION when
    // that key is absent.
    @JsonProperty("icon")
    @ColumnInfo(name = "type")
    private Type type = Type.IC_IDENTIFICATION;

    // Keeps a fixed default text when the JSON has no "message" key.
    @JsonProperty("message")
    @ColumnInfo(name = "value")
    private String value = "Credenciales universitarios";

    @JsonProperty("messageDescription")
    @ColumnInfo(name = "descripcion")
    private String description;

    // A null action is allowed, and the column defaults to NULL for rows that have none.
    @JsonProperty("action")
    @Nullable
    @ColumnInfo(name = "action", defaultValue = "NULL")
    private Action action;

    // Room uses this no-argument constructor because the other one is marked @Ignore. Jackson
    // needs it as well.
    public UsoTui(){}

    // Convenience constructor. It leaves action null and id 0, so Room assigns the key on insert.
    @Ignore
    public UsoTui(Type type, String value, String description) {
        setType(type);
        setValue(value);
        setDescription(description);
    }

    @Nullable
    public Action getAction() {
        return action;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setAction(@Nullable Action action) {
        this.action = action;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
