package com.oblevex.justinmobile.obscured;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 This class represents objects allow to execute a given {@link Runnable}, with the goal of serializing the execution
 */
public class SerialExecutor implements Executor{
    /**
     The instance object that actually perform the execution
     */
    private Executor delegate;

    /**
     Class constructor. Build just in time a single thread executor
     */
    public SerialExecutor(){
        // Commands run one at a time in submission order on a single worker. A command that throws
        // does not stop later ones.
        this.delegate = Executors.newSingleThreadExecutor();
    }

    /**
     Perform the execution itself
     @param command The given {@link Runnable} that contains the execution code
     */
    @Override
    public void execute(Runnable command){
        this.delegate.execute(command);
    }
}
