/*
 * Supplies LpmRepository instances to a Dagger graph: get() reads the current Resources from the
 * stored provider and passes them to newInstance, which builds a new repository on each call.
 */
package com.stripe.android.ui.core.forms.resources;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LpmRepository_Factory implements Factory<LpmRepository> {
  private final Provider<Resources> resourcesProvider;

  public LpmRepository_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LpmRepository get() {
    return newInstance(resourcesProvider.get());
  }

  public static LpmRepository_Factory create(Provider<Resources> resourcesProvider) {
    return new LpmRepository_Factory(resourcesProvider);
  }

  /**
   * Builds a repository directly from Resources, with no provider involved.
   */
  public static LpmRepository newInstance(Resources resources) {
    return new LpmRepository(resources);
  }
}
