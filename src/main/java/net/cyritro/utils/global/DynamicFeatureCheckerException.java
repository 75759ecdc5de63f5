/*
 * Checked exception whose getMessage always puts a fixed error prefix before the detail message
 * given at construction.
 */
package net.cyritro.utils.global;

import androidx.annotation.Nullable;

public class DynamicFeatureCheckerException extends Exception
{
    public DynamicFeatureCheckerException(String detailMessage) { super(detailMessage); }

    @Nullable
    @Override
    public String getMessage() {
        return "Error getting the initialization parameters!! "+super.getMessage();
    }

}
