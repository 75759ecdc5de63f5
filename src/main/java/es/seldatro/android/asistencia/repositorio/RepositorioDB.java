package es.seldatro.android.asistencia.repositorio;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoAsistente;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.room.AsistenciaDB;
import es.seldatro.android.asistencia.room.ConfigDAO;
import es.seldatro.android.asistencia.room.RegistroAsistenciaDAO;
import es.seldatro.android.asistencia.room.TopicsDAO;
import es.seldatro.android.asistencia.room.mappers.ConfigMapper;
import es.seldatro.android.asistencia.room.mappers.RegistroAsistenciaMapper;
import es.seldatro.android.asistencia.room.mappers.TopicMapper;
import es.seldatro.android.asistencia.room.objects.ConfigDB;
import es.seldatro.android.asistencia.room.objects.RegistroAsistenciaDB;
import es.seldatro.android.asistencia.room.objects.TopicDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Clase que almacena la información y la carga de los objetos dentro de la base de datos
 */
public class RepositorioDB {

    /*
     * Versiones de la migración
     *
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        // Each step runs in order from the stored version. A version-2 database goes through 2→3,
        // 3→4 and 4→5.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE asistencias  ADD COLUMN user_id TEXT");
        }
    };
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE asistencias  ADD COLUMN event_id TEXT");
        }
    };
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given.
            // Existing rows get 0 for both columns.
            database.execSQL("ALTER TABLE asistencias  ADD COLUMN modo INTEGER NOT NULL DEFAULT 0");
            database.execSQL(
                "ALTER TABLE asistencias  ADD COLUMN tipo_asistente INTEGER NOT NULL DEFAULT 0");
        }
    };
    private final ConfigDAO mConfigDAO;
    private final RegistroAsistenciaDAO mRegistroDAO;

    private final TopicsDAO mTopicsDAO;

    /**
     * @param context El contexto de la aplicación
     */
    public RepositorioDB(Context context) {
        // A database on a version with no migration path, such as 1, has its tables dropped and
        // recreated, and all stored data is lost. The column definitions added above must match
        // the Room entities, or opening fails validation.
        AsistenciaDB db = Room.databaseBuilder(context, AsistenciaDB.class, "asistencia_db")
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5).build();

        mTopicsDAO = db.getTopicsDao();
        mRegistroDAO = db.getRegistroAsistenciaDao();
        mConfigDAO = db.getConfigDao();
    }

    /**
     * Actualiza el topic al que pertenece un suceso cuando este se modifica
     *
     * @param suceso Suceso en el que se ha producido el cambio
     */
    private void actualizarTopicPadre(Suceso suceso) {
        // Runs after the suceso write, so the reloaded list includes an insert or update and omits
        // a deletion. The parent's edit time is set to now and saved before that reload.
        TopicDB padrebd = mTopicsDAO.getTopic(suceso.getTopicPadreId());
        Topic padre = TopicMapper.convertirDeDB(padrebd);
        padre.setEditTime(Calendar.getInstance().getTime());
        mTopicsDAO.updateTopic(TopicMapper.convertirADB(padre));
        padre.setSucesos(mTopicsDAO.getSucesos(padre.getId()));
        suceso.setTopicPadre(padre);
    }

    /**
     * Actualiza un suceso dentro de una actividad
     *
     * @param suceso Suceso a introducir dentro de la base de datos
     */
    public final void actualizarSucesoDB(Suceso suceso) {
        // The update must happen before actualizarTopicPadre, or the parent would reload the old
        // suceso.
        mTopicsDAO.updateSuceso(suceso);
        actualizarTopicPadre(suceso);
    }

    /**
     * Actualiza una actividad en la base de datos
     *
     * @param topic Actividad a actualizar
     */
    public final void actualizarTopicDB(Topic topic) {
        TopicDB db = TopicMapper.convertirADB(topic);
        mTopicsDAO.updateTopic(db);
    }

    /**
     * Añade un suceso a una actividad existente
     *
     * @param suceso Suceso a añadir
     */
    public final boolean annadirSucesoDB(Suceso suceso) {
        boolean creado;
        long dbAux = mTopicsDAO.insertSuceso(suceso);
        // -1 is treated as a failed insert. In that case the suceso keeps its old id and the
        // parent is not touched.
        if (dbAux != -1) {
            creado = true;
            suceso.setId(dbAux); // Anotamos el id dado por Room
            actualizarTopicPadre(suceso); // Modificamos el topic padre para guardar la modificacion
        } else {
            creado = false;
        }
        return creado;
    }

    /**
     * Elimina un suceso existente
     *
     * @param suceso Suceso a eliminar
     */
    public final void borrarSucesoDB(Suceso suceso) {
        // The parent's edit time still changes on delete, so the topic shows as modified.
        mTopicsDAO.deleteSuceso(suceso);
        actualizarTopicPadre(suceso);
    }

    /**
     * Elimina todas las actividades de la base de datos
     */
    public final void borrarTopicsDB() {
        mTopicsDAO.deleteAllTopics();
    }

    /**
     * Guarda almacena el grupo de actividades que se le pasan por parámetro
     *
     * @param topics Actividades a guardar
     */
    public final void guardarActividadesDB(List<Topic> topics) {
        for (Topic topic : topics) {
            TopicDB tdb = TopicMapper.convertirADB(topic);

            // The id is stored even when it is -1. The topic then carries -1 and none of its
            // sucesos are inserted.
            long dbId = mTopicsDAO.insertTopic(tdb); // Anotamos el id dado por Room
            topic.setId(dbId);
            if (dbId != -1) {
                for (Suceso suceso : topic.getSucesos()) {
                    // The parent is assigned before the insert so each suceso is linked to the new
                    // topic id. Insert results are ignored and the sucesos' ids are not set.
                    suceso.setTopicPadre(topic);
                    mTopicsDAO.insertSuceso(suceso);
                }
            }
        }
    }

    /**
     * Sustituye los parámetros generales guardados por los indicados
     *
     * @param param parámetros a guardar
     */
    public final void guardarConfigGeneralDB(GeneralParams param) {
        // This replaces rather than merges. Every stored param is deleted first, so keys missing
        // from param disappear.
        mConfigDAO.deleteAllParams();
        List<ConfigDB> list = ConfigMapper.convertirADB(param);

        for (ConfigDB entry : list) {
            mConfigDAO.insertParam(entry);
        }
    }

    /**
     * Guarda una nueva asistencia en el repositorio de la base de datos.
     *
     * @param nueva La nueva asistencia que se va a guardar
     * @return Ha introducido bien la asistencia
     */
    public final boolean guardarNuevaAsistenciaDB(RegistroAsistencia nueva, String userId) {
        boolean insertado;

        RegistroAsistenciaDB dbObject = RegistroAsistenciaMapper.convertirADB(nueva, userId);
        // The generated id is written back to nueva only when the insert succeeded.
        long dbId = mRegistroDAO.insertRegistroAsistenciaDB(dbObject); //Cogemos la ID
        if (dbId != -1) {
            insertado = true;
            nueva.setId(dbId);
        } else {
            insertado = false;
        }

        return insertado;
    }

    /**
     * Guarda una nueva asistencia en el repositorio de la base de datos.
     *
     * @param evento El evento para el que se crea la asistencia
     * @return Ha introducido bien la asistencia
     */
    public final boolean guardarNuevaAsistenciaAlumnoDB(EventInfo evento, String userId) {
        RegistroAsistenciaDB dbObject = RegistroAsistenciaMapper.convertirADB(evento, userId);
        // The evento object gets no id. Only success or failure is reported.
        return (mRegistroDAO.insertRegistroAsistenciaDB(dbObject) != -1);
    }

    /**
     * Lee todas las actividades de la base de datos que están marcadas como no sincronizadas
     *
     * @return todas las actividades no sincronizadas
     */
    public final List leerActividadesNoSyncDB() {
        List<TopicDB> dbTopics = mTopicsDAO.getTopicsNotSync();

        List<Topic> actividades = TopicMapper.convertirGrupoDeDB(dbTopics);

        if (actividades.size() > 0) {
            for (Topic tema : actividades) {
                // This makes one extra query per topic to attach its sucesos.
                tema.setSucesos(mTopicsDAO.getSucesos(tema.getId()));
            }
        }
        return actividades;
    }

    /**
     * @return Las asistencias del usuario, tipo de usuario y tipo de asistente entre las horas
     * @see RegistroAsistencia
     */
    public final List leerAsistenciasPorTipoEntreFechasDB(String userId, TipoUsuario tipo,
        TipoAsistente tipoAsistente, Date horaMinima, Date horaMaxima) {
        // A null tipo or tipoAsistente throws here, in getValue.
        List<RegistroAsistenciaDB> dbList = mRegistroDAO.leerRegistrosEntreFechas(userId,
            tipo.getValue(), tipoAsistente.getValue(),
            horaMinima, horaMaxima);

        return RegistroAsistenciaMapper.convertirGrupoDeDB(dbList);
    }

    /**
     * @param tipo       tipo de usuario de las asistencias
     * @param horaMinima inicio del intervalo
     * @param horaMaxima fin del intervalo
     * @return las asistencias en orden descendente, o una lista vacía si no hay resultado
     */
    public final List leerAsistenciasEntreFechasDESCDB(String userId, TipoUsuario tipo, Date horaMinima,
        Date horaMaxima) {
        List<RegistroAsistenciaDB> dbList = mRegistroDAO.leerRegistrosEntreFechasDESC(userId,
            tipo.getValue(), horaMinima, horaMaxima);

        // A null result from the DAO becomes an empty list. The by-type query above passes its
        // result to the mapper as is.
        return (dbList != null) ? RegistroAsistenciaMapper.convertirGrupoDeDB(dbList)
            : new ArrayList<RegistroAsistencia>();
    }

    /**
     * Lee todas las actividades contenidas en la base de datos
     *
     * @return La lista de todas las actividades existentes
     */
    public final List leerTopicsDB() {
        List<TopicDB> dbTopics = mTopicsDAO.getAllTopics();
        List<Topic> topics = TopicMapper.convertirGrupoDeDB(dbTopics); //Montamos los topics

        //Iteramos por cada uno y vamos actualizando sus sucesos.
        for (Topic topic : topics) {
            // Sucesos are loaded per topic, one query each. With 20 topics that makes 21 queries.
            topic.setSucesos(mTopicsDAO.getSucesos(topic.getId())); //Nos traemos todos los sucesos
        }
        return topics;
    }

}
