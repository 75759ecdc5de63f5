package es.seldatro.android.asistencia.modelo.ble;

public class BeaconUserData {
    //region Propiedades
    private final int codigoAsistencia;
    private final String major;
    private final String minor;
    private final String uuid;
    private double distancia;



    //endregion

    //region Constructores
    public BeaconUserData( String uuid, byte[] major, byte[] minor) {
        // minor must be two bytes long, although only minor[0] takes part in the code.
        if (major.length != 2 || minor.length != 2)
            throw new IllegalArgumentException("Los parámetros de asistencia no son correctos");
        this.uuid = uuid;
        this.major = String.format ("0x%02x%02x", major[0], major[1]);
        this.minor = String.format("0x%02x", minor[0]);
        // Digits are read from the hex text. For example, major {0x12, 0x34} and minor[0] 0x56
        // give "123456", which becomes code 123456.
        this.codigoAsistencia = bcdACodigoAsistencia( String.format("%02x%02x%02x", major[0], major[1], minor[0]));
    }

    public BeaconUserData(String uuid, int codigoAsistencia) {
        this.uuid = uuid;
        this.codigoAsistencia = codigoAsistencia;
        byte[] valBCD = codigoAsistenciaABcd( this.codigoAsistencia);
        // The masks drop the sign extension of bytes at or above 0x80. For code 123456, major
        // becomes "0x1234".
        int valMajor = ((((int) valBCD[2]) << 8) & 0xFF00) | (valBCD[1] & 0x00FF);
        int valMinor = (((int) valBCD[0]) << 8) & 0xFF00;
        this.major = String.format ("0x%04x", valMajor);
        this.minor = String.format("0x%02x", valMinor);
    }

    //endregion


    /**
     * La información de un beacon se compone de dos elementos, major (2 bytes) y minor (1 byte). Estos valores
     * que el usuario obtiene están compuestos por dígitos en BCD. Esta función es capaz de devolver un valor
     * numérico en función de esos valores de tres bytes.
     * @param bytesUserData bytes de major y minor en BCD, en orden, como texto hexadecimal
     * @return valor numérico correspondiente al beacon
     */
    private static int bcdACodigoAsistencia( String bytesUserData) {
        if (bytesUserData.length() != 6)
            throw new IllegalArgumentException("El valor de major o minor no tiene una longitud correcta: "  + bytesUserData);
        // Parsing as decimal works because each nibble holds one digit. A nibble from a to f makes
        // the parse fail, and that is rethrown as IllegalArgumentException.
        try {
            return Integer.parseInt(bytesUserData);
        } catch ( NumberFormatException e) {
            throw new IllegalArgumentException("El valor de major o minor no es correcto " + bytesUserData);
        }
    }


    /**
     * Convierte el código numérico a BCD, dos dígitos por byte, empezando por los de menor peso.
     * @param codigo numérico a transformar en valor BCD
     * @return valor correspondiente al valor númerico en BCD
     */
    private static byte[] codigoAsistenciaABcd( int codigo) {
        // Six decimal digits fill three BCD bytes, least significant first. For example, 123456
        // yields {0x56, 0x34, 0x12}.
        if (codigo < 0 || codigo > 999999)
            throw new IllegalArgumentException("El código de asistencia no es correcto");
        byte[] bcd = new byte[3];
        int i = 0;
        while (i < 3) {
            bcd[i] = (byte) (codigo % 10); //Primer dígito
            codigo /= 10; //Eliminamos el primer dígito
            bcd[i] = (byte)(bcd[i]                  |          //Ponemos el primer dígito en los cuatro bits bajos
                            (byte)((codigo % 10)<<4)); //Colocamos el segundo dígito corrido cuatro posiciones, en los cuatro bits altos.
            codigo /= 10;
            i++;
        }
        return bcd;
    }

    //region Gets

    public int getCodigoAsistencia() {
        return codigoAsistencia;
    }

    public String getCodigoAsistenciaString() {
        // Zero-pads to six digits, so 42 gives "000042".
        return String.format("%06d", codigoAsistencia);
    }

    public double getDistancia() {
        return distancia;
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDistancia(double distancia) {
        this.distancia = distancia;
    }

    //endregion
}
