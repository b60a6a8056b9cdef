/*
 * Shows the user's notification settings as a list and sends each toggle the user makes to the
 * server. loadSettings builds the rows from Session's cached AllSettingPayload when one exists and
 * otherwise fetches it. fetchSettings only saves the payload, so the list is rebuilt from the
 * cache when loadSettings runs again on a ContactsChangedEvent. Each toggle callback sends a
 * request through trackRequest; on failure or an unsuccessful response it flips the local value
 * back and redraws that row. The fragment is registered on the EventBus from onViewCreated until
 * onDestroyView.
 */
package com.zalrelin.messenger.notificationSettings

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.common.events.ContactsChangedEvent
import com.zalrelin.messenger.communication.network.Api
import com.zalrelin.messenger.communication.network.requests.BooleanInput
import com.zalrelin.messenger.communication.network.requests.ModifySettingInputType
import com.zalrelin.messenger.communication.network.requests.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue
import com.zalrelin.messenger.communication.network.responses.ModifySettingPayload
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.communication.network.responses.SavedThreadQuery
import com.zalrelin.messenger.communication.network.responses.Setting
import com.zalrelin.messenger.communication.network.responses.UpdateSavedThreadQueryPayload
import com.zalrelin.messenger.databinding.FragmentNotificationSettingsBinding
import com.zalrelin.messenger.ui.fragments.NetworkFragment
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.ResponseUtils
import androidx.core.content.ContextCompat as b
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSettingsFragment : NetworkFragment() {
    /**
     * The adapter is built at construction, before onCreate, so its callbacks capture this
     * fragment. The device-settings row uses id 0 and opens the system page only on API 26 (O) or
     * later, which matches populateList adding that row only on O and above.
     */
    private val adapter = NotificationSettingsAdapter(
        createSavedQueryToggleCallback(),
        createSettingToggleCallback(),
        onDeviceSettingClicked = {
            if (it == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startActivity(createNotificationSettingsIntent())
            }
        }
    )
    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var linearLayoutManager: RecyclerView.LayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linearLayoutManager = LinearLayoutManager(context)
        // Runs before any view exists. The fetch path is still fine here because showLoading and
        // showContent look up views through view?.
        loadSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentNotificationSettingsBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events only reach the fragment while
        // it has a view.
        EventBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any lookup that returns null here fails at the !! with a NullPointerException.
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.TOOLBAR)!!
        setSupportActionBar(toolbar)
        setDisplayHomeAsUpEnabled(true)
        setActionBarTitle(getString(R.string.notification_preferences))

        val context = requireContext()
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // getDrawable can return null, and the !! turns a missing divider drawable into an
        // immediate crash.
        val dividerDrawable = b.getDrawable(context, R.drawable.simple_list_divider)!!
        dividerItemDecoration.setDrawable(dividerDrawable)

        with(requireView().findViewById<RecyclerView>(ViewIds.LIST)!!) {
            addItemDecoration(dividerItemDecoration)
            // Qualified with this@ because inside with(RecyclerView) the bare names layoutManager
            // and adapter resolve to the RecyclerView's own properties.
            layoutManager = this@NotificationSettingsFragment.linearLayoutManager
            adapter = this@NotificationSettingsFragment.adapter
        }
        // Registered last, after the list is wired, so an event's call to loadSettings finds the
        // list ready.
        EventBus.register(this)
    }

    private fun loadSettings() {
        val cachedSettings = Session.getCachedAllSettings()
        if (cachedSettings == null) {
            // With no cache, only a fetch is started; the list stays as it is until loadSettings
            // runs again.
            fetchSettings()
        } else if (adapter.itemCount > 0) {
            // Repopulate after a short delay when the list already has items
            requireView().findViewById<RecyclerView>(ViewIds.LIST)!!.postDelayed({
                populateList(cachedSettings)
            }, 250)
        } else {
            // An empty list is filled at once, for example on the first call from onCreate with a
            // cached payload.
            populateList(cachedSettings)
        }
    }

    private fun fetchSettings() {
        showLoading()
        // When getSettingsCall returns null, no request is made.
        BaymaxUtils.getSettingsCall()?.let {
            trackRequest(it, object : Callback<AllSettingPayload> {
                override fun onFailure(call: Call<AllSettingPayload>, t: Throwable) {
                    // Both callback paths restore the list view before any error is shown.
                    showContent()
                    BaymaxUtils.showError(this@NotificationSettingsFragment, t)
                }

                override fun onResponse(call: Call<AllSettingPayload>, response: Response<AllSettingPayload>) {
                    showContent()
                    val payload = response.body()
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        // A success only stores the payload. The list is not filled here; that
                        // happens when loadSettings later reads the cache.
                        Session.saveAllSettings(payload)
                    } else {
                        BaymaxUtils.showError(this@NotificationSettingsFragment, ResponseUtils.getErrorMessage(response))
                    }
                }
            })
        }
    }

    /**
     * Builds the rows in display order: an optional device-settings row, the master receive
     * toggle, a teammate-activity section with two toggles, then a new-activity section holding
     * saved queries. The finished list is handed to the adapter in one setItems call.
     */
    private fun populateList(payload: AllSettingPayload) {
        val settingsPayload = payload.data
        val items = mutableListOf<Any>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = createNotificationSettingsIntent()
            // If the fragment has no context, resolveInfo is null and the device row is left out.
            val resolveInfo = context?.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // The row is added only when at least one activity can handle the intent, so tapping
            // it always has a target.
            if (resolveInfo != null && resolveInfo.size > 0) {
                // The id 0 here must match the check in the adapter's onDeviceSettingClicked
                // lambda.
                items.add(DeviceSettingsItem(0, getString(R.string.device_notification_settings), R.color.c_00B2D8))
            }
        }
        items += SettingItem(settingsPayload.receiveNotifications, indentWithImage = true)
        items += SectionHeaderItem(getString(R.string.receive_notifications_for_teammate_activity))
        items += SettingItem(
            setting = settingsPayload.notifyOfTeammateMessageToPatient,
            title = getString(R.string.notify_of_teammate_message_to_patient_title),
            subtitle = getString(R.string.notify_of_teammate_message_to_patient_subtitle)
        )
        items += SettingItem(
            setting = settingsPayload.notifyOfInternalMessage,
            title = getString(R.string.notify_internal_message_title),
            subtitle = getString(R.string.notify_internal_message_subtitle)
        )
        items += SectionHeaderItem(getString(R.string.receive_notifications_for_new_activity))

        // Throws ClassCastException if savedThreadQuerySettings is not a ProviderOrganization.
        val savedQueries = (settingsPayload.savedThreadQuerySettings as ProviderOrganization).savedThreadQueries
        for (savedQuery in savedQueries) {
            // Only queries that allow notification updates get a row; for example, three queries
            // with one disallowed produce two rows.
            if (savedQuery.allowUpdateNotificationsEnabled) {
                items += SavedQueryItem(savedQuery)
            }
        }
        adapter.setItems(items)
        // Called after setItems, giving the adapter the master toggle's current value; the cast
        // assumes a boolean setting.
        adapter.setReceiveNotifications((settingsPayload.receiveNotifications.value as BooleanSettingValue).set)
    }

    /**
     * Returns the lambda the adapter calls with a row position, the setting and its new value. The
     * rollbacks below set the value to !newValue, so the local setting is expected to hold
     * newValue already.
     */
    private fun createSettingToggleCallback(): (Int, Setting, Boolean) -> Unit {
        return { position, setting, newValue ->
            if ("receive_notifications" == setting.key) {
                requireView().findViewById<RecyclerView>(ViewIds.LIST)!!.postDelayed({
                    adapter.setReceiveNotifications(newValue)
                }, 250)
            }
            val type = ModifySettingInputType.ModifySettingInputTypeBuilder()
                .setKey(setting.key)
                .setNodeID(Session.getNodeId())
                .setSubkey(setting.subkey)
                .setBooleanValue(BooleanInput(newValue))
                .createModifySettingInputType()
            val call = Api.getService().modifySetting(type)
            trackRequest(call, object : Callback<ModifySettingPayload> {
                override fun onFailure(call: Call<ModifySettingPayload>, t: Throwable) {
                    // Rolls back locally. For example, if the user turns a toggle on and the call
                    // fails, set becomes false and the row at position is redrawn.
                    val value = setting.value as BooleanSettingValue
                    value.set = !newValue
                    adapter.notifyItemChanged(position)
                    BaymaxUtils.showError(this@NotificationSettingsFragment, t)
                }

                override fun onResponse(call: Call<ModifySettingPayload>, response: Response<ModifySettingPayload>) {
                    val payload = response.body()
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        // The !! assumes a successful response always has a body.
                        val updatedSetting = payload!!.data.modifySetting.setting
                        // The server's copy is saved to Session; the local setting object the row
                        // holds is not replaced.
                        Session.saveModifiedSetting(updatedSetting)
                    } else {
                        val value = setting.value as BooleanSettingValue
                        value.set = !newValue
                        adapter.notifyItemChanged(position)
                        BaymaxUtils.showError(this@NotificationSettingsFragment, ResponseUtils.getErrorMessage(response))
                    }
                }
            })
        }
    }

    /**
     * Works the same way as the setting callback, but the request is keyed by the saved query's id
     * and the rollback flips notificationsEnabled.
     */
    private fun createSavedQueryToggleCallback(): (Int, SavedThreadQuery, Boolean) -> Unit {
        return { position, savedQuery, newValue ->
            val input = UpdateSavedThreadQueryInput.Builder()
                .setSavedQueryID(savedQuery.id)
                .setNotificationsEnabled(newValue)
                .create()
            val call = Api.getService().updateSavedThreadQuery(input)
            trackRequest(call, object : Callback<UpdateSavedThreadQueryPayload> {
                override fun onFailure(call: Call<UpdateSavedThreadQueryPayload>, t: Throwable) {
                    savedQuery.notificationsEnabled = !newValue
                    adapter.notifyItemChanged(position)
                    BaymaxUtils.showError(this@NotificationSettingsFragment, t)
                }

                override fun onResponse(call: Call<UpdateSavedThreadQueryPayload>, response: Response<UpdateSavedThreadQueryPayload>) {
                    val payload = response.body()
                    if (ResponseUtils.isResponseSuccessful(response)) {
                        val updatedSavedQuery = payload!!.data.updateSavedThreadQuery.savedThreadQuery
                        // A success stores the server's copy in Session without touching the row.
                        Session.saveUpdatedSavedThreadQuery(updatedSavedQuery)
                    } else {
                        savedQuery.notificationsEnabled = !newValue
                        adapter.notifyItemChanged(position)
                        BaymaxUtils.showError(this@NotificationSettingsFragment, ResponseUtils.getErrorMessage(response))
                    }
                }
            })
        }
    }

    /**
     * Reads context at call time, so it may be null when the fragment is detached.
     */
    private fun createNotificationSettingsIntent() = IntentFactory.appNotificationSettingsIntent(context)

    /**
     * Uses view?. so a call before the view exists, such as from onCreate, does nothing.
     */
    private fun showLoading() {
        view?.findViewById<RecyclerView>(ViewIds.LIST)?.let {
            it.visibility = View.GONE
        }

        view?.findViewById<ProgressBar>(ViewIds.PROGRESS_BAR)?.let {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Callbacks that arrive after the view is destroyed leave the views untouched because of the
     * view?. lookups.
     */
    private fun showContent() {
        view?.findViewById<RecyclerView>(ViewIds.LIST)?.let {
            it.visibility = View.VISIBLE
        }

        view?.findViewById<ProgressBar>(ViewIds.PROGRESS_BAR)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread because loadSettings touches the adapter and the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: ContactsChangedEvent) {
        loadSettings()
    }
}
