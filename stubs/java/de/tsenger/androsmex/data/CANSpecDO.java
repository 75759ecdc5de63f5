// Stand-in for de.tsenger.androsmex's stored CAN (not served): a card's CAN with the holder's name and NIF.
package de.tsenger.androsmex.data;

public class CANSpecDO {
    private final String can;
    private final String userName;
    private final String userNif;

    public CANSpecDO(String can, String userName, String userNif) {
        this.can = can;
        this.userName = userName;
        this.userNif = userNif;
    }

    public String getCanNumber() {
        return can;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNif() {
        return userNif;
    }
}
