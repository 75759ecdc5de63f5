package com.altevel.core.domain

/**
 * Failures a use case returns; each module extends FeatureFailure with its own.
 */
sealed class Failure {
    abstract class FeatureFailure : Failure()
}
