/*
 * Writes a device's scheduled passage mode from an IseoOfficeModeData holding up to two programs.
 * After login, parameter 416 is written with whether any program is present. Only when at least
 * one is present are two schedules built from program 1 and program 2 and written to parameters
 * 417 and 418. A missing program in that case becomes a disabled schedule rather than being
 * skipped. The callback receives null or a DeviceIOException through the base class run flow.
 */
package it.evverel.modules.argosdk.commons.lockservice.commands.argo;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamTypedValue;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPassageModeSchedule;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPmsActivationMode;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoPmsDeactivationMode;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTpWeekday;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoOfficeModeData;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoOfficeModeProgram;
import it.evverel.modules.argosdk.commons.lockservice.util.DeviceIoFailureCodeManager;

public class SetScheduledPassageModeCommand extends AbstractCommand<Void> {
    private final String password;
    /**
     * execute reads both programs from this object without a null check.
     */
    private final IseoOfficeModeData officeModeData;

    public SetScheduledPassageModeCommand(
            ArgoSdkMgr sdk,
            ArgoDevice argoDevice,
            String password,
            IseoOfficeModeData officeModeData,
            LockServiceCommandCallback<Void> lockServiceCommandCallback) {
        super(
                sdk,
                argoDevice,
                lockServiceCommandCallback);
        this.password = password;
        this.officeModeData = officeModeData;
    }

    /**
     * Turns one program into an SDK schedule; a null program gives a schedule on which only
     * enabled is set, to false.
     */
    private ArgoPassageModeSchedule createSchedulePassageMode(IseoOfficeModeProgram program) {
        ArgoPassageModeSchedule.Builder passageModeScheduleBuilder =
                this.sdk.getModelMgr().createPassageModeScheduleBuilder();

        // if the program set is null
        // then disable program
        if (program == null) {
            passageModeScheduleBuilder.setEnabled(false);

        } else {
            // Defaults are manual activation and automatic deactivation; deactivation is never
            // changed below.
            ArgoPmsActivationMode activationMode = ArgoPmsActivationMode.MANUAL;
            ArgoPmsDeactivationMode deactivationMode = ArgoPmsDeactivationMode.AUTO;

            // First access takes priority over automatic: a program with both flags true gets
            // FIRST_PERSON_IN, one with only automatic gets AUTO, and one with neither stays
            // MANUAL.
            if (program.isEnableOnFirstAccess()) {
                activationMode = ArgoPmsActivationMode.FIRST_PERSON_IN;
            } else if (program.isAutomatic()) {
                activationMode = ArgoPmsActivationMode.AUTO;
            }

            passageModeScheduleBuilder.setEnabled(true);

            passageModeScheduleBuilder.setActivationMode(activationMode);
            passageModeScheduleBuilder.setDeactivationMode(deactivationMode);

            // Each weekday flag is copied one to one from the program's matching boolean.
            passageModeScheduleBuilder.setWeekdayEnabled(ArgoTpWeekday.MONDAY, program.isMon());
            passageModeScheduleBuilder.setWeekdayEnabled(ArgoTpWeekday.TUESDAY, program.isTue());
            passageModeScheduleBuilder.setWeekdayEnabled(ArgoTpWeekday.WEDNESDAY, program.isWed());
            passageModeScheduleBuilder.setWeekdayEnabled(ArgoTpWeekday.THURSDAY, program.isThu());
            passageModeScheduleBuilder.setWeekdayEnabled(ArgoTpWeekday.FRIDAY, program.isFri());
            passageModeScheduleBuilder.setWeekdayEnabled(ArgoTpWeekday.SATURDAY, program.isSat());
            passageModeScheduleBuilder.setWeekdayEnabled(ArgoTpWeekday.SUNDAY, program.isSun());

            // The from and to values are passed through unchanged; nothing here checks that from
            // comes before to.
            passageModeScheduleBuilder.setActivationTime(program.getTimeIntervalMinutesFrom());
            passageModeScheduleBuilder.setDeactivationTime(program.getTimeIntervalMinutesTo());
        }

        return passageModeScheduleBuilder.build();
    }

    @Override
    public final Object execute(ArgoDevice argoDevice) throws DeviceIOException {
        DeviceIOException deviceIOException;

        ArgoSdkMgr argoSDK = this.sdk;
        ArgoModelMgr argoModelMgr = argoSDK.getModelMgr();

        try {
            login(this.password);

            // False only when both programs are null; for example, program 1 set and program 2
            // null gives true.
            boolean enablePassageModeSchedule = !(this.officeModeData.getProgram1() == null &&
                    this.officeModeData.getProgram2() == null);

            ArgoCfgParamTypedValue argoCfgParamTypedValue =
                    argoModelMgr.getCfgParamTypedValueFactory()
                            .createBooleanValue(enablePassageModeSchedule);

            // 416 is written on every run before 417 and 418, so data with no programs still
            // writes false here.
            argoDevice.getConfiguration().writeParam(416, argoCfgParamTypedValue);

            // With both programs null, 417 and 418 are not written at all.
            if (enablePassageModeSchedule) {
                ArgoPassageModeSchedule schedule1 = createSchedulePassageMode(this.officeModeData.getProgram1());
                ArgoCfgParamTypedValue paramValue1 = argoModelMgr.getCfgParamTypedValueFactory()
                        .createPassageModeSchedule(schedule1);
                argoDevice.getConfiguration().writeParam(417, paramValue1);

                // Example: a null program 2 here produces a disabled schedule that is still
                // written to 418.
                ArgoPassageModeSchedule schedule2 = createSchedulePassageMode(this.officeModeData.getProgram2());
                ArgoCfgParamTypedValue paramValue2 = argoModelMgr.getCfgParamTypedValueFactory()
                        .createPassageModeSchedule(schedule2);
                argoDevice.getConfiguration().writeParam(418, paramValue2);
            }

        } catch (ArgoDeviceIoException argoDeviceIoException) {
            deviceIOException = new DeviceIOException(
                    DeviceIoFailureCodeManager.createFromArgoIOFailureCode(argoDeviceIoException.getFailureCode()));
            throw deviceIOException;
        } catch (InterruptedException e) {
            deviceIOException = new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, e.getMessage(), e);
            throw deviceIOException;
        }

        return null;
    }
}
