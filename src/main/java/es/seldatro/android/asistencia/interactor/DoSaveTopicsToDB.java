package es.seldatro.android.asistencia.interactor;

import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.network.mappers.ConversorBackend;
import es.seldatro.android.asistencia.network.objects.MemberTopic;
import es.seldatro.android.asistencia.repositorio.Repositorio;

import java.util.List;

public class DoSaveTopicsToDB extends UseCase<Void, List<MemberTopic>>{
    protected DoSaveTopicsToDB(Repositorio repositorio) {
        super(repositorio);
    }

    /**
     * Guarda en la base de datos una lista de actividades vinculadas a los usuarios del backend
     * @param listaActividadesBackend Lista de actividades de la API del backend
     * @return null
     */
    @Override
    public Void execute(List<MemberTopic> listaActividadesBackend){
        // Existing topics are deleted before the new list is converted and saved, so the store
        // ends up holding only this list. An empty list leaves no topics.
        repositorio.borrarTopics();
        //Convertimos la nomenclatura del API del backend a la usada en el Repositorio
        List<Topic> listaConvertida = ConversorBackend.convertirActividadesBackend(listaActividadesBackend);

        //Guardamos las actividades en la base de datos
        repositorio.guardarActividades(listaConvertida);
        // Always returns null. The work is the stored side effect.
        return null;
    }
}
