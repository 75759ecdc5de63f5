package com.bratevio.bluetoothlowenergy;

public final class R {
  private R() {}

  public static final class id {
    public static final int macText = 2131363378;
    public static final int progressBar = 2131363656;
    public static final int rssiText = 2131363952;
    public static final int textView = 2131364208;
    public static final int textView2 = 2131364211;
    public static final int toggleButton = 2131364294;

    private id() {}
  }

  public static final class layout {
    public static final int device_connection = 2131558572;
    public static final int scanned_device_row = 2131558913;

    private layout() {}
  }

  public static final class string {
    public static final int request_location_content = 2132018719;
    public static final int request_location_title = 2132018720;

    private string() {}
  }
}
