package org.bouncycastle.jcajce.provider.digest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.di.factories.RepositoryFactoryEvolution;

/**
 * Helpers of the content screens: the registered repository of a class, and a
 * fragment's data-binding inflation, each failing with the caller's expression when the result is
 * missing.
 */
public final class ScreenHelpers {

    private ScreenHelpers() {
    }

    /** The repository registered for repositoryClass in RepositoryFactoryEvolution. */
    public static Object requireRepository(Class<?> repositoryClass, String expression) {
        Object repository = RepositoryFactoryEvolution.getInstance().getRepository(repositoryClass);
        if (repository == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return repository;
    }

    /** Inflates layoutId as a data-binding layout into container; parameterName names the inflater argument. */
    public static ViewDataBinding inflateBinding(LayoutInflater inflaterArgument, String parameterName, LayoutInflater inflater,
                                    int layoutId, ViewGroup container, boolean attachToRoot, String expression) {
        if (inflaterArgument == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, container, attachToRoot);
        if (binding == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return binding;
    }
}
