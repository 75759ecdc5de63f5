/*
 * Array adapter for a list that mixes header rows and topic rows. Each item supplies its own view
 * type and builds its own view, so the adapter only looks up the item by position and delegates to
 * it. The view-type count matches the two codes of TipoItemLista. Filtering is neutralised by a
 * filter that always returns the whole list.
 */
package es.seldatro.android.asistencia.adapter.topicinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Adaptador del topic/actividad
 */
public class TopicInfoArrayAdapter extends ArrayAdapter<ItemListaConCabecera> {
    /**
     * The same list handed to the superclass; items are read from it directly by position.
     */
    private final List<ItemListaConCabecera> mActividades;
    private final Filter mFilter;

    /**
     * Implementación de un filtro que no realiza ninguna acción
     */
    public class KNoFilter extends Filter {

        private KNoFilter() {
        }

        @Override
        public final FilterResults performFiltering(CharSequence prefix) {
            // Ignores the prefix: the result is always the full list with its size, so five items
            // give a count of 5 whatever is typed.
            FilterResults oReturn = new FilterResults();
            oReturn.values = mActividades;
            oReturn.count = mActividades.size();
            return oReturn;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Only asks the list to redraw; the data is never changed by filtering.
            notifyDataSetChanged();
        }

    }

    /**
     * Constructor
     *
     * @param context    Contexto
     * @param resource   Layout
     * @param actividades Actividades
     */
    public TopicInfoArrayAdapter(Context context, int resource, List<ItemListaConCabecera> actividades) {
        super(context, resource, actividades);
        this.mActividades = actividades;
        this.mFilter = new KNoFilter();
    }

    @Override
    public ItemListaConCabecera getItem(int position) {
        return mActividades.get(position);
    }

    /**
     * Obtiene la vista del topic/actividad
     *
     * @param position    Posición del topic/actividad
     * @param convertView Vista del topic/actividad
     * @param parent      Listado de topics/actividades
     * @return vista
     */
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ItemListaConCabecera info = getItem(position);
        // The inflater comes from the parent's context and is passed to the item together with the
        // recycled view.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return info.getView(inflater, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every view type to lie between 0 and count minus 1; the codes 0 and 1 fit
        // a count of two.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return this.mFilter;
    }
}
