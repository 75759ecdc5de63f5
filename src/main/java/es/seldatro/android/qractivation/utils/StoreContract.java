package es.seldatro.android.qractivation.utils;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Defines table and column names for the card store database.
 */
public final class StoreContract {

    /**
     * Content authority
     */
    public static final String CONTENT_AUTHORITY = "es.seldatro.tui.store.authority";

    /**
     * Base URI
     */
    public static final Uri BASE_CONTENT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(CONTENT_AUTHORITY)
            .build();


    /**
     * Cards paths
     */
    public static final String PATH_CARDS = "cards";
    /**
     * "#" matches one numeric path segment in UriMatcher, so this addresses a single card row by
     * id.
     */
    public static final String PATH_CARD = "cards/#";

    /**
     * escconfig has only a collection path; there is no single-row "#" form.
     */
    public static final String PATH_ESC_CONFIG = "escconfig";

    /**
     * Configuration table paths
     */
    public static final String PATH_USOS_TUI = "usostui";
    /**
     * Single configuration row by numeric id, sharing the prefix of PATH_USOS_TUI.
     */
    public static final String PATH_USO_TUI = "usostui/#";

    /**
     * Card render table paths
     */
    public static final String PATH_CARD_RENDERS = "renders";
    /**
     * Single render row by numeric id, sharing the prefix of PATH_CARD_RENDERS.
     */
    public static final String PATH_CARD_RENDER = "renders/#";

    /**
     * Card HCE table paths
     */
    public static final String PATH_CARD_HCES = "hces";
    /**
     * Single HCE row by numeric id, sharing the prefix of PATH_CARD_HCES.
     */
    public static final String PATH_CARD_HCE = "hces/#";

    /**
     * QR code table paths
     */
    public static final String PATH_CARD_QRCODES = "qrcodes";
    /**
     * Single QR code row by numeric id, sharing the prefix of PATH_CARD_QRCODES.
     */
    public static final String PATH_CARD_QRCODE = "qrcodes/#";


    /**
     * Same string as BarCode.TABLE below and as the ORMLite table name on utils.BarCode; change
     * all of them together.
     */
    public static final String PATH_CARD_BARCODES = "barcodes";

    /**
     * Single barcode row by numeric id.
     */
    public static final String PATH_CARD_BARCODE = "barcodes/#";

    /**
     * Holder of constants only; never instantiated.
     */
    private StoreContract() {
    }

    /**
     * Configuration table representation
     */
    public static class UsoTui implements BaseColumns {

        /**
         * Table name
         */
        public static final String TABLE = "usostui";

        /**
         * {@link android.net.Uri} to access the persistance repository
         */
        public static final Uri URI = BASE_CONTENT_URI
                .buildUpon().appendPath(PATH_USOS_TUI).build();

        /**
         * Usos type field
         */
        public static final String TYPE = "type";

        /**
         * Description field
         */
        public static final String DESCRIPTION = "descripcion";

        /**
         * Action field
         */
        public static final String ACTION = "action";

        /**
         * Value field
         */
        public static final String VALUE = "value";

    }

    /**
     * Esc Configuration table representation
     */

    public static class ESCConfigRender implements BaseColumns {

        /**
         * Table name
         */
        public static final String TABLE = "escconfig";

        /**
         * {@link android.net.Uri} to access the persistance repository
         */
        public static final Uri URI = BASE_CONTENT_URI
                .buildUpon().appendPath(PATH_ESC_CONFIG).build();

        /**
         * Service active field
         */
        public static final String SERVICEACTIVE = "serviceActive";

        /**
         * Warning Confirm delete field
         */
        public static final String WARNINGCONFIRMDELETE = "warningConfirmDelete";

        /**
         * warning Recive OTP field
         */
        public static final String WARNINGRECIVEOTP = "warningReciveOtp";

        /**
         * warning error OTP field
         */
        public static final String WARNINGERROROTP = "warningErrorOtp";

        /**
         * Recive OTP Text field
         */
        public static final String RECIVEOTPTEXT = "reciveOtpText";

        /**
         * Info Text field
         */
        public static final String INFOTEXT = "infoText";

        /**
         * Welcome text field
         */
        public static final String WELCOMETEXT = "welcomeText";

        /**
         * Legal Text field
         */
        public static final String LEGALTEXT = "legalText";

    }

    /**
     * Card HCE table representation
     */
    public static class CardHce implements BaseColumns {

        /**
         * Table name
         */
        public static final String TABLE = "hces";

        /**
         * {@link android.net.Uri} to access the persistance repository
         */
        public static final Uri URI = BASE_CONTENT_URI
                .buildUpon().appendPath(PATH_CARD_HCES).build();

        /**
         * {@link String} value
         */
        public static final String VALUE = "value";

    }


    /**
     * QR code table representation
     */
    public static class QrCode implements BaseColumns {

        /**
         * Table name
         */
        public static final String TABLE = "qrcodes";

        /**
         * {@link android.net.Uri} to access the persistance repository
         */
        public static final Uri URI = BASE_CONTENT_URI
                .buildUpon().appendPath(PATH_CARD_QRCODES).build();

        /**
         * {@link String} value
         */
        public static final String TYPE = "type";

        /**
         * {@link String} value
         */
        public static final String SIZE = "size";

        /**
         * {@link String} value
         */
        public static final String POSITIONX = "positionx";

        /**
         * {@link String} value
         */
        public static final String POSITIONY = "positiony";

        /**
         * {@link String} value
         */
        public static final String VALUE = "value";

    }

    /**
     * Shares its simple name with utils.BarCode in the same package, so refer to it as
     * StoreContract.BarCode. _ID from BaseColumns is "_id", and TYPE and VALUE match the column
     * names declared on utils.BarCode.
     */
    public static class BarCode implements BaseColumns {

        /**
         * Table name
         */
        public static final String TABLE = "barcodes";

        /**
         * {@link android.net.Uri} to access the persistance repository
         */
        public static final Uri URI = BASE_CONTENT_URI
                .buildUpon().appendPath(PATH_CARD_BARCODES).build();

        /**
         * {@link String} value
         */
        public static final String TYPE = "type";

        /**
         * {@link String} value
         */
        public static final String VALUE = "value";

    }


    /**
     * Card render table representation
     */
    public static class CardRender implements BaseColumns {

        /**
         * Table name
         */
        public static final String TABLE = "renders";

        /**
         * {@link android.net.Uri} to access the persistance repository
         */
        public static final Uri URI = BASE_CONTENT_URI
                .buildUpon().appendPath(PATH_CARD_RENDERS).build();

        /**
         * Card front
         */
        public static final String FRONT = "front";

        /**
         * Card back
         */
        public static final String BACK = "back";

        /**
         * Card photo
         */
        public static final String PHOTO = "photo";

        /**
         * Card fullname
         */
        public static final String FULLNAME = "fullname";

        /**
         * Card pan
         */
        public static final String PAN = "pan";

        /**
         * Card line1
         */
        public static final String LINE1 = "line1";

        /**
         * Card line2
         */
        public static final String LINE2 = "line2";

        /**
         * Card line3
         */
        public static final String LINE3 = "line3";

        /**
         * Card qr code
         */
        public static final String QRCODE = "qrcode";

        /**
         * Card bar code
         */
        public static final String BARCODE = "barcode";

    }

    /**
     * Card table representation
     */
    public static class Card implements BaseColumns {

        /**
         * Table name
         */
        public static final String TABLE = "cards";

        /**
         * {@link android.net.Uri} to access the persistance repository
         */
        public static final Uri URI = BASE_CONTENT_URI
                .buildUpon().appendPath(PATH_CARDS).build();

        /**
         * ISO 7816 fields descriptor
         */
        public final static String ISO7816 = "iso7816";

        /**
         * Card ASN1 declaration
         */
        public final static String RENDER = "render";

        /**
         * Card expiration date
         */
        public final static String EXPIRATION = "expiration";

        /**
         * Degign card state
         */
        public final static String STATUS = "status";

        /**
         * Design permisions
         */
        public final static String ROLE = "role";

        /**
         * Renew previous enabled prior of the expiration date
         */
        public final static String RENEWAL = "renewal";

        /**
         * JSON base namespace version
         */
        public static final String JSON_VERSION = "json_version";

        /**
         * Data base asociated version
         */
        public static final String DATA_VERSION = "data_version";

        /**
         * Column name in the cards table. Renaming it breaks queries against rows already stored.
         */
        public static final String FACILITY = "facility";

        /**
         * Column name in the cards table. Renaming it breaks queries against rows already stored.
         */
        public static final String CODE_TYPE = "code_type";


    }
}
