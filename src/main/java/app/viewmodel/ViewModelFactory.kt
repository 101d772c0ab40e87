/*
 * A single shared ViewModelProvider.Factory that ignores the creation extras and returns
 * ViewModelCreator.create's result for every requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.factory.ViewModelCreator

import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val clazz = modelClass
        return ViewModelCreator.create(clazz)
    }
}
