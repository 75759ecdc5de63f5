package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

/**
 * Define las propiedades física del dispositivo.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Device
implements Serializable
{

    /**
     * Id de version para serializado.
     */
    private static final long serialVersionUID = -5074277591399345649L;

    private String appVersion;

    private String compilever;

    /**
     * The map is stored and returned by reference. Changes made through it afterwards also change
     * equals and hashCode.
     */
    private Map<String, String> data;

    private String deviceid;

    private String model;

    private boolean nfc;

    private String osid;

    private String osversion;

    private boolean root;

    private String trademark;

    private String udid;

    private String cyritroVersion;

    /**
     * Constructor por defecto.
     */
    public Device()
    {
        super();
    }

    /**
     * Compares every field, including the data map by content. Any field added here must also go
     * into hashCode, or equal devices could hash differently.
     */
    @Override
    public boolean equals(final Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        final Device device = (Device) object;
        // The primitive flags are checked first because they are the cheapest comparisons.
        if (root != device.root)
        {
            return false;
        }
        if (nfc != device.nfc)
        {
            return false;
        }
        if (!Objects.equals(deviceid, device.deviceid))
        {
            return false;
        }
        if (!Objects.equals(osid, device.osid))
        {
            return false;
        }
        if (!Objects.equals(osversion, device.osversion))
        {
            return false;
        }
        if (!Objects.equals(trademark, device.trademark))
        {
            return false;
        }
        if (!Objects.equals(model, device.model))
        {
            return false;
        }
        if (!Objects.equals(compilever, device.compilever))
        {
            return false;
        }
        if (!Objects.equals(udid, device.udid))
        {
            return false;
        }
        if (!Objects.equals(appVersion, device.appVersion))
        {
            return false;
        }
        if (!Objects.equals(cyritroVersion, device.cyritroVersion))
        {
            return false;
        }
        return Objects.equals(data, device.data);
    }

    /**
     * Recupera la version de la APP.
     *
     * @return la version de la APP
     */
    public String getAppVersion()
    {
        return appVersion;
    }

    /**
     * Recupera la version de Android ha compilado la aplicación.
     *
     * @return la version de compilación de Android.
     */
    public String getCompilever()
    {
        return compilever;
    }

    /**
     * Recupera datos propios definidos por cada usuario.
     *
     * @return los datos propios del cliente.
     */
    public Map<String, String> getData()
    {
        return data;
    }

    /**
     * Obtiene el identificador del dispositivo.
     *
     * @return el identificador del dispositivo.
     */
    public String getDeviceid()
    {
        return deviceid;
    }

    /**
     * Obtiene el nombre del modelo de dispositivo.
     *
     * @return el nombre del modelo
     */
    public String getModel()
    {
        return model;
    }

    /**
     * Obtiene el tipo de plataforma móvil.
     *
     * @return el tipo de dispositivo móvil.
     */
    public String getOsid()
    {
        return osid;
    }

    /**
     * Obtiene la version del Sistema Operativo Móvil.
     *
     * @return la version del Sistema Operativo Móvil.
     */
    public String getOsversion()
    {
        return osversion;
    }

    /**
     * Obtiene la marca del fabricante del dispositivo móvil.
     *
     * @return la versión de la marca del fabricante.
     */
    public String getTrademark()
    {
        return trademark;
    }

    /**
     * Obtiene el identificador de la instalación.
     *
     * @return el identificador de la instalación.
     */
    public String getUdid()
    {
        return udid;
    }

    /**
     * Obtiene la versión de la aplicación asociada.
     *
     * @return la versión de la aplicación asociada.
     */
    public String getCyritroVersion()
    {
        return cyritroVersion;
    }

    /**
     * Hashes exactly the fields equals compares; the order differs from equals, which does not
     * affect consistency. The booleans are boxed by Objects.hash.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(
        deviceid,
        osid,
        osversion,
        trademark,
        model,
        compilever,
        root,
        nfc,
        udid,
        appVersion,
        cyritroVersion,
        data
        );
    }

    /**
     * Obtiene el tipo de disponibilidad de comunicación NFC.
     *
     * @return true si el dispositivo posee NFC activado y soportado.
     */
    public boolean isNfc()
    {
        // With the "is" prefix, Jackson exposes this boolean as the "nfc" property.
        return nfc;
    }

    /**
     * Obtiene el estado de rooteado del dispositivo.
     *
     * @return true si el dispositivo está rooteado.
     */
    public boolean isRoot()
    {
        return root;
    }

    /**
     * Establece la version de la APP.
     *
     * @param version la version de la APP
     */
    public void setAppVersion(final String version)
    {
        appVersion = version;
    }

    /**
     * Establece la version de Android ha compilado la aplicación.
     *
     * @param version la version de compilación de Android.
     */
    public void setCompilever(final String version)
    {
        compilever = version;
    }

    /**
     * Establece datos propios definidos por cada usuario.
     *
     * @param datosPropios los datos propios del cliente.
     */
    public void setData(final Map<String, String> datosPropios)
    {
        data = datosPropios;
    }

    /**
     * Establece el identificador del dispositivo.
     *
     * @param identificador el identificador del dispositivo.
     */
    public void setDeviceid(final String identificador)
    {
        deviceid = identificador;
    }

    /**
     * Establece el nombre del modelo de dispositivo.
     *
     * @param modelo el nombre del modelo
     */
    public void setModel(final String modelo)
    {
        model = modelo;
    }

    /**
     * Establece el tipo de disponibilidad de comunicación NFC.
     *
     * @param disponible true si el dispositivo posee NFC activado y soportado.
     */
    public void setNfc(final boolean disponible)
    {
        nfc = disponible;
    }

    /**
     * Establece el tipo de plataforma móvil.
     *
     * @param versionId el tipo de dispositivo móvil.
     */
    public void setOsid(final String versionId)
    {
        osid = versionId;
    }

    /**
     * Establece la version del Sistema Operativo Móvil.
     *
     * @param versionOS la version del Sistema Operativo Móvil.
     */
    public void setOsversion(final String versionOS)
    {
        osversion = versionOS;
    }

    /**
     * Establece la marca del fabricante del dispositivo móvil.
     *
     * @param marcaFabricante la versión de la marca del fabricante.
     */
    public void setTrademark(final String marcaFabricante)
    {
        trademark = marcaFabricante;
    }

    /**
     * Establece el estado de rooteado del dispositivo.
     *
     * @param rooteado true si el dispositivo está rooteado.
     */
    public void setRoot(final boolean rooteado)
    {
        root = rooteado;
    }

    /**
     * Establece el identificador de la instalación.
     *
     * @param id el identificador de la instalación.
     */
    public void setUdid(final String id)
    {
        udid = id;
    }

    /**
     * Establece la versión de la aplicación asociada.
     *
     * @param version la versión de la aplicación asociada.
     */
    public void setCyritroVersion(final String version)
    {
        cyritroVersion = version;
    }
}
