/*
 * Holds one code from the backend with its display size, position and validity window; Jackson
 * fills each field from the key of the same name, skips unknown keys and leaves missing ones null.
 * It is Serializable, so it can be stored with Java serialization.
 */
package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Date;

/**
 * Código de un solo uso (OTP) de una tarjeta, con su tamaño, posición y validez.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Code implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("code")
    private String code;

    /**
     * Boxed, so a missing size stays null, and unboxing it into a float throws
     * NullPointerException.
     */
    @JsonProperty("size")
    private Float size;

    /**
     * Both positions are kept as the strings sent; nothing here parses them into numbers.
     */
    @JsonProperty("positionX")
    private String positionX;

    @JsonProperty("positionY")
    private String positionY;

    /**
     * No ordering between validFrom and validTo is enforced here; either may also be null.
     */
    @JsonProperty("validFrom")
    private Date validFrom;

    @JsonProperty("validTo")
    private Date validTo;

    /**
     * Field and getter carry the same JSON name, so reading and writing both use the single
     * property code.
     */
    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @JsonProperty("size")
    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    @JsonProperty("positionX")
    public String getPositionX() {
        return positionX;
    }

    public void setPositionX(String positionX) {
        this.positionX = positionX;
    }

    @JsonProperty("positionY")
    public String getPositionY() {
        return positionY;
    }

    public void setPositionY(String positionY) {
        this.positionY = positionY;
    }

    @JsonProperty("validFrom")
    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    @JsonProperty("validTo")
    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }
}
