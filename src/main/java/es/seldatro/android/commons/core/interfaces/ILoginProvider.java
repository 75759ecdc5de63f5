package es.seldatro.android.commons.core.interfaces;

/**
 * Datos del usuario y del servidor que la aplicación anfitriona entrega a los módulos.
 */
public interface ILoginProvider {

    /**
     * @param idServer identificador del servidor externo (1: servicio de la TUI)
     */
    String getExtenalServerUrl(int idServer);

    String getNia();

    String getRoles();

    String getToken();

    String getUserDocument();

    String getUserEmail();

    String getUserId();

    String getUserName();
}
