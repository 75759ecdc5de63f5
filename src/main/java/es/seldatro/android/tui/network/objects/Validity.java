package es.seldatro.android.tui.network.objects;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Define la validez temporal de unas credenciales.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Validity
{

    /**
     * Acciones de la credencial.
     */
    public enum Action
    {

        /**
         * Sin acción.
         */
        NONE("NONE"),

        /**
         * Acción de renovación.
         */
        RENEWAL("RENEWAL"),

        /**
         * Acción de eliminación.
         */
        DELETE("DELETE"),

        /**
         * Acción de actualización.
         */
        UPDATE("UPDATE");

        /**
         * Acción en el entorno servidor
         */
        private final String value;

        /**
         * Each value currently equals the constant's own name.
         */
        private Action(final String theValue)
        {
            value = theValue;
        }

        /**
         * Método para recuperar el enum a partir del valor correspondiente.
         *
         * @param valor valor de acción de vuelta para obtener el enum.
         * @return valor del enum que coincide con el valor.
         */
        public static Action fromString(final String valor)
        {
            // Matching is case-insensitive, e.g. "renewal" gives RENEWAL. Null or unrecognised
            // text gives NONE instead of throwing.
            if (valor != null)
            {
                for (final Action b : Action.values())
                {
                    if (b.value.equalsIgnoreCase(valor))
                    {
                        return b;
                    }
                }
            }
            return NONE;
        }

        /**
         * Comprobador de acción en base a un objetivo; null equivale a NONE.
         *
         * @param origen acción de origen.
         * @param destino acción objetivo.
         * @return true si la acción coincide con el objetivo, en caso contrario false.
         */
        public boolean equals(final Action origen, final Action destino)
        {
            // The result depends only on the two arguments, not on this constant. It overloads
            // rather than overrides Object.equals. Examples: (null, NONE) is true, (null, RENEWAL)
            // is false, (null, null) is true.
            final boolean result;
            if (origen == destino)
            {
                result = true;
            }
            else if (origen == null && destino == Action.NONE)
            {
                result = true;
            }
            else if (destino == null && origen == Action.NONE)
            {
                result = true;
            }
            else
            {
                result = false;
            }
            return result;
        }

        @NonNull
        @Override
        public String toString()
        {
            // Returns the server-side value rather than the enum name.
            return String.valueOf(value);
        }
    }

    /**
     * Acción
     */
    @JsonProperty("action")
    @SerializedName("action")
    private Action action;

    /**
     * Fecha de creación.
     */
    @JsonProperty("creation")
    @SerializedName("creation")
    private Date creation;

    /**
     * Fecha de validez.
     */
    @JsonProperty("validFrom")
    @SerializedName("validFrom")
    private Date validFrom;

    /**
     * Fecha de expiración.
     */
    @JsonProperty("validTo")
    @SerializedName("validTo")
    private Date validTo;

    /**
     * Constructor por defecto.
     */
    public Validity()
    {
        super();
    }

    /**
     * Obtiene la acción.
     *
     * @return la acción.
     */
    public Action getAction()
    {
        return action;
    }

    /**
     * Recupera la fecha de creación.
     *
     * @return la fecha de creación.
     */
    public Date getCreation()
    {
        // Date is mutable, so getters and setters clone it; callers cannot alter the stored dates.
        return creation == null ? null : (Date) creation.clone();
    }

    /**
     * Recupera la fecha de validez.
     *
     * @return la fecha de validez.
     */
    public Date getValidFrom()
    {
        return validFrom == null ? null : (Date) validFrom.clone();
    }

    /**
     * Recupera la fecha de expiración.
     *
     * @return la fecha de expiración.
     */
    public Date getValidTo()
    {
        return validTo == null ? null : (Date) validTo.clone();
    }

    /**
     * Comprueba si es válida la credencial.
     *
     * @return true si la credencial es válida.
     */
    public boolean inRange()
    {
        final Date fechaactual = new Date();
        // Both bounds are strict and both dates must be set, since a null date throws
        // NullPointerException. E.g. validFrom exactly equal to now gives false.
        return (validFrom.compareTo(fechaactual) < 0) && (validTo.compareTo(fechaactual) > 0);
    }

    /**
     * Comprueba si es una acción específica.
     *
     * @param accion acción específica a comprobar.
     * @return true si la acción es igual a acción específica, en caso contrario false.
     */
    public boolean isAction(final Action accion)
    {
        // action must be non-null. Enum equality is identity, so isAction(null) is false.
        return action.equals(accion);
    }

    /**
     * Establece la acción.
     *
     * @param value la acción.
     */
    public void setAction(final Action value)
    {
        action = value;
    }

    /**
     * Establece la fecha de creación.
     *
     * @param value la fecha de creación.
     */
    public void setCreation(final Date value)
    {
        creation = value == null ? null : (Date) value.clone();
    }

    /**
     * Establece la fecha de validez.
     *
     * @param value la fecha de validez.
     */
    public void setValidFrom(final Date value)
    {
        validFrom = value == null ? null : (Date) value.clone();
    }

    /**
     * Establece la fecha de expiración.
     *
     * @param value la fecha de expiración.
     */
    public void setValidTo(final Date value)
    {
        validTo = value == null ? null : (Date) value.clone();
    }
}
