/*
 * Callbacks for choosing an image from the camera or the gallery.
 */
package com.caltemex.features.notices.activities.mvvm.listener;

public interface ImagePickerListener {
    void onFromCameraClick();
    void onFromGalleryClick();
}
