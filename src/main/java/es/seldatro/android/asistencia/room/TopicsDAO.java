/*
 * Declares Room operations for two tables: topics rows as TopicDB, and sucesos rows as Suceso,
 * which are fetched per topic through topic_id. Inserts and updates use IGNORE, so a conflicting
 * write is skipped rather than raising an error.
 */
package es.seldatro.android.asistencia.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import es.seldatro.android.asistencia.modelo.suceso.Suceso;
import es.seldatro.android.asistencia.room.objects.TopicDB;

import java.util.List;

/**
 * Clase que representa y define las consultas a ejecutar en la base de datos.
 */
@Dao
public interface TopicsDAO {

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	long insertTopic(final TopicDB topicDB);

	@Update(onConflict = OnConflictStrategy.IGNORE)
	void updateTopic(final TopicDB topicDB);

	@Query("SELECT * FROM topics WHERE id=:topicId")
	TopicDB getTopic(final Long topicId);

	@Delete
	void deleteSuceso(final Suceso suceso);

	/**
	 * Matches only rows whose sincronizado is exactly 0; any other value is excluded.
	 */
	@Query("SELECT * FROM topics WHERE sincronizado=0")
	List<TopicDB> getTopicsNotSync();

	@Query("SELECT * FROM topics")
	List<TopicDB> getAllTopics();

	/**
	 * Removes every topic row at once, since there is no WHERE clause.
	 */
	@Query("DELETE FROM topics")
	void deleteAllTopics();

	@Query("SELECT * FROM sucesos WHERE topic_id=:topicId")
	List<Suceso> getSucesos(final Long topicId);

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	long insertSuceso(final Suceso suceso);

	@Update(onConflict = OnConflictStrategy.IGNORE)
	void updateSuceso(Suceso suceso);
}
