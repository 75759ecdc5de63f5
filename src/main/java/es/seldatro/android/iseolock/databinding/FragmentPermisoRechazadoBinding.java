/*
 * Holds typed references to the fragment_permiso_rechazado layout: its ConstraintLayout root, a
 * warning image and three text views. inflate builds the tree and passes it to bind. bind finds
 * each child by ID in a fixed order and throws naming the first absent one, so every public field
 * of a returned binding is non-null.
 */
package es.seldatro.android.iseolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.iseolock.R;

public final class FragmentPermisoRechazadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view under iv_warning must be that type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivWarning;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutPermisoRechazadoIseo;

  @NonNull
  public final TextView tvConfiguracion;

  @NonNull
  public final TextView tvPermisosNoAceptados;

  @NonNull
  public final TextView tvPermitir;

  @NonNull
  public static FragmentPermisoRechazadoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermisoRechazadoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached and added by hand below; a null parent with attachToParent
    // true fails there.
    final View root = inflater.inflate(R.layout.fragment_permiso_rechazado, parent, false);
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
   * Private, so instances are only created by bind once all four child lookups have succeeded.
   */
  private FragmentPermisoRechazadoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivWarning,
      @NonNull final ConstraintLayout layoutPermisoRechazadoIseo,
      @NonNull final TextView tvConfiguracion, @NonNull final TextView tvPermisosNoAceptados,
      @NonNull final TextView tvPermitir) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.layoutPermisoRechazadoIseo = layoutPermisoRechazadoIseo;
    this.tvConfiguracion = tvConfiguracion;
    this.tvPermisosNoAceptados = tvPermisosNoAceptados;
    this.tvPermitir = tvPermitir;
  }

  @NonNull
  public static FragmentPermisoRechazadoBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched; for example, a
    // missing tv_permitir leaves id as R.id.tv_permitir.
    missingId: {
      id = R.id.iv_warning;
      final AppCompatImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // The root is not searched among its own children, so it is cast; a root of another type
      // throws ClassCastException instead of the missing-ID error.
      final ConstraintLayout layoutPermisoRechazadoIseo = (ConstraintLayout) rootView;

      id = R.id.tv_configuracion;
      final TextView tvConfiguracion = ViewBindings.findChildViewById(rootView, id);
      if (tvConfiguracion == null) {
        break missingId;
      }

      id = R.id.tv_permisos_no_aceptados;
      final TextView tvPermisosNoAceptados = ViewBindings.findChildViewById(rootView, id);
      if (tvPermisosNoAceptados == null) {
        break missingId;
      }

      id = R.id.tv_permitir;
      final TextView tvPermitir = ViewBindings.findChildViewById(rootView, id);
      if (tvPermitir == null) {
        break missingId;
      }

      return new FragmentPermisoRechazadoBinding((ConstraintLayout) rootView, ivWarning,
          layoutPermisoRechazadoIseo, tvConfiguracion, tvPermisosNoAceptados, tvPermitir);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
