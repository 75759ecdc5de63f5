/*
 * Holds a firmware file's name, MD5 string and data as three strings given together to the
 * constructor; nothing here computes or compares the MD5 against the data.
 */
package com.valmerel.soap.model;

public class FirmwareFile {
    private String name;
    private String MD5;
    private String data;

    public FirmwareFile(String name, String MD5, String data) {
        this.name = name;
        this.MD5 = MD5;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getMD5() {
        return MD5;
    }

    public String getName() {
        return name;
    }

    public void setData(String data) {
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setName(String name) {
        this.name = name;
    }
}
