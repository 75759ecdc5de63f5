/*
 * Routes a click to one of TopicAdapter's handlers, chosen by the number fixed at construction: 0
 * for the card, 1 asistir, 2 editar, 3 reabrir, and any other value consultar.
 */
package es.seldatro.android.asistencia.adapter.topic;

import android.view.View;

public final class TopicClickListener implements View.OnClickListener {
    public final int action;
    public final TopicAdapter adapter;

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                TopicAdapter.invokeSwipeableViewContainerClick(this.adapter, view);
                return;
            case 1:
                TopicAdapter.invokeBotonAsistirClick(this.adapter, view);
                return;
            case 2:
                TopicAdapter.invokeBotonEditarClick(this.adapter, view);
                return;
            case 3:
                TopicAdapter.invokeBotonReabrirClick(this.adapter, view);
                return;
            default:
                TopicAdapter.invokeBotonConsultarClick(this.adapter, view);
        }
    }

    /**
     * Holds no row position, so one instance can serve every row.
     */
    public TopicClickListener(TopicAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }
}
