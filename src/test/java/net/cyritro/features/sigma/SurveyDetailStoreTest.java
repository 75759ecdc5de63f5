package net.cyritro.features.sigma;

import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.google.gson.Gson;

import org.dratalia.mobile.survey.data.db.SurveyDB;
import org.dratalia.mobile.survey.data.db.SurveyDetailDao;
import org.dratalia.mobile.survey.data.model.SurveyDetailResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/** The surveys module's store of a survey's detail, as the service sends it and the module keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SurveyDetailStoreTest {

    @Test
    public void readsBackADetailSentWithoutScales() {
        SurveyDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SurveyDB.class).allowMainThreadQueries().build();
        try {
            SurveyDetailDao dao = db.surveyDetailDao();
            // a questionnaire with only a free question, and so no "mapEscalas", parsed as the module's Retrofit parses it
            SurveyDetailResponse reply = new Gson().fromJson("{\"error\":0,\"encuesta\":{\"titulo\":\"Tutoría\",\"preguntasLibres\":"
                    + "[{\"id_pregunta\":3,\"enunciado\":\"Comentarios\",\"respuesta\":\"\"}]}}", SurveyDetailResponse.class);
            Map<String, Long> surveyId = Collections.singletonMap("idEncuesta", 7L);
            reply.setSurveyId(surveyId);
            dao.insert(reply);
            assertTrue(dao.getSurveyDetail(surveyId).getMapEscalas().isEmpty());
        } finally {
            db.close();
        }
    }
}
