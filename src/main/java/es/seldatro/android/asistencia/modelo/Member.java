/*
 * Immutable identity of a user (username, first name, surname) with value equality over all three
 * fields and a display name that falls back from full name to username to "-".
 */
package es.seldatro.android.asistencia.modelo;

import java.util.Objects;

public class Member {

	private final String username;
	private final String nombre;
	private final String apellido;

	/** Constructor */
	public Member(String vUserName, String vNombre, String vApellido) {
		this.username = vUserName;
		this.nombre = vNombre;
		this.apellido = vApellido;
	}

	public Member(Member evi) {
		this.username = evi.username;
		this.nombre = evi.nombre;
		this.apellido = evi.apellido;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses an exact class check, so an instance of a subclass never equals a Member.
		if (o == null || getClass() != o.getClass()) return false;
		Member member = (Member) o;
		return
			Objects.equals(username, member.username) &&
			Objects.equals(nombre, member.nombre) &&
			Objects.equals(apellido, member.apellido);
	}

	@Override
	public int hashCode() {
		return Objects.hash(username, nombre, apellido);
	}

	public String getApellido() {
		return apellido;
	}

	public String getNombre() {
		return nombre;
	}

	private String getNombreApellido() {

		if ((nombre!=null) && apellido!=null){
			return (nombre +" "+ apellido);
		}
		return null;
	}
	
	/**
	 * Example: "Ana" and "Ruiz" give "Ana Ruiz". If either name part is missing and the username
	 * is "aruiz", the result is "aruiz". If a name part is missing and the username is null or
	 * empty, the result is "-".
	 */
	public String getNombreCompleto() {
		
		String nomCompleto="-";
		if ((getNombreApellido() == null) || (getNombreApellido().isEmpty())) {
			if ((getUsername() != null) && (!getUsername().isEmpty()))
				nomCompleto = getUsername();
		} else {
			nomCompleto = getNombreApellido();
		}
		
		return nomCompleto;
	}
	
	public String getUsername() {
		return username;
	}
}
