package net.cyritro.libuniversiacore;

/**
 * Define the types to be obtained from the service and that only access data
 * according to this model
 */
public enum LayoutTypes {

    /**
     * Each string is the layout identifier sent by the service. getValue returns it for
     * comparison.
     */
    FULL_IMAGE("full_image"),
    FULL_IMAGE_MULTIPLY("full_image_multiply"),
    FULL_TEXT("full_text"),
    PARTIAL("partial"),
    PARTIAL_IMAGE("partial_image");

    String value;

    LayoutTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
