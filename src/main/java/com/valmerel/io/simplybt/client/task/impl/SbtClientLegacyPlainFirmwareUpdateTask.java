/*
 * Uploads a firmware image to a device over a session. It sends a start request with the firmware
 * info and size, then streams the data in numbered blocks sized to fit the session payload. It
 * ends with an end request carrying a CRC8 of the whole image, which is also the task result.
 * Progress is reported in weighted work units throughout.
 */
package com.valmerel.io.simplybt.client.task.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0FwUpdateCmdHandler;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmware;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateDataBlock;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateEndRequest;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateStartRequest;

import lombok.SneakyThrows;

/**
 * 旧版携带 CRC8
 * 的无加密固件更新任务实现。
 */
public class SbtClientLegacyPlainFirmwareUpdateTask extends AbstractSbtClientTask<UBytes> {
	
	/** 约定初始工作量用于固件升级开始命令 */
	public static final int WORK_FW_UPDATE_START = 1000;
	/** 约定初始工作量用于固件升级结束命令 */
	public static final int WORK_FW_UPDATE_END = 1000;
	
	public final ISbtClientFl0FwUpdateCmdHandler cmdHandler;
	public final SbtDeviceFirmware firmware;
	
	/**
	 * 
	 * @param cmdHandler 固件更新指令处理器，不能为 {@code null}。
	 * @param firmware 指定固件，不能为 {@code null}。
	 * @throws IllegalArgumentException 如果任意参数为 {@code null} 时抛出。
	 */
	public SbtClientLegacyPlainFirmwareUpdateTask(
			final ISbtClientFl0FwUpdateCmdHandler cmdHandler, final SbtDeviceFirmware firmware
	) throws IllegalArgumentException {
		super();
		ArgUtils.assertNotNull(cmdHandler);
		ArgUtils.assertNotNull(firmware);
		this.cmdHandler = cmdHandler;
		this.firmware = firmware;
	}

	@Override
	@SneakyThrows
	public final UBytes doWork() {
		final SbtDeviceFirmware firmware = this.firmware;
		// Total work counts 1000 units each for start and end plus one unit per firmware byte. For
		// example, a 10000-byte image gives 12000, so progress reads 1000 after start, 11000 after
		// the last block and 12000 at the end.
		final int maxWork = WORK_FW_UPDATE_START + firmware.getDataSize() + WORK_FW_UPDATE_END;
		
		final ISbtClientFl0FwUpdateCmdHandler cmdHandler = this.cmdHandler;
		final ISbtClientSession session = cmdHandler.getCmdExecutionStrategy().getSession();
		final int maxPayloadSize = session.getMaxPayloadSize();
		// The CRC8 is computed over the complete image before any command is sent; the same value
		// goes into the end request and is returned.
		final UBytes deviceFwCrc8 = UBytes.createUnsafe(session.getContext().getModelCodecProvider().getFwUpdateDataCrc8Builder().create(firmware.getData()));
		
		// The handler derives the per-block data limit from the session's maximum payload size.
		final int dataBlockMaxSize = cmdHandler.calcMaxFwDataBlockSize(maxPayloadSize);
		
		final IByteArrDecoder dataDecoder = new DefaultByteArrDecoder(firmware.getData());
		int currentBlockIndex = 0;
		int workDone = WORK_FW_UPDATE_START;
		// The start command is sent before any data block, and the first progress report of 1000
		// follows only after it returns.
		cmdHandler.startPlainFwUpdate(new SbtDeviceFwUpdateStartRequest(firmware.getInfo(), firmware.getDataSize()));
		fireTaskProgress(workDone, maxWork);
		
		while (dataDecoder.getRemaining() > 0) {
			// Cancellation is checked once per block, before that block is read.
			throwIfCanceled();
			// The last block takes whatever remains: with 10000 bytes and a 4096-byte limit the
			// blocks are 4096, 4096 and 1808 bytes, indexed 0, 1 and 2. An empty image sends no
			// blocks and goes straight to the end command.
			final UBytes block = dataDecoder.readUBytes(Math.min(dataBlockMaxSize, dataDecoder.getRemaining()));
			cmdHandler.sendFwDataBlock(new SbtDeviceFwUpdateDataBlock(currentBlockIndex++, block));
			// Progress grows by the bytes actually sent, so a short final block adds less than the
			// limit.
			workDone += block.length();
			fireTaskProgress(workDone, maxWork);
		}
		cmdHandler.endFwUpdate(new SbtDeviceFwUpdateEndRequest(deviceFwCrc8));
		workDone += WORK_FW_UPDATE_END;
		fireTaskProgress(workDone, maxWork);
		
		return deviceFwCrc8;
	}
}
