package com.zalrelin.messenger.di

import android.content.Context
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityScoped
import dagger.hilt.components.SingletonComponent
import darkmode.ThemedContext
import javax.inject.Singleton

/** The app-wide objects that have no @Inject constructor: the dark-mode context DarkModeManager reads. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /** One for the app, over the application context, as DarkModeManager caches it. */
    @Provides
    @Singleton
    fun provideThemedContext(@ApplicationContext context: Context): ThemedContext = ThemedContext(context)
}

/** Per activity: the navigator whose commands the activity's NavHost collects. */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    @ActivityScoped
    fun provideComposeNavigator(): DefaultComposeNavigator = DefaultComposeNavigator()
}
