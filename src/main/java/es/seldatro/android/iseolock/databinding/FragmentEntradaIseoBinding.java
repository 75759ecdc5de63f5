/*
 * Holds typed references to the button, the two text views and the ConstraintLayout root of the
 * fragment_entrada_iseo layout. inflate builds the tree and passes it to bind. bind checks the
 * three children in a fixed order and throws naming the first absent ID.
 */
package es.seldatro.android.iseolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.iseolock.R;

public final class FragmentEntradaIseoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btEntrar;

  @NonNull
  public final ConstraintLayout layoutPrincipalSalto;

  @NonNull
  public final TextView tvExplicacion;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public static FragmentEntradaIseoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntradaIseoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching happens by hand after inflation, so a null parent with attachToParent true fails
    // in addView.
    final View root = inflater.inflate(R.layout.fragment_entrada_iseo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentEntradaIseoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btEntrar, @NonNull final ConstraintLayout layoutPrincipalSalto,
      @NonNull final TextView tvExplicacion, @NonNull final TextView tvTitulo) {
    this.rootView = rootView;
    this.btEntrar = btEntrar;
    this.layoutPrincipalSalto = layoutPrincipalSalto;
    this.tvExplicacion = tvExplicacion;
    this.tvTitulo = tvTitulo;
  }

  @NonNull
  public static FragmentEntradaIseoBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the ID
    // that was being sought.
    missingId: {
      id = R.id.bt_entrar;
      final Button btEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btEntrar == null) {
        break missingId;
      }

      // layoutPrincipalSalto is the root itself, filled by cast because the root's own ID is not
      // looked up among the children.
      final ConstraintLayout layoutPrincipalSalto = (ConstraintLayout) rootView;

      id = R.id.tv_explicacion;
      final TextView tvExplicacion = ViewBindings.findChildViewById(rootView, id);
      if (tvExplicacion == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      final TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new FragmentEntradaIseoBinding((ConstraintLayout) rootView, btEntrar,
          layoutPrincipalSalto, tvExplicacion, tvTitulo);
    }
    // If btEntrar were absent, id would still be R.id.bt_entrar here, and its full resource name
    // becomes the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
