/*
 * Makes SaveNormemexWorker from run-time Context and WorkerParameters plus five interactors, each
 * taken from its own injected provider. The constructor and create only store the providers, and
 * nothing is resolved until get runs. get then resolves all five and passes them to newInstance in
 * the same fixed order that newInstance hands them to the worker's constructor.
 */
package com.zalrelin.messenger.communication.network.jobs;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalrelin.messenger.domain.interactor.CreateNormeMexGroupUseCase;
import com.zalrelin.messenger.domain.interactor.ModifyNormeMexGroupInteractor;
import com.zalrelin.messenger.domain.interactor.ApplySelfServiceScheduleInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateSelfServiceScheduledActionsInteractor;
import com.zalrelin.messenger.domain.interactor.UnapplySelfServiceScheduleInteractor;

import dagger.internal.Provider;

/**
 * Builds SaveNormemexWorker with five interactors, each held behind its own provider. The
 * worker covers group modify and create, scheduled-action updates, and applying or unapplying a
 * schedule.
 */
public final class SaveNormemexWorker_Factory {
  /**
   * Supplies ModifyNormeMexGroupInteractor, the first interactor passed after the Context and
   * WorkerParameters.
   */
  private final Provider<ModifyNormeMexGroupInteractor> modifyAutoRespondersProvider;

  /**
   * Supplies CreateNormeMexGroupUseCase, the second interactor in the argument order.
   */
  private final Provider<CreateNormeMexGroupUseCase> createNormeMexProvider;

  /**
   * Supplies UpdateSelfServiceScheduledActionsInteractor, the third interactor.
   */
  private final Provider<UpdateSelfServiceScheduledActionsInteractor> updateSelfServiceScheduledActionsUseCaseProvider;

  /**
   * Supplies ApplySelfServiceScheduleInteractor, the fourth interactor.
   */
  private final Provider<ApplySelfServiceScheduleInteractor> applySelfServiceScheduleToResourceUseCaseProvider;

  /**
   * Supplies UnapplySelfServiceScheduleInteractor, the fifth and last interactor.
   */
  private final Provider<UnapplySelfServiceScheduleInteractor> unApplySelfServiceScheduleToResourceUseCaseProvider;

  /**
   * Only stores the providers, so building the factory creates no interactor.
   */
  public SaveNormemexWorker_Factory(
      Provider<ModifyNormeMexGroupInteractor> modifyAutoRespondersProvider,
      Provider<CreateNormeMexGroupUseCase> createNormeMexProvider,
      Provider<UpdateSelfServiceScheduledActionsInteractor> updateSelfServiceScheduledActionsUseCaseProvider,
      Provider<ApplySelfServiceScheduleInteractor> applySelfServiceScheduleToResourceUseCaseProvider,
      Provider<UnapplySelfServiceScheduleInteractor> unApplySelfServiceScheduleToResourceUseCaseProvider) {
    this.modifyAutoRespondersProvider = modifyAutoRespondersProvider;
    this.createNormeMexProvider = createNormeMexProvider;
    this.updateSelfServiceScheduledActionsUseCaseProvider = updateSelfServiceScheduledActionsUseCaseProvider;
    this.applySelfServiceScheduleToResourceUseCaseProvider = applySelfServiceScheduleToResourceUseCaseProvider;
    this.unApplySelfServiceScheduleToResourceUseCaseProvider = unApplySelfServiceScheduleToResourceUseCaseProvider;
  }

  public SaveNormemexWorker get(Context androidContext, WorkerParameters workerParams) {
    // All five providers are resolved on every call, in field order, and then a new worker is
    // built. Each provider's scope decides whether that interactor is shared between workers or
    // made fresh. Because the five types differ, a mismatched argument order fails to compile
    // rather than failing at run time.
    return newInstance(androidContext, workerParams, modifyAutoRespondersProvider.get(), createNormeMexProvider.get(), updateSelfServiceScheduledActionsUseCaseProvider.get(), applySelfServiceScheduleToResourceUseCaseProvider.get(), unApplySelfServiceScheduleToResourceUseCaseProvider.get());
  }

  public static SaveNormemexWorker_Factory create(
      Provider<ModifyNormeMexGroupInteractor> modifyAutoRespondersProvider,
      Provider<CreateNormeMexGroupUseCase> createNormeMexProvider,
      Provider<UpdateSelfServiceScheduledActionsInteractor> updateSelfServiceScheduledActionsUseCaseProvider,
      Provider<ApplySelfServiceScheduleInteractor> applySelfServiceScheduleToResourceUseCaseProvider,
      Provider<UnapplySelfServiceScheduleInteractor> unApplySelfServiceScheduleToResourceUseCaseProvider) {
    // Static entry point that matches the constructor, with parameters in field order.
    return new SaveNormemexWorker_Factory(modifyAutoRespondersProvider, createNormeMexProvider, updateSelfServiceScheduledActionsUseCaseProvider, applySelfServiceScheduleToResourceUseCaseProvider, unApplySelfServiceScheduleToResourceUseCaseProvider);
  }

  /**
   * Builds the worker from interactors that are already resolved, with no providers involved.
   * Tests or other callers can use this to pass their own instances. The argument order matches
   * the worker constructor called below.
   */
  public static SaveNormemexWorker newInstance(Context androidContext,
      WorkerParameters workerParams, ModifyNormeMexGroupInteractor modifyAutoResponders,
      CreateNormeMexGroupUseCase createNormeMex,
      UpdateSelfServiceScheduledActionsInteractor updateSelfServiceScheduledActions,
      ApplySelfServiceScheduleInteractor applySelfServiceScheduleToResource,
      UnapplySelfServiceScheduleInteractor unApplySelfServiceScheduleToResource) {
    return new SaveNormemexWorker(androidContext, workerParams, modifyAutoResponders, createNormeMex, updateSelfServiceScheduledActions, applySelfServiceScheduleToResource, unApplySelfServiceScheduleToResource);
  }
}
