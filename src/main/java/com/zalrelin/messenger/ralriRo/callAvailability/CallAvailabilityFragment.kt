/*
 * Shows the signed-in entity's "available to receive calls" switch and sends each change the user
 * makes. When the organization has a personal list, it also embeds that list, limited to PHONE
 * entries, as a child fragment. A ListStateHelper switches between the form and the progress bar.
 * It is driven both by this fragment's availability load and by the child list's loading
 * callbacks. The updatingSwitch flag separates switch changes made by loading from those made by
 * the user, so that only the user's changes are sent.
 */
package com.zalrelin.messenger.ralriRo.callAvailability

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.api.mutation.CallAvailabilityResult
import com.zalrelin.messenger.api.mutation.CallAvailabilityUseCase
import com.zalrelin.messenger.api.mutation.ModifySettingsUseCase
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.query.mutationInput.CallAvailabilityInput
import com.zalrelin.messenger.api.query.mutationInput.CallAvailabilityOptions
import com.zalrelin.messenger.api.query.mutationInput.EntityType
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.databinding.FragmentCallAvailabilityBinding
import com.zalrelin.messenger.ralriRo.RalriRoListFragment
import com.zalrelin.messenger.ui.helper.ListStateHelper
import com.zalrelin.messenger.utils.BaymaxUtils
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.DimensionUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_call_availability.*

@AndroidEntryPoint
class CallAvailabilityFragment : BaseFragment() {
  // Kept so that setAvailable can be pushed on every switch change, including changes made by
  // loading.
  private var binding: FragmentCallAvailabilityBinding? = null
  @Inject
  lateinit var getCallAvailability: CallAvailabilityUseCase
  @Inject
  lateinit var modifySettings: ModifySettingsUseCase
  // Set while the switch is updated from loaded data, so no mutation is sent
  private var updatingSwitch: Boolean = false
  // Created in onCreate, before any view exists. Its callbacks return early while there is no
  // view, because form and progress_bar can only be found through one.
  private var loadingHelper: ListStateHelper? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    loadingHelper = object : ListStateHelper(
      "CallAvailability",
      Handler(Looper.getMainLooper())
    ) {
      override fun onShowContent() {
        super.onShowContent()
        if (view == null) {
          return
        }
        DimensionUtils.setVisibilityIfChanged(form, View.VISIBLE)
        DimensionUtils.setVisibilityIfChanged(progress_bar, View.GONE)
      }

      override fun onShowProgress() {
        super.onShowProgress()
        if (view == null) {
          return
        }
        DimensionUtils.setVisibilityIfChanged(form, View.GONE)
        DimensionUtils.setVisibilityIfChanged(progress_bar, View.VISIBLE)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentCallAvailabilityBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Both use cases are released only when the fragment is destroyed, not when its view is.
    getCallAvailability.dispose()
    modifySettings.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setToolbar(toolbar, ToolbarConfig(getString(R.string.call_availability)))
    // The child list is built and its listener is set only on first creation, not after a state
    // restore.
    if (savedInstanceState == null) {
      // The session organization must be a ProviderOrganization; any other type makes this cast
      // throw ClassCastException.
      val organization: ProviderOrganization = Session.getOrganization() as ProviderOrganization
      if (organization.personalRalriRoList != null) {
        val entityTypes: ArrayList<EntityType> = ArrayList()
        entityTypes.add(EntityType.PHONE)
        val ralriRoListFragment = RalriRoListFragment.createFragment(
          organization.personalRalriRoList.id,
          entityTypes
        )
        childFragmentManager.i()?.let { x ->
          x.s(R.id.ralriRoList, ralriRoListFragment)
          x.j()
        }
        // The child list's loading state feeds the same helper, so the form can show progress
        // while the list loads.
        ralriRoListFragment.setListener(object : ListStateHelper.LoadingListener {
          override fun showContent() {
            loadingHelper?.finishLoading()
          }

          override fun setLoading(loading: Boolean) {
            loadingHelper?.startLoading()
          }
        })
      }
    }
    availability.setOnCheckedChangeListener(object :
      CompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(b: CompoundButton, isChecked: Boolean) {
        // The binding is updated before the guard, so it follows the switch whoever changed it.
        binding?.setAvailable(isChecked)
        if (updatingSwitch) {
          return
        }
        // Without a session entity id, the change is only shown and nothing is sent.
        val entityId: String? = Session.getEntityId()
        if (entityId == null) {
          return
        }
        val options: CallAvailabilityOptions = CallAvailabilityOptions.builder()
          .setAvailable(isChecked)
          .build()
        val availInput: CallAvailabilityInput = CallAvailabilityInput.builder().setOptions(
          options
        ).setFieldName("available_to_receive_calls").setEntityId(entityId).build()
        // The outcome goes to SetAvailabilityCallback, which adds nothing to ResultObserver's own
        // handling.
        modifySettings.execute(
          SetAvailabilityCallback(),
          availInput
        )
      }
    })
    // With no entity id, there is nothing to load, so the screen closes.
    val entityId: String? = Session.getEntityId()
    if (entityId == null) {
      val activity: Activity? = activity
      activity?.finish()
    } else {
      loadingHelper?.startLoading()
      getCallAvailability.execute(object : ResultObserver<CallAvailabilityResult>() {
        override fun onNext(callAvailabilityResult: CallAvailabilityResult) {
          super.onNext(callAvailabilityResult)
          // Loading is finished before the view check, so the helper's state is settled even if
          // the view is gone.
          loadingHelper?.finishLoading()
          if (view == null) {
            return
          }
          // Without this flag, setting the switch from loaded data would fire the listener. That
          // would send a mutation repeating the value just loaded, for example available=true.
          updatingSwitch = true
          val availabilitySwitch: Switch = availability
          availabilitySwitch.setChecked(callAvailabilityResult.getAvailability().isAvailable)
          updatingSwitch = false
        }

        override fun onError(throwable: Throwable) {
          super.onError(throwable)
          loadingHelper?.finishLoading()
          BaymaxUtils.showError(
            this@CallAvailabilityFragment,
            ErrorMapper.getErrorMessage(context, throwable)
          )
        }
      }, entityId)
    }
    loadingHelper?.reset()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
