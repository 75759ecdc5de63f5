/*
 * Binds a list of lock entries to inflated lock cards, showing each lock's name and a result
 * indicator chosen by its lock state. The adapter tracks which lock was clicked last, and the
 * holders share that tracking because they are inner classes. A click records the new choice, sets
 * the previously chosen lock back to NONE and refreshes that card, then passes the click on to the
 * supplied listener. A success or failure state first loads an animation through GlideManager,
 * then swaps in a static image after a one-second delay launched in the given coroutine scope.
 */
package es.seldatro.android.iseolock.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import es.seldatro.android.iseolock.R
import es.seldatro.android.iseolock.ui.IseoFragment
import es.seldatro.android.iseolock.ui.objects.LockIseoUI
import es.seldatro.android.iseolock.ui.objects.LockState
import es.seldatro.android.iseolock.ui.utils.GlideManager

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LockCardsAdapter(private val data: ArrayList<LockIseoUI>, val fragment: IseoFragment, private val onClickListener: View.OnClickListener, private val coroutineScope: CoroutineScope) : RecyclerView.Adapter<LockCardsAdapter.ViewHolder>() {
    /**
     * The most recently clicked lock, or null until the first click.
     */
    var cerraduraElegida : LockIseoUI? = null
    /**
     * Position of the lock chosen before the current one; -1 means there is none to reset.
     */
    var cerraduraElegidaAnterior = -1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val card = inflater.inflate(R.layout.lock_card, parent, false)
        return ViewHolder(card)
    }
    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Pending delayed image swap for this holder, kept so a rebind can cancel it.
         */
        private var resultadoJob: Job? = null
        private fun cambiarEstadoAntiguaCerradura() {
            if(cerraduraElegidaAnterior != -1){
                data[cerraduraElegidaAnterior].lockState = LockState.NONE
                notifyItemChanged(cerraduraElegidaAnterior)
            }
        }
        
        private fun mostrarExito() {
            val gif = itemView.findViewById<ImageView>(R.id.iv_opening_result)
            gif.visibility = View.VISIBLE
            GlideManager().glideLoadResultado(fragment, gif, R.drawable.apertura_ok)
            // After a second, replace the animation with the static result image
            resultadoJob = coroutineScope.launch {
                delay(1000L)
                gif.setImageDrawable(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.png_exito_fixed))
            }
        }
        
        private fun mostrarFracaso() {
            val gif = itemView.findViewById<ImageView>(R.id.iv_opening_result)
            gif.visibility = View.VISIBLE
            GlideManager().glideLoadResultado(fragment, gif, R.drawable.apertura_error)

            // After a second, replace the animation with the static result image
            resultadoJob = coroutineScope.launch {
                delay(1000L)
                gif.setImageDrawable(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.png_error_fixed))
            }
        }
        
        private fun ocultarResultado() {
            itemView.findViewById<ImageView>(R.id.iv_opening_result).visibility = View.INVISIBLE
        }
        
        fun bind(lock: LockIseoUI) {
            // A recycled holder may still have a swap pending from its previous item, which would
            // otherwise overwrite this item's view.
            resultadoJob?.cancel()
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            tvName.text = lock.name
            itemView.findViewById<ConstraintLayout>(R.id.cl_contenido).setOnClickListener{
                if(cerraduraElegida != null){
                    // indexOf compares by equality and gives -1 if the lock is no longer in the
                    // list, which skips the reset.
                    cerraduraElegidaAnterior = data.indexOf(cerraduraElegida)
                }
                cerraduraElegida = lock
                // Example: the chosen lock was at position 2 and card 5 is clicked, so data[2]
                // becomes NONE and position 2 is rebound, hiding its result.
                cambiarEstadoAntiguaCerradura()
                onClickListener.onClick(it)
            }
            // States other than these three leave the result view as it is.
            when(lock.lockState){
                LockState.NONE -> ocultarResultado()
                LockState.OPENOK -> mostrarExito()
                LockState.OPENERROR -> mostrarFracaso()
                else -> {}
            }
        }
    }
}
