package es.seldatro.android.tui.store.helpers;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.store.model.BarCode;
import es.seldatro.android.tui.store.model.Card;
import es.seldatro.android.tui.store.model.CardRender;
import es.seldatro.android.tui.store.model.QrCode;
import es.seldatro.android.tui.store.provider.StoreDatabaseHelper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Proporciona un conjunto de métodos de facilidad para consultar y modificar el estado de la BBDD que contiene las
 * tarjetas.
 */
public class CardStoreHelper {

    /** Etiqueta de traza LOG. */
    private static final String TAG = "CardStoreHelper";

    /** Valor de identificación inválido para una tarjeta. */
    public static final int INVALID_CARD_ID = -1;

    /**
     * Elimina los ficheros auxiliares que se almancenan en el sistema de ficheros para acelerar el acceso a la
     * información.
     *
     * @param context el contexto para acceder a la ubicación de los diferentes ficheros.
     *
     * @throws CardStoreHelperException si se produce un problema durante el borrado.
     */
    public static void cleanAditionalFiles(Context context) throws CardStoreHelperException {

        // Any exception, including runtime ones, is wrapped. The JSON file is removed only if the
        // blob cleanup did not throw.
        try {

            CardRenderHelper.cleanAllBlobs(context);
            CardHceHelper.removeJsonFile(context);
        } catch (Exception e) {
            throw new CardStoreHelperException(e);
        }
    }

    /** El contexto que contiene las utilidades. */
    private final Context mContext;

    /** El Dao que contiene las tarjetas de la BBDD. */
    private Dao<Card, Long> mCardDao;

    /** El Dao para acceder al contenido de las tarjetas de la BBDD. */
    private Dao<CardRender, Long> mCardRenderDao;

    /** El ayudante para acceder a la base de datos de tarjetas. */
    private StoreDatabaseHelper mDatabaseHelper;

    /**
     * Constructor por defecto.
     *
     * @param context el contexto que atiende la instancia creada.
     */
    public CardStoreHelper(Context context) {
        // The context is kept for the life of the instance. The database helper and the DAOs are
        // fetched lazily on first use.
        mContext = context;
    }

    /**
     * Calcula el objecto correspondiente al Dao de Cards.
     *
     * @return el objecto correspondiente al Dao de tarjetas definidas correctamente o {@code null} si se ha producido
     *         un error al acceder a dicho Dao.
     */
    private Dao<Card, Long> getCardDao() {

        // A cached DAO is reused only while the helper is also set. After invalidate or
        // removeCards clears the helper, the next call fetches the DAO again from a new helper. On
        // failure this returns null, so callers hit a NullPointerException inside their own try
        // blocks.
        if (mDatabaseHelper == null || mCardDao == null) {

            try {
                mCardDao = getDatabaseHelper().getDao(Card.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mCardDao;
    }

    /**
     * Calcula el objecto correspondiente al Dao de CardRender.
     *
     * @return el objecto correspondiente al Dao de tarjetas definidas correctamente o {@code null} si se ha producido
     *         un error al acceder a dicho Dao.
     */
    private Dao<CardRender, Long> getCardRenderDao() {

        if (mDatabaseHelper == null || mCardRenderDao == null) {

            try {
                // The same check and refresh rule as getCardDao applies here, cached against the
                // same helper.
                mCardRenderDao = getDatabaseHelper().getDao(CardRender.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mCardRenderDao;
    }

    /**
     * Obtiene una referencia al helper de la base de datos.
     *
     * @return el helper para acceder al acceso a la base de datos.
     */
    private StoreDatabaseHelper getDatabaseHelper() {

        if (mDatabaseHelper == null) {
            mDatabaseHelper = StoreDatabaseHelper.getInstance(mContext);
        }

        return mDatabaseHelper;
    }

    /**
     * Obtiene una tarjeta de la base de datos.
     *
     * @param id id de la tarjeta a recuperar.
     *
     * @return la tarjeta contenida en la BBDD o {@code null} si no existe.
     */
    public Card getCardById(int id) {

        Card card;

        try {
            // The int id is widened to the long key of the DAO. Any failure, including a null DAO,
            // is reported as "no card".
            card = getCardDao().queryForId((long) id);
        } catch (Exception e) {
            e.printStackTrace();
            card = null;
        }

        return card;
    }

    /**
     * Obtiene las tarjetas de la base de datos.
     *
     * @return todas las tarjetas contenidas en la base de datos.
     *
     * @throws CardStoreHelperException si se produce un error al recuperar las tarjetas.
     */
    public List<Card> getCards() throws CardStoreHelperException {

        List<Card> cards;

        try {
            cards = getCardDao().queryForAll();
        } catch (Exception e) {
            throw new CardStoreHelperException(e);
        }

        return cards;
    }

    /**
     * Devuelve la tarjeta por defecto del sistema de tarjetas.
     *
     * @return la tarjeta solicitada o {@code null} si no está definida.
     */
    public Card getDefaultCard() {

        // getDefaultCardId may write a new default id to the settings as a side effect.
        int idDefault = getDefaultCardId();

        if (idDefault != INVALID_CARD_ID) {

            try {
                return getCardDao().queryForId((long) idDefault);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Comprueba si se ha definido un identificador para la tarjeta por defecto y comprueba que corresponda a una
     * tarjeta del sistema. En caso de no estar definido se establecerá como tarjeta por defecto la primera que se
     * devuelva en la recuperación de todas las tarjetas.
     *
     * @return el (iD) identificador interno asociado a la BBDD de tarjetas de la tarjeta por defecto o -1 si no está
     *         configurada.
     */
    public int getDefaultCardId() {

        // The id kept in TuiSettings is used only if that card still exists. Otherwise the first
        // card returned becomes the default and its id is saved. For example, if settings hold 7
        // and card 7 is gone while the first row has id 3, this saves 3 and returns 3. With an
        // empty table it returns -1 and leaves the old setting as it was.
        Card cardObj;
        int id = INVALID_CARD_ID;

        try {

            TuiSettings tuiSettings = new TuiSettings(mContext);

            id = tuiSettings.readDefaultCardId();

            cardObj = null;

            if (id != INVALID_CARD_ID) {
                cardObj = getCardDao().queryForId((long) id);
            }

            // Definimos la tarjeta por defecto la primera del repositorio si no está definida
            // específicamente.
            if (cardObj == null) {

                id = INVALID_CARD_ID;

                // The query has no where or order by, so "first" is whatever row the database
                // returns first.
                PreparedQuery<Card> preparedCardQuery = getCardDao().queryBuilder().prepare();
                cardObj = getCardDao().queryForFirst(preparedCardQuery);

                if (cardObj != null) {

                    // The long id is cast to int, so ids above the int range would be truncated.
                    id = (int) cardObj.getId();
                    tuiSettings.writeDefaultCardId(id);
                }
            }
        } catch (Exception e) {

            // Any exception, including a failed settings write, yields INVALID_CARD_ID and nothing
            // is logged.
            id = INVALID_CARD_ID;
        }

        return id;
    }

    /**
     * Obtiene el número de tarjetas cargadas en la base de datos.
     *
     * @return el total de tarjetas que hay cargadas en la base de datos.
     */
    public long getTotalTarjetas() {

        long count;

        try {
            count = getCardDao().countOf();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure returns 0, which callers cannot tell apart from an empty table.
            count = 0;
        }

        return count;
    }

    /**
     * Cierra y libera el helper de la base de datos.
     */
    public void invalidate() {

        if (mDatabaseHelper != null) {

            // After this, the next DAO access gets a new helper and fetches new DAOs.
            mDatabaseHelper.close();
            mDatabaseHelper = null;
        }
    }

    /**
     * Elimina y vuelve a crear una tabla en la base de datos.
     *
     * @param connectionSource la conexión a la base de datos.
     * @param tableClass la clase que contiene los datos de definición de la tabla.
     * @param ignoreErrors {@code true} si se ignoran los errores al eliminar la tabla.
     *
     * @throws SQLException si se produce algún problema con la creación de las tablas.
     */
    private void recreateTable(ConnectionSource connectionSource, @SuppressWarnings("rawtypes") Class tableClass, boolean ignoreErrors)
            throws SQLException {

        // With ignoreErrors true, dropTable should swallow a missing table. The catch also covers
        // any other failure, so that creation still goes ahead. A failure in createTable is not
        // caught and goes to the caller.
        try {

            // eliminamos la tabla por si incluye datos
            TableUtils.dropTable(connectionSource, tableClass, ignoreErrors);

        } catch (Exception e) {

            Log.w(TAG, "La tabla no existía previamente", e);
        }

        // una vez eliminada se procede a crear una tabla inicializada
        TableUtils.createTable(connectionSource, tableClass);
    }

    /**
     * Borra el contenido de la base de datos de tarjetas del sistema.
     *
     * @throws CardStoreHelperException si se produce un error con la BBDD de tarjetas.
     */
    public void removeCards() throws CardStoreHelperException {

        try {

            // Each step runs only if the one before it succeeded. For example, if a table fails to
            // recreate, the cached DAOs, the helper and the files on disk are all left as they
            // were.
            ConnectionSource connectionSource = getDatabaseHelper().getConnectionSource();

            // eliminamos las tarjetas
            recreateTable(connectionSource, Card.class, true);
            recreateTable(connectionSource, CardRender.class, true);
            recreateTable(connectionSource, BarCode.class, true);
            recreateTable(connectionSource, QrCode.class, true);

            // The DAOs are dropped together with the helper, so the next access fetches new ones
            // from a new helper for the recreated tables.
            mCardDao = null;
            mCardRenderDao = null;

            if (mDatabaseHelper != null) {
                mDatabaseHelper.close();
            }

            mDatabaseHelper = null;

            cleanAditionalFiles(mContext);
        } catch (Exception e) {
            throw new CardStoreHelperException(e);
        }
    }

    /**
     * Sustituye las tarjetas almacenadas por las proporcionadas.
     *
     * @param cards la lista de tarjetas que se deberían de guardar en la BBDD.
     *
     * @throws CardStoreHelperException si se produce un error con la BBDD de tarjetas.
     */
    public void writeCards(List<Card> cards) throws CardStoreHelperException {

        try {

            // The stored data is wiped before anything is written, with no transaction around the
            // whole step. A failure part way through leaves only the cards written so far. A null
            // list leaves the store empty and writes no JSON file.
            removeCards();

            if (cards != null) {

                for (Card card : cards) {
                    writeCard(card);
                }

                // escribimos el JSON hces en la ruta por defecto
                CardHceHelper.createJsonFile(mContext, cards);
            }

        } catch (Exception e) {
            throw new CardStoreHelperException(e);
        }
    }

    /**
     * Guarda la información de la tarjeta en la base de datos.
     *
     * @param card la tarjeta que almacenar en la base de datos.
     *
     * @throws SQLException si se produce un error al acceder a la base de datos.
     * @throws IOException si se produce un error al acceder al fichero.
     */
    private void writeCard(Card card) throws SQLException, IOException {

        // Create must come before the blob step. foreignAutoCreate inserts the CardRender with its
        // base64 fields and gives it an id, and the update below needs that id.
        getCardDao().create(card);

        // computeBlobs writes the images to files and replaces the render fields with hashes, so
        // the update stores hashes in place of the base64 content.
        CardRender blobCard = CardRenderHelper.computeBlobs(mContext, card.getRender());

        getCardRenderDao().update(blobCard);
    }
}
