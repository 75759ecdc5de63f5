/*
 * Translates the file-transfer states reported by BluetoothTaskLockUpdate into the states exposed
 * to listeners of the update library. A static table, filled once when the class loads, pairs
 * eight transfer states with their namesakes. mapState looks a state up and falls back to
 * UNKNOWN_STATE for anything not in the table.
 */
package com.solravex.tesalocklibrary;

import com.solravex.tesalocklibrary.TesaLockUpdateLib.OnUpdateProgressChangedListener;

import java.util.HashMap;

abstract class StateMapper {
    /**
     * Filled only by the static block below and read only by mapState. A transfer state added
     * later needs an entry here, or listeners receive it as UNKNOWN_STATE.
     */
    private static final HashMap<BluetoothTaskLockUpdate.OnFileTransferProgressChange.State,TesaLockUpdateLib.OnUpdateProgressChangedListener.State > stateMap = new HashMap<>();

    static {
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.CONNECTING,OnUpdateProgressChangedListener.State.CONNECTING);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.AUTHENTICATING,OnUpdateProgressChangedListener.State.AUTHENTICATING);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.SENDING_BOOTLOADER_FILE,OnUpdateProgressChangedListener.State.SENDING_BOOTLOADER_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.WRITING_BOOTLOADER_FILE,OnUpdateProgressChangedListener.State.WRITING_BOOTLOADER_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.SENDING_STACK_FILE,OnUpdateProgressChangedListener.State.SENDING_STACK_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.WRITING_STACK_FILE,OnUpdateProgressChangedListener.State.WRITING_STACK_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.SENDING_APP_FILE,OnUpdateProgressChangedListener.State.SENDING_APP_FILE);
        stateMap.put(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State.WRITING_APP_FILE,OnUpdateProgressChangedListener.State.WRITING_APP_FILE);
    }


    public static OnUpdateProgressChangedListener.State mapState(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State state){
        // A null state, or any state without an entry, yields UNKNOWN_STATE rather than null.
        if(stateMap.containsKey(state)){
            return stateMap.get(state);
        }
        return OnUpdateProgressChangedListener.State.UNKNOWN_STATE;
    }
}
