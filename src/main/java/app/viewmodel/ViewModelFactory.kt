package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.factory.ViewModelCreator

import kotlin.reflect.KClass

import viewmodel.ViewModelExtras

object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Ignores extras; the model is built from the Java class of modelClass alone.
     */
    override fun b(modelClass: KClass<out ViewModel>, extras: ViewModelExtras): ViewModel {
        val clazz = modelClass.java
        return ViewModelCreator.create(clazz)
    }
}
