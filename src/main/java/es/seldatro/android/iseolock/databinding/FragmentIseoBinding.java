/*
 * Holds typed references to the fragment_iseo layout: the ConstraintLayout root, also exposed as
 * fragmentIseo, and sixteen required children. inflate builds the tree and passes it to bind. bind
 * looks the children up one at a time in a fixed order, stops at the first absent one and throws
 * with that view's resource name. Because the fields are final and filled only by the private
 * constructor, a returned binding always has every reference set.
 */
package es.seldatro.android.iseolock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.seldatro.android.iseolock.R;

public final class FragmentIseoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBluetooth;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as ProgressBar, so the view under cpi_scan_activo may be any ProgressBar, but a view of
   * another kind makes bind throw ClassCastException.
   */
  @NonNull
  public final ProgressBar cpiScanActivo;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentIseo;

  @NonNull
  public final AppCompatImageView ivBluetoothServicio;

  @NonNull
  public final AppCompatImageView ivFondoBluetooth;

  @NonNull
  public final RecyclerView rvIseoLocks;

  /**
   * Typed as plain View, so any kind of view under this ID is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout srlIseoLocks;

  @NonNull
  public final TextView tvBienvenido;

  @NonNull
  public final TextView tvCerraduras;

  @NonNull
  public final TextView tvComunicacionesDesactivadas;

  @NonNull
  public final TextView tvComunicacionesDesactivadas2;

  @NonNull
  public final TextView tvIndicadorPulseAbrir;

  @NonNull
  public final TextView tvNombreUsuario;

  /**
   * Unlike the TextView fields, this one is declared as AppCompatTextView, so the view under
   * tv_refrescar must be one or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvRefrescar;

  @NonNull
  public static FragmentIseoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIseoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for the addView
    // below.
    final View root = inflater.inflate(R.layout.fragment_iseo, parent, false);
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
   * Private, so the only route in is bind, which passes the root twice, as rootView and as
   * fragmentIseo.
   */
  private FragmentIseoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout clBluetooth, @NonNull final ConstraintLayout clContent,
      @NonNull final ConstraintLayout clHeader, @NonNull final ProgressBar cpiScanActivo,
      @NonNull final ConstraintLayout fragmentIseo,
      @NonNull final AppCompatImageView ivBluetoothServicio,
      @NonNull final AppCompatImageView ivFondoBluetooth, @NonNull final RecyclerView rvIseoLocks,
      @NonNull final View separator, @NonNull final SwipeRefreshLayout srlIseoLocks,
      @NonNull final TextView tvBienvenido, @NonNull final TextView tvCerraduras,
      @NonNull final TextView tvComunicacionesDesactivadas,
      @NonNull final TextView tvComunicacionesDesactivadas2,
      @NonNull final TextView tvIndicadorPulseAbrir, @NonNull final TextView tvNombreUsuario,
      @NonNull final AppCompatTextView tvRefrescar) {
    this.rootView = rootView;
    this.clBluetooth = clBluetooth;
    this.clContent = clContent;
    this.clHeader = clHeader;
    this.cpiScanActivo = cpiScanActivo;
    this.fragmentIseo = fragmentIseo;
    this.ivBluetoothServicio = ivBluetoothServicio;
    this.ivFondoBluetooth = ivFondoBluetooth;
    this.rvIseoLocks = rvIseoLocks;
    this.separator = separator;
    this.srlIseoLocks = srlIseoLocks;
    this.tvBienvenido = tvBienvenido;
    this.tvCerraduras = tvCerraduras;
    this.tvComunicacionesDesactivadas = tvComunicacionesDesactivadas;
    this.tvComunicacionesDesactivadas2 = tvComunicacionesDesactivadas2;
    this.tvIndicadorPulseAbrir = tvIndicadorPulseAbrir;
    this.tvNombreUsuario = tvNombreUsuario;
    this.tvRefrescar = tvRefrescar;
  }

  @NonNull
  public static FragmentIseoBinding bind(@NonNull final View rootView) {
    int id;
    // id is reassigned just before each lookup, so a break leaves it on the missing view; for
    // example, if separator is absent, id is R.id.separator.
    missingId: {
      id = R.id.cl_bluetooth;
      final ConstraintLayout clBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (clBluetooth == null) {
        break missingId;
      }

      id = R.id.cl_content;
      final ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_header;
      final ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cpi_scan_activo;
      final ProgressBar cpiScanActivo = ViewBindings.findChildViewById(rootView, id);
      if (cpiScanActivo == null) {
        break missingId;
      }

      // The root cannot be found among its own children, so it is cast instead; a root that is not
      // a ConstraintLayout fails here with ClassCastException rather than with the missing-ID
      // message.
      final ConstraintLayout fragmentIseo = (ConstraintLayout) rootView;

      id = R.id.iv_bluetooth_servicio;
      final AppCompatImageView ivBluetoothServicio = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothServicio == null) {
        break missingId;
      }

      id = R.id.iv_fondo_bluetooth;
      final AppCompatImageView ivFondoBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivFondoBluetooth == null) {
        break missingId;
      }

      id = R.id.rv_iseo_locks;
      final RecyclerView rvIseoLocks = ViewBindings.findChildViewById(rootView, id);
      if (rvIseoLocks == null) {
        break missingId;
      }

      id = R.id.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.srl_iseo_locks;
      final SwipeRefreshLayout srlIseoLocks = ViewBindings.findChildViewById(rootView, id);
      if (srlIseoLocks == null) {
        break missingId;
      }

      id = R.id.tv_bienvenido;
      final TextView tvBienvenido = ViewBindings.findChildViewById(rootView, id);
      if (tvBienvenido == null) {
        break missingId;
      }

      id = R.id.tv_cerraduras;
      final TextView tvCerraduras = ViewBindings.findChildViewById(rootView, id);
      if (tvCerraduras == null) {
        break missingId;
      }

      id = R.id.tv_comunicaciones_desactivadas;
      final TextView tvComunicacionesDesactivadas = ViewBindings.findChildViewById(rootView, id);
      if (tvComunicacionesDesactivadas == null) {
        break missingId;
      }

      id = R.id.tv_comunicaciones_desactivadas2;
      final TextView tvComunicacionesDesactivadas2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComunicacionesDesactivadas2 == null) {
        break missingId;
      }

      id = R.id.tv_indicador_pulse_abrir;
      final TextView tvIndicadorPulseAbrir = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicadorPulseAbrir == null) {
        break missingId;
      }

      id = R.id.tv_nombre_usuario;
      final TextView tvNombreUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreUsuario == null) {
        break missingId;
      }

      // The last of the sixteen checks; reaching the return means every child was found.
      id = R.id.tv_refrescar;
      final AppCompatTextView tvRefrescar = ViewBindings.findChildViewById(rootView, id);
      if (tvRefrescar == null) {
        break missingId;
      }

      return new FragmentIseoBinding((ConstraintLayout) rootView, clBluetooth, clContent, clHeader,
          cpiScanActivo, fragmentIseo, ivBluetoothServicio, ivFondoBluetooth, rvIseoLocks, separator,
          srlIseoLocks, tvBienvenido, tvCerraduras, tvComunicacionesDesactivadas,
          tvComunicacionesDesactivadas2, tvIndicadorPulseAbrir, tvNombreUsuario, tvRefrescar);
    }
    // Reached only through a break; the full resource name of id becomes the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
