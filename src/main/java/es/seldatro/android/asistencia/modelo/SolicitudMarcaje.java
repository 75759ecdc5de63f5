/*
 * Collects the data of one check-in request: distance, document, mode, notes, origin, attendance
 * type and location. The constructor presets normal attendance, the origin "ANDROID" and in-person
 * mode through the setters. The distance starts at 0.0 and the other fields start null until set.
 */
package es.seldatro.android.asistencia.modelo;

public class SolicitudMarcaje {

	private double distancia;
	private String documento;
	private ModoAsistencia modo;
	private String notasAsistencia;
	private String origen;
	private TipoAsistencia tipoAsistencia;
	private Ubicacion ubicacion;

	public SolicitudMarcaje() {
		setTipoAsistencia(TipoAsistencia.ASISTENCIA_NORMAL);
		setOrigen("ANDROID");
		setModoAsistencia(ModoAsistencia.MODO_ASISTENCIA_PRESENCIAL);
	}

	public double getDistancia() {
		return distancia;
	}

	public String getDocumento() {
		return documento;
	}

	/**
	 * The mode is stored in the field modo, although the getter and setter are named after
	 * ModoAsistencia.
	 */
	public ModoAsistencia getModoAsistencia() {
		return modo;
	}

	public String getNotasAsistencia() {
		return notasAsistencia;
	}

	public String getOrigen() {
		return origen;
	}

	public TipoAsistencia getTipoAsistencia() {
		return tipoAsistencia;
	}

	public Ubicacion getUbicacion() {
		return ubicacion;
	}

	/**
	 * Stores the distance as given with no range check, so a negative or NaN value passes through
	 * unchanged.
	 */
	public void setDistancia(double distancia){
		this.distancia = distancia;
	}

	public void setDocumento(String vDocumento){	
		documento = vDocumento;
	}

	public void setModoAsistencia(ModoAsistencia vModo){
		modo = vModo;
	}

	public void setNotasAsistencia(String notasAsistencia){
		this.notasAsistencia = notasAsistencia;
	}

	public void setOrigen(String vOrigen){
		origen = vOrigen;
	}

	public void setTipoAsistencia(TipoAsistencia vTipoAsistencia){
		tipoAsistencia = vTipoAsistencia;
	}

	public void setUbicacion(Ubicacion vUbic){	
		ubicacion = vUbic;
	}
}
