package net.cyritro.libuniversiacore;

/**
 * Configuration handed to a component through {@link AppCrueCompInterface#configure}. Each component
 * declares its own sub-interface with the data it reads.
 */
public interface BaseCompInterface {
}
