/*
 * Groups decoded frames with the text comments of the file they came from. Both arrays are
 * shallow-copied on construction and on every getter call, so callers cannot change the stored
 * arrays, though the frame objects themselves are shared.
 */
package com.valmerel.iclc.io.ifb.extra;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class IfbEncFrameFile extends AbstractComplexPojo {
	private final String[] comments;
	private final IfbEncFrame[] encFrames;
	
	public IfbEncFrameFile(final IfbEncFrame[] encFrames)
			throws IllegalArgumentException {
		
		// Supplies an empty comment array, so hasComments returns false for files built this way.
		this(encFrames, new String[0]);
	}
	
	public IfbEncFrameFile(final IfbEncFrame[] encFrames,
			final String[] comments) 
					throws IllegalArgumentException {
		
		ArgUtils.assertArrayNotNull(encFrames);
		ArgUtils.assertArrayNotNull(comments);
		this.encFrames = encFrames.clone();
		this.comments = comments.clone();
	}
	
	public String[] getComments() {
		return this.comments.clone();
	}
	
	public int getEncFrameCount() {
		return this.encFrames.length;
	}
	
	public IfbEncFrame[] getEncFrames() {
		return this.encFrames.clone();
	}
	
	public boolean hasComments() {
		return (this.comments.length > 0);
	}
}
