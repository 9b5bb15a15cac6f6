/*
 * Dagger module that gives its component one shared AppRepository whenever IAppRepository is
 * injected.
 */
package com.valvadex.waterhub.di

import com.valvadex.waterhub.repository.AppRepository
import com.valvadex.waterhub.repository.IAppRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object AppModule
{

    @Provides
    @Singleton
    fun provideAppRepository(): IAppRepository = AppRepository()
}
