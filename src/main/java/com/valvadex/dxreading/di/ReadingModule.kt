/*
 * Dagger module that binds each repository interface to its concrete class, built with no
 * arguments and scoped as a singleton, so injections within a component share one instance.
 */
package com.valvadex.dxreading.di

import com.valvadex.dxreading.repository.IMrRepository
import com.valvadex.dxreading.repository.IMrTaskRepository
import com.valvadex.dxreading.repository.MrRepository
import com.valvadex.dxreading.repository.MrTaskRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object ReadingModule {
    @Provides
    @Singleton
    fun provideMrTaskRepository(): IMrTaskRepository {
        return MrTaskRepository()
    }

    @Provides
    @Singleton
    fun provideMrRepository(): IMrRepository {
        return MrRepository()
    }
}
