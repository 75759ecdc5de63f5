/*
 * Shows one day's activities in a swipeable RecyclerView and turns taps on a row, or on the
 * buttons under it, into view-model calls and navigation to other screens. onCreateView fetches
 * the activity-scoped AsistenciaAutoViewModel and subscribes to the date and the day's list. It
 * must therefore run before onActivityCreated, which uses that view model to request the first
 * load according to the user type. The day arrows call back into diaAnterior and siguienteDia.
 * Each Resource update refills the adapter and shows a progress message, an error or no modal on
 * MainActivity. onDestroyView releases the swipe machinery and clears the view-bound fields.
 */
package es.seldatro.android.asistencia.ui.auto;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import es.seldatro.android.asistencia.R;
import es.seldatro.android.asistencia.adapter.sucesodiario.SucesoDiarioItem;
import es.seldatro.android.asistencia.adapter.topic.TopicAdapter;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.viewmodel.AsistenciaAutoViewModel;
import es.seldatro.android.asistencia.viewmodel.AsistenciaResumenViewModel;
import es.seldatro.android.asistencia.viewmodel.TimetableViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.utils.livedata.Resource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AsistenciaAutoFragment extends Fragment {

	private static final String TAG = "AsistenciaUI";

	/**
	 * Assigned in onCreateView with the activity as owner, so the notes dialog, which asks for it
	 * the same way, gets this same instance.
	 */
	private AsistenciaAutoViewModel mViewModel;
	private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;
	private RecyclerViewSwipeManager swipeManager;
	private TopicAdapter mTopicAdapter;
	private RecyclerView.Adapter mWrappedAdapter;
	private RecyclerView recyclerViewTopics;
	private LinearLayoutManager mLayoutManagerTopics;

	public AsistenciaAutoFragment() { }

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onActivityCreated comes after onCreateView, so mViewModel is already set here. An
		// organiser triggers a backend sync and an attendee a request for their registered
		// attendances; any other user type requests nothing at this point.
		TipoUsuario tipoUsuario = mViewModel.obtenerTipoUsuarioDeApp();
		if (tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {
			mViewModel.sincronizarConBackend();
		} else if (tipoUsuario == TipoUsuario.USUARIO_ASISTENTE) {
			mViewModel.solicitarAsistenciasEstudianteRegistradas();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_auto, container, false);

		final TextView fechaAsistencia = view.findViewById(R.id.textViewFecha);
		mViewModel = new ViewModelProvider(requireActivity(),
				ViewModelFactory.getInstance(requireActivity().getApplication())).get(AsistenciaAutoViewModel.class);

		// The observers are bound to the view lifecycle, so they stop when the view is destroyed
		// and never reach the fields that onDestroyView sets to null.
		mViewModel.obtenerFechaAsistencia().observe(getViewLifecycleOwner(), date ->
			setFechaText(fechaAsistencia, date)
		);

		// This is registered before configRecyclerView creates mTopicAdapter. LiveData only
		// delivers once the view lifecycle is started, which is after this method returns, so the
		// adapter exists by the first call.
		mViewModel.obtenerActividadesDia().observe(getViewLifecycleOwner(), this::actualizarListaSucesosDelDia);

		// The user type is read once here and stored in each arrow's listener, so both arrows keep
		// that value for the life of this view.
		configurarFlechasDeConsultaDiaria(view);
		configRecyclerView(view);

		((ImageView) view.findViewById(R.id.imageViewCalendarAttendance))
				.setOnClickListener(v -> navegarCalendario(v));

		((MainActivity)requireActivity()).mostrarBarraNavegacion();
		((MainActivity)requireActivity()).configFuentesView(view);

		return view;
	}


	private void configurarFlechasDeConsultaDiaria(View view) {
		TipoUsuario tipoUsuario = mViewModel.obtenerTipoUsuarioDeApp();

		ImageView atrasar = view.findViewById(R.id.imageViewAtrasarDia);
		// Index 0 makes the listener call diaAnterior; the 1 passed for the forward arrow makes it
		// call siguienteDia.
		atrasar.setOnClickListener(new DiaArrowClickListener(this, tipoUsuario, 0));

		ImageView adelantar = view.findViewById(R.id.imageViewAdelantarDia);
		adelantar.setOnClickListener(new DiaArrowClickListener(this, tipoUsuario, 1));
	}

	private void configRecyclerView(View view) {
		recyclerViewTopics = view.findViewById(R.id.recyclerViewTopics);
		mLayoutManagerTopics = new LinearLayoutManager(requireContext());
		recyclerViewTopics.setLayoutManager(mLayoutManagerTopics);

		// touch guard manager  (this class is required to suppress scrolling while swipe-dismiss animation is running)
		mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
		mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
		mRecyclerViewTouchActionGuardManager.setEnabled(true);

		swipeManager = new RecyclerViewSwipeManager();

		// Create the Adapter
		mTopicAdapter = new TopicAdapter();
		// Every row and under-swipe button event is routed to a fragment handler with the clicked
		// view, which the handler turns back into an adapter position. A pin event does nothing
		// here.
		mTopicAdapter.setEventListener(new TopicAdapter.EventListener() {
			@Override
			public void onItemPinned(int position) {
			}

			@Override
			public void onItemViewClicked(View v) {
				onSucesoDiarioClick(v);
			}

			@Override
			public void onUnderSwipeableViewAsistirClicked(View v) {
				onBotonAsistirClicked(v);
			}

			@Override
			public void onUnderSwipeableViewConsultarClicked(View v) {
				onBotonConsultarClicked(v);
			}

			@Override
			public void onUnderSwipeableViewEditarClicked(View v) {
				onBotonEditarTopicClicked(v);
			}

			@Override
			public void onUnderSwipeableViewReabrirClicked(View v) {
				onBotonReabrirClicked(v);
			}
		});

		// The RecyclerView is given this wrapper rather than mTopicAdapter itself, while rows are
		// still read through mTopicAdapter by position.
		mWrappedAdapter = swipeManager.createWrappedAdapter(mTopicAdapter);

		recyclerViewTopics.setAdapter(mWrappedAdapter);

		mRecyclerViewTouchActionGuardManager.attachRecyclerView(recyclerViewTopics);
		swipeManager.attachRecyclerView(recyclerViewTopics);
	}

	@Override
	public void onStop() {
		try {
			// Any exception from the view model is swallowed so that super.onStop always runs.
			mViewModel.onStop();
		} catch (Exception ignored) {}
		super.onStop();
	}

	void diaAnterior(TipoUsuario tipoUsuario, View view) {
        // An organiser moves to the previous day's topics; every other user type asks for the
        // attendee's attendances of the previous day instead.
        if(tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {
        	mViewModel.solicitarTopicsDiaAnterior();
		} else {
			mViewModel.solicitarAsistenciasEstudianteDiaAnterior();
		}
	}

	void siguienteDia(TipoUsuario tipoUsuario, View view) {
        // This mirrors diaAnterior: an organiser asks for the next day's topics and any other type
        // for the attendee's next-day attendances.
        if(tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {
			mViewModel.solicitarTopicsDiaSiguiente();
        } else {
			mViewModel.solicitarAsistenciasEstudianteDiaSiguiente();
		}
	}

	private void setFechaText(TextView fechaAsistencia, Date date) {
		String template;
		Locale locale = getCurrentLocale(getContext());

		// Only Spanish gets the literal "de": the same date prints as "lunes, 3 de marzo" in
		// Spanish and "Monday, 3 March" in English.
		if (locale.getLanguage().equals("es")) {
			template = "EEEE, d 'de' MMMM";
		} else {
			template = "EEEE, d MMMM";
		}

		SimpleDateFormat sdf = new SimpleDateFormat(template, locale);
		fechaAsistencia.setText(sdf.format(date));
	}

	private void navegarCalendario(View view) {
		Navigation.findNavController(requireView()).navigate(R.id.action_navigation_auto_to_navigation_calendario);
	}

	private void mostrarDetallesRegistroAsistencia(RegistroAsistencia registroAsistencia) {
		// The record and its origin go into the activity-scoped summary view model before
		// navigating, so the summary screen reads them from that shared instance.
		AsistenciaResumenViewModel viewModel = new ViewModelProvider(requireActivity()).get(AsistenciaResumenViewModel.class);
		viewModel.setAsistencia(registroAsistencia);
		viewModel.setOrigenMarcaje(AsistenciaResumenViewModel.OrigenMarcaje.ORIGEN_HISTORICO_ASISTENCIA);
		Navigation.findNavController(requireView()).navigate(R.id.action_navigation_auto_to_navigation_resumen);
	}

	private void onBotonAsistirClicked(View v) {
		int position = recyclerViewTopics.getChildAdapterPosition(v);
		// NO_POSITION comes back when the view is no longer bound to an adapter item, and the tap
		// is then dropped.
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		SucesoDiarioItem sucesoDiario = mTopicAdapter.obtenerSucesoDiario(position);
		// The new attendance event is started from the row's activity and occurrence before moving
		// to the welcome screen.
		mViewModel.iniciarNuevoEventoAsistencia(sucesoDiario.getActividad(), sucesoDiario.getSuceso());
		Navigation.findNavController(requireView()).navigate(R.id.action_navigation_auto_to_navigation_bienvenida_profesor);
	}

	private void onBotonConsultarClicked(View v) {
		int position = recyclerViewTopics.getChildAdapterPosition(v);
		if (position != RecyclerView.NO_POSITION) {
			SucesoDiarioItem sucesoDiario = mTopicAdapter.obtenerSucesoDiario(position);
			// Rows without a registered attendance ignore this button.
			if(sucesoDiario.esAsistenciaRegistrada()) {
				mostrarDetallesRegistroAsistencia(sucesoDiario.getRegistroAsistencia());
			}
		}
	}

	private void onBotonEditarTopicClicked(View v) {
		int position = recyclerViewTopics.getChildAdapterPosition(v);
		if (position != RecyclerView.NO_POSITION) {
			TimetableViewModel viewModel = new ViewModelProvider(requireActivity(),
							ViewModelFactory.getInstance(requireActivity().getApplication()))
							.get(TimetableViewModel.class);
			// The row's activity is set on the activity-scoped TimetableViewModel, built with the
			// same factory, before the timetable screen opens.
			viewModel.establecerTopic(mTopicAdapter.obtenerSucesoDiario(position).getActividad());
			Navigation.findNavController(requireView()).navigate(R.id.action_navigation_auto_to_navigation_timetable);
		}
	}

	private void onBotonReabrirClicked(View v) {
		int position = recyclerViewTopics.getChildAdapterPosition(v);
		if (position != RecyclerView.NO_POSITION) {
			SucesoDiarioItem sucesoDiario = mTopicAdapter.obtenerSucesoDiario(position);
			// Reopening needs a registered attendance; the record is handed to the shared view
			// model for the reopen screen to pick up.
			if(sucesoDiario.esAsistenciaRegistrada()) {
				RegistroAsistencia asistencia = sucesoDiario.getRegistroAsistencia();
				mViewModel.establecerRegistroAsistenciaAReabrir(asistencia);
				Navigation.findNavController(requireView()).navigate(R.id.action_navigation_auto_to_reaperturaEventoFragment);
			}
		}
	}

	private void onSucesoDiarioClick(View v) {
		int position = recyclerViewTopics.getChildAdapterPosition(v);
		if (position != RecyclerView.NO_POSITION) {
			SucesoDiarioItem sucesoDiario = mTopicAdapter.obtenerSucesoDiario(position);

			// Swipeable rows are checked first, so a swipeable row that also has a registered
			// attendance toggles its pin instead of opening the details. A row that is neither
			// does nothing.
			if (sucesoDiario.esDeslizable()) {
				onSucesoDiarioDeslizableClick(position, sucesoDiario);
			} else if (sucesoDiario.esAsistenciaRegistrada()) {
				mostrarDetallesRegistroAsistencia(sucesoDiario.getRegistroAsistencia());
			}
		}
	}

	private void onSucesoDiarioDeslizableClick(int position, SucesoDiarioItem sucesoDiario) {
        // This keeps at most one row pinned: pinning a row first unpins all rows, and tapping the
        // pinned row just unpins it. Only the tapped position is redrawn here.
        if (sucesoDiario.estaEnclavijada()) {
            // unpin if tapped the pinned item
            sucesoDiario.setPinned(false);
        } else {
            // unpin all items first
			mTopicAdapter.eliminarSeleccionTodosItems();

            // pin if tapped the unpinned item
			sucesoDiario.setPinned(true);
        }

        mTopicAdapter.notifyItemChanged(position);
    }

	/** The form the lifecycle observers' dispatcher (ObserverDispatcher) calls. */
	@SuppressWarnings("unchecked")
	public static void handleResource(AsistenciaAutoFragment target, Resource value) {
		// The raw Resource is passed on unchecked and is assumed to carry a list of
		// SucesoDiarioItem.
		target.actualizarListaSucesosDelDia(value);
	}

	private void actualizarListaSucesosDelDia(Resource<List<SucesoDiarioItem>> sucesosDiarios) {
        // The list is replaced only when data is present, so a LOADING or ERROR update with null
        // data keeps the previous day's rows on screen. For example, a LOADING update with null
        // data shows the progress message and leaves the list alone. A later SUCCESS update with
        // data refills the list, scrolls to the top and hides the modal.
        if (sucesosDiarios.data != null) {
			mTopicAdapter.establecerTopics(sucesosDiarios.data);
			recyclerViewTopics.scrollToPosition(0);
		}

        switch (sucesosDiarios.status) {
			case SUCCESS:
				((MainActivity)requireActivity()).ocultarMensajeModal();
				break;
			case LOADING:
				((MainActivity)requireActivity()).mostrarMensajeProgreso(R.string.text_rotulo_espera);
				break;
			case ERROR:
				((MainActivity)requireActivity()).mostrarMensajeError(sucesosDiarios.message);
				break;
		}
	}

	@Override
	public void onDestroyView() {
		// The view can be recreated while this fragment instance lives on. Each swipe-related
		// object is released and set to null, and onCreateView builds fresh ones.
		if (swipeManager != null) {
			swipeManager.release();
			swipeManager = null;
		}

		if (mRecyclerViewTouchActionGuardManager != null) {
			mRecyclerViewTouchActionGuardManager.release();
			mRecyclerViewTouchActionGuardManager = null;
		}

		if (recyclerViewTopics != null) {
			recyclerViewTopics.setItemAnimator(null);
			recyclerViewTopics.setAdapter(null);
			recyclerViewTopics = null;
		}

		// The wrapper is released only after the RecyclerView has let go of it through
		// setAdapter(null).
		if (mWrappedAdapter != null) {
			WrapperAdapterUtils.releaseAll(mWrappedAdapter);
			mWrappedAdapter = null;
		}

		mTopicAdapter = null;
		mLayoutManagerTopics = null;

		super.onDestroyView();
	}

	private Locale getCurrentLocale(@NonNull Context context) {
		// The first entry of the configuration's locale list is the one with highest priority, and
		// it drives the date format.
		return context.getResources().getConfiguration().getLocales().get(0);
	}
}
