/*
 * Shows and edits the phone tree settings of one contact's provisioned number: which menu group is
 * current, and whether the number's first schedule is enabled. When the view is created, the
 * fragment either binds PhoneTreeData it already holds or fetches that data with a contact query,
 * showing a progress bar until the result arrives. Binding wires a schedule switch and a menu row.
 * Picking a group in the menu dialog updates the label and the remembered selection, then sends a
 * settings update. Toggling the switch sends a schedule update. Successful updates are silent,
 * while errors are shown to the user. The three use cases must be assigned before the view is
 * created, and they are disposed when the view is destroyed.
 */
package com.zalrelin.messenger.phoneTree

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.api.mutation.FetchPhoneTreeUseCase
import com.zalrelin.messenger.api.mutation.PhoneTreeData
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.mutation.UpdateGroupRequest
import com.zalrelin.messenger.api.mutation.UpdateProvisionedNumberUseCase
import com.zalrelin.messenger.api.mutation.UpdateScheduleUseCase
import com.zalrelin.messenger.api.query.ContactQuery
import com.zalrelin.messenger.api.query.mutationInput.UpdateScheduleInput
import com.zalrelin.messenger.api.query.mutationInput.UpdateSettingsInput
import com.zalrelin.messenger.api.query.phoneQuery.PhoneNumbersInfo
import com.zalrelin.messenger.api.query.phoneQuery.PhoneSchedule
import com.zalrelin.messenger.api.query.phoneQuery.PhoneTreeGroup
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import app.binding.ToggleRowBinding2 as FragmentPhoneTreeBinding
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.FontUtils2
import com.zalrelin.messenger.utils.DimensionUtils

class PhoneTreeFragment : BaseFragment() {

    /**
     * Read once, on first use, from the fragment's arguments under the key CONTACT_ID, and used
     * only as the id of the contact query.
     */
    private val contactId by lazy { arguments?.getString("CONTACT_ID") ?: "" }
    /**
     * When this is set before the view is created, no fetch happens. Because it lives on the
     * fragment instance, a recreated view rebinds from it without querying again.
     */
    var provisionedPhone: PhoneTreeData? = null
    /**
     * Holds the chosen group's groupKey, or its id when that key is empty. It outlives the view,
     * so a rebind shows the user's last pick rather than the group reported by the server.
     */
    private var selectedGroupKey: String? = null

    /**
     * Assigned from outside; onViewCreated and onDestroyView both use these, so reaching either
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fetchData: FetchPhoneTreeUseCase

    lateinit var updateProvisionedNumberSettings: UpdateProvisionedNumberUseCase

    lateinit var updateSchedule: UpdateScheduleUseCase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = inflater.let { FragmentPhoneTreeBinding.inflate(it, container, false) }
        return binding.root
    }

    override fun onDestroyView() {
        // Disposed before super so that pending requests stop delivering callbacks that would
        // touch a destroyed view.
        fetchData.dispose()
        updateProvisionedNumberSettings.dispose()
        updateSchedule.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.TOOLBAR)

        setToolbar(toolbar, ToolbarConfig(getString(R.string.phone_tree)))

        if (provisionedPhone == null) fetchPhoneTree()
        else bindPhoneTree()
    }

    private fun bindPhoneTree() {
        // Returns quietly when there is no data yet or the fragment is detached from its context.
        val phoneTreeData = this.provisionedPhone ?: return
        val context = this.context ?: return
        val numbersInfo = phoneTreeData.provisionedPhone()
        val scheduleFeature = numbersInfo.schedules()
        // Only the first schedule is shown and toggled, and any further schedules are ignored.
        val schedule = scheduleFeature.firstOrNull()?.fragments()?.phoneSchedule()

        if (schedule != null) {
            requireView().findViewById<Switch>(ViewIds.SCHEDULE).apply {
                text = schedule.name()
                // isChecked is set before the listener is attached, so restoring the server state
                // does not send an update.
                isChecked = schedule.enabled()
                setOnCheckedChangeListener(ScheduleToggleListener(schedule, this@PhoneTreeFragment, context))
            }
        } else {
            // Without a schedule, both the switch and its label are hidden.
            DimensionUtils.setVisibilityIfChanged(requireView().findViewById<Switch>(ViewIds.SCHEDULE), View.GONE)
            DimensionUtils.setVisibilityIfChanged(requireView().findViewById<TextView>(ViewIds.SCHEDULE_TEXT), View.GONE)
        }

        val phoneTreeGroup = numbersInfo.phoneTree()?.fragments()?.phoneTreeGroup()
        phoneTreeGroup?.also {
            // Groups without a group key are identified by their id
            val shownGroup = selectedGroupKey?.let { key ->
                phoneTreeData.phoneTreeGroups()?.firstOrNull { g -> g.groupKey() == key || g.id() == key }
            } ?: it
            selectedGroupKey = shownGroup.groupKey().ifEmpty { shownGroup.id() }
            requireView().findViewById<TextView>(ViewIds.CURRENT_MENU).apply {
                text = shownGroup.name()
            }
            // The menu row only becomes clickable when the number has a phone tree group.
            requireView().findViewById<LinearLayout>(ViewIds.MENU).setOnClickListener(MenuClickListener(this@PhoneTreeFragment, phoneTreeData, context, numbersInfo))
        }
    }

    private fun fetchPhoneTree() {
        showLoading()
        val query = ContactQuery.builder()
            .id(contactId)
            .organizationId(Session.getOrganizationId())
            .build()

        // On success, the data is stored, bound and revealed. On error, the content is still
        // revealed, left unbound, and the mapped message is shown.
        fetchData.execute(object : ResultObserver<PhoneTreeData>() {
            override fun onNext(phoneTreeData: PhoneTreeData) {
                super.onNext(phoneTreeData)
                provisionedPhone = phoneTreeData
                bindPhoneTree()
                showContentView()
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                showContentView()
                BaymaxUtils.showError(this@PhoneTreeFragment, ErrorMapper.getErrorMessage(context, exception))
            }
        }, query.variables())
    }

    /**
     * Sends the organization id and the number's value, and identifies the group by groupKey when
     * that is non-empty, otherwise by phoneTreeId set to the group's id. The label and selection
     * have already changed by the time this runs, and on error they stay on the new choice.
     */
    private fun updateGroupSettings(group: PhoneTreeGroup, provisionedValue: String) {
        val v1phoneNumber = group.groupKey()
        updateProvisionedNumberSettings.execute(object : ResultObserver<Void>() {
            override fun onNext(void: Void?) {
                super.onNext(void)
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                BaymaxUtils.showError(this@PhoneTreeFragment, ErrorMapper.getErrorMessage(context, exception))
            }
        }, UpdateGroupRequest(UpdateSettingsInput.builder().organizationId(Session.getOrganizationId()).provisionedPhoneNumber(provisionedValue).apply {
            if (v1phoneNumber.isNotEmpty()) groupKey(v1phoneNumber)
            else phoneTreeId(group.id())
        }.build(), group))
    }

    private fun showLoading() {
        DimensionUtils.setVisibilityIfChanged(view?.findViewById<LinearLayout>(ViewIds.CONTENT), View.GONE)
        DimensionUtils.setVisibilityIfChanged(view?.findViewById<ProgressBar>(ViewIds.PROGRESS), View.VISIBLE)
    }

    private fun showContentView() {
        DimensionUtils.setVisibilityIfChanged(view?.findViewById<LinearLayout>(ViewIds.CONTENT), View.VISIBLE)
        DimensionUtils.setVisibilityIfChanged(view?.findViewById<ProgressBar>(ViewIds.PROGRESS), View.GONE)
    }

    private class MenuClickListener(private val fragment: PhoneTreeFragment, private val phone: PhoneTreeData, private val context: Context, private val info: PhoneNumbersInfo) : View.OnClickListener {
        override fun onClick(view: View) {
            val menuItems = mutableListOf<CharSequence>().also {
                phone.phoneTreeGroups()?.forEach { group ->
                    it.add(group.name())
                }
            }

            AlertDialog.Builder(context).apply {
                setTitle(R.string.current_menu)
                // Uses the same key-or-id match as bindPhoneTree; with no match or no groups this
                // is -1, so no row starts checked.
                val selectedItem = phone.phoneTreeGroups()?.indexOfFirst { x ->
                    x.groupKey() == fragment.selectedGroupKey || x.id() == fragment.selectedGroupKey
                } ?: -1
                // The dialog rows are built from phoneTreeGroups in order, so the index the dialog
                // reports maps straight back to a group.
                setSingleChoiceItems(MenuAdapter(this@MenuClickListener.context, R.layout.item_phone_tree_menu, R.id.text, menuItems.toTypedArray()), selectedItem, MenuItemClickListener(this@MenuClickListener))
                setNegativeButton(R.string.cancel, MenuCancelListener())
            }.create().show()
        }

        private class MenuItemClickListener(private val menu: MenuClickListener) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // get(which) relies on the dialog items and phoneTreeGroups sharing the same
                // order.
                menu.phone.phoneTreeGroups()?.get(which)?.let {
                    menu.fragment.requireView().findViewById<TextView>(ViewIds.CURRENT_MENU).apply {
                        text = it.name()
                    }
                    // The selection is stored before the request, so reopening the menu checks
                    // this group even while the update is still pending.
                    menu.fragment.selectedGroupKey = it.groupKey().ifEmpty { it.id() }
                    menu.fragment.updateGroupSettings(it, menu.info.value())
                }
                dialog.dismiss()
            }
        }

        class MenuCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Only dismisses; the selection and label stay as they were.
                dialog?.dismiss()
            }
        }
    }

    /**
     * Renders the dialog rows and applies the regular font to each row view as it is produced.
     */
    private class MenuAdapter(context: Context, resource: Int, textViewResourceId: Int, objects: Array<CharSequence>) : ArrayAdapter<CharSequence>(context, resource, textViewResourceId, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            FontUtils2.setFont(view as TextView, "roboto-regular")
            return view
        }

        override fun getItemId(position: Int): Long {
            // Ids are simply the positions, which are stable because the item array is fixed for
            // the life of the dialog.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }

    private class ScheduleToggleListener(private val schedule: PhoneSchedule, private val fragment: PhoneTreeFragment, private val context: Context) : CompoundButton.OnCheckedChangeListener {
        /**
         * Runs on every user change after binding and sends the new enabled state for this
         * schedule's id.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            fragment.updateSchedule.execute(object : ResultObserver<PhoneSchedule>() {
                override fun onNext(newSchedule: PhoneSchedule) {
                    super.onNext(newSchedule)
                }

                override fun onError(exception: Throwable) {
                    // On failure the error is shown, but the switch is not reset, so it can differ
                    // from the server state.
                    super.onError(exception)
                    BaymaxUtils.showError(fragment, ErrorMapper.getErrorMessage(context, exception))
                }
            }, UpdateScheduleInput.builder().enabled(isChecked).scheduleID(schedule.id()).build())
        }
    }

}
