package com.google.android.material.color;

import android.content.Context;
import android.content.res.loader.ResourcesLoader;
import android.os.ParcelFileDescriptor;
import android.system.Os;

import androidx.annotation.RequiresApi;
import androidx.media3.exoplayer.source.mediaparser.a_2;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Stays null on every failure path, so the null check at the end alone decides the return value.
 */
@RequiresApi(30)
final class ResourcesLoaderUtils {

  private ResourcesLoaderUtils() {}

  /**
   * Creates a resources table from the given colors and adds a loader providing it to the
   * target context's resources. Returns whether the loader was added.
   */
  public static boolean a(Context targetContext, Map newColors) {
    ResourcesLoader resourcesLoader = null;
    try {
      // Generate the resource table and create the resources loader which can provide updated
      // dynamic color resources.
      byte[] resourceTable = ColorResourcesTableCreator.h(targetContext, newColors);
      // An empty table yields no loader, and the method returns false without opening any
      // descriptor.
      if (resourceTable.length != 0) {
        // Write the resource table to the file descriptor.
        FileDescriptor fileDescriptor = null;
        ResourcesLoader newResourcesLoader;
        try {
          fileDescriptor = a_2.n();
          if (fileDescriptor == null) {
            return false;
          }
          try (OutputStream outputStream = new FileOutputStream(fileDescriptor)) {
            outputStream.write(resourceTable);
            // The duplicate is closed when this block ends, after the provider has been built from
            // it. The original descriptor is closed separately in the finally block.
            try (ParcelFileDescriptor dupFileDescriptor = ParcelFileDescriptor.dup(fileDescriptor)) {
              a_2.s();
              newResourcesLoader = a_2.g();
              newResourcesLoader.addProvider(a_2.h(dupFileDescriptor));
            }
          }
        } finally {
          // Null when a_2.n() returned null or threw, so there is nothing to close.
          if (fileDescriptor != null) {
            Os.close(fileDescriptor);
          }
        }
        // Only keep the loader once every stream and descriptor was closed without error.
        resourcesLoader = newResourcesLoader;
      }
    } catch (Exception ex) {
      // Do nothing since resourcesLoader will still be null if anything goes wrong
    }

    // Add the loader to the resources of the target context and return indicating if we've done
    // this operation.
    if (resourcesLoader != null) {
      targetContext.getResources().addLoaders(resourcesLoader);
      return true;
    } else {
      return false;
    }
  }
}
