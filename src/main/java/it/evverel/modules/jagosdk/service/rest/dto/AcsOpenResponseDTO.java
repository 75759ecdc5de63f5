/*
 * Response of the open call, holding one password string read through getPassword.
 */
package it.evverel.modules.jagosdk.service.rest.dto;

public class AcsOpenResponseDTO {
  private String password;

  public AcsOpenResponseDTO() {}

  public AcsOpenResponseDTO(String password) {
    this.password = password;
  }

  public String getPassword() {
    return password;
  }
}
