/*
 * A ViewModelProvider factory that gets view models from a Koin Scope instead of constructing
 * them. create ignores the requested Class and asks the scope for the stored KClass. It passes a
 * lambda that wraps a ParametersProvider built from the creation extras.
 */
package koin.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import lambdas.ViewModelLambda;

import org.koin.core.qualifier.Qualifier;

import parameters.ParametersProvider;

import org.koin.core.scope.Scope;

public final class KoinViewModelFactory implements ViewModelProvider.Factory {
    public final KClass viewModelClass;
    public final Scope beanFactory;
    public final Qualifier qualifier;
    public final Function0 parametersProducer;

    public KoinViewModelFactory(KClass kClass, Scope resolutionScope2) {
        this.viewModelClass = kClass;
        this.beanFactory = resolutionScope2;
        // The only constructor leaves the qualifier and the parameters producer null, so every
        // lookup is unqualified and has no producer.
        this.qualifier = null;
        this.parametersProducer = null;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras viewModelExtras) {
        ParametersProvider parameters = new ParametersProvider(this.parametersProducer, viewModelExtras);
        ViewModelLambda lambda = new ViewModelLambda(parameters, 12);
        KClass kClass = this.viewModelClass;
        Qualifier qualifier = this.qualifier;
        // If the scope returns something that is not a ViewModel, this cast throws
        // ClassCastException.
        return (ViewModel) this.beanFactory.get(kClass, qualifier, (Function0) lambda);
    }
}
