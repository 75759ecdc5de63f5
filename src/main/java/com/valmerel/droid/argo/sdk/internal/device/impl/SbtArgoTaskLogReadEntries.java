/*
 * Reads a run of device log entries from a given start index and wraps them, together with a flag
 * saying whether more remain, into an ArgoLogEntriesBlock through the I/O handler's log model
 * adapter. executeTask sends repeated readLog block requests on the feature-level-2 master command
 * handler. After each response it moves the start index forward by the number of entries returned.
 * It stops when the device reports nothing more, when the requested count has been collected, or
 * when the device answers with one of two end-of-log status values. The task needs master mode and
 * at least FL_2.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.SbtReadBlockRequest;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntry;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

class SbtArgoTaskLogReadEntries
		extends AbstractSbtArgoDeviceIoTask<ArgoLogEntriesBlock>
{
	// =================================================================================================================
	// Class Constants
	// =================================================================================================================

	public static final boolean MASTER_MODE_REQUIRED = true;

	public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;
	
	
	// =================================================================================================================
	// Members
	// =================================================================================================================

	private final int startIndex;
	/**
	 * Upper bound on the entries returned; the constructor rejects zero, and executeTask further
	 * caps it at 65535.
	 */
	private final int maxCount;


	// =================================================================================================================
	// Constructors
	// =================================================================================================================

	public SbtArgoTaskLogReadEntries(final IArgoSbtDeviceIoHandler ioHandler, final int startIndex, final int maxCount) {
		super(ioHandler);

		ArgUtils.assertUInt(startIndex);
		ArgUtils.assertUIntNotZero(maxCount);

		this.startIndex = startIndex;
		this.maxCount = maxCount;
	}


	// =================================================================================================================
	// override AbstractSbtArgoDeviceIoTask
	// =================================================================================================================

	@Override
	@SneakyThrows
	public final ArgoLogEntriesBlock executeTask() {
		ArgoLogEntriesBlock argoLogEntriesBlock;

		// Indexes above 65535 are never sent to the device; the result is an empty block at the
		// requested index with moreAvailable false.
		if (startIndex > 65535) {
			// out of startIndex bounds -> return empty log entries block
			argoLogEntriesBlock = ioHandler.getLogModelAdapter().wrapLogEntriesBlock(startIndex, false, new SbtLogEntry[0]);
		} else {
			final ISbtClientFl2MasterCmdHandler cmdHandler = ioHandler.getFl2MasterCmdHandler();
			
			int nextStartIndex = startIndex;
			// For example, maxCount 70000 gives 65535 and maxCount 20 gives 20.
			int remainingCount = Math.min(maxCount, 65535);
			
			// Only the initial capacity is capped at 1000, so a large maxCount does not
			// preallocate a huge list; the list still grows as needed.
			final List<SbtLogEntry> sbtLogEntryList = new ArrayList<>(Math.min(maxCount, 1000));

			// is there more to read ?
			boolean moreAvailable = true;
			
			while (moreAvailable && remainingCount > 0) {
				final SbtReadBlockRequest sbtReadRequest =
						new SbtReadBlockRequest(
								nextStartIndex,
								remainingCount);
				
				try {
					final SbtLogEntriesReadResponse sbtLogEntriesReadResponse = cmdHandler.readLog(sbtReadRequest);
					
					moreAvailable = sbtLogEntriesReadResponse.isMoreAvailable();
					
					final SbtLogEntry[] readLogEntries = sbtLogEntriesReadResponse.getEntries();
					// Start 100 with 40 entries returned moves the next request to 140, asking for
					// the remaining count minus 40.
					nextStartIndex += readLogEntries.length;
					
					for (final SbtLogEntry readLogEntry : readLogEntries) {
						sbtLogEntryList.add(readLogEntry);
						// Entries past the remaining count are dropped; once it reaches zero the
						// while condition ends the loop, so the stale nextStartIndex is never
						// used.
						if (--remainingCount == 0) {
							break;
						}
					}
				} catch (final SbtClientCmdFailureException e) {
					final int statusCodeValue = e.getCmdStatus().getValue();
					// These two status values end reading without an error and keep the entries
					// gathered so far. Any other status is rethrown; @SneakyThrows lets that
					// checked exception leave executeTask undeclared.
					if (statusCodeValue == 0x07 || statusCodeValue == 0x50) {
						// the end of the log has been reached
						moreAvailable = false;
						break;
					}
					
					throw e;
				}
			}
			
			final SbtLogEntry[] logEntries = sbtLogEntryList.toArray(new SbtLogEntry[sbtLogEntryList.size()]);
			
			// The block carries the original startIndex, not nextStartIndex, and moreAvailable as
			// last reported, which stays true if only the count limit stopped the loop.
			argoLogEntriesBlock = ioHandler.getLogModelAdapter().wrapLogEntriesBlock(startIndex, moreAvailable, logEntries);
		}
		
		return argoLogEntriesBlock;
	}
	
	@Override
	public final SbtFeatureLevel getRequiredFeatureLevel() {
		return FEATURE_LEVEL_MIN;
	}

	@Override
	public final boolean requiresMasterMode() {
		return MASTER_MODE_REQUIRED;
	}
}
