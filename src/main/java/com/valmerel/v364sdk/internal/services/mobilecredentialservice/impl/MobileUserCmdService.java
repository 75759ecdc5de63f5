/*
 * Sends user lock commands by building a UserCommandTask from the shared keychain, the user
 * identity, the lock and a LockCommand value. Each public method logs its name and then runs its
 * helper through tryTask. The helper submits the task to the command executor and blocks on the
 * result, so commands from all threads run one after another. The LockResponse the task produces
 * is handed back typed as ILockResponse.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl;

import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd.LockCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockResponse;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.user.UserCommandTask;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockResponse;

import java.util.logging.Level;
import java.util.logging.Logger;

public class MobileUserCmdService implements IMobileUserCmdService {
    private static final String TAG = MobileUserCmdService.class.getSimpleName();

    private final Logger logger = Logger.getLogger(MobileUserCmdService.class.getSimpleName());

    /**
     * Assigned from outside before any command is sent; this class never sets these fields.
     */
    public MobileTaskExecutor taskExecutor;
    public DroidUserIdentity userIdentity;
    public IKeyChain keyChain;

    private LockResponse alwaysOpenLockCommand(ILock lock, boolean on) throws Exception {
        // A true value for on selects ALWAYS_OPEN_ON and false selects ALWAYS_OPEN_OFF; only the
        // enum value differs between the two.
        return taskExecutor.getCommandExecutor().submit(new UserCommandTask(keyChain, userIdentity, lock, on ? LockCommand.ALWAYS_OPEN_ON : LockCommand.ALWAYS_OPEN_OFF)).get();
    }

    private LockResponse emergencyLockCommand(ILock lock, boolean on) throws Exception {
        // Same pattern as the always-open helper, with the EMERGENCY_ON and EMERGENCY_OFF
        // commands.
        return taskExecutor.getCommandExecutor().submit(new UserCommandTask(keyChain, userIdentity, lock, on ? LockCommand.EMERGENCY_ON : LockCommand.EMERGENCY_OFF)).get();
    }

    public LockResponse openLockCommand(ILock lock) throws Exception {
        return taskExecutor.getCommandExecutor().submit(new UserCommandTask(keyChain, userIdentity, lock, LockCommand.OPEN)).get();
    }

    public LockResponse resetOwnershipLockCommand(ILock lock) throws Exception {
        return taskExecutor.getCommandExecutor().submit(new UserCommandTask(keyChain, userIdentity, lock, LockCommand.RESET_OWNERSHIP)).get();
    }

    @Override
    public ILockResponse alwaysOpenLock(ILock lock, boolean on) throws V364SdkException {
        logger.log(Level.INFO, "alwaysOpenLock");
        // tryTask turns a failure on the command thread into V364SdkException; the cast only
        // changes the declared type of the returned response.
        return (ILockResponse) taskExecutor.tryTask(() -> alwaysOpenLockCommand(lock, on));
    }

    @Override
    public ILockResponse emergencyLock(ILock lock, boolean on) throws V364SdkException {
        logger.log(Level.INFO, "emergencyLock");
        return (ILockResponse) taskExecutor.tryTask(() -> emergencyLockCommand(lock, on));
    }

    @Override
    public ILockResponse openLock(ILock lock) throws V364SdkException {
        logger.log(Level.INFO, "openLock");
        return (ILockResponse) taskExecutor.tryTask(() -> openLockCommand(lock));
    }

    @Override
    public ILockResponse resetOwnershipLock(ILock lock) throws V364SdkException {
        logger.log(Level.INFO, "resetOwnershipLock");
        return (ILockResponse) taskExecutor.tryTask(() -> resetOwnershipLockCommand(lock));
    }
}
