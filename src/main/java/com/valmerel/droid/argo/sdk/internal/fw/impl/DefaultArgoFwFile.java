/*
 * Pairs a firmware file info with its byte content and optional comment lines, rejecting a missing
 * info or data and keeping the comments in a defensively copied array.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

class DefaultArgoFwFile extends AbstractSimplePojo implements IArgoFwFile {

  private static final String[] NO_COMMENTS = new String[0];

  private final String[] comments;
  private final IArgoFwFileInfo info;
  private final UBytes data;

  public DefaultArgoFwFile(final IArgoFwFileInfo info, final UBytes data) {

    this(info, data, NO_COMMENTS);

  }

  public DefaultArgoFwFile(final IArgoFwFileInfo info, final UBytes data, final String[] comments) {

    super();

    ArgUtils.assertNotNull(info);
    ArgUtils.assertNotNull(data);

    this.info = info;
    this.data = data;

    // Null and empty both become the shared empty array, so getComments never returns null.
    if ((comments == null) || (comments.length == 0)) {
      this.comments = NO_COMMENTS;
    }
    else {
      this.comments = comments.clone();
    }

  }

  // implementation of IArgoFwFile

  @Override
  public String[] getComments() {

    // Returns a copy on each call, so callers cannot change the stored comments; cloning the
    // shared empty array yields a new empty one.
    return comments.clone();

  }

  @Override
  public UBytes getData() {

    return this.data;

  }

  @Override
  public IArgoFwFileInfo getInfo() {

    return this.info;

  }

  // EOC

}
