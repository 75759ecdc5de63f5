/*
 * Shows a list of SucesoDiarioItem cards that can be swiped left to reveal action buttons behind
 * them, using the advrecyclerview swipe library. Each item receives the holder in onBindViewHolder
 * to set its own look and buttons through the holder's setters. A left swipe produces
 * SwipeLeftResultAction, which unpins every other item, pins this one and tells EventListener
 * after the slide ends; any other swipe result unpins. Clicks on the card and the four buttons go
 * through five shared TopicClickListener instances and the static invoke methods. Those methods
 * find the row's itemView and pass it to EventListener.
 */
package es.seldatro.android.asistencia.adapter.topic;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoDiarioItem;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopicAdapter
        extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder>
        implements SwipeableItemAdapter<TopicAdapter.TopicViewHolder> {

    private static final String TAG = "TopicAdapter";

    /**
     * Pin state lives on the items themselves, so replacing this list through establecerTopics
     * also replaces every pin.
     */
    private List<SucesoDiarioItem> dataSet = new ArrayList<>();

    private EventListener mEventListener;

    /**
     * Each listener is created once per adapter and shared by every row; its number, 0 to 4,
     * selects the handler in TopicClickListener's switch, so the two must stay in step.
     */
    private final View.OnClickListener mSwipeableViewContainerOnClickListener = new TopicClickListener(this,0);
    private final View.OnClickListener mBotonAsistirOnClickListener = new TopicClickListener(this,1);
    private final View.OnClickListener mBotonEditarOnClickListener = new TopicClickListener(this,2);
    private final View.OnClickListener mBotonReabrirOnClickListener = new TopicClickListener(this,3);
    private final View.OnClickListener mBotonConsultarOnClickListener = new TopicClickListener(this,4);

    /**
     * Result for any swipe other than left: clears the pin on the item at mPosition and redraws
     * only that row; an item that is already unpinned is left untouched.
     */
    public static class UnpinResultAction extends SwipeResultActionDefault{

        private TopicAdapter mAdapter;
        private final int mPosition;

        public UnpinResultAction(TopicAdapter adapter, int position){
            mAdapter = adapter;
            mPosition = position;

        }

        @Override
        public final void onPerformAction() {
            super.onPerformAction();

            // mPosition is the adapter position handed to onSwipeItem, and it indexes dataSet
            // directly.
            final SucesoDiarioItem item = mAdapter.dataSet.get(mPosition);

            if( item.estaEnclavijada() ){
                item.setPinned(false);
                mAdapter.notifyItemChanged(mPosition);
            }

        }

        @Override
        public final void onCleanUp(){
            super.onCleanUp();

            // Clears the adapter reference once the library has finished with the action, so the
            // action no longer holds the adapter.
            mAdapter =  null;

        }

    }

    /**
     * Left-swipe result: the card stays moved to the swiped side, and an unpinned item becomes the
     * only pinned item in dataSet.
     */
    public static class SwipeLeftResultAction extends SwipeResultActionMoveToSwipedDirection {

        private TopicAdapter mAdapter;
        private final int mPosition;
        private boolean mSetPinned;

        public SwipeLeftResultAction(TopicAdapter adapter, int position) {
            mAdapter = adapter;
            mPosition = position;
        }

        @Override
        public final void onPerformAction() {
            super.onPerformAction();

            final SucesoDiarioItem item = mAdapter.dataSet.get(mPosition);

            if( !item.estaEnclavijada() ){

                // Unpinning all other items first leaves this card as the only pinned one; this
                // item is still unpinned here, so the loop does not touch it.
                mAdapter.eliminarSeleccionTodosItems();

                item.setPinned(true);
                mAdapter.notifyItemChanged(mPosition);
                // Remembered so that onSlideAnimationEnd reports a pin only when this action
                // actually set it.
                mSetPinned = true;
            }

        }

        @Override
        public final void onSlideAnimationEnd(){
            super.onSlideAnimationEnd();

            // The listener hears about the pin after the slide animation ends, not during
            // onPerformAction.
            if( mSetPinned && (mAdapter.mEventListener != null )){
                mAdapter.mEventListener.onItemPinned(mPosition);
            }


        }

        @Override
        public final void onCleanUp(){
            super.onCleanUp();

            mAdapter = null;
        }
    }

    /**
     * Holds the front card, which is the swipeable part, the card behind it and the button views;
     * mPorcenajeAnchuraBotones stays 0 until establecerBotonesVisibles computes it from the
     * visible buttons.
     */
    public static class TopicViewHolder extends AbstractSwipeableItemViewHolder{

        private final CardView mCardView;
        private final CardView mCardBehindView;
        private final ImageView mImageViewIcono;
        private final TextView textViewTopicName;
        private final TextView textViewTopicDate;
        private final TextView textViewTopicInfo;
        private final Guideline mGuideline;
        private final ConstraintLayout mBotonAsistir;
        private final ConstraintLayout mBotonEditar;
        private final ConstraintLayout mBotonReabrir;
        private final ConstraintLayout mBotonConsultar;
        private final ConstraintLayout mTarjetaFondo;
        private float mPorcenajeAnchuraBotones;

        public TopicViewHolder(View itemView){
            super(itemView);

            mCardView = itemView.findViewById(R.id.card_view);
            mCardBehindView = itemView.findViewById(R.id.card_behind_view);
            mImageViewIcono = itemView.findViewById(R.id.id_card_view_topic_icon);
            textViewTopicName = itemView.findViewById(R.id.textViewTopicName);
            textViewTopicDate = itemView.findViewById(R.id.textViewFechaHoraAsistencia);
            textViewTopicInfo = itemView.findViewById(R.id.textViewTopicInfo);
            mGuideline = itemView.findViewById(R.id.guideline);
            mBotonAsistir = itemView.findViewById(R.id.button_topic_asistencia);
            mBotonEditar = itemView.findViewById(R.id.button_topic_editar);
            mBotonReabrir = itemView.findViewById(R.id.button_topic_reabrir);
            mBotonConsultar = itemView.findViewById(R.id.button_topic_consultar);
            mTarjetaFondo = itemView.findViewById(R.id.layout_tarjeta_fondo);
            mPorcenajeAnchuraBotones = 0f;

        }

        @NonNull
        @Override
        public View getSwipeableContainerView(){
            return mCardView;
        }

        /**
         * Reads the stored percent, so it must run after establecerBotonesVisibles in the same
         * bind. One button gives 0.75 and a left limit of -(1 - 0.75) = -0.25 of the width; two
         * buttons give 0.6 and -0.4; zero, three or four buttons give 0 and -1. Right swipes are
         * blocked with 0. A true argument places the card at that full left offset, and false sets
         * the offset to 0.
         */
        public void establecerAnchuraBotones(boolean isNonPinned){

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mGuideline.getLayoutParams();

            layoutParams.guidePercent = mPorcenajeAnchuraBotones;

            setMaxLeftSwipeAmount( -(1f-layoutParams.guidePercent) );
            setMaxRightSwipeAmount( 0f );

            setSwipeItemHorizontalSlideAmount(
                    isNonPinned ? -(1f-layoutParams.guidePercent) : 0f
            );

        }

        public void establecerBotonesVisibles(boolean esEditable, boolean esAsistible, boolean esReabiertoAdmitido,
                                              boolean esConsultable){

            mBotonEditar.setVisibility(esEditable ? View.VISIBLE : View.GONE);
            mBotonAsistir.setVisibility(esAsistible ? View.VISIBLE : View.GONE);
            mBotonReabrir.setVisibility(esReabiertoAdmitido ? View.VISIBLE : View.GONE);
            mBotonConsultar.setVisibility(esConsultable ? View.VISIBLE : View.GONE);

            Context contexto = mBotonEditar.getContext();

            // Background priority: editable wins, then consultable; otherwise reopen overrides
            // attendance when both are set, because it is applied last. With none of the four
            // flags, the background keeps its previous colour.
            if (esEditable) {

                mTarjetaFondo.setBackgroundColor(contexto.getColor(R.color.colorTopicEdition));

            } else if (esConsultable) {

                mTarjetaFondo.setBackgroundColor(contexto.getColor(R.color.colorTopicQuery));

            } else {

                if (esAsistible) {
                    mTarjetaFondo.setBackgroundColor(contexto.getColor(R.color.colorAttendance));
                }

                if (esReabiertoAdmitido) {
                    mTarjetaFondo.setBackgroundColor(contexto.getColor(R.color.colorTopicReopen));
                }

            }

            // Stores the percent that establecerAnchuraBotones reads later.
            calcularAnchuraBotones(esEditable, esAsistible, esReabiertoAdmitido, esConsultable);

        }

        /**
         * Both arguments are colour resource ids resolved through the context; the content colour
         * tints the three texts and, with SRC_IN, recolours the icon's pixels while keeping its
         * shape.
         */
        public void establecerColor(int colorFondoId, int colorContenidoTarjetaId){

            Context contexto = textViewTopicName.getContext();

            mCardView.setCardBackgroundColor(contexto.getColor(colorFondoId));

            textViewTopicName.setTextColor(contexto.getColor(colorContenidoTarjetaId));
            textViewTopicDate.setTextColor(contexto.getColor(colorContenidoTarjetaId));
            textViewTopicInfo.setTextColor(contexto.getColor(colorContenidoTarjetaId));
            mImageViewIcono.setColorFilter(contexto.getColor(colorContenidoTarjetaId), PorterDuff.Mode.SRC_IN);

        }

        public void establecerIcono(int iconoId){

            mImageViewIcono.setImageResource(iconoId);

        }

        public void establecerInfoSuceso(ISucesoDiario sucesoDiario){

            textViewTopicName.setText(sucesoDiario.getNombreActividad());
            textViewTopicInfo.setText(sucesoDiario.getInfoActividad());

        }

        /**
         * Needed because holders are reused; establecerInfoRegistroAsistencia is the call that
         * makes this view visible again.
         */
        public void ocultarInfoRegistroAsistencia(){

            textViewTopicDate.setVisibility(View.GONE);

        }

        /**
         * Formats the record's date as dd/MM/yyyy HH:mm in the default locale; a null record makes
         * getFecha throw NullPointerException.
         */
        public void establecerInfoRegistroAsistencia(ISucesoDiario sucesoDiario){

            RegistroAsistencia registroAsistencia = sucesoDiario.getRegistroAsistencia();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

            textViewTopicDate.setText(sdf.format(registroAsistencia.getFecha()));
            textViewTopicDate.setVisibility(View.VISIBLE);

        }

        /**
         * Counts the true flags: a count of 1 gives 0.75, a count of 2 gives 0.6, and 0, 3 or 4
         * fall to the default of 0.
         */
        private void calcularAnchuraBotones(boolean esEditable, boolean esAsistible, boolean esReabiertoAdmitido, boolean esConsultable){

            int numBotones = 0;

            numBotones += (esEditable ? 1 : 0);
            numBotones += (esAsistible ? 1 : 0);
            numBotones += (esReabiertoAdmitido ? 1 : 0);
            numBotones += (esConsultable ? 1 : 0);

            switch(numBotones){

                case 1:
                    mPorcenajeAnchuraBotones = 0.75f;
                    break;

                case 2:
                    mPorcenajeAnchuraBotones = 0.6f;
                    break;

                default:
                    mPorcenajeAnchuraBotones = 0f;
                    break;

            }

        }

    }

    /**
     * Every view argument is the row's itemView, found from the clicked child, so the host can
     * work out which row it belongs to.
     */
    public interface EventListener{
        void onItemPinned(int position);

        void onItemViewClicked(View view);

        void onUnderSwipeableViewAsistirClicked(View view);

        void onUnderSwipeableViewReabrirClicked(View view);

        void onUnderSwipeableViewEditarClicked(View view);

        void onUnderSwipeableViewConsultarClicked(View view);
    }

    /**
     * Stable ids let RecyclerView match rows across notifyDataSetChanged; getItemId takes them
     * from each item's getId, so ids must be unique within dataSet.
     */
    public TopicAdapter(){

        setHasStableIds(true);

    }

    /**
     * These static bridges let TopicClickListener reach the private click handlers.
     */
    public static void invokeBotonAsistirClick(TopicAdapter adapter, View view){
        adapter.onBotonAsistirClick(view);
    }

    public static void invokeSwipeableViewContainerClick(TopicAdapter adapter, View view){
        adapter.onSwipeableViewContainerClick(view);
    }

    public static void invokeBotonEditarClick(TopicAdapter adapter, View view){
        adapter.onBotonEditarClick(view);
    }

    public static void invokeBotonConsultarClick(TopicAdapter adapter, View view){
        adapter.onBotonConsultarClick(view);
    }

    public static void invokeBotonReabrirClick(TopicAdapter adapter, View view){
        adapter.onBotonReabrirClick(view);
    }

    /**
     * The shared listeners carry no position, so each handler finds the row from the clicked view
     * instead.
     */
    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position){

        final SucesoDiarioItem topicItem = dataSet.get(position);

        topicItem.mostrarAspectoTarjeta(holder);
        topicItem.establecerBotonesDelSuceso(holder);

        holder.mCardView.setOnClickListener(mSwipeableViewContainerOnClickListener);
        holder.mBotonEditar.setOnClickListener(mBotonEditarOnClickListener);
        holder.mBotonAsistir.setOnClickListener(mBotonAsistirOnClickListener);
        holder.mBotonReabrir.setOnClickListener(mBotonReabrirOnClickListener);
        holder.mBotonConsultar.setOnClickListener(mBotonConsultarOnClickListener);

    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View holderView;
        Context context;

        context = parent.getContext();

        holderView = LayoutInflater.from(context).inflate(
                R.layout.topic_layout,
                parent,
                false);

        configFuentesHolder(parent.getContext(), holderView);

        return new TopicViewHolder(holderView);
    }

    public void configFuentesHolder(Context context, View holderView){

        try{
            TypeFaceProvider.overrideFonts(
                    context,
                    holderView,
                    CommonsBase.getTypeFaceProvider().getFontRegular());
        }catch(TypeFaceProviderException e){
            //Si no hay ningun provider, entonces no se hace nada.
        }

    }

    // Comprueba si el punto (x, y) cae dentro de la vista, teniendo en cuenta su traslación
    private static boolean hitTest(View v, int x, int y){
        // Adding 0.5 before the int cast rounds the translation to the nearest pixel for
        // non-negative values; the bounds check then treats all four edges as inclusive.
        final int tx = (int) (v.getTranslationX() + 0.5f);
        final int ty = (int) (v.getTranslationY() + 0.5f);
        final int left = v.getLeft() + tx;
        final int right = v.getRight() + tx;
        final int top = v.getTop() + ty;
        final int bottom = v.getBottom() + ty;

        return (x >= left) && (x <= right) && (y >= top) && (y <= bottom);
    }

    /**
     * Does nothing without a listener; getParentViewHolderItemView walks up from the button to the
     * row's itemView.
     */
    private void onBotonAsistirClick(View view){

        if( mEventListener != null){
            mEventListener.onUnderSwipeableViewAsistirClicked( RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
        }

    }

    private void onSwipeableViewContainerClick(View view){

        if (mEventListener != null) {
            mEventListener.onItemViewClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
        }

    }

    private void onBotonEditarClick(View view) {

        if( mEventListener != null){
            mEventListener.onUnderSwipeableViewEditarClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
        }

    }

    private void onBotonConsultarClick(View view){

        if( mEventListener != null){
            mEventListener.onUnderSwipeableViewConsultarClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
        }

    }

    private void onBotonReabrirClick(View view) {

        if( mEventListener != null){
            mEventListener.onUnderSwipeableViewReabrirClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
        }

    }

    /**
     * Unpins every pinned item and notifies only those rows, so rows that were not pinned are not
     * rebound.
     */
    public void eliminarSeleccionTodosItems(){

        for (int i=0; i<dataSet.size(); i++){

            SucesoDiarioItem item = dataSet.get(i);

            if(item.estaEnclavijada()) {
                item.setPinned(false);
                notifyItemChanged(i);
            }

        }

    }

    /**
     * Non-swipeable items and touches outside the front card, including its current translation,
     * return 0; only a touch inside a swipeable card returns 8194.
     */
    @Override
    public int onGetSwipeReactionType(@NonNull TopicViewHolder holder, int position, int x, int y){

        if( !dataSet.get(position).esDeslizable()){

            return 0;

        }else if( hitTest(holder.getSwipeableContainerView(), x, y) ){

            return 8194;

        }else {

            return 0;
        }

    }

    /**
     * Type 0 hides the card behind; any other type shows it while the swipe is in progress.
     */
    @Override
    public void onSetSwipeBackground(@NonNull TopicViewHolder holder, int position, int type){

        if( type == 0 ){

            holder.mCardBehindView.setVisibility(View.GONE);

        }else{

            holder.mCardBehindView.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Result 2 builds the left-swipe action; any other result unpins, except at NO_POSITION, where
     * null is returned.
     */
    @Override
    @Nullable
    public SwipeResultAction onSwipeItem(@NonNull TopicViewHolder holder, int position, int resultAction){

        switch(resultAction){

            case 2:
                return new SwipeLeftResultAction(this, position);

            default:
                return (position != RecyclerView.NO_POSITION)
                        ? new UnpinResultAction(this, position)
                        : null;
        }

    }

    @Override
    public void onSwipeItemStarted(@NonNull TopicViewHolder holder, int position){

        // Rebinds every row as soon as a swipe begins.
        notifyDataSetChanged();

    }

    /**
     * Keeps the caller's list itself and rebinds everything.
     */
    public void establecerTopics(List<SucesoDiarioItem> topics){
        this.dataSet = topics;

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount(){
        return dataSet.size();
    }

    /**
     * Must be unique within dataSet, because the constructor enables stable ids.
     */
    @Override
    public long getItemId(int position){

        return dataSet.get(position).getId();

    }

    /**
     * No bounds check is made, so an out-of-range position throws IndexOutOfBoundsException.
     */
    public SucesoDiarioItem obtenerSucesoDiario(int position){
        return dataSet.get(position);
    }

    public void setEventListener(EventListener eventListener){
        mEventListener = eventListener;
    }

}
