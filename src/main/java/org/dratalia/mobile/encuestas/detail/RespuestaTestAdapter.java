/*
 * Shows a question's answer options as checkable cards and records the user's choices on the
 * RespuestaTest items themselves. setData supplies the list, the multiselect flag and an optional
 * scale. A click flips the item's selected flag and tells the ConditionalListener which follow-up
 * question the answer opens or closes. It then plays a pulse animation, and the animation's end
 * calls notifyDataSetChanged, so the new selection appears on screen only after the animation
 * finishes.
 */
package org.dratalia.mobile.encuestas.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.dratalia.mobile.encuestas.R;
import org.dratalia.mobile.encuestas.model.Escala;
import org.dratalia.mobile.encuestas.model.RespuestaTest;

class RespuestaTestAdapter
    extends RecyclerView.Adapter<RespuestaTestAdapter.ViewHolder>
    implements View.OnClickListener {

  private static final String TAG = "RespuestaTestAdapter";

  private List<RespuestaTest> data;

  private static final int VIEW_TYPE_RESPUESTA_TEST = R.layout.respuesta_test;
  private PreguntaFragment.PreguntaDataManager manager;
  private Drawable checkDrawable;
  private boolean multiselect;
  private final Animation clickAnimation;
  private ConditionalListener conditionalListener;
  private Escala escala;

  RespuestaTestAdapter(Context context, ConditionalListener conditionalListener) {
    this.conditionalListener = conditionalListener;
    // onClick changes the selected flags at once, but every row is repainted only when this
    // animation ends.
    clickAnimation = AnimationUtils.loadAnimation(context, R.anim.encuestas_inverse_pulse);
    clickAnimation.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        notifyDataSetChanged();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    // Stable ids come from getItemId, so each item's primary key must be unique within the list.
    setHasStableIds(true);
  }

  @Override
  public long getItemId(int position) {
    return data.get(position).getPrimaryKey();
  }

  @Override
  public int getItemViewType(int position) {
    return VIEW_TYPE_RESPUESTA_TEST;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
    Context context = parent.getContext();
    // The tinted check icon is built once and shared by all rows; mutate keeps the accent tint
    // from changing other users of the same drawable resource.
    if(checkDrawable == null) {
      checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_circle_black_18dp);
      checkDrawable = DrawableCompat.wrap(checkDrawable.mutate());
      DrawableCompat.setTint(checkDrawable, ContextCompat.getColor(context, R.color.colorAccent));
    }
    View card = LayoutInflater.from(context).inflate(viewType, parent, false);
    card.setOnClickListener(this);
    manager = (PreguntaFragment.PreguntaDataManager) parent.getContext();
    return new ViewHolder(card);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    RespuestaTest item = data.get(position);
    // The holder is stored as the card's tag so onClick can get back to it from the clicked view.
    holder.itemView.setTag(holder);
    String valor = item.getValor();
    // If the scale has a description for this value, e.g. "3" mapped to "Bueno", the text becomes
    // "3 - Bueno"; otherwise the bare value is shown.
    if(escala != null && escala.getDescripciones().containsKey(valor)) {
      valor = valor + " - " + escala.getDescripciones().get(valor);
    }
    holder.text.setText(valor);
    holder.text.setChecked(item.isSelected());
    Drawable check = item.isSelected() ? checkDrawable : null;
    holder.text.setCheckMarkDrawable(check);
    // Style 1 is bold and 0 is normal, so selected answers are drawn in bold.
    holder.text.setTypeface(null, item.isSelected() ? 1 : 0);
    holder.text.setLines(2);
  }

  @Override
  public int getItemCount() {
    // Before setData is called there is no list, and the adapter reports zero rows.
    return data != null ? data.size() : 0;
  }

  public List<RespuestaTest> getData() {
    return data;
  }

  /**
   * The list reference itself is kept, so the selection changes made in onClick are visible to
   * whoever passed it in.
   */
  void setData(List<RespuestaTest> data, boolean multiselect, Escala escala) {
    this.multiselect = multiselect;
    this.data = data;
    this.escala = escala;
    notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    ViewHolder holder = (ViewHolder) v.getTag();
    // A negative position means the row is no longer bound to an item; the selection is then left
    // alone, but the animation still plays.
    int index = holder.getAdapterPosition();
    RespuestaTest item;
    if(index >= 0) {
      item = data.get(index);
      Log.d("JPS","RESPUESTA SELECTED " + item);
      // The new state is the inverse of the view's checked state, which onBindViewHolder set from
      // the item.
      boolean selected = !holder.text.isChecked();
      if(!multiselect) {
        for(RespuestaTest test : data) {
          test.setSelected(false);
        }
      }
      item.setSelected(selected);

      // Notify the listener about any conditional question linked to this answer
      if (conditionalListener != null) {
        if (item.getPreguntaLibre() != null) {
          // A link to a free-text question takes precedence over a link to a test question. An
          // answer with neither link always sends listenerTest(false, null, null).
          conditionalListener.listenerLibre(selected, item.getPreguntaLibre(), null);
        } else if (item.getPreguntaTest() != null) {
          conditionalListener.listenerTest(selected, item.getPreguntaTest(), null);
        } else {
          conditionalListener.listenerTest(false, null, null);
        }
      }
    }
    holder.itemView.clearAnimation();
    holder.itemView.startAnimation(clickAnimation);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    final CardView card;
    final CheckedTextView text;

    ViewHolder(View itemView) {
      super(itemView);
      card = (CardView) itemView;
      text = itemView.findViewById(R.id.encuestas_respuesta_test_respuesta);
    }
  }
}
