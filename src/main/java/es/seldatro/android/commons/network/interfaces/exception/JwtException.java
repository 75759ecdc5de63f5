package es.seldatro.android.commons.network.interfaces.exception;

/**
 * Error de token JWT devuelto por el backend: de autenticación (hay que volver a hacer login)
 * o de caducidad (basta con refrescar el token).
 */
public class JwtException extends Exception {

    public static final String JWT_AUTHENTICATION = "JwtAuthenticationException";
    public static final String JWT_EXPIRATION = "JwtExpirationException";
    public static final String EXPIRED_JWT = "ExpiredJwtException";

    private final String tipo;

    public JwtException(String message, String tipo) {
        super(message);
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }

    public boolean isJwtAutenticationException() {
        return tipo != null && tipo.contains(JWT_AUTHENTICATION);
    }

    /**
     * Lanza JwtException si el tipo de error del backend es de token JWT.
     */
    public static void throwIfJwtException(String tipo) throws JwtException {
        if (tipo != null && (tipo.contains(JWT_AUTHENTICATION) || tipo.contains(JWT_EXPIRATION)
                || tipo.contains(EXPIRED_JWT))) {
            throw new JwtException(tipo, tipo);
        }
    }
}
